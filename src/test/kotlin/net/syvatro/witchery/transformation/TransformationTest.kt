/*
 * Checks the vampire and werewolf transformations on players from the shared server. Vampire
 * levels go up as blood is drunk. The werewolf form follows the moon, and the server has to tick
 * after each time change. The drink power, sent from a joined client as a select-ability packet,
 * takes blood from the villager the vampire faces. It also counts toward her level quest when the
 * villager is caged.
 */
package net.syvatro.witchery.transformation

import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.client.ClientFixture
import net.syvatro.witchery.extensions.VillagerExtendedData
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.data.WitcheryAlternateForms
import net.syvatro.witchery.network.PacketSelectPlayerAbility
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TransformationTest {
    @Test
    fun `a level one vampire rises a level when her blood pool fills, and not before`() {
        val vampire = PlayerFixture.player("Carmilla").extension.getTransformation(WitcheryTransformations.VAMPIRE)
        // The level is set straight to 1 so that the test starts from a new vampire.
        vampire.level = 1

        // A new vampire starts with 125 of her 750 blood.
        vampire.drinkHumanBlood(500)
        // 125 + 500 = 625, still short of 750, so she stays at level 1.
        assertEquals(1, vampire.level)

        vampire.drinkHumanBlood(200)
        // 625 + 200 = 825 reaches 750, so she rises to level 2. The quest count starts again at 0
        // for the new level.
        assertEquals(2, vampire.level)
        assertEquals(0, vampire.questCount)
    }

    @Test
    fun `the full moon turns a werewolf into a wolf, its end turns him back, other nights leave him be`() {
        val world = PlayerFixture.world
        val playerEx = PlayerFixture.player("Lawrence").extension
        val werewolf = playerEx.getTransformation(WitcheryTransformations.WEREWOLF)

        // Night of the first day: a full moon. A server tick works out the new time's daylight.
        world.setWorldTime(18000)
        ModStart.server.tick()
        // Before he has a level, the full moon gives him no form.
        assertNull(playerEx.currentForm, "no werewolf yet")

        werewolf.level = 1
        // Once he has level 1, the next tick under the same moon turns him into a wolf.
        ModStart.server.tick()
        assertSame(WitcheryAlternateForms.WOLF, playerEx.currentForm)

        // Noon of the second day: the moon has set, so he turns back.
        world.setWorldTime(24000 + 6000)
        ModStart.server.tick()
        assertNull(playerEx.currentForm)

        // Night of the second day falls in the next moon phase, which is not full, so he stays in
        // human form.
        world.setWorldTime(24000 + 18000)
        ModStart.server.tick()
        assertNull(playerEx.currentForm)
    }

    @Test
    fun `a vampire who fires her drink power at the villager she faces drinks its blood`() {
        // A yaw of 0 faces south (+z), toward the villager one block south at 901.5.
        val player = ClientFixture.join("Vlad").apply { setPositionAndRotation(900.5, 64.0, 900.5, 0f, 0f) }
        // The villager's AI is off so that it stays where it is.
        val villager = EntityVillager(PlayerFixture.world).apply { setNoAI(true); setPosition(900.5, 64.0, 901.5); world.spawnEntity(this) }
        val vampire = player.extension.getTransformation(WitcheryTransformations.VAMPIRE)
        vampire.level = 1
        vampire.selectedPower = VampireTransformation.Power.DRINK

        // The client's key fires the selected power.
        WitcheryNetworkChannel.sendToServer(PacketSelectPlayerAbility(vampire, true))
        // The server tick handles the packet the client sent.
        ModStart.server.tick()
        assertTrue(WitcheryDataExtensions.VILLAGER[villager].blood < VillagerExtendedData.MAX_BLOOD)
    }

    @Test
    fun `a level eight vampire's drink from a villager in a roofed cage of bars counts for her quest`() {
        val world = PlayerFixture.world
        val centre = BlockPos(3000, 64, 3000)
        // A stone floor 5 blocks wide, from 3 north to 2 south of the cage's centre, so the
        // vampire has ground outside the cage.
        for (dx in -2..2) for (dz in -3..2) world.setBlockState(centre.add(dx, -1, dz), Blocks.STONE.defaultState)
        for (dx in -1..1) for (dz in -1..1) {
            // The 8 blocks around the centre get bars two high, 16 bars in all, leaving the centre
            // free for the villager.
            if (dx != 0 || dz != 0) for (dy in 0..1) world.setBlockState(centre.add(dx, dy, dz), Blocks.IRON_BARS.defaultState)
            // The 3x3 layer of planks at y + 2 roofs the cage.
            world.setBlockState(centre.add(dx, 2, dz), Blocks.PLANKS.defaultState)
        }
        // One bar of the sixteen is left out, at eye height on her side, so she reaches in.
        world.setBlockToAir(centre.add(0, 1, -1))
        val villager = EntityVillager(world).apply { setNoAI(true); setPosition(3000.5, 64.0, 3000.5); world.spawnEntity(this) }
        // The villager is paralysed for 200 ticks.
        villager.addPotionEffect(PotionEffect(WitcheryPotionEffects.PARALYSED, 200))
        // The blood is set to 287 so that one drink leaves a known amount.
        WitcheryDataExtensions.VILLAGER[villager].blood = 287
        // She stands two blocks north of the cage's centre and faces south, through the gap,
        // toward the villager.
        val player = ClientFixture.join("Elisabeth").apply { setPositionAndRotation(3000.5, 64.0, 2998.5, 0f, 0f) }
        val vampire = player.extension.getTransformation(WitcheryTransformations.VAMPIRE)
        vampire.level = 8
        vampire.levelCap = 10
        vampire.selectedPower = VampireTransformation.Power.DRINK

        WitcheryNetworkChannel.sendToServer(PacketSelectPlayerAbility(vampire, true))
        ModStart.server.tick()
        // 287 - 280 = 7: the villager's blood went down by 7 in one drink.
        assertEquals(280, WitcheryDataExtensions.VILLAGER[villager].blood)
        // The drink counted once toward her quest for the next level.
        assertEquals(1, vampire.questCount)
    }
}
