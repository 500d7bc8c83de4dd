package net.syvatro.witchery.brewing.action.effect

import net.minecraft.init.Biomes
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.util.BlockActionCircle
import net.syvatro.witchery.util.BlockUtil

/**
 * Shifts the season of the land around the block hit: a cold biome turns to plains and any other
 * to ice plains, in a circle of the radius plus 2 per strength level.
 */
class BrewActionBiomeChange(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val current = world.getBiome(position)
        val next = if (current.getTemperature(position) < 0.15f) Biomes.PLAINS else Biomes.ICE_PLAINS
        val id = Biome.getIdForBiome(next).toByte()

        object : BlockActionCircle() {
            override fun onBlock(world: World, pos: BlockPos) {
                val chunk = world.getChunk(pos)
                chunk.biomeArray[(pos.z and 15) shl 4 or (pos.x and 15)] = id
                chunk.markDirty()
            }
        }.processFilledCircle(world, position, hitY + 2 * modifiers.getStrength())

        BlockUtil.notifyBlockUpdate(world, position)
    }
}
