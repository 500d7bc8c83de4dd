// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.GlStateManager.
package net.minecraft.client.renderer;

/** OpenGL state: a renderer's work, so every call does nothing. */
public class GlStateManager {
    public static void pushMatrix() { func_179094_E(); }
    public static void func_179094_E() {}
    public static void popMatrix() { func_179121_F(); }
    public static void func_179121_F() {}
    public static void translate(float x, float y, float z) { func_179109_b(x, y, z); }
    public static void func_179109_b(float x, float y, float z) {}
    public static void translate(double x, double y, double z) { func_179137_b(x, y, z); }
    public static void func_179137_b(double x, double y, double z) {}
    public static void rotate(float angle, float x, float y, float z) { func_179114_b(angle, x, y, z); }
    public static void func_179114_b(float angle, float x, float y, float z) {}
    public static void scale(float x, float y, float z) { func_179152_a(x, y, z); }
    public static void func_179152_a(float x, float y, float z) {}
    public static void scale(double x, double y, double z) { func_179139_a(x, y, z); }
    public static void func_179139_a(double x, double y, double z) {}
    public static void color(float red, float green, float blue, float alpha) { func_179131_c(red, green, blue, alpha); }
    public static void func_179131_c(float red, float green, float blue, float alpha) {}
    public static void color(float red, float green, float blue) { func_179124_c(red, green, blue); }
    public static void func_179124_c(float red, float green, float blue) {}
    public static void alphaFunc(int func, float ref) { func_179092_a(func, ref); }
    public static void func_179092_a(int func, float ref) {}
    public static void blendFunc(SourceFactor srcFactor, DestFactor dstFactor) { func_187401_a(srcFactor, dstFactor); }
    public static void func_187401_a(SourceFactor srcFactor, DestFactor dstFactor) {}
    public static void blendFunc(int srcFactor, int dstFactor) {}
    public static void tryBlendFuncSeparate(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha) {}
    public static void depthMask(boolean flag) { func_179132_a(flag); }
    public static void func_179132_a(boolean flag) {}
    /**
     * The game's enable and disable switches cache each flag and skip the OpenGL call when it is
     * unchanged; this class keeps no flag, so no state can be read back.
     */
    public static void enableAlpha() { func_179141_d(); }
    public static void func_179141_d() {}
    public static void disableAlpha() { func_179118_c(); }
    public static void func_179118_c() {}
    public static void enableBlend() { func_179147_l(); }
    public static void func_179147_l() {}
    public static void disableBlend() { func_179084_k(); }
    public static void func_179084_k() {}
    public static void enableCull() {}
    public static void disableCull() {}
    public static void enableDepth() { func_179126_j(); }
    public static void func_179126_j() {}
    public static void disableDepth() {}
    public static void enableLighting() {}
    public static void disableLighting() {}
    public static void enableTexture2D() { func_179098_w(); }
    public static void func_179098_w() {}
    public static void disableTexture2D() { func_179090_x(); }
    public static void func_179090_x() {}
    public static void enableRescaleNormal() { func_179091_B(); }
    public static void func_179091_B() {}
    public static void disableRescaleNormal() { func_179101_C(); }
    public static void func_179101_C() {}
    public static void enableColorMaterial() { func_179142_g(); }
    public static void func_179142_g() {}
    public static void disableColorMaterial() {}
    public static void shadeModel(int mode) { func_179103_j(mode); }
    public static void func_179103_j(int mode) {}
    public static void setActiveTexture(int texture) { func_179138_g(texture); }
    public static void func_179138_g(int texture) {}
    public static void glPolygonMode(int face, int mode) { func_187409_d(face, mode); }
    public static void func_187409_d(int face, int mode) {}
    public static void bindTexture(int texture) {}
    public static void glLineWidth(float width) {}
    public static void enablePolygonOffset() {}
    public static void disablePolygonOffset() {}
    public static void doPolygonOffset(float factor, float units) {}
    public static void enableFog() {}
    public static void disableFog() {}
    public static void resetColor() {}

    /**
     * The game's enum gives each constant its OpenGL blend factor value; these constants carry no
     * value, so only their names and order mean anything.
     */
    public static enum DestFactor {
        CONSTANT_ALPHA, CONSTANT_COLOR, DST_ALPHA, DST_COLOR, ONE, ONE_MINUS_CONSTANT_ALPHA, ONE_MINUS_CONSTANT_COLOR,
        ONE_MINUS_DST_ALPHA, ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, SRC_ALPHA, SRC_COLOR, ZERO
    }

    public static enum SourceFactor {
        CONSTANT_ALPHA, CONSTANT_COLOR, DST_ALPHA, DST_COLOR, ONE, ONE_MINUS_CONSTANT_ALPHA, ONE_MINUS_CONSTANT_COLOR,
        ONE_MINUS_DST_ALPHA, ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, SRC_ALPHA, SRC_ALPHA_SATURATE, SRC_COLOR, ZERO
    }
}
