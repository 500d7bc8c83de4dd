/*
 * Tests that the mystic branch casts symbol spells from a sequence of strokes. Each test gives a
 * player infusion power with the light infusion, puts a branch in the main hand and starts using
 * it. The strokes are then either written straight into the player's "Strokes" byte array or drawn
 * by turning the head between server ticks. The use is ended with stopActiveHand, and the test
 * checks health, remaining power, the player's dimension or a block's state.
 */
package net.syvatro.witchery.infusion

import net.minecraft.block.BlockDoor
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.Blocks
import net.minecraft.item.ItemDoor
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.infusion.symbol.BranchStroke
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.item.ItemMysticBranch
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SymbolSpellTest {
    private val world = InfusionFixture.world
    private val branch = ItemMysticBranch()

    /**
     * Puts a new branch in the main hand and starts using it. The strokes are then stored as their
     * enum ordinals, one byte each, under "Strokes" in the player's entity data, so reordering
     * BranchStroke changes what these bytes mean. Stopping the active hand ends the use with those
     * strokes in place.
     */
    private fun cast(player: EntityPlayerMP, vararg strokes: BranchStroke) {
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(branch))
        ModStart.use(player)
        player.entityData.setByteArray("Strokes", strokes.map { it.ordinal.toByte() }.toByteArray())
        player.stopActiveHand()
    }

    @Test
    fun `strokes drawn with the branch cast their symbol and spend power, and too little power refuses it`() {
        val player = InfusionFixture.player("caster")
        // With 3 power infused, the heal below leaves 2, so this symbol costs one point.
        InfusionFixture.infusion("light").infuse(player, 3)

        player.health = 10f
        // A diagonal covers two strokes of the symbol.
        cast(player, BranchStroke.DOWN_LEFT, BranchStroke.UP)
        // Health goes from 10 to 15, a heal of 5.
        assertEquals(15f, player.health)
        assertEquals(2, player.extension.infusionPower.currentPower)

        // With energy at zero, the same symbol drawn as three straight strokes is refused: health
        // stays at 10 and power at 0.
        Infusion.setCurrentEnergy(player, 0)
        player.health = 10f
        cast(player, BranchStroke.DOWN, BranchStroke.LEFT, BranchStroke.UP)
        assertEquals(10f, player.health)
        assertEquals(0, player.extension.infusionPower.currentPower)
    }

    @Test
    fun `the torment symbol cast at the caster's feet takes her into the torment dimension`() {
        // The stone at y 63 is directly under her feet at y 64. A pitch of 90 aims straight down
        // at it.
        val player = ModStart.player("tormented", 0.5, 64.0, 5800.5)
        world.setBlockState(BlockPos(0, 63, 5800), Blocks.STONE.defaultState)
        InfusionFixture.infusion("light").infuse(player, 100)
        player.rotationPitch = 90f

        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(branch))
        // The use is started through the interaction manager's right click rather than
        // ModStart.use.
        player.interactionManager.processRightClick(player, world, player.heldItemMainhand, EnumHand.MAIN_HAND)
        player.entityData.setByteArray("Strokes", listOf(BranchStroke.DOWN, BranchStroke.RIGHT, BranchStroke.DOWN, BranchStroke.LEFT).map { it.ordinal.toByte() }.toByteArray())
        player.stopActiveHand()
        // The dimension is checked only after 20 ticks, so the move need not happen inside
        // stopActiveHand.
        repeat(20) { ModStart.server.tick() }

        assertEquals(WitcheryDimensions.TORMENT.type.id, player.dimension)
    }

    @Test
    fun `Episkey drawn with the held branch by turning the head down, left and up heals the caster`() {
        val player = InfusionFixture.player("drawer")
        InfusionFixture.infusion("light").infuse(player, 3)
        player.health = 10f
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(branch))
        // The use starts with no strokes written; the strokes come only from the head turns below.
        player.interactionManager.processRightClick(player, world, player.heldItemMainhand, EnumHand.MAIN_HAND)

        // Looking down raises the pitch; turning left lowers the yaw.
        for ((yaw, pitch) in listOf(0f to 20f, -20f to 20f, -20f to 0f)) {
            // Only one angle changes between consecutive pairs, and one tick runs after each:
            // pitch rises by 20 (down), then yaw falls by 20 (left), then pitch falls by 20 (up).
            player.rotationYawHead = yaw
            player.rotationPitch = pitch
            ModStart.server.tick()
        }
        player.stopActiveHand()
        // As in the first test, the heal raises health by 5, from 10 to 15.
        assertEquals(15f, player.health)
    }

    @Test
    fun `Colloportus cast straight down onto a door turns it into a rowan door facing the same way`() {
        val door = BlockPos(2600, 64, 2640)
        world.setBlockState(door.down(), Blocks.STONE.defaultState)
        // placeDoor sets the door facing east with the last argument false for the hinge side. The
        // stone set just below carries the door.
        ItemDoor.placeDoor(world, door, EnumFacing.EAST, Blocks.OAK_DOOR, false)
        // She stands on the door's top, above its thin side.
        val player = ModStart.player("doorlocker", 2600.1, 66.0, 2640.5)
        InfusionFixture.infusion("light").infuse(player, 100)
        // A pitch of 90 looks straight down onto the top of the door.
        player.rotationPitch = 90f

        cast(player, BranchStroke.UP, BranchStroke.RIGHT, BranchStroke.LEFT)
        // Five ticks run before the door block is read.
        repeat(5) { ModStart.server.tick() }

        val state = world.getBlockState(door)
        assertEquals(WitcheryBlocks.ROWAN_DOOR, state.block)
        // The new door keeps the old door's facing.
        assertEquals(EnumFacing.EAST, state.getValue(BlockDoor.FACING))
    }
}
