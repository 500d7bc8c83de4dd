package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemFood
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.world.dimension.spirit.WorldProviderSpiritWorld
import net.syvatro.witchery.util.extension

/**
 * Always edible, so it can be eaten even when the player is not hungry.
 */
class ItemSleepingApple : ItemFood(3, 3f, false) {
    init {
        func_77848_i()
    }

    /**
     * Once the apple has sent the spirit away, the eaten stack lies with the sleeping body, so the
     * spirit's hand keeps what it holds.
     */
    override fun func_77654_b(stack: ItemStack, world: World, entity: EntityLivingBase): ItemStack {
        val rest = super.func_77654_b(stack, world, entity)
        val held = entity.getHeldItem(entity.activeHand)
        return if (held !== stack) held else rest
    }

    override fun func_77849_c(stack: ItemStack, world: World, player: EntityPlayer) {
        super.func_77849_c(stack, world, player)
        // Runs on the server only, and only in dimensions whose provider allows respawning there.
        if (world.field_73011_w.func_76567_e() && !world.field_72995_K) {
            // Ghosts are already in the spirit world and can't be sent there again
            if (!player.extension.spiritData.isGhost) {
                if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1)
                // The apple is taken before the transfer, and creative players keep theirs.
                WorldProviderSpiritWorld.sendPlayerToSpiritWorld(player, 1.0)
            }
        }
    }
}
