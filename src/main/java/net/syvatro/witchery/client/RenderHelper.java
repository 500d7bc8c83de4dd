/*
 * Draws a glowing, wavy, tapering band between two 2D points as a GL quad strip of vertex pairs.
 * Each pair straddles a point on the line, shifted sideways by time-driven sine waves and widened
 * by a noise density, with alpha fading toward both ends. The GL state changed before drawing is
 * restored in reverse order afterwards.
 */
package net.syvatro.witchery.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.MathHelper;
import net.syvatro.witchery.util.NoiseUtil;
import org.lwjgl.opengl.GL11;

public class RenderHelper {
    /**
     * This is the number of vertex pairs in the strip; coeff steps by 1/16, so the last pair sits
     * 15/16 of the way along and not at (x2, y2).
     */
    private static final int VERTEX_COUNT = 16;

	public static void renderWavyLine(Tessellator tessellator, BufferBuilder buffer, double x1, double y1, double x2, double y2, double thickness, float r, float g, float b) {
        // Sets line polygon mode, additive blending (SRC_ALPHA, ONE) and smooth shading, and each
        // of these is reset after the draw.
        GlStateManager.func_187409_d(GL11.GL_FRONT_AND_BACK, GL11.GL_LINE);
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);
        GlStateManager.func_179090_x();
        buffer.func_181668_a(GL11.GL_QUAD_STRIP, DefaultVertexFormats.field_181706_f);
        double dx = x2 - x1;
        double dy = y2 - y1;
        // atan2 needs no division, so a line of zero length still gets a perpendicular of roughly
        // (0, 1).
        double angleRads = Math.atan2(dy, dx);
        double distance = Math.sqrt(dx * dx + dy * dy);
        // This is a unit vector perpendicular to the line, used for both the band width and the
        // wave displacement.
        double orthoX = Math.cos(angleRads + Math.PI / 2);
        double orthoY = Math.sin(angleRads + Math.PI / 2);
        for (int i = 0; i < VERTEX_COUNT; i++) {
            double coeff = i / (double) RenderHelper.VERTEX_COUNT;
            // The argument of func_76133_a rises from 0 at each end to 1 at coeff 0.5 (it is 0.25
            // at coeff 0.125), and min caps thickCoeff at 1.
            double thickCoeff = Math.min(1, 1.4 * MathHelper.func_76133_a(2.0 * (0.5 - Math.abs(coeff - 0.5))));
            double tx = x1 * (1 - coeff) + x2 * coeff;
            double ty = NoiseUtil.interpolate((float) y1, (float) y2, (float) coeff);
            double time = Minecraft.func_71410_x().func_193989_ak();
            // offset moves the noise sample position with time so that the density pattern drifts.
            int offset = (int) (6 * time);
            double sine = Math.sin(coeff * Math.PI * 2 + 0.25 * time) + 0.25 * Math.sin(coeff * Math.PI * 3.5 + 0.25 * time);
            double sinThickness = (4 + thickness) / 3.0;
            double densityCoeff = 0.5 + 0.5 * Math.sin(coeff * Math.PI * 2 * distance * 0.01 + time * 0.2);
            double density = densityCoeff * NoiseUtil.getDensity(1L, offset + (int) (tx - thickness * orthoX * thickCoeff), offset + (int) (ty - thickness * orthoY * thickCoeff));
            // Alpha is 0 wherever thickCoeff is 0.5 or less, which hides the ends; at full
            // thickCoeff it is (0.25 * density) raised to 0.45.
            float alpha = (float) Math.pow(0.5 * Math.max(0, thickCoeff - 0.5) * density, 0.45);
            buffer.func_181662_b(tx - thickness * (0.5 + density) * orthoX * thickCoeff - thickCoeff * orthoX * sine * sinThickness, ty - thickness * (0.5 + density) * orthoY * thickCoeff - thickCoeff * orthoY * sine * sinThickness, 0).func_181666_a(r, g, b, alpha).func_181675_d();
            buffer.func_181662_b(tx + thickness * (0.5 + density) * orthoX * thickCoeff - thickCoeff * orthoX * sine * sinThickness, ty + thickness * (0.5 + density) * orthoY * thickCoeff - thickCoeff * orthoY * sine * sinThickness, 0).func_181666_a(r, g, b, alpha).func_181675_d();
        }
        tessellator.func_78381_a();
        GlStateManager.func_179103_j(GL11.GL_FLAT);
        GlStateManager.func_179098_w();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_187409_d(GL11.GL_FRONT_AND_BACK, GL11.GL_FILL);
    }
}
