/*
 * Checks that predictions a player holds are removed once they come true. They come true through
 * events that match them, or through being forced after they have been held long enough. The
 * fulfilment odds in the shared config are set to 100 so that every check succeeds, and they are
 * put back afterwards so other tests see the old values. The third case shows the timing: a
 * prediction left alone survives 9600 ticks and is forced on the next one.
 */
package net.syvatro.witchery.prediction

import net.minecraft.block.BlockLeaves
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.entity.passive.EntityWolf
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.resources.PredictionManager
import net.minecraft.util.ResourceLocation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PredictionTest {
    private val world = ModStart.world

    @Test
    fun `a fortune teller's crystal ball foretells a fate that then comes to pass`() {
        val altarPos = BlockPos(1020, 64, 1020)
        // A dirt floor under and around the altar, for the altar to sit on.
        for (at in BlockPos.getAllInBox(altarPos.add(-8, -2, -8), altarPos.add(12, -1, 10))) world.setBlockState(at, Blocks.DIRT.defaultState)
        // The leaves are marked non-decaying so they stay in place during the ticks that follow.
        for (at in BlockPos.getAllInBox(altarPos.add(-2, 1, -2), altarPos.add(2, 6, 2))) world.setBlockState(at, Blocks.LEAVES.defaultState.withProperty(BlockLeaves.DECAYABLE, false))
        world.setBlockState(altarPos, WitcheryBlocks.ALTAR.defaultState)
        repeat(300) { ModStart.server.tick() }
        val ball = altarPos.add(3, 0, 0)
        world.setBlockState(ball, WitcheryBlocks.CRYSTAL_BALL.defaultState)
        // The seer stands at 1023.5, 1021.5, one block south of the ball at 1023, 1020. The
        // fortune-teller flag is set so that her click on the ball foretells something.
        val seer = ModStart.player("seer", 1023.5, 64.0, 1021.5).apply { extension.isFortuneTeller = true }

        assertEquals(EnumActionResult.SUCCESS, ModStart.rightClick(seer, ball))
        // single() also asserts that the click produced exactly one prediction.
        val foretold = seer.extension.predictions.single().prediction

        // Whatever was foretold comes to pass: a fall, a zombie's blow or a wolf's bite, a dig with a pickaxe, or in time of itself.
        val luck = WitcheryConfigOptions.predictionRegularFulfillmentProbability
        WitcheryConfigOptions.predictionRegularFulfillmentProbability = 100.0
        seer.attackEntityFrom(DamageSource.FALL, 1f)
        // hurtResistantTime is cleared so that the next hit is not absorbed by the invulnerability
        // that follows being hurt.
        seer.hurtResistantTime = 0
        seer.attackEntityFrom(DamageSource.causeMobDamage(EntityZombie(world)), 1f)
        seer.hurtResistantTime = 0
        // The wolf is sent at the seer and gets one server tick to bite her. It is then removed so
        // it plays no part later.
        val wolf = EntityWolf(world).apply { setPosition(1024.5, 64.0, 1021.5); world.spawnEntity(this); attackTarget = seer }
        ModStart.server.tick()
        wolf.setDead()
        val dig = BlockPos(1030, 40, 1030)
        for (at in BlockPos.getAllInBox(dig.add(-1, -2, -1), dig.add(1, 0, 1))) world.setBlockState(at, Blocks.DIRT.defaultState)
        world.setBlockState(dig.up(), Blocks.DIAMOND_ORE.defaultState)
        // The first dig is made with an empty hand, on the dirt, before the pickaxe is handed
        // over. The second dig takes the diamond ore just above it with an iron pickaxe.
        seer.interactionManager.tryHarvestBlock(dig)
        seer.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.IRON_PICKAXE))
        seer.interactionManager.tryHarvestBlock(dig.up())
        val force = WitcheryConfigOptions.predictionForceFulfillmentProbability
        WitcheryConfigOptions.predictionForceFulfillmentProbability = 100.0
        // 9601 ticks with forced fulfilment at 100 is the span that the past-due fall case needs,
        // so anything still held by then is forced.
        repeat(9601) { ModStart.server.tick() }
        WitcheryConfigOptions.predictionRegularFulfillmentProbability = luck
        WitcheryConfigOptions.predictionForceFulfillmentProbability = force

        assertTrue(seer.extension.predictions.isEmpty(), "still foretold: ${foretold.translationKey}")
    }

    @Test
    fun `a foretold mining fortune comes true on diamond ore dug with an iron pickaxe, a foretold wolf on a wolf's bite`() {
        val ore = BlockPos(2060, 64, 2000)
        world.setBlockState(ore, Blocks.DIAMOND_ORE.defaultState)
        val miner = ModStart.player("miner", 2061.5, 64.0, 2000.5)
        // The two predictions are added straight from the registry by id, without a crystal ball.
        // Here they are a mining fortune and a tame wolf.
        for (name in listOf("mining_fortune", "tame_wolf")) miner.extension.predictions += PredictionData(PredictionManager.registry[ResourceLocation("witchery", name)]!!)
        val luck = WitcheryConfigOptions.predictionRegularFulfillmentProbability
        WitcheryConfigOptions.predictionRegularFulfillmentProbability = 100.0

        miner.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.IRON_PICKAXE))
        miner.interactionManager.tryHarvestBlock(ore)
        val wolf = EntityWolf(world).apply { setPosition(2062.5, 64.0, 2000.5); world.spawnEntity(this); attackTarget = miner }
        ModStart.server.tick()
        wolf.setDead()
        WitcheryConfigOptions.predictionRegularFulfillmentProbability = luck

        assertTrue(miner.extension.predictions.isEmpty())
        // A diamond lying at the ore's block shows that the harvest with the pickaxe really
        // happened.
        assertTrue(world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(ore)).any { it.item.item == Items.DIAMOND })
    }

    @Test
    fun `a foretold fall left past due comes about on its own, the ground giving way`() {
        val feet = BlockPos(1050, 64, 1020)
        // A 3x3 column of dirt, eight blocks deep, under the faller's feet. The ground giving way
        // can then be seen in its top two layers.
        for (at in BlockPos.getAllInBox(feet.add(-1, -8, -1), feet.add(1, -1, 1))) world.setBlockState(at, Blocks.DIRT.defaultState)
        val seer = ModStart.player("faller", 1050.5, 64.0, 1020.5)
        seer.extension.predictions += PredictionData(PredictionManager.registry[ResourceLocation("witchery", "fall")]!!)
        val force = WitcheryConfigOptions.predictionForceFulfillmentProbability
        WitcheryConfigOptions.predictionForceFulfillmentProbability = 100.0

        repeat(9600) { ModStart.server.tick() }
        // After 9600 ticks the fall is still pending; the 9601st tick is the first on which it is
        // forced.
        assertEquals(1, seer.extension.predictions.size)
        ModStart.server.tick()
        WitcheryConfigOptions.predictionForceFulfillmentProbability = force

        assertTrue(seer.extension.predictions.isEmpty())
        assertSame(Blocks.GRAVEL, world.getBlockState(feet.down()).block)
        // The block under the feet has turned to gravel and the one beneath that is now empty, so
        // the gravel can drop.
        assertTrue(world.isAirBlock(feet.down(2)))
    }
}
