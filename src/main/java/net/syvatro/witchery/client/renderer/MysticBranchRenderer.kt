/*
 * Draws a glowing ribbon trail of the player's stored strokes around the centre of the screen.
 * render reads the stroke data, an optional spell-effect id and the start angles from the NBT
 * compound. It then either draws one straight ribbon toward the current view offset, or has
 * renderBranchLines chain quadratic Bézier segments through the stroke points via
 * drawBezierPoints. Each sample adds a pair of vertices to one GL_QUAD_STRIP, spread sideways by
 * getOffset, which pulses over time and narrows toward both ends of the whole path.
 * initializeGlState must run before the buffer is drawn and revertGlState after it; when an effect
 * is set, its translated name is drawn under the trail.
 */
package net.syvatro.witchery.client.renderer

import java.util.function.IntToDoubleFunction
import javax.vecmath.Vector2d
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.OpenGlHelper
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.infusion.symbol.ProjectileSymbolEffect
import net.syvatro.witchery.infusion.symbol.StrokeArray
import net.syvatro.witchery.infusion.symbol.SymbolEffect
import org.lwjgl.opengl.GL11

object MysticBranchRenderer {
    /**
     * Number of sample steps per curve segment; each step emits two vertices, so a segment adds 32
     * vertices to the strip.
     */
    private const val HALF_VERTEX_COUNT = 16
    private const val HALF_PI = Math.PI / 2

    /**
     * Selects GL_SMOOTH and SRC_ALPHA/ONE blending, so overlapping parts of the ribbon add their
     * colour. The shader is touched only when OpenGlHelper.field_148824_g is set.
     */
    private fun initializeGlState() {
        GlStateManager.func_179103_j(GL11.GL_SMOOTH)
        GlStateManager.func_179090_x()
        GlStateManager.func_187401_a(
            GlStateManager.SourceFactor.SRC_ALPHA,
            GlStateManager.DestFactor.ONE
        )
        if (OpenGlHelper.field_148824_g) {
            WitcheryResurrectedClient.mysticBranchLinesShader.func_147995_c()
        }
    }

    /**
     * Mirrors initializeGlState under the same flag, going back to GL_FLAT and
     * SRC_ALPHA/ONE_MINUS_SRC_ALPHA blending.
     */
    private fun revertGlState() {
        GlStateManager.func_179103_j(GL11.GL_FLAT)
        GlStateManager.func_179098_w()
        GlStateManager.func_187401_a(
            GlStateManager.SourceFactor.SRC_ALPHA,
            GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA
        )
        if (OpenGlHelper.field_148824_g) {
            WitcheryResurrectedClient.mysticBranchLinesShader.func_147993_b()
        }
    }

    /**
     * delta blends each previous rotation field with the current one, and is also added to the
     * tick count used for the prepared-spell animation.
     */
    fun render(playerData: NBTTagCompound, screen: ScaledResolution, player: EntityPlayer, delta: Double) {
        val strokes = StrokeArray(playerData.func_74770_j("Strokes"))
        // effectId is null when the key is absent, and effect is also null when the registry has
        // no entry for that id.
        val effectId = playerData.takeIf { it.func_74764_b("WitcherySpellEffect") }
            ?.func_74779_i("WitcherySpellEffect")
            ?.let(::ResourceLocation)
        val effect = effectId?.let { SymbolEffect.REGISTRY[it] }

        GlStateManager.func_179094_E()
        // Moving to half of both scaled dimensions makes every stroke coordinate relative to the
        // screen centre.
        GlStateManager.func_179137_b(
            (screen.func_78327_c() / 2).toDouble(),
            (screen.func_78324_d() / 2).toDouble(),
            0.0
        )

        val tessellator = Tessellator.func_178181_a()
        val buffer = tessellator.func_178180_c()
        // All segments share one quad strip, so the last vertex pair of a segment and the first
        // pair of the next are joined by a quad.
        buffer.func_181668_a(GL11.GL_QUAD_STRIP, DefaultVertexFormats.field_181709_i)
        val yaw = lerp(player.field_70758_at.toDouble(), player.field_70759_as.toDouble(), delta)
        val pitch = lerp(player.field_70127_C.toDouble(), player.field_70125_A.toDouble(), delta)

        // The offset from the stored start angle is tripled so small head turns show clearly, e.g.
        // start yaw 10 and current yaw 4 give 18.
        val yawDiff = (playerData.func_74760_g("StartYaw") - yaw) * 3
        val pitchDiff = (playerData.func_74760_g("StartPitch") - pitch) * 3

        initializeGlState()
        // This inner push lets the translation made in renderBranchLines be popped before the
        // label is drawn at the centre origin.
        GlStateManager.func_179094_E()

        if (effect == null) {
            if (strokes.isEmpty) {
                drawSingleLine(buffer, yawDiff, pitchDiff)
            } else {
                // A time of 0.0 selects the branch of renderBranchLines that appends the view
                // offset as the newest point.
                renderBranchLines(buffer, strokes, yawDiff, pitchDiff, 0x540076, 0.0)
            }

            tessellator.func_78381_a()
            GlStateManager.func_179121_F()
            revertGlState()
        } else {
            // Projectile effects bring their own colour; any other effect is red when it is a
            // curse and green otherwise.
            val effectColor = when (effect) {
                is ProjectileSymbolEffect -> effect.color
                else -> if (effect.isCurse) 0xFF0000 else 0x00FF00
            }
            // Ticks since "SpellPreparedTime", plus delta for smooth motion between ticks.
            val time = (player.field_70173_aa - playerData.func_74762_e("SpellPreparedTime")).toDouble() + delta
            renderBranchLines(buffer, strokes, yawDiff, pitchDiff, effectColor, time)

            tessellator.func_78381_a()
            GlStateManager.func_179121_F()
            revertGlState()
            // effectId is non-null here because effect was looked up from it; the key is built
            // from its two parts.
            val text = I18n.func_135052_a("spell." + effectId!!.func_110624_b() + '.' + effectId.func_110623_a())
            Minecraft.func_71410_x().field_71466_p.func_175063_a(
                text,
                Minecraft.func_71410_x().field_71466_p.func_78256_a(text) / -2f,
                20f,
                0xFFFFFF
            )
        }

        GlStateManager.func_179121_F()
    }

