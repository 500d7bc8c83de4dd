/*
 * An abstract Forge configuration screen that shows a scrollable list of config entries under one
 * or more title lines, with Done, reset-to-default and undo buttons centred along the bottom.
 * Subclasses fill `entries` and implement the abstract default, undo, change and save hooks,
 * usually by delegating to the `includeChildren` overloads. Done on a nested screen only returns
 * to the parent. On the top-level screen it saves, re-initialises `WitcheryConfig` and shows a
 * restart dialog when the returned flags ask for one. Extra buttons must be registered through
 * `addNewButton` before `initGui` runs, and `createEntry` picks the entry kind from the metadata
 * type.
 */
package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonElement
import java.io.IOException
import java.util.function.Consumer
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiListExtended
import net.minecraft.client.gui.GuiListExtended.IGuiListEntry
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TextComponentString
import net.minecraftforge.fml.client.config.GuiMessageDialog
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import org.lwjgl.input.Keyboard
import net.syvatro.witchery.util.raw

abstract class WitcheryGuiConfig(private val parent: GuiScreen, val titles: List<String>) : GuiScreen() {
    protected val entries: MutableList<Entry<*>> = mutableListOf()

    /**
     * Built while the screen's size is not yet known, so `setup()` re-reads the parent's width and
     * height in `initGui`.
     */
    val list = ConfigEntryList(Minecraft.getMinecraft(), this, entries)
    private lateinit var doneButton: GuiButton
    protected lateinit var defaultButton: GuiButton
    private lateinit var undoAll: GuiButton

    /**
     * Buttons registered through `addNewButton`, which are added to the screen again on every
     * `initGui`.
     */
    private val buttons: MutableList<GuiButton> = mutableListOf()

    open fun getAdditionalButtonWidth(): Int {
        return 0
    }

    override fun initGui() {
        super.initGui()
        list.setup()

        for (button in buttons)
            addButton(button)

        val doneText = I18n.format("gui.done")
        val defaultText = "\u2604 " + I18n.format("fml.configgui.tooltip.resetToDefault")
        val undoText = "\u21B6 " + I18n.format("fml.configgui.tooltip.undoChanges")
        // Done is at least 100 pixels wide; the other two buttons are their text width plus 20.
        val doneWidth = (fontRenderer.getStringWidth(doneText) + 20).coerceAtLeast(100)
        val undoWidth = fontRenderer.getStringWidth(undoText) + 20
        val defaultWidth = fontRenderer.getStringWidth(defaultText) + 20
        // Half the total row width, including two 5-pixel gaps. Example: done 100, undo 80,
        // default 90, extra 0 gives (100+80+90+10)/2 = 140. Done starts at centre-140, undo at
        // +105 and default at +190.
        val buttonWidthHalf = (doneWidth + undoWidth + defaultWidth + getAdditionalButtonWidth() + 10) / 2
        // All three buttons share id 0, so `actionPerformed` tells them apart by reference, not by
        // id.
        doneButton = addButton(GuiButton(0, width / 2 - buttonWidthHalf, height - 29, doneWidth, 20, doneText))
        defaultButton = addButton(GuiButton(0, width / 2 - buttonWidthHalf + doneWidth + undoWidth + 10, height - 29, defaultWidth, 20, defaultText))
        undoAll = addButton(GuiButton(0, width / 2 - buttonWidthHalf + doneWidth + 5, height - 29, undoWidth, 20, undoText))
    }

