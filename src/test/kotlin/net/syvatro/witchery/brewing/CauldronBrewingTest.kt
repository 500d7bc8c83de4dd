/*
 * Checks brewing in a witch's cauldron: ingredient order and kind, capacity, spoiling and
 * nullifying, rituals powered by an altar, recipes, items tossed in, buckets, anointing a vanilla
 * cauldron, and rain. Most tests build a full cauldron over fire with cauldron(x) and feed it
 * through add, which looks up each item's action and hands both to addItem. Altar is a minimal
 * IPowerSource tile whose power a test sets and reads back. drink turns the cauldron's fluid back
 * into an action list and applies it to a zombie.
 */
package net.syvatro.witchery.brewing

import net.minecraft.block.BlockCauldron
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fluids.FluidStack
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityCauldron
import net.syvatro.witchery.brewing.action.BrewActionList
import net.syvatro.witchery.brewing.action.CapacityBrewAction
import net.syvatro.witchery.brewing.action.EffectBrewAction
import net.syvatro.witchery.brewing.action.UpgradeBrewAction
import net.syvatro.witchery.common.IPowerSource
import net.syvatro.witchery.entity.EntityDroplet
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.resources.BrewActionManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CauldronBrewingTest {
    private val world = BrewingFixture.world

    /**
     * A tile that is always valid, has range 16, and keeps its power in a plain field.
     */
    private class Altar(var power: Float) : TileEntity(), IPowerSource {
        /**
         * Power is taken only when there is enough. 60 asked of 100 leaves 40 and returns true;
         * 100 asked of 60 returns false and leaves 60.
         */
        override fun consumePower(amount: Float) = (power >= amount).also { if (it) power -= amount }
        /**
         * pos is the position the tile was given by setTileEntity.
         */
        override fun getLocation(): BlockPos = pos
        override fun isValid() = true
        override fun getRange() = 16
    }

    /** A boiling cauldron full of water at x, over a fire. */
    private fun cauldron(x: Int, z: Int = 0): TileEntityCauldron {
        val pos = BlockPos(x, 64, z)
        // Netherrack under the fire keeps that fire from burning out.
        world.setBlockState(pos.down(2), Blocks.NETHERRACK.defaultState)
        world.setBlockState(pos.down(), Blocks.FIRE.defaultState)
        // The tile is set at pos directly, without a cauldron block there.
        val cauldron = TileEntityCauldron()
        world.setTileEntity(pos, cauldron)
        // true makes the fill take effect; CAPACITY of water fills it.
        cauldron.fill(FluidStack(FluidRegistry.WATER, TileEntityCauldron.CAPACITY), true)
        return cauldron
    }

    /**
     * The result is whatever addItem answers. The tests read false as a refused ingredient.
     */
    private fun TileEntityCauldron.add(item: Item): Boolean {
        val stack = ItemStack(item)
        return addItem(BrewActionManager.getAction(ItemKey.fromStack(stack)), stack)
    }

    /** The amplifier the bottled brew gives a zombie, or -1 for none. */
    private fun drink(cauldron: TileEntityCauldron): Int {
        // The zombie is never spawned; it only receives the brew.
        val zombie = EntityZombie(world)
        // The fluid's tag is written into a new compound and read back as the bottled action list.
        val bottle = BrewActionList(cauldron.writeFluid(net.minecraft.nbt.NBTTagCompound()))
        bottle.applyToEntity(world, zombie, ModifiersEffect(1.0, 1.0, false, null, false, 0, null))
        return zombie.getActivePotionEffect(MobEffects.JUMP_BOOST)?.amplifier ?: -1
    }

    @Test
    fun `ingredients in order make a brew whose effects and modifiers follow the action list`() {
        val cauldron = cauldron(0)
        // && stops at the first refused ingredient, and the assert then fails.
        assertTrue(cauldron.add(Items.NETHER_WART) && cauldron.add(Items.GLOWSTONE_DUST) && cauldron.add(Items.FEATHER))
        // The action kinds follow the order added: wart gives capacity, glowstone an upgrade,
        // feather the effect.
        assertEquals(listOf(CapacityBrewAction::class, UpgradeBrewAction::class, EffectBrewAction::class), cauldron.actions.actions.map { it::class })
        // Glowstone before the feather raises the jump boost to amplifier 1.
        assertEquals(1, drink(cauldron))

        // An upgrade after the effect has no effect left to strengthen.
        val late = cauldron(10)
        assertTrue(late.add(Items.FEATHER) && late.add(Items.GLOWSTONE_DUST))
        // Amplifier 0, the effect's base level.
        assertEquals(0, drink(late))
    }

    @Test
    fun `an effect beyond the brew's capacity is refused until a capacity ingredient makes room`() {
        val cauldron = cauldron(20)
        // Blaze powder is refused without a capacity ingredient first.
        assertFalse(cauldron.add(Items.BLAZE_POWDER))
        assertTrue(cauldron.add(Items.NETHER_WART) && cauldron.add(Items.BLAZE_POWDER))
        // After the wart, blaze powder takes 2 of the capacity.
        assertEquals(2, cauldron.getEffectCounter().usedCapacity())
    }

    @Test
    fun `an ingredient that no action knows spoils the brew, and a nullifier undoes its action`() {
        val spoiled = cauldron(30)
        // The feather comes first, so there is a brew for the stick to spoil.
        assertTrue(spoiled.add(Items.FEATHER) && spoiled.add(Items.STICK))
        // Spoiling empties both the liquid and the item list.
        assertEquals(0, spoiled.getLiquidQuantity())
        assertTrue(spoiled.actions.items.isEmpty())

        val nullified = cauldron(40)
        // Milk bucket is added after rotten flesh and undoes its action.
        assertTrue(nullified.add(Items.ROTTEN_FLESH) && nullified.add(Items.MILK_BUCKET))
        assertTrue(nullified.actions.actions.isEmpty())
        // Unlike the spoiled brew, the nullified one keeps its full CAPACITY of water.
        assertEquals(TileEntityCauldron.CAPACITY, nullified.getLiquidQuantity())
    }

    @Test
    fun `a ritual draws the brew's power from an altar in range, and fails without one`() {
        val powered = cauldron(50)
        val altar = Altar(100f)
        // The altar is two blocks east, well within its range of 16.
        world.setTileEntity(BlockPos(52, 64, 0), altar)
        // Feather then emerald starts the ritual at once.
        assertTrue(powered.add(Items.FEATHER) && powered.add(Items.EMERALD) && powered.isRitualTriggered())
        repeat(20) { ModStart.server.tick() }
        // 100 less 60 drawn leaves 40.
        assertEquals(40f, altar.power)
        // A finished ritual empties the cauldron.
        assertEquals(0, powered.getLiquidQuantity())

        // At x -100 the nearest altar in this class, at x 52, is 152 blocks away, beyond its range
        // of 16.
        val unpowered = cauldron(-100)
        assertTrue(unpowered.add(Items.FEATHER) && unpowered.add(Items.EMERALD))
        repeat(20) { ModStart.server.tick() }
        assertFalse(unpowered.isRitualTriggered())
        // Without power the ritual stops, and the cauldron ends empty anyway.
        assertEquals(0, unpowered.getLiquidQuantity())
    }

    @Test
    fun `a ritual of a liquid brew rains droplets of it around the cauldron`() {
        val cauldron = cauldron(2320, 2320)
        world.setTileEntity(BlockPos(2322, 64, 2320), Altar(100f))
        assertTrue(cauldron.add(Items.FEATHER) && cauldron.add(Items.SLIME_BALL) && cauldron.add(Items.EMERALD))
        repeat(40) { ModStart.server.tick() }

        // The box spans 17 blocks on each side of the cauldron, 2320 - 17 = 2303 to 2321 + 17 =
        // 2338, and runs from y 64 up to 130.
        assertFalse(world.getEntitiesWithinAABB(EntityDroplet::class.java, AxisAlignedBB(2303.0, 64.0, 2303.0, 2338.0, 130.0, 2338.0)).isEmpty())
    }

    @Test
    fun `a recipe's inputs and then its trigger make its item, with the recipe's power drawn from an altar`() {
        val cauldron = cauldron(60)
        val altar = Altar(150f)
        world.setTileEntity(BlockPos(62, 64, 0), altar)
        assertTrue(cauldron.add(WitcheryIngredientItems.BROOM) && cauldron.add(WitcheryIngredientItems.SPECTRAL_DUST))

        // 150 less 100 drawn leaves 50. No tick is run, so the draw happens during the second add
        // itself.
        assertEquals(50f, altar.power)
        assertEquals(0, cauldron.getLiquidQuantity())
        val made = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(BlockPos(60, 64, 0)).grow(2.0))
        // Comparing whole lists means exactly one item entity within 2 blocks, and it must be the
        // enchanted broom.
        assertEquals(listOf(WitcheryIngredientItems.ENCHANTED_BROOM), made.map { it.item.item })
    }

    @Test
    fun `gypsum a player tosses into a filled cauldron empties it`() {
        val pos = BlockPos(110, 64, 0)
        world.setBlockState(pos, WitcheryBlocks.CAULDRON.defaultState)
        val cauldron = world.getTileEntity(pos) as TileEntityCauldron
        cauldron.fill(FluidStack(FluidRegistry.WATER, TileEntityCauldron.CAPACITY), true)
        // She stands two blocks west, and yaw -90 faces east toward the cauldron.
        val player = ModStart.player("plasterer", 108.5, 64.0, 0.5).apply { rotationYaw = -90f }
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryIngredientItems.GYPSUM))

        // dropItem(false) throws one item from the held stack.
        val gypsum = player.dropItem(false)!!
        // Twenty ticks let the gypsum fly into the cauldron.
        repeat(20) { ModStart.server.tick() }

        // The gypsum item is used up as it empties the cauldron.
        assertFalse(gypsum.isEntityAlive)
        assertEquals(0, cauldron.getLiquidQuantity())
    }

    @Test
    fun `a full vanilla cauldron anointed becomes a witch's cauldron holding three buckets`() {
        val pos = BlockPos(70, 64, 0)
        // Level 3 is a full vanilla cauldron.
        world.setBlockState(pos, Blocks.CAULDRON.defaultState.withProperty(BlockCauldron.LEVEL, 3))
        val player = ModStart.player("anointer", 70.5, 64.0, 2.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryIngredientItems.ANOINTING_PASTE))
        ModStart.rightClick(player, pos)

        // 3000 is three buckets of 1000 each.
        assertEquals(3000, (world.getTileEntity(pos) as TileEntityCauldron).getLiquidQuantity())
    }

    @Test
    fun `an item brew's ingredient starts a ritual that makes its item`() {
        // Two cases, at x 80 and 90, each with its own cauldron, ingredient and expected item.
        for ((x, ingredient, made) in listOf(Triple(80, WitcheryIngredientItems.ARTICHOKE, WitcheryGeneralItems.ENDLESS_WATER_BREW), Triple(90, WitcheryIngredientItems.WOOD_ASH, WitcheryGeneralItems.COMBUSTION_BREW))) {
            val cauldron = cauldron(x)
            // The ingredient triggers the ritual as soon as it is added, after the nether wart.
            assertTrue(cauldron.add(Items.NETHER_WART) && cauldron.add(ingredient) && cauldron.isRitualTriggered())
            repeat(20) { ModStart.server.tick() }

            val items = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(BlockPos(x, 64, 0)).grow(3.0))
            // Exactly one item entity within 3 blocks, and it must be the expected one.
            assertEquals(listOf(made), items.map { it.item.item })
            assertEquals(0, cauldron.getLiquidQuantity())
        }
    }

    @Test
    fun `quicklime tossed in a brew bursts it for the player beside it`() {
        val pos = BlockPos(130, 64, 0)
        world.setBlockState(pos, WitcheryBlocks.CAULDRON.defaultState)
        val cauldron = world.getTileEntity(pos) as TileEntityCauldron
        cauldron.fill(FluidStack(FluidRegistry.WATER, TileEntityCauldron.CAPACITY), true)
        // Wart and feather first, so there is a brew to burst.
        assertTrue(cauldron.add(Items.NETHER_WART) && cauldron.add(Items.FEATHER))
        // Two blocks west and facing east, like the gypsum test.
        val player = ModStart.player("burster", 128.5, 64.0, 0.5).apply { rotationYaw = -90f }
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryIngredientItems.QUICKLIME))

        val quicklime = player.dropItem(false)!!
        repeat(20) { ModStart.server.tick() }

        // The quicklime is used up as the brew bursts.
        assertFalse(quicklime.isEntityAlive)
        assertEquals(0, cauldron.getLiquidQuantity())
    }

    @Test
    fun `water taken out with a stack of empty buckets fills one and leaves the others in hand`() {
        val pos = BlockPos(2220, 64, 2200)
        world.setBlockState(pos, WitcheryBlocks.CAULDRON.defaultState)
        val cauldron = world.getTileEntity(pos) as TileEntityCauldron
        cauldron.fill(FluidStack(FluidRegistry.WATER, TileEntityCauldron.CAPACITY), true)
        val player = ModStart.player("bucket carrier", 2221.5, 64.0, 2200.5)
        // A stack of 3 empty buckets in hand.
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.BUCKET, 3))

        ModStart.rightClick(player, pos)

        assertEquals(Items.BUCKET, player.heldItemMainhand.item)
        // 3 less the one filled leaves 2.
        assertEquals(2, player.heldItemMainhand.count)
        // The filled bucket goes into the inventory, since the hand still holds the empty ones.
        assertTrue(player.inventory.hasItemStack(ItemStack(Items.WATER_BUCKET)))
    }

    @Test
    fun `a witch's cauldron left out in the rain fills with water as the server ticks`() {
        // A separate server with a null data directory and its own world named rain, so weather
        // set here does not touch the shared world.
        val server = MinecraftServer(null).apply { loadAllWorlds("rain", 0L) }
        val rainy = server.getWorld(0).apply {
            // Weather cycling is off so the rain set next stays on.
            gameRules.setOrCreateGameRule("doWeatherCycle", "false")
            worldInfo.isRaining = true
        }
        val pos = BlockPos(0, 64, 0)
        rainy.setBlockState(pos, WitcheryBlocks.CAULDRON.defaultState)
        val cauldron = rainy.getTileEntity(pos) as TileEntityCauldron

        // Rain falls on a column about once in 4096 ticks, and fills the cauldron one time in 20.
        var ticks = 0
        // About 4096 × 20 = 81920 ticks are expected, so a cap of a million ends the loop if the
        // cauldron never fills without cutting a normal run short.
        while (!cauldron.isFilled() && ticks++ < 1_000_000) server.tick()

        assertTrue(cauldron.isFilled())
    }
}