    /**
     * Returns t to the 64th power (t^4, then to the 4th, then to the 4th again), so it stays near
     * 0 until t is close to 1: 0.9 gives about 0.001, and 0.99 gives about 0.53.
     */
    private fun fadeIn(t: Double): Double {
        val t4 = t * t * t * t
        val t16 = t4 * t4 * t4 * t4
        return t16 * t16 * t16 * t16
    }

    private fun renderBranchLines(
        buffer: BufferBuilder,
        strokes: StrokeArray,
        yawDiff: Double,
        pitchDiff: Double,
        color: Int,
        spellPreparedTime: Double,
    ) {
        val points = ArrayList<Vector2d>()
        var x = 0.0
        var y = 0.0
        points.add(Vector2d(0.0, 0.0))

        var red = 0.33f
        var green = 0.0f
        var blue = 0.46f

        // Each stroke moves the pen by its negated x and y, e.g. strokes (1,0) then (0,1) give
        // points (0,0), (-1,0), (-1,-1).
        for (stroke in strokes) {
            x -= stroke.x
            y -= stroke.y
            points.add(Vector2d(x, y))
        }

        if (spellPreparedTime > 0) {
            // t ramps from 0 to 1 over 5 ticks after the spell was prepared.
            val t = MathHelper.func_151237_a(spellPreparedTime / 5, 0.0, 1.0)
            val lastStroke = strokes[strokes.size - 1]

            // A final stroke with ordinal below 4 is applied once more, extending the path by
            // another step in the same direction.
            if (lastStroke.ordinal < 4) {
                x -= lastStroke.x
                y -= lastStroke.y
                points.add(Vector2d(x, y))
            }

            // At t=0 the last point sits at the screen centre; at t=1 the midpoint between the
            // first and last points does.
            GlStateManager.func_179137_b(lerp(-x, -x / 2, t), lerp(-y, -y / 2, t), 0.0)

            // Colours move from the default purple toward the effect colour, e.g. 0xFF0000 at
            // t=0.5 gives red 0.33+(1-0.33)*0.5=0.665.
            red = lerp(red, ((color shr 16) and 0xFF) / 255f, t)
            green = lerp(green, ((color shr 8) and 0xFF) / 255f, t)
            blue = lerp(blue, (color and 0xFF) / 255f, t)
        } else {
            // The newest point follows the head movement and is then translated onto the centre,
            // so the path trails behind the view.
            x -= yawDiff
            y -= pitchDiff
            points.add(Vector2d(x, y))

            GlStateManager.func_179137_b(-x, -y, 0.0)
        }

        // n points give n-1 curve segments, with index running from 0 to n-2.
        for (i in 0 until points.size - 1) {
            drawBezierPoints(
                buffer, i, points.size, red, green, blue,
                IntToDoubleFunction { points[it].x },
                IntToDoubleFunction { points[it].y }
            )
        }
    }

    private fun drawSingleLine(buffer: BufferBuilder, yawDiff: Double, pitchDiff: Double) {
        // Adding a quarter turn to the line's direction gives the sideways direction along which
        // the two edges are spread.
        val angle = atan2(pitchDiff, yawDiff) + HALF_PI
        val xParam = cos(angle)
        val yParam = sin(angle)

        for (point in 0 until HALF_VERTEX_COUNT) {
            // ratio runs from 0 to 15/16, so the ribbon starts at (yawDiff, pitchDiff) and stops
            // one step short of the origin.
            val ratio = point.toDouble() / HALF_VERTEX_COUNT
            val pX = yawDiff * (1 - ratio)
            val pY = pitchDiff * (1 - ratio)
            // The fade argument point/15 reaches 0 and 1 at the first and last steps, where
            // fadeOut is 0, so both ends taper to zero width.
            val offset = getOffset(ratio * 0.6, point / (HALF_VERTEX_COUNT - 1.0))

            buffer.func_181662_b(
                pX + xParam * offset,
                pY + yParam * offset,
                0.0
            ).func_187315_a(ratio, 0.0).func_181666_a(0.33f, 0.0f, 0.46f, 1f).func_181675_d()
            buffer.func_181662_b(
                pX - xParam * offset,
                pY - yParam * offset,
                0.0
            ).func_187315_a(ratio, 1.0).func_181666_a(0.33f, 0.0f, 0.46f, 1f).func_181675_d()
        }
    }

