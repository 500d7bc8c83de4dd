/*
 * Runs a chant on the server for the player who sent it: the single argument is looked up as an id
 * in Chant.REGISTRY, and that chant is executed for the player.
 */
package net.syvatro.witchery.common

import net.minecraft.command.CommandBase
import net.minecraft.command.ICommandSender
import net.minecraft.command.WrongUsageException
import net.minecraft.server.MinecraftServer
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos

/**
 * Performs a chant for the player who spoke it: the client recognises the words (Chant.matches)
 * and sends the chant's id here.
 */
class ChantCommand : CommandBase() {
    override fun getName() = "chant"

    /**
     * Level 0 lets any player use the command.
     */
    override fun getRequiredPermissionLevel() = 0

    override fun getUsage(sender: ICommandSender) = "commands.witchery.chant.usage"

    override fun execute(server: MinecraftServer, sender: ICommandSender, args: Array<String>) {
        // singleOrNull yields null for zero or several arguments, and an id not in Chant.REGISTRY
        // also yields null; both throw WrongUsageException with the usage key.
        val chant = args.singleOrNull()?.let { Chant.REGISTRY[ResourceLocation(it)] } ?: throw WrongUsageException(getUsage(sender))

        // getCommandSenderAsPlayer throws when the sender is not a player.
        chant.execute(getCommandSenderAsPlayer(sender))
    }

    /**
     * Only the first argument gets completions, drawn from the registry's keys.
     */
    override fun getTabCompletions(server: MinecraftServer, sender: ICommandSender, args: Array<String>, targetPos: BlockPos?): List<String> =
        if (args.size == 1) getListOfStringsMatchingLastWord(args, Chant.REGISTRY.map { it.key }) else emptyList()
}
