/*
 * Builds a config screen for one JSON object. With topElement, each element becomes a category
 * entry that uses the general module's metadata. Otherwise, each element with metadata becomes a
 * labelled property entry that writes its edits back into owner. The apply-globally checkbox is
 * created in initGui and read by the default, undo and change checks, so those must not run before
 * initGui.
 */
package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.resources.I18n
import net.minecraftforge.fml.client.config.GuiCheckBox
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import java.util.function.Consumer

class WitcheryConfigObject(parent: GuiScreen, owner: JsonObject, elements: Map<String, Pair<JsonElement, ConfigModule.ConfigEntryMetadata?>>, topElement: Boolean, titles: List<String>) : WitcheryGuiConfig(parent, titles) {
    private val applyGloballyText: String = I18n.func_135052_a("fml.configgui.applyGlobally")
    private lateinit var applyGlobally: GuiCheckBox

    init {
        elements.forEach { (name, pair) ->
            val (element, metadata) = pair
            if (topElement) {
                // getValue throws if name has no entry in the general module.
                val category = CategoryEntry(this, element.asJsonObject, null, WitcheryConfig.generalModule.entries.getValue(name))
                val entry = object : DelegatingLabelledEntry<Any>(DelegatingConfigElement(category), "category", name) {}
                category.name = entry.name
                entries.add(entry)
            } else if (metadata != null) {
                // Writes the edited value back into the owning JSON object
                val entry = createEntry(this, element, Consumer<JsonElement> { owner.add(name, it) }, metadata)
                // Elements without metadata, or for which createEntry returns null, get no row.
                if (entry != null) {
                    val labeledEntry = DelegatingLabelledEntry(DelegatingConfigElement(entry), "property", name)
                    entry.name = labeledEntry.name
                    entries.add(labeledEntry)
                }
            }
        }
    }

    override fun initGui() {
        super.initGui()

        // An empty entry list yields 0.
        val labelWidth = entries.map { it.labelWidth }.max() ?: 0
        // Example: screen width 400 and a widest label of 100 give viewWidth 308, resetX 309,
        // controlX 154, labelPosition 46 and entryWidth 150.
        val viewWidth = labelWidth + 8 + field_146294_l / 2
        val resetX = (field_146294_l / 2) + (viewWidth) / 2 - 45
        list.defaultButtonPosition = resetX
        val controlX = (field_146294_l / 2) - (viewWidth) / 2 + labelWidth + 8
        list.scrollBarPosition = (
                (entries.map { it.rightBound }.max() ?: 0) + 5
        )
        list.labelPosition = (field_146294_l / 2) - (viewWidth) / 2
        list.entryPosition = controlX
        list.entryWidth = resetX - controlX - 5
        // The checkbox is placed 5 pixels right of defaultButton, which needs super.initGui to
        // have run first.
        applyGlobally = func_189646_b(GuiCheckBox(0, defaultButton.field_146128_h + defaultButton.field_146120_f + 5, field_146295_m - 24, applyGloballyText, false))
    }

    /**
     * Reserves the label width plus 18 pixels for the checkbox.
     */
    override fun getAdditionalButtonWidth(): Int = field_146289_q.func_78256_a(applyGloballyText) + 18

    override fun areAllDefault(): Boolean = areAllDefault(applyGlobally.isChecked)

    override fun defaultAll() = defaultAll(applyGlobally.isChecked)

    override fun anyChanged(): Boolean = anyChanged(applyGlobally.isChecked)

    override fun undoAll() = undoAll(applyGlobally.isChecked)

    override fun save(): Int {
        var changeRequired = 0

        for (entry in entries) {
            // Category results are ORed in; other entries go through modifyEntry, which takes and
            // returns the running value.
            changeRequired = if (entry.isCategory) changeRequired or entry.save() else modifyEntry(entry, changeRequired)
        }

        return changeRequired
    }

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.drawScreen(mouseX, mouseY, partialTicks)

        // The checkbox is drawn after the rest of the screen, so it is painted over it.
        applyGlobally.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks)
    }
}
