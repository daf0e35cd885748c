/*
 * Renders the game through two offscreen framebuffers so shader programs can post-process each
 * frame. The world is drawn into a world target sized by the render-scale setting. endRenderWorld
 * then draws that texture across the display, through the post shader if enabled, into a
 * display-sized game target or straight to the screen. When the final shader is enabled,
 * endRenderGame draws the game target to the screen through it. The begin methods call
 * setupFramebuffer, which rebuilds both targets only when the display size or render scale
 * changes. reload recompiles the three programs from the built-in or the user-chosen shader
 * source.
 */
package net.minecraft.client.render.shader;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.Framebuffer;
import net.minecraft.client.render.OpenGLHelper;
import net.minecraft.client.render.Renderer;
import net.minecraft.client.render.Texture;
import net.minecraft.core.Global;

import org.lwjgl.opengl.ARBFramebufferObject;
import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.util.vector.Matrix4f;

public class ShadersRenderer implements Renderer {

    public Minecraft mc;
    /**
     * The world target uses renderWidth x renderHeight; the game target below uses the full
     * display size fbWidth x fbHeight.
     */
    protected final Framebuffer worldFramebuffer = new Framebuffer();
    protected final Texture worldFramebufferTex = new Texture();
    protected final Texture worldFramebufferDepth = new Texture();
    protected final Framebuffer gameFramebuffer = new Framebuffer();
    protected final Texture gameFramebufferTex = new Texture();
    protected final Texture gameFramebufferDepth = new Texture();
    protected final Shader postShader = new Shader();
    protected final Shader finalShader = new Shader();
    protected final Shader cloudsShader = new Shader();
    protected ShaderProvider internal;
    public int fbWidth;
    public int fbHeight;
    public int renderWidth;
    public int renderHeight;
    protected FloatBuffer matrixBuffer;
    protected Matrix4f matrix;

    public ShadersRenderer(Minecraft minecraft) {
        this.internal = new ShaderProviderInternal("/shaders/");
        // 64 bytes hold the 16 floats of a 4x4 matrix, in a direct native-order buffer so LWJGL
        // can pass it to OpenGL.
        this.matrixBuffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.matrix = new Matrix4f();
        mc = minecraft;
        // The check comes after the fields are set, so a disabled configuration fails construction
        // outright.
        if (!Shaders.enableShaders) throw new RuntimeException("Shaders disabled!");
    }

    @Override
    public void beginRenderGame(float partialTicks) {
        OpenGLHelper.checkError("pre begin render game");
        setupFramebuffer();
        // Without the final shader there is no later pass to copy the game target out, so the GUI
        // and world composite go directly to the default framebuffer.
        if (finalShader.isEnabled()) {
            gameFramebuffer.bind();
        } else {
            ARBFramebufferObject.glBindFramebuffer(ARBFramebufferObject.GL_FRAMEBUFFER, 0);
        }
        GL20.glUseProgram(0);
        GL11.glViewport(0, 0, fbWidth, fbHeight);
        OpenGLHelper.checkError("begin render game");
    }

    @Override
    public void endRenderGame(float partialTicks) {
        OpenGLHelper.checkError("pre end render game");
        GL11.glViewport(0, 0, fbWidth, fbHeight);
        ARBFramebufferObject.glBindFramebuffer(ARBFramebufferObject.GL_FRAMEBUFFER, 0);
        if (finalShader.isEnabled()) {
            finalShader.bind();
            ARBMultitexture.glActiveTextureARB(ARBMultitexture.GL_TEXTURE0_ARB);
            gameFramebufferTex.bind();
            // colortex0 is bound to texture unit 0, the unit the game color texture was just bound
            // to.
            finalShader.uniformInt("colortex0", 0);
            Shaders.setUniforms(mc, finalShader, partialTicks);
            Shaders.drawFullscreenRect();
            GL20.glUseProgram(0);
        }
        OpenGLHelper.checkError("end render game");
    }

    @Override
    public void beginRenderWorld(float partialTicks) {
        OpenGLHelper.checkError("pre begin render world");
        setupFramebuffer();
        worldFramebuffer.bind();
        GL11.glViewport(0, 0, renderWidth, renderHeight);
        GL20.glUseProgram(0);
        OpenGLHelper.checkError("begin render world");
    }