    override fun actionPerformed(button: GuiButton) {
        super.actionPerformed(button)

        when (button) {
            doneButton -> {
                // A nested config screen does not save on its own; saving happens only when the
                // outermost screen is closed.
                if (this.parent is WitcheryGuiConfig) {
                    mc.displayGuiScreen(this.parent)
                } else {
                    val changeRequired = save()
                    WitcheryConfig.init()
                    WitcheryConfig.generalModule.update()

                    // Only the restart bit is acted on here. Reload and invalid-side bits in the
                    // returned mask do not change which screen opens.
                    if (changeRequired and RESTART_REQUIRED != 0) {
                        mc.displayGuiScreen(GuiMessageDialog(parent, "fml.configgui.gameRestartTitle", TextComponentString(I18n.format("fml.configgui.gameRestartRequired")), "fml.configgui.confirmRestartMessage"))
                    } else {
                        mc.displayGuiScreen(parent)
                    }
                }
            }
            defaultButton -> defaultAll()
            undoAll -> undoAll()
            else -> {
                // The first entry that claims the button stops the search, so later entries never
                // see that click.
                for (entry in entries) {
                    if (entry.actionPerformed(button)) {
                        break
                    }
                }
            }
        }
    }

    abstract fun defaultAll()

    /**
     * With `includeChildren` false, category entries are skipped and only this screen's own values
     * are reset.
     */
    fun defaultAll(includeChildren: Boolean) {
        for (entry in entries) {
            if (!includeChildren && entry.isCategory) continue
            entry.setToDefault()
        }
    }

    abstract fun areAllDefault(): Boolean

    /**
     * Returns true on an empty list, or when every entry that is considered is skipped.
     */
    fun areAllDefault(includeChildren: Boolean): Boolean {
        for (entry in entries) {
            if (!includeChildren && entry.isCategory) continue
            if (!entry.isDefault) return false
        }

        return true
    }

    abstract fun undoAll()

    fun undoAll(includeChildren: Boolean) {
        for (entry in entries) {
            if (!includeChildren && entry.isCategory) continue
            entry.undoChanges()
        }
    }

    abstract fun anyChanged(): Boolean

    fun anyChanged(includeChildren: Boolean): Boolean {
        for (entry in entries) {
            if (!includeChildren && entry.isCategory) continue
            if (entry.isChanged) return true
        }
        return false
    }

    abstract fun save(): Int

    open fun notifyChange(entry: Entry<*>) {}

    /**
     * ORs flags into the running mask and applies changes only for a changed entry; unchanged
     * entries return the mask untouched. Example: a changed reloadable-data entry marked
     * server-side, with a world loaded and no integrated server, gives 1|2 = 3, or 7 if its change
     * level also needs a game restart.
     */
    fun modifyEntry(entry: Entry<*>, changeRequired: Int): Int {
        var result = changeRequired

        if (entry.isChanged) {
            entry.applyChanges()
            val metadata = entry.metadata
            if (metadata != null) {
                val mc = Minecraft.getMinecraft()
                if (mc.world != null) {
                    if (metadata.changeLevel === ConfigModule.ChangeLevel.RELOADABLE_DATA) {
                        result = result or RELOAD_REQUIRED
                    }

                    if (mc.integratedServer == null && metadata.side.isServer) {
                        result = result or INVALID_SIDE
                    }
                }

                // The restart flag is set whether or not a world is loaded.
                if (metadata.changeLevel.gameRestart) {
                    result = result or RESTART_REQUIRED
                }
            }
        }

        return result
    }

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        list.drawScreen(mouseX, mouseY, partialTicks)

        for ((index, title) in titles.withIndex()) {
            drawCenteredString(fontRenderer, title, width / 2, 8 + 10 * index, 0xFFFFFF)
        }

