/*
 * Releases a captured spirit at the clicked block. On the server it summons a spirit with
 * instant-spell particles and makes it persistent. The village variant also points the spirit at
 * target 1, and the spirit is taken from the hand. The client gets PASS, and func_77636_d returns
 * true for every stack.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.summonEntity
class ItemSubduedSpirit(val village: Boolean) : Item() {
    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    override fun func_180614_a(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        var result = EnumActionResult.PASS
        if (!world.field_72995_K) {
            // The spirit appears at the clicked block itself, not the face beside it. The lambda
            // reads position and height from its receiver, so the particles follow the new entity.
            val newEntity = world.summonEntity(WitcheryEntities.SPIRIT, pos, 0, 0) {
                world.addNewParticles(EnumParticleTypes.SPELL_INSTANT, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0, 20, 1.0, this.field_70131_O.toDouble())
            }
            if (newEntity != null) {
                newEntity.func_110163_bv()

                if (village) {
                    newEntity.setTarget(1)
                }

                if (!player.field_71075_bZ.field_75098_d) {
                    player.func_184586_b(hand).func_190918_g(1)
                }
            }
            // SUCCESS is returned on the server even when summoning gives null, and then nothing
            // is consumed.
            result = EnumActionResult.SUCCESS
        }
        return result
    }

    override fun func_77636_d(stack: ItemStack): Boolean = true
}
