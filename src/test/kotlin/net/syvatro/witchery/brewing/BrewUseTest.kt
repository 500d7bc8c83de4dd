package net.syvatro.witchery.brewing

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.entity.EntityBrewEffectCloud
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BrewUseTest {
    private val world = BrewingFixture.world

    /** One bottle of the given kind holding a jump boost brew, in a new player's hand. */
    private fun holding(name: String, bottle: Item, x: Double) = ModStart.player(name, x, 64.0, 300.5).also {
        val tag = NBTTagCompound().apply { setTag("Items", BrewingFixture.brew(Items.NETHER_WART, Items.FEATHER).write()) }
        it.setHeldItem(EnumHand.MAIN_HAND, ItemStack(bottle).apply { tagCompound = tag })
    }

    @Test
    fun `a player's last brew bottle drunk gives its effect and leaves a glass bottle`() {
        val player = holding("drinker", WitcheryGeneralItems.BREW_BOTTLE, 300.5)
        player.getHeldItem(EnumHand.MAIN_HAND).useItemRightClick(world, player, EnumHand.MAIN_HAND)
        repeat(40) { ModStart.server.tick() }

        assertTrue(player.isPotionActive(MobEffects.JUMP_BOOST))
        assertEquals(Items.GLASS_BOTTLE, player.getHeldItem(EnumHand.MAIN_HAND).item)
    }

    @Test
    fun `a player's last lingering brew thrown leaves its cloud`() {
        for (x in 305..315) for (z in 295..305) world.setBlockState(BlockPos(x, 63, z), Blocks.STONE.defaultState)
        val player = holding("thrower", WitcheryGeneralItems.LINGERING_BREW_BOTTLE, 310.5).apply { rotationPitch = 90f }
        player.getHeldItem(EnumHand.MAIN_HAND).useItemRightClick(world, player, EnumHand.MAIN_HAND)
        assertTrue(player.getHeldItem(EnumHand.MAIN_HAND).isEmpty)
        repeat(40) { ModStart.server.tick() }

        assertFalse(world.getEntitiesWithinAABB(EntityBrewEffectCloud::class.java, AxisAlignedBB(BlockPos(310, 64, 300)).grow(5.0)).isEmpty())
    }
}
