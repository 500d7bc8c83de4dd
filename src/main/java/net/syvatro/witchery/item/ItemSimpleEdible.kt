/*
 * A base class for drinkable items, where subclasses supply only use. Right-clicking starts a
 * 32-tick drink. On finish, use runs on the drinker, server players trigger the consume-item
 * criterion and use statistic, and non-creative players lose one item. A sound then plays at the
 * drinker's position.
 */
package net.syvatro.witchery.item

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.SoundEvents
import net.minecraft.item.EnumAction
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.stats.StatList
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

abstract class ItemSimpleEdible : Item() {
    override fun func_77659_a(worldIn: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        player.func_184598_c(hand)
        return ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand))
    }

    override fun func_77654_b(stack: ItemStack, world: World, entity: EntityLivingBase): ItemStack {
        // use runs first and for any living entity, not only players; a non-player's stack is
        // never shrunk here.
        use(world, entity)
        if (entity is EntityPlayer) {
            if (entity is EntityPlayerMP) {
                CriteriaTriggers.field_193138_y.func_193148_a(entity, stack)
                entity.func_71029_a(StatList.func_188057_b(this))
            }
            if (!entity.field_71075_bZ.field_75098_d) stack.func_190918_g(1)
        }

        // The volume is 0.5, and the pitch runs from 0.9 up to just under 1.0. The null player
        // argument means no nearby player is excluded from hearing it.
        world.func_184133_a(
            null, entity.func_180425_c(),
            SoundEvents.field_187739_dZ,
            entity.func_184176_by(),
            0.5f,
            world.field_73012_v.nextFloat() * 0.1f + 0.9f
        )

        return super.func_77654_b(stack, world, entity)
    }

    protected abstract fun use(world: World, entity: EntityLivingBase)
    override fun func_77661_b(stack: ItemStack): EnumAction = EnumAction.DRINK
    override fun func_77626_a(stack: ItemStack): Int = 32
    override fun getForgeRarity(stack: ItemStack): EnumRarity = EnumRarity.UNCOMMON

    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }
}
