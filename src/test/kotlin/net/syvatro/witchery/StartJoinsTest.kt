/*
 * Tests that run against the one server ModStart launches, each doing what a player or the game
 * would and then checking the outcome. Each test builds its setup at its own place along z =
 * -1200, with x at least 20 blocks from the others, so tests do not disturb each other's blocks in
 * the shared overworld. Time passes only through ticks, which drives the server by hand. Players
 * come from ModStart.player and are logged in where the test puts them.
 */
package net.syvatro.witchery

import net.minecraft.block.BlockBed
import net.minecraft.block.BlockDispenser
import net.minecraft.entity.Entity
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.minecraft.inventory.ClickType
import net.minecraft.init.MobEffects
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fluids.FluidStack
import net.syvatro.witchery.block.entity.TileEntityCauldron
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.items.WitcheryBoltItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.resources.BrewActionManager
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.getOrCreateTag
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
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The parts of the mod that the start joins: each works from the start, as a player finds it. */
class StartJoinsTest {
    /**
     * Every test instance gets the same server and world, since ModStart launches once per run.
     */
    private val server = ModStart.server
    private val world = ModStart.world

    /**
     * Each call runs one full server tick, so n = 4 moves worlds, entities and tile entities on by
     * four steps.
     */
    private fun ticks(n: Int) = repeat(n) { server.tick() }

    /**
     * The block's unit box grown by 3 on every side, a 7×7×7 cube centred on at.
     */
    private inline fun <reified T : Entity> near(at: BlockPos) = world.getEntitiesWithinAABB(T::class.java, AxisAlignedBB(at).grow(3.0))

    @Test
    fun `a dispenser throws a kettle brew and sets a witch boat on the water`() {
        // The dispenser faces east over an air block with water below it, and the lever west of it
        // powers it.
        val at = BlockPos(-1200, 64, -1200)
        world.setBlockState(at.east(), Blocks.AIR.defaultState)
        world.setBlockState(at.east().down(), Blocks.WATER.defaultState)
        world.setBlockState(at, Blocks.DISPENSER.defaultState.withProperty(BlockDispenser.FACING, EnumFacing.EAST))
        val dispenser = world.getTileEntity(at) as TileEntityDispenser
        dispenser.addItemStack(ItemStack(WitcheryBrewItems.VINES_BREW))
        world.setBlockState(at.west(), Blocks.LEVER.defaultState)
        val player = ModStart.player("Dispenser User", -1202.5, 64.0, -1200.5)

        // The first click switches the lever on and powers the dispenser; the four ticks cover the
        // dispenser's delay before it fires.
        ModStart.rightClick(player, at.west())
        ticks(4)
        assertEquals(1, near<EntityWitchProjectile>(at).size)

        dispenser.addItemStack(ItemStack(WitcheryWoodTypes.ROWAN.boat!!))
        // The lever is still on, so it is switched off and on again to give the dispenser a fresh
        // signal for the boat.
        ModStart.rightClick(player, at.west())
        ModStart.rightClick(player, at.west())
        ticks(4)
        assertEquals(1, near<EntityWitchBoat>(at).size)
    }

    @Test
    fun `a rowan sapling smelts to wood ash in the witches' oven`() {
        val at = BlockPos(-1220, 64, -1200)
        world.setBlockState(at, WitcheryBlocks.WITCHES_OVEN.defaultState)
        val oven = world.getTileEntity(at) as TileEntityWitchesOven
        oven.setInventorySlotContents(TileEntityWitchesOven.INPUT_SLOT, ItemStack(WitcheryWoodTypes.ROWAN.sapling!!))
        oven.setInventorySlotContents(TileEntityWitchesOven.FUEL_SLOT, ItemStack(Items.COAL))

        // The cook time is read after input and fuel are set, and one tick is added as a margin.
        ticks(oven.totalCookTime + 1)

        assertEquals(WitcheryIngredientItems.WOOD_ASH, oven.getStackInSlot(TileEntityWitchesOven.RESULT_SLOT).item)
    }

    @Test
    fun `the apothecary sells garlic`() {
        // Each level-1 trade of career 0 is cast to ListItemForEmeralds, so a trade of any other
        // kind there fails the test with a cast error.
        val trades = WitcheryResurrected.apothecary.getCareer(0).getTrades(1).map { (it as EntityVillager.ListItemForEmeralds).itemToBuy.item }
        assertTrue(WitcheryItems.GARLIC_POD in trades)
    }

