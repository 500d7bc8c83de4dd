// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.OpenGlHelper.
package net.minecraft.client.renderer;

/** OpenGL capabilities and texture units; setting the lightmap does nothing. */
public class OpenGlHelper {
    public static int defaultTexUnit = 33984;
    public static int field_77478_a = defaultTexUnit;
    public static int lightmapTexUnit = 33985;
    public static int field_77476_b = lightmapTexUnit;
    public static boolean shadersSupported;
    public static boolean field_148824_g = shadersSupported;
    public static float lastBrightnessX;
    public static float lastBrightnessY;

    public static void setLightmapTextureCoords(int target, float x, float y) { func_77475_a(target, x, y); }
    public static void func_77475_a(int target, float x, float y) {
        if (target == lightmapTexUnit || target == field_77476_b) {
            lastBrightnessX = x;
            lastBrightnessY = y;
        }
    }
    public static void setActiveTexture(int texture) {}
}