    private fun drawBezierPoints(
        buffer: BufferBuilder,
        index: Int,
        count: Int,
        red: Float,
        green: Float,
        blue: Float,
        xGetter: IntToDoubleFunction,
        yGetter: IntToDoubleFunction,
    ) {
        val controlX = xGetter.applyAsDouble(index + 1)
        val controlY = yGetter.applyAsDouble(index + 1)

        // Each segment uses the next point as its control and runs between midpoints of
        // neighbouring points, so adjacent curves meet smoothly. Only the first and last segments
        // touch the real end points. For (0,0),(2,0),(2,2), segment 0 runs from (0,0) to (2,1)
        // bent toward (2,0), and segment 1 runs from (2,1) to (2,2).
        val startX = if (index == 0) xGetter.applyAsDouble(0) else center(xGetter.applyAsDouble(index), controlX)
        val startY = if (index == 0) yGetter.applyAsDouble(0) else center(yGetter.applyAsDouble(index), controlY)

        val endX = if (index == count - 2) xGetter.applyAsDouble(count - 1) else center(controlX, xGetter.applyAsDouble(index + 2))
        val endY = if (index == count - 2) yGetter.applyAsDouble(count - 1) else center(controlY, yGetter.applyAsDouble(index + 2))

        for (point in 0 until HALF_VERTEX_COUNT) {
            val ratio = point.toDouble() / HALF_VERTEX_COUNT
            val nextRatio = (point + 1).toDouble() / HALF_VERTEX_COUNT
            // The fade position is spread over the whole path rather than one segment, e.g. count
            // 3, index 1, point 15 gives 1.0, the tapered tail end.
            val offset = getOffset(ratio, lerp(index / (count - 1.0), (index + 1.0) / (count - 1.0), point / (HALF_VERTEX_COUNT - 1.0)))

            val pX = getBezierPoint(startX, endX, controlX, ratio)
            val pY = getBezierPoint(startY, endY, controlY, ratio)

            // The direction toward the next sample, turned a quarter turn, gives the sideways
            // direction at this point.
            val dx = getBezierPoint(startX, endX, controlX, nextRatio) - pX
            val dy = getBezierPoint(startY, endY, controlY, nextRatio) - pY
            val angle = atan2(dy, dx) + HALF_PI

            val xParam = offset * cos(angle)
            val yParam = offset * sin(angle)

            // The two vertices of a step differ only in side and in the second func_187315_a
            // argument, 0 and 1, which marks the two edges.
            buffer.func_181662_b(
                pX - xParam,
                pY - yParam,
                0.0
            ).func_187315_a(ratio, 0.0).func_181666_a(red, green, blue, 1f).func_181675_d()
            buffer.func_181662_b(
                pX + xParam,
                pY + yParam,
                0.0
            ).func_187315_a(ratio, 1.0).func_181666_a(red, green, blue, 1f).func_181675_d()
        }
    }

    /**
     * Quadratic Bézier by repeated interpolation, e.g. start 0, control 2, end 2, ratio 0.5: a=1,
     * b=2, result 1.5.
     */
    private fun getBezierPoint(start: Double, end: Double, control: Double, ratio: Double): Double {
        val a = lerp(start, control, ratio)
        val b = lerp(control, end, ratio)

        return lerp(a, b, ratio)
    }

    private fun center(a: Double, b: Double): Double {
        return (a + b) * 0.5
    }

    private fun lerp(start: Double, end: Double, delta: Double): Double {
        return start + (end - start) * delta
    }

    private fun lerp(start: Float, end: Float, delta: Double): Float {
        return start + (end - start) * delta.toFloat()
    }

    private fun getOffset(localPercentage: Double, totalPercentage: Double): Double {
        // biased is 0.5 at the middle of a segment and 0.75 at its ends, pulsate swings between 2
        // and 4, and fadeOut is 1 at the middle of the path and 0 at its ends, so the half-width
        // peaks at 3.
        val biased = 0.5 + abs(localPercentage - 0.5) * 0.5
        val pulsate = 3 - sin((localPercentage - Minecraft.func_71386_F() / 6000.0) * Math.PI * 2 + HALF_PI)
        val fadeOut = 1.0 - fadeIn(abs(totalPercentage - 0.5) * 2)

        return pulsate * fadeOut * biased
    }
}
