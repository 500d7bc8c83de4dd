// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.EntityRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** The world renderer: keeps which post-processing shader is in use (nothing is drawn). */
public class EntityRenderer {
    private final Minecraft mc;
    private ResourceLocation shader;

    public EntityRenderer(Minecraft mcIn) {
        this.mc = mcIn;
    }

    public ResourceLocation getShaderLocation() { return shader; }
    public boolean isShaderActive() { return func_147702_a(); }
    public boolean func_147702_a() { return shader != null; }
    public void loadShader(ResourceLocation location) { func_175069_a(location); }
    public void func_175069_a(ResourceLocation location) { shader = location; }
    public void stopUseShader() { func_181022_b(); }
    public void func_181022_b() { shader = null; }
    /** Drops the shader of the entity viewed before; the plain view has none. */
    public void loadEntityShader(Entity entity) { func_175066_a(entity); }
    public void func_175066_a(Entity entity) { shader = null; }
}
