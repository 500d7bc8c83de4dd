/*
 * Defines a drinkable item. Right-clicking starts a 32-tick drink. When the drink completes, the
 * stack shrinks unless the drinker is a creative-mode player, and a server-side player has an even
 * chance of losing one random active potion effect. An empty clay jar then comes back, replacing
 * the stack when the last item is used and going into the inventory otherwise.
 */
package net.syvatro.witchery.item

import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.item.EnumAction
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.stats.StatList
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryFumeItems

class ItemPurifiedMilk : Item() {
    public override fun getForgeRarity(stack: ItemStack): EnumRarity {
        return EnumRarity.UNCOMMON
    }

    override fun func_77661_b(stack: ItemStack): EnumAction {
        return EnumAction.DRINK
    }

    override fun func_77626_a(stack: ItemStack): Int {
        return 32
    }

    override fun func_77659_a(worldIn: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        // Setting the active hand makes the game run the use timer from func_77626_a and then call
        // func_77654_b; the held stack is returned unchanged.
        player.func_184598_c(hand)

        val result = ActionResult.newResult(EnumActionResult.SUCCESS, player.func_184586_b(hand))

        return result
    }

    override fun func_77654_b(stack: ItemStack, world: World, entityLiving: EntityLivingBase): ItemStack {
        val player = entityLiving as? EntityPlayer

        // Non-players always use up one item, and creative players keep theirs. The same test
        // guards the jar return below.
        if (player == null || !player.field_71075_bZ.field_75098_d)
            stack.func_190918_g(1)

        if (player is EntityPlayerMP) {
            CriteriaTriggers.field_193138_y.func_193148_a(player, stack)
            player.func_71029_a(StatList.func_188057_b(this))

            // Half of the time, one random active effect is removed
            if (world.field_73012_v.nextBoolean()) {
                val effects = player.func_70651_bq()

                if (!effects.isEmpty()) {
                    // The index is uniform over the current effects: with 3 effects, nextInt(3)
                    // picks 0, 1 or 2.
                    val effect = effects.elementAt(world.field_73012_v.nextInt(effects.size))

                    player.func_184589_d(effect.func_188419_a())
                }
            }
        }

        if (player == null || !player.field_71075_bZ.field_75098_d) {
            // Example: a stack of 1 shrinks to 0 and is swapped for a jar in hand, while a stack
            // of 3 becomes 2 and the jar goes to the inventory. A non-player with items left gets
            // no jar.
            if (stack.func_190926_b())
                return ItemStack(WitcheryFumeItems.CLAY_JAR)
            else
                player?.field_71071_by?.func_70441_a(ItemStack(WitcheryFumeItems.CLAY_JAR))
        }

        return stack
    }
}