        // Enabled states are recomputed every frame from the subclass hooks, so they follow edits
        // without explicit notification.
        defaultButton.enabled = !areAllDefault()
        undoAll.enabled = anyChanged()
        // These three buttons are drawn explicitly because `super.drawScreen` is not called.
        doneButton.drawButton(mc, mouseX, mouseY, partialTicks)
        defaultButton.drawButton(mc, mouseX, mouseY, partialTicks)
        undoAll.drawButton(mc, mouseX, mouseY, partialTicks)
    }

    @Throws(IOException::class)
    override fun keyTyped(typedChar: Char, keyCode: Int) {
        // Escape returns to the parent without saving; every other key is ignored here.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(parent)
            return
        }
    }

    @Throws(IOException::class)
    override fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int) {
        super.mouseClicked(mouseX, mouseY, mouseButton)
        list.mouseClicked(mouseX, mouseY, mouseButton)
    }

    @Throws(IOException::class)
    override fun handleMouseInput() {
        super.handleMouseInput()
        list.handleMouseInput()
    }

    override fun mouseReleased(mouseX: Int, mouseY: Int, state: Int) {
        super.mouseReleased(mouseX, mouseY, state)
        list.mouseReleased(mouseX, mouseY, state)
    }

    fun <T : GuiButton> addNewButton(button: T): T {
        buttons.add(button)
        return button
    }

    /**
     * A list with 20-pixel rows, placed between y = 23 and 32 pixels above the bottom edge of the
     * screen.
     */
    class ConfigEntryList(mc: Minecraft, private val parent: WitcheryGuiConfig, private val entries: List<IGuiListEntry>) : GuiListExtended(mc, parent.width, parent.height, 23, parent.height - 32, 20) {
        /**
         * Returned as the scroll bar's x position by `getScrollBarX`.
         */
        internal var scrollBarPosition: Int = 0
        var labelPosition: Int = 0
        var entryPosition: Int = 0
        var entryWidth: Int = 0
        var defaultButtonPosition: Int = 0

        fun setup() {
            this.width = parent.width
            this.height = parent.height
            // Each extra title line moves the list down 10 pixels, matching the title rows drawn
            // at 8 + 10 * index. One title gives 23, three titles give 43.
            this.top = 23 + 10 * (parent.titles.size - 1)
            this.bottom = this.height - 32
            this.left = 0
            this.right = this.width
        }

        override fun getListEntry(index: Int): IGuiListEntry {
            return entries[index]
        }

        public override fun getSize(): Int {
            return entries.size
        }

        public override fun getScrollBarX(): Int {
            return scrollBarPosition
        }

        override fun getListWidth(): Int {
            return width
        }
    }

    companion object {
        /**
         * Bit flags that can be ORed together in the mask returned by `save` and `modifyEntry`.
         */
        const val RELOAD_REQUIRED = 1

        const val INVALID_SIDE = 2

        const val RESTART_REQUIRED = 4

        /**
         * Returns null when no branch matches and no type handler exists for the raw type.
         */
        fun createEntry(parent: WitcheryGuiConfig, element: JsonElement, elementConsumer: Consumer<JsonElement>, metadata: ConfigModule.ConfigEntryMetadata): Entry<*>? {
            val raw = metadata.type.raw

            return when {
                // Arrays and iterables are checked first, so a collection is never passed to a
                // scalar entry.
                raw.isArray || Iterable::class.java.isAssignableFrom(raw) -> ArrayEntry(parent, element, elementConsumer, metadata)
                Boolean::class.javaObjectType.isAssignableFrom(raw) -> BooleanEntry(parent, element, elementConsumer, metadata)
                // Long values also default to the Int range and are converted with `toInt`.
                Int::class.javaObjectType.isAssignableFrom(raw) || Long::class.javaObjectType.isAssignableFrom(raw) ->
                    NumberEntry(parent, element, elementConsumer, metadata, metadata.range ?: with(Int) { MIN_VALUE..MAX_VALUE }) { it.toInt() }

                // Float and Double default to the full positive and negative Float range, and the
                // number is passed through unchanged.
                Float::class.javaObjectType.isAssignableFrom(raw) || Double::class.javaObjectType.isAssignableFrom(raw) ->
                    NumberEntry(parent, element, elementConsumer, metadata, metadata.range ?: with(Float) { -MAX_VALUE..MAX_VALUE }) { it }

                else -> Entry.getTypeHandler(raw)?.createEntry(parent, element, elementConsumer, metadata)
            }
        }
    }
}
