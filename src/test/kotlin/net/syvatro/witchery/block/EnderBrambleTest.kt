package net.syvatro.witchery.block

import java.util.Random
import net.minecraft.entity.passive.EntityChicken
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EnderBrambleTest {
    private val world = DevicesFixture.world

    @Test
    fun `a chicken in an ender bramble is sent onto the ground far away`() {
        val at = BlockPos(960, 64, 830)
        world.setBlockState(at.down(), Blocks.STONE.defaultState)
        world.setBlockState(at, WitcheryBlocks.ENDER_BRAMBLE.defaultState)
        // The bramble draws its victim's spot with the world's random numbers: the ground there is a
        // single stone at the bramble's foot height.
        val seed = 24L
        val draws = Random(seed)
        val ground = at.add(draws.nextInt(1000) - 500, -1, draws.nextInt(1000) - 500)
        world.setBlockState(ground, Blocks.STONE.defaultState)

        val chicken = EntityChicken(world).apply { setPosition(960.5, 64.0, 830.5) }
        world.spawnEntity(chicken)
        world.rand.setSeed(seed)
        world.updateEntity(chicken)

        assertEquals(ground.up(), BlockPos(chicken))
    }
}
