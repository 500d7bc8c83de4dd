package net.syvatro.witchery

import net.minecraft.block.BlockBed
import net.minecraft.block.BlockDispenser
import net.minecraft.entity.Entity
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntityDispenser
import net.minecraft.util.EnumFacing
import net.minecraft.util.GlobalPos
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.block.entity.TileEntityWitchesOven
import net.syvatro.witchery.client.ClientFixture
import net.syvatro.witchery.entity.item.EntityWitchBoat
import net.syvatro.witchery.entity.EntityWitchProjectile
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.WitcheryItems
import net.syvatro.witchery.init.WitcheryWoodTypes
import net.syvatro.witchery.init.items.WitcheryBrewItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.resources.RiteManager
import net.syvatro.witchery.util.RECIPE_MANAGER
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The parts of the mod that the start joins: each works from the start, as a player finds it. */
class StartJoinsTest {
    private val server = ModStart.server
    private val world = ModStart.world

    private fun ticks(n: Int) = repeat(n) { server.tick() }

    private inline fun <reified T : Entity> near(at: BlockPos) = world.getEntitiesWithinAABB(T::class.java, AxisAlignedBB(at).grow(3.0))

    @Test
    fun `a dispenser throws a kettle brew and sets a witch boat on the water`() {
        val at = BlockPos(-1200, 64, -1200)
        world.setBlockState(at.east(), Blocks.AIR.defaultState)
        world.setBlockState(at.east().down(), Blocks.WATER.defaultState)
        world.setBlockState(at, Blocks.DISPENSER.defaultState.withProperty(BlockDispenser.FACING, EnumFacing.EAST))
        val dispenser = world.getTileEntity(at) as TileEntityDispenser
        dispenser.addItemStack(ItemStack(WitcheryBrewItems.VINES_BREW))

        Blocks.DISPENSER.updateTick(world, at, world.getBlockState(at), world.rand)
        assertEquals(1, near<EntityWitchProjectile>(at).size)

        dispenser.addItemStack(ItemStack(WitcheryWoodTypes.ROWAN.boat!!))
        Blocks.DISPENSER.updateTick(world, at, world.getBlockState(at), world.rand)
        assertEquals(1, near<EntityWitchBoat>(at).size)
    }

    @Test
    fun `a rowan sapling smelts to wood ash in the witches' oven`() {
        val at = BlockPos(-1220, 64, -1200)
        world.setBlockState(at, WitcheryBlocks.WITCHES_OVEN.defaultState)
        val oven = world.getTileEntity(at) as TileEntityWitchesOven
        oven.setInventorySlotContents(TileEntityWitchesOven.INPUT_SLOT, ItemStack(WitcheryWoodTypes.ROWAN.sapling!!))
        oven.setInventorySlotContents(TileEntityWitchesOven.FUEL_SLOT, ItemStack(Items.COAL))

        ticks(oven.totalCookTime + 1)

        assertEquals(WitcheryIngredientItems.WOOD_ASH, oven.getStackInSlot(TileEntityWitchesOven.RESULT_SLOT).item)
    }

    @Test
    fun `the apothecary sells garlic`() {
        val trades = WitcheryResurrected.apothecary.getCareer(0).getTrades(1).map { (it as EntityVillager.ListItemForEmeralds).itemToBuy.item }
        assertTrue(WitcheryItems.GARLIC_POD in trades)
    }

    @Test
    fun `a villager claims a bed set down near it as its home and sleeps there at night`() {
        val bed = BlockPos(-1240, 64, -1200)
        world.setBlockState(bed, Blocks.BED.defaultState.withProperty(BlockBed.PART, BlockBed.EnumPartType.HEAD))
        val villager = EntityVillager(world).apply { setPosition(bed.x + 0.5, bed.y + 0.6, bed.z + 0.5) }
        world.spawnEntity(villager)
        val villagerEx = WitcheryDataExtensions.VILLAGER[villager]

        world.setWorldTime(1000)
        ticks(100)
        assertEquals(GlobalPos.of(0, bed), villagerEx.home)

        world.setWorldTime(13000)
        ticks(5)
        assertTrue(villagerEx.isSleeping)
    }

    @Test
    fun `a player who logs in after the start gets the server's recipes and rites on the client`() {
        val recipe = RECIPE_MANAGER.recipes.first()
        val rites = RiteManager.byGroup

        // The client's player is there when the server's login packets arrive
        ClientFixture.join("host")
        ClientFixture.onClient { ModStart.player("latecomer") }

        assertNotSame(recipe, RECIPE_MANAGER.recipes.first { it.id == recipe.id })
        assertNotSame(rites, RiteManager.byGroup)
        assertEquals(rites.keys, RiteManager.byGroup.keys)
        // Client and server share this one machine's data: the server loads its own again
        server.reload()
    }

    @Test
    fun `a sneaking player stands 1·65 high and one in elytra flight 0·6`() {
        val player = ModStart.player("Icarus", -1260.5, 64.0, -1200.5)
        player.isSneaking = true
        ticks(1)
        assertEquals(1.65f, player.height, 1e-4f)

        player.isSneaking = false
        Entity::class.java.getDeclaredMethod("setFlag", Int::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(player, 7, true)
        ticks(1)
        assertEquals(0.6f, player.height, 1e-4f)
    }
}
