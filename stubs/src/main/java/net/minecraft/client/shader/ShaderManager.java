// Stand-in for the host's API (written from the project's callers): net.minecraft.client.shader.ShaderManager.
package net.minecraft.client.shader;

import net.minecraft.client.resources.IResourceManager;

/** A shader program by name (shaders/program/<name>.json); using, ending and deleting it draws nothing here. */
public class ShaderManager {
    private final String programName;
    private boolean inUse;
    private boolean deleted;

    public ShaderManager(IResourceManager resourceManager, String programName) {
        this.programName = programName;
    }

    /** useShader */
    public void func_147995_c() { if (!deleted) inUse = true; }

    /** endShader */
    public void func_147993_b() { inUse = false; }

    /** deleteShader */
    public void func_147988_a() {
        inUse = false;
        deleted = true;
    }
}
