/*
 * Wraps a block supplier so that each block it yields is named and given a loot table location
 * before it is returned.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.minecraft.util.ResourceLocation

internal class RegisterBlockSupplier(
    private val blockSupplier: () -> Block,
    private val name: String
) : () -> Block {
    /**
     * Each call runs blockSupplier again and records its new result.
     */
    override fun invoke(): Block =
        blockSupplier().also {
            it.func_149663_c("witchery.$name")
            // For example, the name "altar" points the block at witchery:blocks/altar.
            WitcheryBlocks.LOOT_TABLES[it] = ResourceLocation("witchery", "blocks/${name}")
        }
}
