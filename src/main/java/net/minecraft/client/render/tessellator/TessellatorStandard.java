/*
 * Collects vertices into a direct native-order byte buffer and draws them with OpenGL client-side
 * vertex arrays. A batch runs startDrawing, then any number of attribute setters and addVertex
 * calls, then draw; every call except the translation setters needs an open batch. Each optional
 * attribute (color, texture, lightmap, normal) switches on only when it is first set before the
 * first vertex, so all vertices in a batch share one interleaved layout. draw points GL at each
 * field's offset in that layout and issues one glDrawArrays.
 */
package net.minecraft.client.render.tessellator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.minecraft.core.util.helper.MathHelper;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

public class TessellatorStandard extends TessellatorBase
{
	private int drawMode; // The type of GL primitive to use.
	private boolean drawing;
	private ByteBuffer buffer;
	private boolean hasColor;
	private boolean hasTexture;
	private boolean hasLightmap;
	private boolean hasNormal;
	private int vertexCount = 0;
	// Current vertex field data
	private int color;
	private int lightmapCoord;
	private double textureU;
	private double textureV;
	private byte normalX;
	private byte normalY;
	private byte normalZ;

	// Vertex position translation
	private double offsetX;
	private double offsetY;
	private double offsetZ;

	private boolean lockedColor = false;

