package net.syvatro.witchery

import com.mojang.authlib.GameProfile
import java.io.File
import java.util.UUID
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.network.NetworkManager
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer
import net.minecraftforge.fml.common.launcher.ServerStart

/**
 * The program's start, once per test run: the mod container through preInit, the registry events
 * and init, then a server with a new overworld, as the launcher starts it. The tests' class loader
 * is the launcher's, with the mod's coremod (see the surefire settings in mod/pom.xml).
 */
internal object ModStart {
    val server: MinecraftServer

    init {
        // A new game folder: the start writes its config and world afresh.
        File("config").deleteRecursively()
        File("world").deleteRecursively()
        server = ServerStart.launch(WitcheryModContainer::class.java.name, File("."))
    }

    val world: WorldServer get() = server.getWorld(0)

    /** A player who has logged in to the overworld at the given place. */
    fun player(name: String, x: Double = 0.5, y: Double = 64.0, z: Double = 0.5) =
        EntityPlayerMP(server, world, GameProfile(UUID.randomUUID(), name)).also {
            it.setPosition(x, y, z)
            server.playerList.initializeConnectionToPlayer(NetworkManager(), it)
        }

    /**
     * The player right-clicks the block's face, as its client sends the click: the block click with
     * each hand in turn until one acts, else that hand's item is used in the air.
     */
    fun rightClick(player: EntityPlayerMP, pos: BlockPos, face: EnumFacing = EnumFacing.UP, hitY: Float = 0.5f): EnumActionResult {
        val manager = player.interactionManager
        for (hand in EnumHand.values()) {
            val stack = player.getHeldItem(hand)
            if (manager.processRightClickBlock(player, player.world, stack, hand, pos, face, 0.5f, hitY, 0.5f) == EnumActionResult.SUCCESS) return EnumActionResult.SUCCESS
            if (!stack.isEmpty && manager.processRightClick(player, player.world, stack, hand) == EnumActionResult.SUCCESS) return EnumActionResult.SUCCESS
        }
        return EnumActionResult.PASS
    }

    /** The player right-clicks in the air with the hand's item, as its client sends the click. */
    fun use(player: EntityPlayerMP, hand: EnumHand = EnumHand.MAIN_HAND): EnumActionResult =
        player.interactionManager.processRightClick(player, player.world, player.getHeldItem(hand), hand)
}
