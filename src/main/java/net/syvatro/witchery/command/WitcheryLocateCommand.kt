/*
 * Runs the server-side locate command, which needs permission level 2, and reports the X and Z of
 * the nearest structure with a given name. The name is looked up first in Witchery's structure
 * registry. Only when that lookup misses does the command fall back to the world's own structure
 * search. Tab completion lists vanilla structure names followed by the registry keys.
 */
package net.syvatro.witchery.command

import net.minecraft.command.CommandBase
import net.minecraft.command.CommandException
import net.minecraft.command.ICommandSender
import net.minecraft.command.WrongUsageException
import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextComponentTranslation
import net.syvatro.witchery.init.data.world.WitcheryStructures

class WitcheryLocateCommand : CommandBase() {
    override fun getName() = "locate"
    override fun getRequiredPermissionLevel() = 2

    override fun getUsage(sender: ICommandSender) = "commands.locate.usage"

    override fun execute(server: MinecraftServer, sender: ICommandSender, args: Array<String>) {
        // Exactly one argument is accepted, so both zero and two or more arguments throw the usage
        // error.
        if (args.size != 1)
            throw WrongUsageException("commands.locate.usage")

        val structure = args[0]

        val witcheryStructure = WitcheryStructures.REGISTRY[structure]

        // A registry miss, for example "Village", goes to the world search, while a registry hit
        // uses that structure's own nearest-position logic. Both calls pass false for the same
        // final flag.
        val structureCoordinates = if (witcheryStructure == null)
            sender.entityWorld.findNearestStructure(structure, sender.position, false)
        else
            witcheryStructure.getNearestStructurePos(sender.entityWorld, sender.position, false)

        // A null position from either lookup becomes a translated failure that names the requested
        // structure.
        val coordinates = structureCoordinates ?: throw CommandException("commands.locate.failure", structure)

        // Only X and Z are sent, so the reported position has no height.
        sender.sendMessage(TextComponentTranslation("commands.locate.success", structure, coordinates.x, coordinates.z))
    }

    override fun getTabCompletions(server: MinecraftServer, sender: ICommandSender, args: Array<String>, targetPos: BlockPos?): List<String> =
        if (args.size == 1) {
            // Completion applies only to the first argument, and it matches against vanilla names
            // and registry keys alike.
            val witcheryOptions = WitcheryStructures.REGISTRY.map { it.key }.toTypedArray()
            getListOfStringsMatchingLastWord(
                args,
                "Stronghold",
                "Monument",
                "Village",
                "Mansion",
                "EndCity",
                "Fortress",
                "Temple",
                "Mineshaft",
                *witcheryOptions,
            )
        } else
            emptyList()
}
