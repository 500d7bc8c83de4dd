/*
 * Defines the contract for one tab of the creative medallion screen, identified by a name, with
 * subclasses adding buttons, drawing and reacting to presses. displayChangeEffect gives shared
 * client-side feedback when a change is applied.
 */
package net.syvatro.witchery.client.gui.medallion

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes

abstract class CreativeMedallionEntry(val name: String) {
    abstract fun addButtons(id: Int, gui: GuiCreativeMedallion, x: Int, y: Int, add: (button: GuiButton) -> Unit)
    abstract fun draw(gui: GuiCreativeMedallion, mouseX: Int, mouseY: Int, xStart: Int, yStart: Int)

    abstract fun handleAction(gui: GuiCreativeMedallion, button: GuiButton, hand: EnumHand)

    /**
     * The sound's last argument is 0.4 / (r * 0.4 + 0.8) with r in [0, 1): r = 0 gives 0.5, and r
     * near 1 gives about 0.333.
     */
    fun displayChangeEffect() {
        val mc = Minecraft.func_71410_x()
        val world = mc.field_71441_e
        val player = mc.field_71439_g

        player.func_184185_a(
                SoundEvents.field_187646_bt,
                0.5f,
                0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f)
        )

        // Thirty particles with zero velocity, offset only upward from the player's position: 0 to
        // 0.75 on the two horizontal axes and 0 to 1.5 vertically.
        for (i in 1..30) {
            world.func_175688_a(
                    EnumParticleTypes.EXPLOSION_NORMAL,
                    player.field_70165_t + world.field_73012_v.nextDouble() * 0.75,
                    player.field_70163_u + world.field_73012_v.nextDouble() * 1.5,
                    player.field_70161_v + world.field_73012_v.nextDouble() * 0.75,
                    0.0,
                    0.0,
                    0.0
            )
        }
    }
}
