/*
 * Tests the mod's locate command against a private server whose world is built from a fixed seed.
 * A test sender with every permission collects each reply as a translation component. The nested
 * Structures object registers the mod's structures once, before the command is added to the
 * command handler. One test reads the reported position and populates the chunks around it. It
 * then counts the wall posts the generator should have built there. The other test checks the
 * failure reply for an unknown name.
 */
package net.syvatro.witchery.command

import net.minecraft.command.CommandHandler
import net.minecraft.command.ICommandSender
import net.minecraft.init.Blocks
import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.World
import net.minecraft.world.chunk.IChunkProvider
import net.minecraft.world.gen.IChunkGenerator
import net.syvatro.witchery.init.data.world.WitcheryStructures
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WitcheryLocateCommandTest {
    /**
     * A fixed seed (42) makes the located straw man land in the same place on every run, so the
     * block counts below are repeatable.
     */
    private val server = MinecraftServer(null).apply { loadAllWorlds("locate", 42L) }
    private val world: World = server.getWorld(0)
    private val messages = mutableListOf<TextComponentTranslation>()

    /**
     * The sender grants every permission, places itself in the test world and records each
     * message. The cast means any reply that is not a translation component fails the test with a
     * ClassCastException.
     */
    private val sender = object : ICommandSender {
        override fun func_70005_c_() = "tester"
        override fun func_70003_b(permLevel: Int, commandName: String) = true
        override fun func_130014_f_() = world
        override fun func_184102_h() = server
        override fun func_145747_a(component: ITextComponent) {
            messages += component as TextComponentTranslation
        }
    }

    /**
     * Reading Structures.registered forces WitcheryStructures.init() to run on first access, and
     * at most once per JVM however many test instances are built. The structures then exist before
     * locate looks them up.
     */
    init {
        Structures.registered
        (server.commandManager as CommandHandler).registerCommand(WitcheryLocateCommand())
    }

    /**
     * Returns the newest reply; messages.last() throws if the command sent nothing.
     */
    private fun locate(name: String): TextComponentTranslation {
        server.commandManager.executeCommand(sender, "locate $name")
        return messages.last()
    }

    @Test
    fun `locate answers the nearest straw man, where the mod's generator builds it`() {
        val reply = locate("witchery:StrawMan")
        assertEquals("commands.locate.success", reply.key)
        // Shifting right by 4 turns a block coordinate into its chunk coordinate and rounds down,
        // even for negatives: block 37 gives chunk 2, block -17 gives chunk -2.
        val chunkX = (reply.formatArgs[1] as Int) shr 4
        val chunkZ = (reply.formatArgs[2] as Int) shr 4
        // One cell in four rolls a straw man: the nearest lies within the few cells (20 chunks
        // wide) around the sender at the origin.
        assertTrue(maxOf(Math.abs(chunkX), Math.abs(chunkZ)) < 3 * 20, "chunk $chunkX, $chunkZ")

        // The chunks around the located one are populated, as the game does once they exist.
        val provider = IChunkProvider { x, z -> world.getChunk(x, z) }
        val generator = object : IChunkGenerator {}
        // This covers the 2 by 2 chunks whose high corner is the located chunk: for chunk (2, 5)
        // it populates (1, 4), (1, 5), (2, 4) and (2, 5).
        for (x in chunkX - 1..chunkX) for (z in chunkZ - 1..chunkZ) world.getChunk(x, z).populate(provider, generator)

        // chunkX * 16 is the block at the chunk's low x edge, so the box reaches 3 blocks either
        // side of that corner and spans the whole height from 0 to 255.
        val posts = BlockPos.getAllInBox(BlockPos(chunkX * 16 - 3, 0, chunkZ * 16 - 3), BlockPos(chunkX * 16 + 3, 255, chunkZ * 16 + 3))
            .count { world.getBlockState(it).block == Blocks.COBBLESTONE_WALL }
        // The test expects exactly two cobblestone walls in the box: more or fewer means the straw
        // man was built elsewhere or differently.
        assertEquals(2, posts)
    }

    @Test
    fun `locate fails for a name nothing generates`() {
        val reply = locate("NoSuchStructure")
        assertEquals("commands.locate.failure", reply.key)
        // The failure reply carries the name as typed as its first argument.
        assertEquals("NoSuchStructure", reply.formatArgs[0])
    }

    /**
     * Holding the init call in a nested object ties it to Kotlin's lazy, once-only object
     * initialisation.
     */
    private object Structures {
        val registered = WitcheryStructures.init()
    }
}
