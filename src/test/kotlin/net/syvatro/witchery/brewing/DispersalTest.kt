/*
 * Checks what splash brews do to the world where they land, in two ways. Some tests build a brew
 * with BrewingFixture, call prepareSplashPotion on every action and then call
 * WitcheryBrewEffects.impactSplashPotion with a hit on one block. Others write the brew into a
 * splash bottle's "Items" tag, have a looking-down player use it and tick the server until the
 * bottle lands. All tests share one world, so each one works at its own far-apart coordinates to
 * keep its blocks and entities out of the others' way.
 */
package net.syvatro.witchery.brewing

import net.minecraft.block.BlockLever
import net.minecraft.block.BlockNewLog
import net.minecraft.block.BlockPlanks
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.util.math.Vec3d
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.WitcheryBlockPressurePlate
import net.syvatro.witchery.brewing.action.BrewActionList
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects
import net.syvatro.witchery.init.items.WitcheryBrewItems
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.resources.BrewActionManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DispersalTest {
    /**
     * Shared by every test in the class, so placed blocks and spawned entities stay between tests.
     */
    private val world = BrewingFixture.world

    @Test
    fun `a thrown brew reaches the entities and blocks in its range and not those out of it`() {
        val hit = BlockPos(200, 63, 0)
        // The water row runs past both zombies, so one frozen block inside the range and one
        // unfrozen block outside it can be checked.
        for (x in 195..207) world.setBlockState(BlockPos(x, 63, 0), Blocks.WATER.defaultState)
        // Two blocks from the hit at x 200, close enough to be reached.
        val near = BrewingFixture.zombie(BlockPos(202, 64, 0))
        // Six blocks from the hit, where the test expects the brew not to reach.
        val far = BrewingFixture.zombie(BlockPos(206, 64, 0))

        // Capacity for two effects: jump boost on entities, cold on blocks (water freezes).
        val brew = BrewingFixture.brew(Items.NETHER_WART, Items.FEATHER, Items.SNOWBALL)
        // The impact point is the centre of the top face of the hit block (200.5, 64.0, 0.5).
        val impact = ModifiersImpact(Vec3d(200.5, 64.0, 0.5), false, 0, null)
        // Every action is prepared before the impact is applied, as the throw would do.
        brew.actions.forEach { it.prepareSplashPotion(world, brew, impact) }
        assertTrue(WitcheryBrewEffects.impactSplashPotion(world, brew, RayTraceResult(Vec3d(200.5, 64.0, 0.5), EnumFacing.UP, hit), impact))

        assertTrue(near.isPotionActive(MobEffects.JUMP_BOOST))
        assertFalse(far.isPotionActive(MobEffects.JUMP_BOOST))
        // Water two blocks from the hit turns to ice; the water at x 207, seven blocks away, stays
        // as it is.
        assertEquals(Blocks.ICE, world.getBlockState(BlockPos(202, 63, 0)).block)
        assertEquals(Blocks.WATER, world.getBlockState(BlockPos(207, 63, 0)).block)
    }

    @Test
    fun `a brew with the triggered dispersal thrown at a lever curses it, and the player who pulls it takes the brew`() {
        val lever = BlockPos(220, 64, 0)
        // The lever faces UP_X, so it needs a solid block below it to stand on.
        world.setBlockState(lever.down(), Blocks.STONE.defaultState)
        world.setBlockState(lever, Blocks.LEVER.defaultState.withProperty(BlockLever.FACING, BlockLever.EnumOrientation.UP_X))
        // Pitch 90 looks straight down, so the bottle falls from y 65.5 onto the lever one block
        // below.
        val thrower = ModStart.player("curser", 220.5, 65.5, 0.5).apply { rotationPitch = 90f }
        val brew = NBTTagCompound().apply { setTag("Items", BrewingFixture.brew(Items.NETHER_WART, Items.FEATHER, WitcheryBrewItems.REDSTONE_SOUP).write()) }
        thrower.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.SPLASH_BREW_BOTTLE).apply { tagCompound = brew })
        ModStart.use(thrower)
        // Twenty ticks give the thrown bottle time to fall and break on the lever.
        repeat(20) { ModStart.server.tick() }
        assertEquals(WitcheryBlocks.CURSED_LEVER, world.getBlockState(lever).block)

        // The puller stands one block east of the lever, within reach of a right click.
        val puller = ModStart.player("puller", 221.5, 64.0, 0.5)
        ModStart.rightClick(puller, lever)
        assertTrue(puller.isPotionActive(MobEffects.JUMP_BOOST))
        // The cursed lever still switches on when pulled, besides giving the brew.
        assertTrue(world.getBlockState(lever).getValue(BlockLever.POWERED))
    }

    @Test
    fun `a cursed pressure plate that a player steps on and off again goes back to unpowered`() {
        val plate = BlockPos(2200, 64, 2200)
        // Stone runs to x 2204, so the walker has ground to stand on at x 2203.5, three blocks off
        // the plate.
        for (x in 2199..2204) world.setBlockState(BlockPos(x, 63, 2200), Blocks.STONE.defaultState)
        world.setBlockState(plate, WitcheryBlocks.CURSED_STONE_PRESSURE_PLATE.defaultState)
        val walker = ModStart.player("plate walker", 2200.5, 64.0, 2200.5)
        // One tick is enough for the plate to notice the player standing on it.
        ModStart.server.tick()
        assertTrue(world.getBlockState(plate).getValue(WitcheryBlockPressurePlate.POWERED))

        walker.setPosition(2203.5, 64.0, 2200.5)
        // Forty ticks give the plate time to notice that no one is on it any more.
        repeat(40) { ModStart.server.tick() }

        assertFalse(world.getBlockState(plate).getValue(WitcheryBlockPressurePlate.POWERED))
    }

    @Test
    fun `a zombie standing in fire is set alight, and an ice brew thrown down beside it puts out it and the fire`() {
        val fire = BlockPos(2040, 64, 2000)
        for (x in 2039..2042) world.setBlockState(BlockPos(x, 63, 2000), Blocks.STONE.defaultState)
        world.setBlockState(fire, Blocks.FIRE.defaultState)
        // The zombie is spawned inside the fire block itself.
        val zombie = BrewingFixture.zombie(fire)
        ModStart.server.tick()
        assertTrue(zombie.isBurning)

        // The thrower stands two blocks east of the fire and three blocks up, looking down, so the
        // bottle lands at x 2042 beside the fire and not on it.
        val thrower = ModStart.player("firefighter", 2042.5, 67.0, 2000.5).apply { rotationPitch = 90f }
        val brew = NBTTagCompound().apply { setTag("Items", BrewingFixture.brew(Items.NETHER_WART, Item.getItemFromBlock(Blocks.ICE)).write()) }
        thrower.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.SPLASH_BREW_BOTTLE).apply { tagCompound = brew })
        ModStart.use(thrower)
        repeat(20) { ModStart.server.tick() }
        assertFalse(zombie.isBurning)
        assertTrue(world.isAirBlock(fire))
    }

    @Test
    fun `a thrown brew of the data's dirt and odour of purity tills the ground and cures the slowed`() {
        val hit = BlockPos(230, 63, 0)
        for (x in 228..232) world.setBlockState(BlockPos(x, 63, 0), Blocks.DIRT.defaultState)
        val slowed = BrewingFixture.zombie(BlockPos(230, 64, 0))
        // Slowness for 600 ticks, so it is still running when the brew lands and can only be gone
        // because the brew cured it.
        slowed.addPotionEffect(PotionEffect(MobEffects.SLOWNESS, 600))

        val brew = BrewingFixture.brew(Items.NETHER_WART, Item.getItemFromBlock(Blocks.DIRT), WitcheryFumeItems.PURITY_ODOUR)
        val impact = ModifiersImpact(Vec3d(230.5, 64.0, 0.5), false, 0, null)
        brew.actions.forEach { it.prepareSplashPotion(world, brew, impact) }
        assertTrue(WitcheryBrewEffects.impactSplashPotion(world, brew, RayTraceResult(Vec3d(230.5, 64.0, 0.5), EnumFacing.UP, hit), impact))

        // The dirt that was hit becomes farmland.
        assertEquals(Blocks.FARMLAND, world.getBlockState(hit).block)
        assertFalse(slowed.isPotionActive(MobEffects.SLOWNESS))
    }

    @Test
    fun `a thrown ore transposition brew without glowstone draws up the iron ore under where it lands`() {
        val hit = BlockPos(2340, 63, 2340)
        // A solid stone cube three blocks out and down from the hit, so the ore two blocks below
        // the hit is buried.
        for (p in BlockPos.getAllInBox(hit.add(-3, -3, -3), hit.add(3, 0, 3))) world.setBlockState(p, Blocks.STONE.defaultState)
        world.setBlockState(hit.down(2), Blocks.IRON_ORE.defaultState)

        val brew = BrewingFixture.brew(Items.NETHER_WART, Items.IRON_INGOT)
        val impact = ModifiersImpact(Vec3d(2340.5, 64.0, 2340.5), false, 0, null)
        brew.actions.forEach { it.prepareSplashPotion(world, brew, impact) }
        assertTrue(WitcheryBrewEffects.impactSplashPotion(world, brew, RayTraceResult(Vec3d(2340.5, 64.0, 2340.5), EnumFacing.UP, hit), impact))

        assertTrue(world.isAirBlock(hit.down(2)))
        // The list must hold exactly one element, so one dropped iron ore, and nothing else, lies
        // within two blocks of the hit.
        assertEquals(listOf(Item.getItemFromBlock(Blocks.IRON_ORE)), world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(hit).grow(2.0)).map { it.item.item })
    }

    @Test
    fun `a thrown dark oak brew grows a dark oak where it lands`() {
        val hit = BlockPos(2360, 63, 2340)
        // Two layers of dirt under and around the hit, giving the tree room for its roots; the hit
        // block itself is then made grass.
        for (p in BlockPos.getAllInBox(hit.add(-3, -1, -3), hit.add(3, 0, 3))) world.setBlockState(p, Blocks.DIRT.defaultState)
        world.setBlockState(hit, Blocks.GRASS.defaultState)

        // Built by hand from stacks, so the sapling carries the dark oak metadata and its action
        // is looked up from that stack's key.
        val brew = BrewActionList()
        for (stack in listOf(ItemStack(Items.NETHER_WART), ItemStack(Blocks.SAPLING, 1, BlockPlanks.EnumType.DARK_OAK.metadata)))
            brew.add(stack, BrewActionManager.getAction(ItemKey.fromStack(stack)))
        val impact = ModifiersImpact(Vec3d(2360.5, 64.0, 2340.5), false, 0, null)
        brew.actions.forEach { it.prepareSplashPotion(world, brew, impact) }
        assertTrue(WitcheryBrewEffects.impactSplashPotion(world, brew, RayTraceResult(Vec3d(2360.5, 64.0, 2340.5), EnumFacing.UP, hit), impact))

        // The trunk starts on the block above the grass that was hit.
        val log = world.getBlockState(hit.up())
        assertEquals(Blocks.LOG2, log.block)
        assertEquals(BlockPlanks.EnumType.DARK_OAK, log.getValue(BlockNewLog.VARIANT))
    }
}
