// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.RenderHelper.
package net.minecraft.client.renderer;

/** Item lighting switches: a renderer's work, so they do nothing. */
public class RenderHelper {
    public static void disableStandardItemLighting() { func_74518_a(); }
    public static void func_74518_a() {}
    public static void enableStandardItemLighting() { func_74519_b(); }
    public static void func_74519_b() {}
    public static void enableGUIStandardItemLighting() { func_74520_c(); }
    public static void func_74520_c() {}
}
