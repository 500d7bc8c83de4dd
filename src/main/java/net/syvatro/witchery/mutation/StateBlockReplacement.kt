/*
 * Places a fixed block state at a position and can merge extra NBT into the tile entity there,
 * then sends a block update. The Serializer builds it from a JSON object with a block string and
 * an optional nbt field.
 */
package net.syvatro.witchery.mutation

import com.google.gson.JsonObject

import net.minecraft.block.state.IBlockState
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.util.BlockUtil
import net.syvatro.witchery.util.asCompoundTag
import net.syvatro.witchery.util.parseBlockState
class StateBlockReplacement(private val state: IBlockState, private val tag: NBTTagCompound?) : BlockReplacement {
    override fun process(world: World, position: BlockPos) {
        val block = state.block

        block.createTileEntity(world, state)?.let { world.setTileEntity(position, it) }
        world.setBlockState(position, state)

        if (tag != null) {
            val tileEntity = world.getTileEntity(position)

            if (tileEntity != null) {
                // The tag is merged into the tile entity's current NBT, so keys absent from tag
                // keep their values.
                tileEntity.readFromNBT(tileEntity.writeToNBT(NBTTagCompound()).apply {
                    merge(tag)
                })
            }
        }

        BlockUtil.notifyBlockUpdate(world, position)
    }

    class Serializer : BlockReplacement.ReplacementSerializer {
        override fun read(json: JsonObject): StateBlockReplacement {
            val state = parseBlockState(json["block"].asString)
            val nbt = json["nbt"]

            // If the nbt key is absent, the tag is null and process skips the merge.
            return StateBlockReplacement(state, nbt?.let { it.asCompoundTag })
        }
    }
}