    @Override
    public void beginRenderClouds(float partialTicks) {
        // Clouds get their shader only with clouds on, fancyGraphics equal to 1 and a compiled
        // clouds program; otherwise they draw with whatever program is current.
        if (mc.gameSettings.clouds.value && mc.gameSettings.fancyGraphics.value == 1 && cloudsShader.isEnabled()) {
            OpenGLHelper.checkError("pre setup clouds");
            cloudsShader.bind();
            // glGetFloat writes from the buffer position and load reads from it, so the position
            // is reset before each step. The last reset and a limit of 16 make the upload send
            // exactly the inverted matrix.
            matrixBuffer.clear();
            GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, matrixBuffer);
            matrixBuffer.position(0);
            matrix.load(matrixBuffer);
            Matrix4f.invert(matrix, matrix);
            matrixBuffer.clear();
            matrix.store(matrixBuffer);
            matrixBuffer.position(0);
            matrixBuffer.limit(16);
            GL20.glUniformMatrix4(cloudsShader.getUniform("gbufferProjectionInverse"), false, matrixBuffer);
            // The clouds shader gets the scaled world size, not the display size, because clouds
            // draw into the world target.
            GL20.glUniform1f(cloudsShader.getUniform("viewWidth"), renderWidth);
            GL20.glUniform1f(cloudsShader.getUniform("viewHeight"), renderHeight);
            OpenGLHelper.checkError("setup clouds");
        }
    }

    @Override
    public void endRenderClouds(float partialTicks) {
        // Runs even when the clouds program was never bound, which leaves no program in use either
        // way.
        GL20.glUseProgram(0);
    }

    @Override
    public void endRenderWorld(float partialTicks) {
        OpenGLHelper.checkError("pre end render world");
        // The composite target matches beginRenderGame's choice, so the rest of the frame lands in
        // the same place.
        if (finalShader.isEnabled()) {
            gameFramebuffer.bind();
        } else {
            ARBFramebufferObject.glBindFramebuffer(ARBFramebufferObject.GL_FRAMEBUFFER, 0);
        }
        if (postShader.isEnabled()) {
            postShader.bind();
            ARBMultitexture.glActiveTextureARB(ARBMultitexture.GL_TEXTURE0_ARB);
            worldFramebufferTex.bind();
            postShader.uniformInt("colortex0", 0);
            // Depth goes on unit 1 beside color on unit 0, and unit 0 is made active again so
            // later texture binds do not hit the depth unit.
            ARBMultitexture.glActiveTextureARB(ARBMultitexture.GL_TEXTURE1_ARB);
            worldFramebufferDepth.bind();
            postShader.uniformInt("depthtex0", 1);
            ARBMultitexture.glActiveTextureARB(ARBMultitexture.GL_TEXTURE0_ARB);
            // mc.ppm.enabled is true only while the post shader's uniforms are set and is cleared
            // right after.
            mc.ppm.enabled = true;
            Shaders.setUniforms(mc, postShader, partialTicks);
            mc.ppm.enabled = false;
        } else {
            // With no post program, the fixed pipeline draws the world color texture unchanged.
            GL20.glUseProgram(0);
            worldFramebufferTex.bind();
        }
        // The viewport returns to display size so the scaled world texture is stretched over the
        // whole screen; e.g. at scale 0.5 on 1920x1080 a 960x540 image fills 1920x1080.
        GL11.glViewport(0, 0, fbWidth, fbHeight);
        Shaders.drawFullscreenRect();
        GL20.glUseProgram(0);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        OpenGLHelper.checkError("end render world");
    }

    public void setupFramebuffer() {
        double renderScale = mc.gameSettings.renderScale.value.scale;
        // The cast truncates: scale 0.75 on a width of 1366 gives 1024.5, stored as 1024.
        int width = (int) (renderScale * mc.resolution.width);
        int height = (int) (renderScale * mc.resolution.height);
        // Rebuilding is skipped only if both display and render sizes are unchanged and both
        // framebuffers exist, so the first call always builds them.
        if (fbWidth == mc.resolution.width && fbHeight == mc.resolution.height && renderWidth == width && renderHeight == height && gameFramebuffer.isGenerated()
                && worldFramebuffer.isGenerated()) {
            return;
        }
        worldFramebuffer.generate();
        worldFramebufferTex.generate();
        worldFramebufferDepth.generate();
        gameFramebuffer.generate();
        gameFramebufferTex.generate();
        gameFramebufferDepth.generate();
        fbWidth = mc.resolution.width;
        fbHeight = mc.resolution.height;
        renderWidth = width;
        renderHeight = height;
        // Only the scaled world targets follow the filtering setting; game targets match the
        // display and always use the same mode as filtering on (GL_LINEAR).
        boolean filtering = mc.gameSettings.renderScale.value.useLinearFiltering;
        int filterMode = filtering ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        System.out.println("Display: " + fbWidth + " x " + fbHeight + ", Render: " + renderWidth + " x " + renderHeight);
        // glFramebufferTexture2D attaches to whichever framebuffer is bound, so each framebuffer
        // is bound before its textures are attached.
        worldFramebuffer.bind();
        worldFramebufferTex.bind();
        // A null pixel pointer allocates storage at the render size without uploading data; the
        // shaders then sample it with clamped edges.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, renderWidth, renderHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filterMode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filterMode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        ARBFramebufferObject.glFramebufferTexture2D(ARBFramebufferObject.GL_FRAMEBUFFER, ARBFramebufferObject.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, worldFramebufferTex.id(), 0);
        worldFramebufferDepth.bind();
        // The depth attachment is a texture rather than a renderbuffer so the post shader can read
        // it as depthtex0.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_DEPTH_COMPONENT, renderWidth, renderHeight, 0, GL11.GL_DEPTH_COMPONENT, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filterMode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filterMode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        ARBFramebufferObject.glFramebufferTexture2D(ARBFramebufferObject.GL_FRAMEBUFFER, ARBFramebufferObject.GL_DEPTH_ATTACHMENT, GL11.GL_TEXTURE_2D, worldFramebufferDepth.id(), 0);
        gameFramebuffer.bind();
        gameFramebufferTex.bind();
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, fbWidth, fbHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        ARBFramebufferObject.glFramebufferTexture2D(ARBFramebufferObject.GL_FRAMEBUFFER, ARBFramebufferObject.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, gameFramebufferTex.id(), 0);
        gameFramebufferDepth.bind();
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_DEPTH_COMPONENT, fbWidth, fbHeight, 0, GL11.GL_DEPTH_COMPONENT, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        ARBFramebufferObject.glFramebufferTexture2D(ARBFramebufferObject.GL_FRAMEBUFFER, ARBFramebufferObject.GL_DEPTH_ATTACHMENT, GL11.GL_TEXTURE_2D, gameFramebufferDepth.id(), 0);
        // Leaves the default framebuffer bound so the setup does not redirect drawing that follows
        // it.
        ARBFramebufferObject.glBindFramebuffer(ARBFramebufferObject.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void reload() {
        System.out.println("Reloading Shaders...");
        // Unbinding the program and framebuffer first means nothing in use is deleted under the
        // driver.
        GL20.glUseProgram(0);
        ARBFramebufferObject.glBindFramebuffer(ARBFramebufferObject.GL_FRAMEBUFFER, 0);
        OpenGLHelper.checkError("pre shader reload");
        postShader.delete();
        finalShader.delete();
        cloudsShader.delete();
        ShaderProvider shaderProvider = getShader();
        // With a null provider the three programs stay deleted and uncompiled.
        if (shaderProvider != null) {
            // The final pass compiles from the program named base, the world pass from post and
            // the clouds pass from clouds.
            finalShader.compile(shaderProvider, "base");
            postShader.compile(shaderProvider, "post");
            cloudsShader.compile(shaderProvider, "clouds");
        }
        OpenGLHelper.checkError("shader reload");
    }

    @Override
    public void create() {
    }

    @Override
    public void delete() {
        // Frees the six render targets; the shader programs are freed in reload, not here.
        gameFramebuffer.delete();
        gameFramebufferDepth.delete();
        gameFramebufferTex.delete();
        worldFramebuffer.delete();
        worldFramebufferDepth.delete();
        worldFramebufferTex.delete();
    }

    /**
     * A non-empty shaderOverride names a folder under the game directory's shaders folder, wrapped
     * in a new external provider on each call; otherwise the built-in provider rooted at /shaders/
     * is used.
     */
    public ShaderProvider getShader() {
        String override = mc.gameSettings.shaderOverride.value;
        if (override != null && override.length() > 0) {
            return new ShaderProviderExternal(new File(Global.accessor.getMinecraftDir(), "shaders/" + override));
        } else {
            return internal;
        }
    }

    public Texture getWorldFramebufferTex() {
        return worldFramebufferTex;
    }

    @Override
    public int getRenderWidth() {
        // This is the scaled world size from the last setupFramebuffer call, and it is 0 until
        // that first call.
        return renderWidth;
    }

    @Override
    public int getRenderHeight() {
        return renderHeight;
    }
}