	public TessellatorStandard(int bufferSize)
	{
		// GL reads this buffer directly, so it is allocated as direct memory and uses the
		// platform's byte order.
		buffer = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.nativeOrder());
	}

	@Override
	public void startDrawing(int drawMode)
	{
		if (drawing)
			throw new IllegalStateException("Already drawing!");

		this.drawMode = drawMode;
		drawing = true;
		vertexCount = 0;
		hasColor = false;
		hasTexture = false;
		hasLightmap = false;
		hasNormal = false;
		lockedColor = false;
		// Clearing resets the position, so the new batch overwrites the previous one from byte 0.
		buffer.clear();
	}

	@Override
	public void draw()
	{
		checkIsDrawing();
		// The drawing flag is cleared before the empty check, so an empty batch still closes and
		// the next startDrawing succeeds.
		drawing = false;

		if (vertexCount == 0)
			return;

		int vertexSize = getVertexSize();
		int offset = 0;

		// Flipping sets the limit to the end of the written vertex data.
		buffer.flip();

		GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		// LWJGL starts each pointer at the buffer's current position, so setting the position
		// before each call selects that field's byte offset within a vertex; these offsets must
		// match the write order in addVertex.
		buffer.position(0);
		GL11.glVertexPointer(3, GL11.GL_FLOAT, vertexSize, buffer);
		offset += 12;

		if (hasColor)
		{
			GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
			buffer.position(offset);
			GL11.glColorPointer(4, true, vertexSize, buffer);
			offset += 4;
		}
		else
			GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);

		if (hasTexture)
		{
			GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			buffer.position(offset);
			GL11.glTexCoordPointer(2, GL11.GL_FLOAT, vertexSize, buffer);
			offset += 8;
		}
		else
			GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);

		if (hasLightmap)
		{
			// Lightmap coordinates go to texture unit 1, and the client-active unit is set back to
			// 0 so later texture-coordinate calls affect unit 0.
			GL13.glClientActiveTexture(GL13.GL_TEXTURE1);
			GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			buffer.position(offset);
			GL11.glTexCoordPointer(2, GL11.GL_SHORT, vertexSize, buffer);
			GL13.glClientActiveTexture(GL13.GL_TEXTURE0);
			offset += 4;
		}
		else
		{
			// Unit 1's array is switched off explicitly, since client state persists from earlier
			// batches.
			GL13.glClientActiveTexture(GL13.GL_TEXTURE1);
			GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			GL13.glClientActiveTexture(GL13.GL_TEXTURE0);
		}

		if (hasNormal)
		{
			GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
			buffer.position(offset);
			GL11.glNormalPointer(GL11.GL_BYTE, vertexSize, buffer);
			offset += 3;
		}
		else
			GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
		
		GL11.glDrawArrays(drawMode, 0, vertexCount);
	}

	public int getVertexSize()
	{
		// Position, color and texture, for example, give a stride of 12 + 4 + 8 = 24 bytes.
		int vertexSize = 12;
		if (hasColor)
			vertexSize += 4;
		if (hasTexture)
			vertexSize += 8;
		if (hasLightmap)
			vertexSize += 4;
		if (hasNormal)
			vertexSize += 3;
		return vertexSize;
	}

	@Override
	public void addVertex(double x, double y, double z)
	{
		checkIsDrawing();
		// The buffer grows when fewer than 64 bytes remain, and a vertex takes at most 31 bytes,
		// so one vertex always fits. Doubling copies the written bytes, and writing continues
		// right after them.
		if (buffer.capacity() < buffer.position() + 64)
		{
			int newSize = buffer.capacity() * 2;
			System.out.println("Expanding Tessellator Buffer ("+buffer.capacity() + " -> " + newSize + ")");
			ByteBuffer newBuffer = ByteBuffer.allocateDirect(newSize).order(ByteOrder.nativeOrder());
			buffer.flip();
			newBuffer.put(buffer);
			buffer = newBuffer;
		}

		// The current translation is added here, so it affects vertices added after it is set, not
		// earlier ones.
		buffer.putFloat((float) (offsetX + x));
		buffer.putFloat((float) (offsetY + y));
		buffer.putFloat((float) (offsetZ + z));

		if (hasColor)
			buffer.putInt(color);

		if (hasTexture)
		{
			buffer.putFloat((float) textureU);
			buffer.putFloat((float) textureV);
		}

		if (hasLightmap)
			buffer.putInt(lightmapCoord);

		if (hasNormal)
		{
			buffer.put(normalX);
			buffer.put(normalY);
			buffer.put(normalZ);
		}

		vertexCount++;
	}

	@Override
	public void setTextureUV(double u, double v)
	{
		checkIsDrawing();
		// An attribute can only be switched on before the first vertex; switching it on later
		// would change the stride partway through the buffer, so that throws.
		if (!hasTexture)
		{
			if (vertexCount > 0)
				throw new IllegalStateException("Texture is disabled!");
			hasTexture = true;
		}

		textureU = u;
		textureV = v;
	}

	@Override
	public void setLightmapCoord(int lightmapCoord)
	{
		checkIsDrawing();
		if (!hasLightmap)
		{
			if (vertexCount > 0)
				throw new IllegalStateException("Lightmap is disabled!");
			hasLightmap = true;
		}

		this.lightmapCoord = lightmapCoord;
	}

	@Override
	public void setColorRGBA(int r, int g, int b, int a)
	{
		checkIsDrawing();
		// After lockColor, color changes are ignored until the next startDrawing.
		if (lockedColor)
			return;

		if (!hasColor)
		{
			if (vertexCount > 0)
				throw new IllegalStateException("Color is disabled!");
			hasColor = true;
		}

		r = MathHelper.clamp(r, 0, 255);
		g = MathHelper.clamp(g, 0, 255);
		b = MathHelper.clamp(b, 0, 255);
		a = MathHelper.clamp(a, 0, 255);

		// On a little-endian machine, putInt stores this as bytes R, G, B, A, which draw reads as
		// four normalized unsigned bytes; r = 255 with a = 128 packs to 0x800000FF.
		color = a << 24
			| b << 16
			| g << 8
			| r;
	}

	@Override
	public void setNormal(float x, float y, float z)
	{
		checkIsDrawing();
		if (!hasNormal)
		{
			if (vertexCount > 0)
				throw new IllegalStateException("Normal is disabled!");
			hasNormal = true;
		}

		// Unit components are scaled to signed bytes and truncated: 1.0 becomes 127, -1.0 becomes
		// -127 and 0.5 becomes 63.
		normalX = (byte) (x * 127.0F);
		normalY = (byte) (y * 127.0F);
		normalZ = (byte) (z * 127.0F);
	}

	@Override
	public void lockColor()
	{
		checkIsDrawing();
		lockedColor = true;
	}

	@Override
	public void setTranslation(double x, double y, double z)
	{
		// The translation is not reset by startDrawing, so it carries over into later batches.
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
	}

	@Override
	public void offsetTranslation(float x, float y, float z)
	{
		// This adds to the current translation rather than replacing it.
		this.offsetX += x;
		this.offsetY += y;
		this.offsetZ += z;
	}

	@Override
	public void checkIsDrawing()
	{
		if (!drawing)
			throw new IllegalStateException("Not drawing!");
	}
}
