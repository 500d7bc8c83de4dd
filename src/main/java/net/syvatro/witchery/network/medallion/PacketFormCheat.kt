/*
 * Sends a chosen alternate form, or null, by its AlternateForm.REGISTRY id, and when applied sets
 * it as the player's current form.
 */
package net.syvatro.witchery.network.medallion

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.common.ShapeShift
import net.syvatro.witchery.transformation.AlternateForm
import net.syvatro.witchery.util.extension
class PacketFormCheat(hand: EnumHand, private var form: AlternateForm?) : PacketMedallionAction(hand) {
    override fun write(buffer: PacketBuffer) {
        super.write(buffer)
        buffer.func_150787_b(AlternateForm.REGISTRY.getId(form))
    }

    override fun affectPlayer(player: EntityPlayer) {
        player.extension.currentForm = form
        // Runs after the form is stored, so the shape shift is set up again with the new value in
        // place.
        ShapeShift.initCurrentShift(player)
    }

    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), AlternateForm.REGISTRY.get(buffer.func_150792_a()))
}
