/*
 * Handles block config values through the block registry wrapper, with air as the default, and
 * supplies a GUI entry that shows the chosen block as an item button.
 */
package net.syvatro.witchery.config

import com.google.gson.JsonElement

import java.util.function.Consumer

import net.minecraft.block.Block
import net.minecraft.client.resources.I18n
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.client.gui.config.ButtonEntry
import net.syvatro.witchery.client.gui.config.ItemButton
import net.syvatro.witchery.client.gui.config.WitcheryGuiConfig
import net.syvatro.witchery.registry.RegistryWrappers

object BlockTypeHandler : RegisteredTypeHandler<Block>(RegistryWrappers.BLOCKS) {
    /**
     * Blocks whose item is air fall back to the registry name. Otherwise the stack's translation
     * key plus ".name" is formatted. If I18n returns the key unchanged, meaning there is no
     * translation, the registry name is used as well.
     */
    override fun name(value: Block) = Item.getItemFromBlock(value).takeUnless { it === Items.AIR }?.run {
        ItemKey.get(this).toStack().translationKey + ".name"
    }?.run {
        I18n.format(this).takeUnless { it == this }
    }?.toString() ?: value.registryName.toString()

    override val defaultValue: Block
        get() = Blocks.AIR

    override fun createEntry(parent: WitcheryGuiConfig, element: JsonElement, consumer: Consumer<JsonElement>, metadata: ConfigModule.ConfigEntryMetadata) = object : ButtonEntry<Block>(parent, element, consumer, metadata) {
        override fun onPress() = Unit

        init {
            // An id not found in the registry starts the entry as air. Setting before and current
            // to the same value makes the entry begin unchanged.
            beforeValue = RegistryWrappers.BLOCKS[ResourceLocation(element.asString)] ?: Blocks.AIR
            currentValue = beforeValue
            button = ItemButton(parent.list.entryPosition, 0, parent.list.entryWidth, 18, ItemStack(currentValue))
            updateButtonText()
        }
    }
}
