/*
 * Draws an on-screen profiler view: a frame-time graph for the selected profiler, the base
 * profiler's graph beside it, and a text list of the selected profiler's allProfilers entries.
 * Arrow keys move through that list. Each render call records both profilers' times into 512-slot
 * ring buffers at a shared position. Left goes to the parent, right enters the highlighted entry,
 * and up and down move the highlight with wraparound. Changing profiler clears the selected
 * profiler's buffer.
 */
package net.minecraft.client.util.debug;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.FontRenderer;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.window.GameWindowLWJGL2;
import net.minecraft.core.util.helper.MathHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class DebugRender {
    private static Debug.Profiler selectedProfiler = Debug.baseProfiler;
    /**
     * Ring buffers written at pos. The length must stay a power of two because drawFrameTimes
     * masks indices with length - 1.
     */
    private static final long[] frametimes = new long[512];
    private static final long[] baseframetimes = new long[512];
    private static int pos = 0;
    /**
     * Time units per pixel of bar height. A 16,666,666 time, one frame at 60 fps in nanoseconds,
     * draws 83 pixels tall.
     */
    private static int scale = 200000;

    /**
     * Index of the highlighted entry in selectedProfiler.allProfilers.
     */
    private static int selection = 0;

    public static void onDebugMenuOpened() {
    }

    /**
     * Returns true for all four arrow keys, even when nothing changes, and false for any other
     * key.
     */
    public static boolean keyPressed(int keyCode) {
        if (keyCode == Keyboard.KEY_LEFT) {
            if(selectedProfiler.parent != null) {
                final Debug.Profiler prev = selectedProfiler;
                set(selectedProfiler.parent);
                // Puts the highlight back on the profiler just left.
                selection = selectedProfiler.allProfilers.indexOf(prev);
            }
            return true;
        } else if (keyCode == Keyboard.KEY_UP) {
            // Up at 0 wraps to the last entry; with an empty list this gives -1, which the range
            // check on the right key then ignores.
            if (selection == 0)
                selection = selectedProfiler.allProfilers.size() - 1;
            else
                selection--;
            return true;
        } else if (keyCode == Keyboard.KEY_DOWN) {
            if (selection >= selectedProfiler.allProfilers.size()- 1)
                selection = 0;
            else
                selection++;
            return true;
        } else if (keyCode == Keyboard.KEY_RIGHT) {
            if (selection >= 0 && selection < selectedProfiler.allProfilers.size()) {
                set(selectedProfiler.allProfilers.get(selection));
                selection = 0;
            }
            return true;
        }

        return false;
    }

    /**
     * Only the selected buffer is cleared; the base buffer keeps its history since the base
     * profiler never changes.
     */
    private static void set(final Debug.Profiler profiler) {
        selectedProfiler = profiler;
        resetFrametimes();
    }

    public static void dontRender() {
    }

    public static void render(FontRenderer fontRenderer) {
        // Both samples share the slot at pos, so the two graphs line up in time.
        frametimes[pos] = selectedProfiler.time;
        baseframetimes[pos] = Debug.baseProfiler.time;
        pos++;
        if (pos >= frametimes.length)
            pos = 0;

        int w = Display.getWidth();
        int h = Display.getHeight();

        // Pixel-space projection with y pointing down, so graphs grow upward from the bottom edge
        // at y = h.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, w, h, 0.0D, -1.0D, 1.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        Tessellator tessellator = Tessellator.instance;

        // With a sub-profiler selected, its graph goes at the left and the base graph at the right
        // edge, but only when the window is wider than 1024 pixels.
        int x  = w - frametimes.length;
        int y = h;
        if (selectedProfiler != Debug.baseProfiler) {
            if (w > frametimes.length + baseframetimes.length)
                drawFrameTimes(tessellator, x, y, baseframetimes);

            drawFrameTimes(tessellator, 0, y, frametimes);
        } else {
            drawFrameTimes(tessellator, 0, y, baseframetimes);
        }

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4d(1D, 1D, 1D, 1D);
        final int lineHeight = 8;
        x = frametimes.length;
        // Raises the text so the heading and the list fit above the bottom edge at double size.
        // With 3 entries, y = h - 4 × 8 × 2 = h - 64.
        y = h - ((selectedProfiler.allProfilers.size() + 1) * lineHeight * 2);
        GL11.glTranslated(x, y, 0); // get out of the way
        x = 0;
        y = 0;

        // Scaling after the translate means the text coordinates below are in doubled units.
        GL11.glScaled(2.0, 2.0, 2.0);
        int fps = Debug.getFps();
        if (fps >= 0)
            fontRenderer.drawString("fps: " + fps, x, y - 2*lineHeight, 0xFFFFFFFF);

        // getAvgTime returns microseconds, and dividing by 1000D shows milliseconds.
        fontRenderer.drawString("avg: " + getAvgTime(frametimes) / 1000D + " ms", x, y - lineHeight, 0xFFFFFFFF);
        fontRenderer.drawString(selectedProfiler.name + ": ", x, y, 0xFFFFFFFF);
        for (int i = 0 ; i < selectedProfiler.allProfilers.size(); i++) {
            Debug.Profiler profiler = selectedProfiler.allProfilers.get(i);
            int color = 0xFFFFFFFF;
            if (i == selection)
                color = 0xFF00FFFF;

            fontRenderer.drawString(i + ": " + profiler.name, x, y + (i + 1) * lineHeight, color);
        }
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    /**
     * Only positive slots count, so cleared slots are skipped. Each time is cut to microseconds
     * before summing, and the result is 1 when there is no sample.
     */
    private static long getAvgTime(final long[] frametimes) {
        long avg = 0L;
        int count = 0;
        long time;
        for (int i = 0 ; i < frametimes.length; i++) {
            time = frametimes[i];
            if (time <= 0L) continue;
            avg += frametimes[i]/1000L;
            count++;
        }

        if (count == 0) return 1L;

        avg /= count;
        return avg;
    }

    private static void drawFrameTimes(final Tessellator tessellator, final int x, final int y, final long[] frametimes) {
        // Reference bands at default scale are 83 and 166 pixels tall.
        int height60Fps = 16666666 / scale;
        int height30Fps = 33333333 / scale;

        //bars
        tessellator.startDrawingQuads();
        tessellator.setColorRGBA(0, 0, 0, 127);
        drawRectangle(tessellator, x, y - height30Fps, frametimes.length, height30Fps);
        drawRectangle(tessellator, x, y - height60Fps, frametimes.length, height60Fps);


        // frametimes
        tessellator.setColorOpaque_I(0xFFFFFF);
        for (int i = 0 ; i < frametimes.length; i++) {
            // Since pos is the next slot to write, (i - pos) & 511 is 0 for the oldest sample and
            // 511 for the newest. Squaring keeps older bars dark, so the newest is about 254 and
            // the oldest is black.
            float brightness = (i - pos & frametimes.length - 1) / (float)frametimes.length;
            brightness *= brightness;
            int b = MathHelper.clamp((int) (brightness * 255F), 0, 255);
            tessellator.setColorOpaque_I(b << 16 | b << 8 | b);
            int time = (int) (frametimes[i] / scale);
            drawRectangle(tessellator, x+i, y-time, 1, time);
        }

        //50ms line
        int tickLagHeight = (int) (50000000.0 / scale);
        tessellator.setColorOpaque_I(0xFF0000);
        drawRectangle(tessellator, x, y - tickLagHeight, frametimes.length, 1);

        Minecraft mc = Minecraft.getMinecraft(Minecraft.class);
        // Green line at the frame time for the fps limit or the display refresh rate. At 60 fps it
        // is 1000 / 60 × 1,000,000 / 200000 = 83 pixels.
        if(mc.gameSettings.customFpsLimit.value > 0 || mc.gameSettings.enableVsync.value) {
            tessellator.setColorOpaque_I(0x00FF00);
            int fps=0;
            if(mc.gameSettings.enableVsync.value) {
                if (mc.gameWindow instanceof GameWindowLWJGL2) {
                    fps = ((GameWindowLWJGL2)mc.gameWindow).defaultDisplayMode.getFrequency();
                }
            } else {
                fps = mc.gameSettings.customFpsLimit.value;
            }
            int frameLagHeight = (int) (1000.0 / fps * 1000 * 1000 / scale);
            drawRectangle(tessellator, x, y - frameLagHeight, frametimes.length, 1);
        }

        tessellator.draw();
    }


    /**
     * Adds one quad's four corners; the caller must already have started drawing quads.
     */
    private static void drawRectangle(Tessellator tessellator, int x, int y, int w, int h) {
        tessellator.addVertex(x, y, 0.0D);
        tessellator.addVertex(x + w, y, 0.0D);
        tessellator.addVertex(x + w, y + h, 0.0D);
        tessellator.addVertex(x, y + h, 0.0D);
    }

    /**
     * getAvgTime skips the zeroed slots until new samples fill them.
     */
    private static void resetFrametimes() {
        for(int i = 0; i < frametimes.length; i++) {
            frametimes[i] = 0L;
        }
    }
}
