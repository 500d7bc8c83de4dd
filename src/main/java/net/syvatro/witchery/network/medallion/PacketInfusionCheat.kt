/*
 * Sends an infusion by its Infusion.REGISTRY id, and when applied either infuses the player or
 * clears the current infusion.
 */
package net.syvatro.witchery.network.medallion

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.infusion.Infusion

class PacketInfusionCheat(hand: EnumHand, private var infusion: Infusion?) : PacketMedallionAction(hand) {
    override fun write(buffer: PacketBuffer) {
        super.write(buffer)
        buffer.func_150787_b(Infusion.REGISTRY.getId(infusion))
    }

    override fun affectPlayer(player: EntityPlayer) {
        // A null infusion clears the player's infusion; any other is applied by calling infuse
        // with 200.
        if (infusion == null) {
            Infusion.clearInfusion(player)
        } else {
            infusion?.infuse(player, 200)
        }
    }

    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), Infusion.REGISTRY.get(buffer.func_150792_a()))
}