    @Test
    fun `a villager claims a bed set down near it as its home and sleeps there at night`() {
        val bed = BlockPos(-1240, 64, -1200)
        // Only the head half of the bed is placed; the villager stands on top of that block.
        world.setBlockState(bed, Blocks.BED.defaultState.withProperty(BlockBed.PART, BlockBed.EnumPartType.HEAD))
        val villager = EntityVillager(world).apply { setPosition(bed.x + 0.5, bed.y + 1.0, bed.z + 0.5) }
        world.spawnEntity(villager)
        val villagerEx = WitcheryDataExtensions.VILLAGER[villager]

        // In the vanilla 24000-tick day, 1000 is morning and 13000 is night.
        world.setWorldTime(1000)
        ticks(100)
        // The home is kept with dimension 0, the overworld, and the head block's position.
        assertEquals(GlobalPos.of(0, bed), villagerEx.home)

        world.setWorldTime(13000)
        ticks(5)
        assertTrue(villagerEx.isSleeping)
    }

    @Test
    fun `a player who logs in after the start gets the server's recipes and rites on the client`() {
        // The server's first recipe and rite map are kept, so the test can check that the client
        // replaced them with new objects.
        val recipe = RECIPE_MANAGER.recipes.first()
        val rites = RiteManager.byGroup

        // The client's player is there when the server's login packets arrive
        ClientFixture.join("host")
        ClientFixture.onClient { ModStart.player("latecomer") }

        // The same id now maps to another object, which shows the data sent at login was read into
        // the shared manager.
        assertNotSame(recipe, RECIPE_MANAGER.recipes.first { it.id == recipe.id })
        assertNotSame(rites, RiteManager.byGroup)
        // The groups match, so the rites were replaced, not lost.
        assertEquals(rites.keys, RiteManager.byGroup.keys)
        // Client and server share this one machine's data: the server loads its own again
        server.reload()
    }

    @Test
    fun `a sneaking player stands 1·65 high and one in elytra flight 0·6`() {
        val player = ModStart.player("Icarus", -1260.5, 64.0, -1200.5)
        player.isSneaking = true
        ticks(1)
        // Player height is recomputed on the tick after sneaking is set.
        assertEquals(1.65f, player.height, 1e-4f)

        player.isSneaking = false
        // setFlag is not public, so it is called by reflection; flag 7 is the vanilla
        // elytra-flying flag.
        Entity::class.java.getDeclaredMethod("setFlag", Int::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(player, 7, true)
        ticks(1)
        assertEquals(0.6f, player.height, 1e-4f)
    }

    @Test
    fun `a bucket filled from a witch's cauldron holds its brew`() {
        val at = BlockPos(-1300, 64, -1200)
        // Fire on netherrack never burns out, so the cauldron keeps a fire under it.
        world.setBlockState(at.down(2), Blocks.NETHERRACK.defaultState)
        world.setBlockState(at.down(), Blocks.FIRE.defaultState)
        world.setBlockState(at, WitcheryBlocks.CAULDRON.defaultState)
        val cauldron = world.getTileEntity(at) as TileEntityCauldron
        cauldron.fill(FluidStack(FluidRegistry.WATER, TileEntityCauldron.CAPACITY), true)
        // addItem returns false when it refuses the item, and the assertion catches that.
        assertTrue(cauldron.addItem(BrewActionManager.getAction(ItemKey.fromStack(ItemStack(Items.NETHER_WART))), ItemStack(Items.NETHER_WART)))
        val player = ModStart.player("Brewer", at.x + 1.5, 64.0, at.z + 0.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.BUCKET))

        ModStart.rightClick(player, at)

        assertEquals(ResourceLocation("witchery", "brew_bucket"), player.heldItemMainhand.item.registryName)
        // The expected tag is whatever writeFluid writes into a fresh compound when the assertion
        // runs, after the bucket was filled.
        assertEquals(cauldron.writeFluid(NBTTagCompound()), player.heldItemMainhand.tagCompound)
    }

