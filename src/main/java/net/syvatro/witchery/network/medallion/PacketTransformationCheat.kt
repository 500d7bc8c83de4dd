/*
 * Sends a transformation type with a level, and when applied sets that level on the player's
 * record for the type and refreshes the shape shift.
 */
package net.syvatro.witchery.network.medallion

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.syvatro.witchery.common.ShapeShift
import net.syvatro.witchery.transformation.TransformationType
import net.syvatro.witchery.util.extension
class PacketTransformationCheat(hand: EnumHand, private var transformation: Pair<TransformationType<*>?, Int>?) : PacketMedallionAction(hand) {
    override fun write(buffer: PacketBuffer) {
        super.write(buffer)
        buffer.func_150787_b(TransformationType.REGISTRY.getId(transformation?.first))
        // With no pair, -1 is sent as the level.
        buffer.func_150787_b(transformation?.second ?: -1)
    }

    override fun affectPlayer(player: EntityPlayer) {
        transformation?.let {
            if (it.first != null) {
                player.extension.getTransformation(it.first!!).level = it.second

                ShapeShift.initCurrentShift(player)
            }
        }
    }

    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), TransformationType.REGISTRY.get(buffer.func_150792_a()) to buffer.func_150792_a())
}
