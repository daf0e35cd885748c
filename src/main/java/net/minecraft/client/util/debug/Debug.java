package net.minecraft.client.util.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame-time profiling: a tree of named sections under baseProfiler, each holding the nanoseconds
 * its last start/end pair took.
 */
public class Debug {
	public static final Profiler baseProfiler = new Profiler("root", null);

	/** Frames per second from the last whole frame's time, or -1 before one was measured. */
	public static int getFps() {
		return baseProfiler.time > 0L ? (int) (1000000000L / baseProfiler.time) : -1;
	}

	public static class Profiler {
		public final String name;
		public final Profiler parent;
		public final List<Profiler> allProfilers = new ArrayList<>();
		public long time;
		private long startTime;

		/** A section, added as the last child of its parent. */
		public Profiler(String name, Profiler parent) {
			this.name = name;
			this.parent = parent;
			if(parent != null) {
				parent.allProfilers.add(this);
			}
		}

		public void start() {
			startTime = System.nanoTime();
		}

		public void end() {
			time = System.nanoTime() - startTime;
		}
	}
}