    @Test
    fun `a player who respawns keeps his vampire level and infusion`() {
        val player = ModStart.player("Lazarus", -1320.5, 64.0, -1200.5)
        player.extension.getTransformation(WitcheryTransformations.VAMPIRE).level = 3
        Infusion.REGISTRY[ResourceLocation("witchery", "light")]!!.infuse(player, 3)

        // With false, this is a respawn after death rather than a return from the End, so only the
        // data the mod carries over survives.
        val reborn = server.playerList.recreatePlayerEntity(player, 0, false)

        assertEquals(3, reborn.extension.getTransformation(WitcheryTransformations.VAMPIRE).level)
        // The reborn player's power is compared with the old player's value, not with a fixed
        // number.
        assertEquals(player.extension.infusionPower, reborn.extension.infusionPower)
    }

    @Test
    fun `milk cures poison and leaves the mortal coil`() {
        val player = ModStart.player("Milkmaid", -1340.5, 64.0, -1200.5)
        // 1200 ticks is one minute of each effect.
        player.addPotionEffect(PotionEffect(WitcheryPotionEffects.MORTAL_COIL, 1200))
        player.addPotionEffect(PotionEffect(MobEffects.POISON, 1200))
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.MILK_BUCKET))

        player.interactionManager.processRightClick(player, world, player.heldItemMainhand, EnumHand.MAIN_HAND)
        // The right-click starts drinking, and the 32 ticks let the milk be drunk to the end.
        ticks(32)

        assertEquals(Items.BUCKET, player.heldItemMainhand.item)
        assertNull(player.getActivePotionEffect(MobEffects.POISON))
        // Milk removes the poison, while the mortal coil is still there afterwards.
        assertNotNull(player.getActivePotionEffect(WitcheryPotionEffects.MORTAL_COIL))
    }

    @Test
    fun `rapid fire shoots the off-hand crossbow's loaded bolt once, then its preferred bolt`() {
        val player = ModStart.player("Annie", -1360.5, 64.0, -1200.5)
        // The off-hand crossbow is already loaded with a wooden bolt and prefers wooden bolts.
        val offHand = ItemStack(WitcheryGeneralItems.CROSSBOW_PISTOL).apply {
            getOrCreateTag().setString("Projectile", "witchery:wooden_bolt")
            getOrCreateTag().setString("PreferredBolt", "witchery:wooden_bolt")
        }
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.CROSSBOW_PISTOL))
        player.setHeldItem(EnumHand.OFF_HAND, offHand)
        // Slots 5 and 6 each start with two bolts, so their counts afterwards show which bolts
        // were taken.
        player.inventory.setInventorySlotContents(5, ItemStack(WitcheryBoltItems.WOODEN_BOLT, 2))
        player.inventory.setInventorySlotContents(6, ItemStack(WitcheryBoltItems.SILVER_BOLT, 2))

        // Two main-hand uses, with 25 ticks after each.
        repeat(2) {
            player.interactionManager.processRightClick(player, world, player.heldItemMainhand, EnumHand.MAIN_HAND)
            ticks(25)
        }

        // Only one wooden bolt is taken: the first shot uses the loaded bolt, the reload takes a
        // preferred wooden one, and the silver bolts stay untouched.
        assertEquals(1, player.inventory.getStackInSlot(5).count)
        assertEquals(2, player.inventory.getStackInSlot(6).count)
    }

    @Test
    fun `two keys crafted in the player's grid make a keyring that holds both`() {
        val player = ModStart.player("Keeper", -1380.5, 64.0, -1200.5)
        val grid = player.inventoryContainer
        // In the player's container, slot 0 is the crafting result and slots 1 and 2 are the top
        // row of the 2×2 grid.
        for (slot in 1..2) {
            // Each key gets a different "door" number, so the keyring should hold two entries.
            player.inventory.itemStack = ItemStack(WitcheryIngredientItems.DOOR_KEY).apply { getOrCreateTag().setInteger("door", slot) }
            grid.slotClick(slot, 0, ClickType.PICKUP, player)
        }

        // Clicking the result slot with an empty cursor puts the crafted keyring on the cursor.
        grid.slotClick(0, 0, ClickType.PICKUP, player)

        val keyring = player.inventory.itemStack
        assertEquals(WitcheryIngredientItems.DOOR_KEYRING, keyring.item)
        // Type 10 is the NBT compound type, so Keys is read as a list of compounds.
        assertEquals(2, keyring.tagCompound!!.getTagList("Keys", 10).tagCount())
    }
}
