/*
 * Checks what happens when a player uses brew items: drinking, throwing a lingering bottle,
 * throwing a sprouting brew, filling a witch's cauldron from an endless water brew, and crafting
 * two endless water brews together. holding writes a nether wart and feather action list from
 * BrewingFixture.brew into a chosen bottle and hands it to a new player at z 300.5. Each test uses
 * its own x range, so their blocks and entities stay apart.
 */
package net.syvatro.witchery.brewing

import net.minecraft.init.Blocks
import net.minecraft.inventory.ClickType
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityCauldron
import net.syvatro.witchery.entity.EntityBrewEffectCloud
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryItems
import net.syvatro.witchery.init.items.WitcheryBrewItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ItemEndlessWaterBrew
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BrewUseTest {
    private val world = BrewingFixture.world

    /** One bottle of the given kind holding a jump boost brew, in a new player's hand. */
    private fun holding(name: String, bottle: Item, x: Double) = ModStart.player(name, x, 64.0, 300.5).also {
        // The action list is written under Items, in the order of the items passed.
        val tag = NBTTagCompound().apply { setTag("Items", BrewingFixture.brew(Items.NETHER_WART, Items.FEATHER).write()) }
        it.setHeldItem(EnumHand.MAIN_HAND, ItemStack(bottle).apply { tagCompound = tag })
    }

    @Test
    fun `a player's last brew bottle drunk gives its effect and leaves a glass bottle`() {
        val player = holding("drinker", WitcheryGeneralItems.BREW_BOTTLE, 300.5)
        ModStart.use(player)
        // Forty ticks cover the drinking time before the checks.
        repeat(40) { ModStart.server.tick() }

        assertTrue(player.isPotionActive(MobEffects.JUMP_BOOST))
        // The single bottle is used up and an empty glass bottle takes its place.
        assertEquals(Items.GLASS_BOTTLE, player.getHeldItem(EnumHand.MAIN_HAND).item)
    }

    @Test
    fun `a player who drank a snow trail brew leaves snow where it stands`() {
        // A 5 by 5 stone floor at y 63, centred under the player.
        for (x in 2138..2142) for (z in 2098..2102) world.setBlockState(BlockPos(x, 63, z), Blocks.STONE.defaultState)
        val player = ModStart.player("snow walker", 2140.5, 64.0, 2100.5)
        // Nether wart then snowbell seeds, written the same way holding writes its brew.
        val tag = NBTTagCompound().apply { setTag("Items", BrewingFixture.brew(Items.NETHER_WART, WitcheryItems.SNOWBELL_SEEDS).write()) }
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.BREW_BOTTLE).apply { tagCompound = tag })
        ModStart.use(player)
        repeat(40) { ModStart.server.tick() }

        // The snow must be in the block she stands in, (2140, 64, 2100).
        assertEquals(Blocks.SNOW_LAYER, world.getBlockState(BlockPos(2140, 64, 2100)).block)
    }

    @Test
    fun `a player's last lingering brew thrown leaves its cloud, and the throw raises her throwing skill`() {
        // An 11 by 11 stone floor at y 63 around x 310, z 300, for the bottle to land on.
        for (x in 305..315) for (z in 295..305) world.setBlockState(BlockPos(x, 63, z), Blocks.STONE.defaultState)
        // Pitch 90 looks straight down, so the bottle lands near her feet.
        val player = holding("thrower", WitcheryGeneralItems.LINGERING_BREW_BOTTLE, 310.5).apply { rotationPitch = 90f }
        ModStart.use(player)
        // Right after the throw, before any tick, the one bottle is gone from her hand.
        assertTrue(player.getHeldItem(EnumHand.MAIN_HAND).isEmpty)
        // The skill reads 1 after this single throw.
        assertEquals(1, player.extension.getThrowingSkill())
        repeat(40) { ModStart.server.tick() }

        // A cloud anywhere within 5 blocks of (310, 64, 300) counts.
        assertFalse(world.getEntitiesWithinAABB(EntityBrewEffectCloud::class.java, AxisAlignedBB(BlockPos(310, 64, 300)).grow(5.0)).isEmpty())
    }

    @Test
    fun `filling a witch's cauldron from an endless water brew spends its water`() {
        val pos = BlockPos(320, 64, 300)
        world.setBlockState(pos, WitcheryBlocks.CAULDRON.defaultState)
        // The player stands two blocks south of the cauldron.
        val player = ModStart.player("waterer", 320.5, 64.0, 302.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.ENDLESS_WATER_BREW))
        ModStart.rightClick(player, pos)

        // One use fills the cauldron to its full CAPACITY.
        assertEquals(TileEntityCauldron.CAPACITY, (world.getTileEntity(pos) as TileEntityCauldron).getLiquidQuantity())
        val brew = player.getHeldItem(EnumHand.MAIN_HAND)
        // The brew starts with 300000 left and gives up exactly one cauldron's CAPACITY.
        assertEquals(300000 - TileEntityCauldron.CAPACITY, (brew.item as ItemEndlessWaterBrew).getRemaining(brew))
    }

    @Test
    fun `a sprouting brew thrown at the ground grows a branch from it`() {
        // One stone block directly under the player.
        world.setBlockState(BlockPos(340, 63, 300), Blocks.STONE.defaultState)
        // She looks straight down at that stone.
        val player = ModStart.player("sprouter", 340.5, 64.0, 300.5).apply { rotationPitch = 90f }
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryBrewItems.SPROUTING_BREW))
        ModStart.use(player)
        repeat(20) { ModStart.server.tick() }

        // A log at any height from 64 to 80 in that column counts.
        assertTrue((64..80).any { world.getBlockState(BlockPos(340, it, 300)).block == Blocks.LOG })
    }

    @Test
    fun `two endless water brews crafted together make one holding the water of both and a bonus`() {
        val player = ModStart.player("mender", 350.5, 64.0, 300.5)
        // In the player's own container, slot 0 is the crafting result and slots 1 and 2 are grid
        // slots.
        val grid = player.inventoryContainer
        for ((slot, used) in listOf(1 to 200000, 2 to 250000)) {
            // Each brew goes onto the cursor, and the pickup click sets it in its grid slot.
            // Amount holds how much of that brew is used.
            player.inventory.itemStack = ItemStack(WitcheryGeneralItems.ENDLESS_WATER_BREW).apply { tagCompound = NBTTagCompound().apply { setInteger("Amount", used) } }
            grid.slotClick(slot, 0, ClickType.PICKUP, player)
        }
        // Clicking the result slot takes the crafted brew onto the cursor, where it is read.
        grid.slotClick(0, 0, ClickType.PICKUP, player)

        val brew = player.inventory.itemStack
        assertEquals(WitcheryGeneralItems.ENDLESS_WATER_BREW, brew.item)
        // 200000 and 250000 used out of 300000 leave 100000 and 50000; the merged brew holds their
        // sum plus 15000.
        assertEquals(100000 + 50000 + 15000, (brew.item as ItemEndlessWaterBrew).getRemaining(brew))
    }
}

