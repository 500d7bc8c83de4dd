/*
 * Defers building an item block until it is invoked, then takes the block from the registry object
 * and passes it to the stored factory.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.minecraft.item.ItemBlock
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryRegistryObject

internal class RegisterItemBlockSupplier(
    private val itemFactory: (Block) -> Any,
    private val supplier: WitcheryRegistryObject<ResourceLocation, Block>,
    private val id: ResourceLocation
) : () -> ItemBlock {
    /**
     * The block is read from supplier only at call time, not at construction. The cast throws
     * ClassCastException if the factory returns anything other than an ItemBlock.
     */
    override fun invoke(): ItemBlock = itemFactory(supplier.getUnchecked()) as ItemBlock
}
