/*
 * The item form of a block that can also be eaten. A plain right-click starts a 32-tick eating
 * action, while sneaking falls back to normal block placement. When eating finishes, one item is
 * used up for non-creative players, seven fixed potion effects are applied and the eater is set on
 * fire.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.item.EnumAction
import net.minecraft.item.EnumRarity
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class ItemDemonHeart(
    block: Block
) : ItemBlock(block) {
    override fun getMaxItemUseDuration(stack: ItemStack): Int {
        return 32
    }

    override fun getItemUseAction(stack: ItemStack): EnumAction {
        return EnumAction.EAT
    }

    override fun getForgeRarity(stack: ItemStack): EnumRarity {
        return EnumRarity.RARE
    }

    override fun onItemUse(
        player: EntityPlayer,
        worldIn: World,
        pos: BlockPos,
        hand: EnumHand,
        facing: EnumFacing,
        hitX: Float,
        hitY: Float,
        hitZ: Float
    ): EnumActionResult {
        // Placement happens only while sneaking; otherwise PASS lets onItemRightClick run and
        // start eating.
        if (player.isSneaking) {
            return super.onItemUse(player, worldIn, pos, hand, facing, hitX, hitY, hitZ)
        }

        return EnumActionResult.PASS
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        if (!player.isSneaking) {
            // Setting the active hand starts the use timer, so onItemUseFinish runs after
            // getMaxItemUseDuration ticks.
            player.activeHand = hand
            return ActionResult(EnumActionResult.SUCCESS, player.getHeldItem(hand))
        }

        return super.onItemRightClick(world, player, hand)
    }

    override fun onItemUseFinish(stack: ItemStack, worldIn: World, entityLiving: EntityLivingBase): ItemStack {
        // Creative players and entities that are not players keep the stack.
        if (entityLiving is EntityPlayer && !entityLiving.capabilities.isCreativeMode) {
            stack.shrink(1)
        }

        for (effect in EFFECTS) {
            // Each shared template is copied into a new PotionEffect instead of passing the
            // companion instance to the entity.
            entityLiving.addPotionEffect(PotionEffect(effect))
        }
        // 2640 / 20 is 132, the number of seconds passed to setFire.
        entityLiving.setFire(2640 / 20)

        return super.onItemUseFinish(stack, worldIn, entityLiving)
    }

    companion object {
        /**
         * Durations are in ticks, so 2400 is two minutes and 3600 is three; the third argument is
         * the amplifier, so 4 means level V.
         */
        private val EFFECTS = arrayOf(
            PotionEffect(MobEffects.HEALTH_BOOST, 2400, 4),
            PotionEffect(MobEffects.REGENERATION, 2400, 1),
            PotionEffect(MobEffects.STRENGTH, 2400, 2),
            PotionEffect(MobEffects.SPEED, 2400, 2),
            PotionEffect(MobEffects.FIRE_RESISTANCE, 2400, 2),
            PotionEffect(MobEffects.NAUSEA, 2400),
            PotionEffect(MobEffects.HUNGER, 3600, 1)
        )
    }
}
