/*
 * Runs a command through the server's command handler with an anonymous sender tied to the rite's
 * world, then maps the handler's return value to a rite result.
 */
package net.syvatro.witchery.rite.effect

import net.minecraft.command.ICommandSender
import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler
import java.util.concurrent.atomic.AtomicInteger

class RiteEffectExecuteCommand : RiteEffect() {
    override fun process(
        world: World,
        position: BlockPos,
        ticks: Int,
        stage: AtomicInteger,
        ritual: TileEntityCircle.ActivatedRitual
    ): RiteHandler.Result {
        // The !! throws a NullPointerException when the world returns no server.
        val result = world.func_73046_m()!!.field_71321_q.func_71556_a(
            object : ICommandSender {
                override fun func_70005_c_(): String {
                    return RiteEffectExecuteCommand::class.java.name
                }

                override fun func_70003_b(permLevel: Int, commandName: String): Boolean {
                    return true
                }

                override fun func_130014_f_(): World {
                    return world
                }

                override fun func_184102_h(): MinecraftServer? {
                    return world.func_73046_m()
                }
            }, ""
        )

        // Only a return value of exactly 1 completes the rite; any other value, 0 or 2 included,
        // aborts with a refund.
        return if (result == 1) RiteHandler.Result.COMPLETED else RiteHandler.Result.ABORTED_REFUND
    }
}
