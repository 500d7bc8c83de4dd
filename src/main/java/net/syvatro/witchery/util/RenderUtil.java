/*
 * Client-only GL toggle. With on, it sets GL_SMOOTH shading, calls func_179147_l and sets the
 * SRC_ALPHA / ONE_MINUS_SRC_ALPHA factors; with off, it only restores GL_FLAT shading and undoes
 * nothing else.
 */
package net.syvatro.witchery.util;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
@Deprecated
public class RenderUtil {
    public static void blend(boolean on) {
        if (on) {
            GlStateManager.func_179103_j(GL11.GL_SMOOTH);
            GlStateManager.func_179147_l();
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        } else {
            GlStateManager.func_179103_j(GL11.GL_FLAT);
        }
    }
}
