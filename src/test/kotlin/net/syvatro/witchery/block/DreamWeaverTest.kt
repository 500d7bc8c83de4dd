/*
 * Sleeps a player through the night beside a fleet-foot dream weaver, in a server world apart from
 * the shared one. The player places a bed and lies down in it. After 140 ticks it must be awake in
 * the morning with the speed effect.
 */
package net.syvatro.witchery.block

import com.mojang.authlib.GameProfile
import java.util.UUID
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.network.NetworkManager
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DreamWeaverTest {
    @Test
    fun `a player sleeps the night through in a bed it placed, and wakes with the fleet-foot weaver's dream`() {
        // The mod is started; the night passes in a world of its own, where the sleeper is the only player.
        ModStart.server
        val server = MinecraftServer(null).apply { loadAllWorlds("sleep", 0L) }
        val world = server.getWorld(0)
        // A 3 by 3 stone floor holds the bed, with the weaver at its far corner.
        for (x in 2400..2402) for (z in 2400..2402) world.setBlockState(BlockPos(x, 63, z), Blocks.STONE.defaultState)
        world.setBlockState(BlockPos(2402, 64, 2402), WitcheryBlocks.FLEET_FOOT_DREAM_WEAVER.defaultState)
        val player = EntityPlayerMP(server, world, GameProfile(UUID.randomUUID(), "sleeper")).also {
            it.setPosition(2400.5, 64.0, 2401.5)
            // Yaw -90 faces east, so the bed placed at 2400 runs east along z 2400 and stays on
            // the floor.
            it.rotationYaw = -90f
            // Joins the player to the server's player list, so it is counted among the players who
            // must sleep.
            server.playerList.initializeConnectionToPlayer(NetworkManager(), it)
        }
        // 18000 is midnight, a time when a bed can be slept in.
        world.worldTime = 18000
        server.tick()

        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.BED))
        // The first click places the bed on the floor stone; the second lies down in it.
        ModStart.rightClick(player, BlockPos(2400, 63, 2400))
        ModStart.rightClick(player, BlockPos(2400, 64, 2400))
        assertTrue(player.isPlayerSleeping)
        repeat(140) { server.tick() }

        assertFalse(player.isPlayerSleeping)
        // The time of day after the night is skipped must be below 1000, early morning.
        assertTrue(world.worldTime % 24000 < 1000)
        assertTrue(player.isPotionActive(MobEffects.SPEED))
    }
}
