/*
 * Throws a brew from the held bottle: one bottle is taken from the stack and a throw sound plays,
 * then on the server an EntityBrew carrying a copy of the bottle is spawned along the player's
 * look.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.EnumAction
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityBrew
import net.syvatro.witchery.util.extension
class ItemSplashBrewPotion : ItemBrewBottle() {
    override fun func_77661_b(stack: ItemStack): EnumAction = EnumAction.BOW

    override fun func_77659_a(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        // The brew carries a one-item copy of the bottle, taken before the bottle is used up.
        val thrown = stack.func_77946_l().also { it.func_190920_e(1) }
        // Creative players keep their bottle, and the copy is taken first, so the thrown brew
        // still holds one item even when this empties the stack.
        if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1)
        world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187737_v, player.func_184176_by(), 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
        if (!world.field_72995_K) {
            val playerEx = player.extension
            val brew = EntityBrew(world, player as EntityLivingBase, thrown, false)
            // The last argument is the inaccuracy, and it falls as increaseThrowingSkill's return
            // rises: 20 gives (100 - 20) / 100 = 0.8, and 100 gives none. The -20 tilts the throw
            // upward.
            brew.func_184538_a(player, player.field_70125_A, player.field_70177_z, -20.0f, 0.75f, (100 - playerEx.increaseThrowingSkill()) / 100f)
            world.func_72838_d(brew)
        }
        return ActionResult(EnumActionResult.SUCCESS, stack)
    }
}
