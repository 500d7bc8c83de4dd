/*
 * Sends the player's chosen vampire power and a flag saying whether to use it now. apply sets that
 * power on the receiver's vampire transformation and fires it only when the flag is set.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.infusion.OtherwhereInfusion
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.transformation.VampireTransformation
import net.syvatro.witchery.util.extension
class PacketSelectPlayerAbility : WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }


    private var vampirePower = VampireTransformation.Power.NONE
    private var trigger: Boolean = false

    override fun read(buffer: PacketBuffer) {
        // The byte is an ordinal index into VALUES, and an index outside it becomes NONE instead
        // of failing.
        vampirePower = VampireTransformation.Power.VALUES.getOrNull(buffer.readByte().toInt()) ?: VampireTransformation.Power.NONE
        trigger = buffer.readBoolean()
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeByte(vampirePower.ordinal)
        buffer.writeBoolean(trigger)
    }

    override fun apply(player: EntityPlayer) {
        val transformation = player.extension.getTransformation(WitcheryTransformations.VAMPIRE)
        // The selection is stored even when trigger is false, so this packet also serves as a
        // plain change of selected power.
        transformation.selectedPower = vampirePower
        if (trigger) {
            // Fires whichever power was just selected, at the creature the player faces.
            transformation.triggerSelectedPower(OtherwhereInfusion.doCustomRayTrace(player.world, player, true, REACH)?.entityHit)
        }
    }

    constructor()

    constructor(transformation: VampireTransformation, trigger: Boolean) {
        vampirePower = transformation.selectedPower
        this.trigger = trigger
    }

    companion object {
        /**
         * Distance of the ray trace that picks the target when the selected power is triggered.
         */
        private const val REACH = 3.0
    }
}
