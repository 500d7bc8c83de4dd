/*
 * Lets the user edit a config value that holds a list or array, shown as one button whose text
 * summarizes the current elements. The value is decoded from JSON into a mutable working list, and
 * the button text and the isDefault and isChanged checks all read that list. Pressing the button
 * opens an EditScreen with one row per element and a trailing row for adding. Row edits, adds and
 * removals write into the working list, and applyChanges sends it to the consumer as a JSON array.
 */
package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.function.Consumer
import java.util.function.IntConsumer
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.ConfigModule.Companion.GSON
import net.syvatro.witchery.config.ConfigModule.ConfigEntryMetadata
import net.syvatro.witchery.config.WitcheryConfig
import net.syvatro.witchery.util.raw
class ArrayEntry(parent: WitcheryGuiConfig, element: JsonElement, consumer: Consumer<JsonElement>, metadata: ConfigEntryMetadata) : ButtonEntry<Any>(parent, element, consumer, metadata) {
    override var name: String? = null
    /**
     * Null when there is no default value, so isDefault is then always false.
     */
    private val defaultList: MutableList<Any?>?
    private val beforeList: MutableList<Any?>
    /**
     * Backing list for currentList; it is assigned directly only during init, so that notifyChange
     * does not fire before the entry is built.
     */
    private var _currentList: MutableList<Any?>
    private lateinit var childScreen: EditScreen

    /**
     * Assigning through this setter calls notifyChange, which also refreshes the button text;
     * changing elements in place does not.
     */
    private var currentList: MutableList<Any?>
        get() = _currentList
        set(value) {
            _currentList = value
            notifyChange()
        }

    init {
        currentValue = if (metadata.type.raw.isArray)
            GSON.fromJson<Any>(element, metadata.type) else
            GSON.fromJson(element, metadata.type)

        beforeValue = currentValue

        defaultList = toList(defaultValue)
        // The decoded value must be a non-null array or iterable, or the non-null assertions here
        // fail.
        beforeList = toList(beforeValue)!!

        _currentList = toList(currentValue)!!

        updateButtonText()
    }

    override val isDefault: Boolean
        get() = currentList == defaultList

    override val isChanged: Boolean
        get() = currentList != beforeList

    private fun buildChild() {
        // A fresh screen is built on each press, so its rows copy the list as it is now.
        childScreen = EditScreen(name)
    }

    override fun updateButtonText() {
        button.field_146126_j = simpleForm(currentList)
    }

    override fun onPress() {
        buildChild()
        Minecraft.func_71410_x().func_147108_a(childScreen)
    }

    /**
     * Copies the default so later edits cannot alter defaultList.
     */
    override fun setToDefault() {
        defaultList?.let {
            currentList = it.toMutableList()
        }
    }

    override fun undoChanges() {
        currentList = beforeList.toMutableList()
    }

    override fun applyChanges() {
        consumer?.let { consumer ->
            metadata?.let {
                // Serialized as a List of the element type; childScreen is built here if onPress
                // has not built it yet.
                if (!::childScreen.isInitialized) buildChild()
                // For a metadata type of List<Integer>, childScreen.type is Integer, so the list
                // is written as List<Integer>.
                consumer.accept(GSON.toJsonTree(currentList, TypeToken.getParameterized(MutableList::class.java, childScreen.type).type))

                WitcheryConfig.generalModule.markDirty()
            }
        }
    }

    /**
     * Arrays are compared element by element and deeply, because == on arrays only compares
     * identity.
     */
    override fun isEqual(a: Any?, b: Any?) =
            if (b is Array<*>)
                (a as Array<*>).contentDeepEquals(b)
            else
                a == b

    /**
     * Null stays null; arrays and iterables are copied into a new list, and any other value fails
     * the cast.
     */
    private fun toList(original: Any?) = original?.let {
        if (it is Array<*>) it.toMutableList() else (it as Iterable<*>).toMutableList()
    }

    /**
     * Draws nothing; it only fills the trailing add row.
     */
    private inner class DummyEntry(parent: WitcheryGuiConfig) : Entry<Any>(parent, element, null, null) {
        override fun func_192634_a(index: Int, x: Int, y: Int, listWidth: Int, slotHeight: Int, mouseX: Int, mouseY: Int, isSelected: Boolean, partialTicks: Float) = Unit
    }

    /**
     * The title is the parent's titles, plus this entry's name when that is not null.
     */
    inner class EditScreen(name: String?) : WitcheryGuiConfig(parent as GuiScreen, name?.let { parent.titles + it } ?: parent.titles) {
        val type: Type
        val values: MutableList<Any?> = this@ArrayEntry.currentList.toMutableList()

        init {
            val metadata = this@ArrayEntry.metadata
            if (metadata == null) {
                type = Any::class.java
            } else {
                // Picks the element type: the first type argument of a parameterized type, the
                // component of a generic array, and otherwise Any, which includes plain array
                // classes.
                type = when (val type = metadata.type) {
                    is ParameterizedType -> type.actualTypeArguments[0]
                    is GenericArrayType -> type.genericComponentType
                    else -> Any::class.java
                }

                val typeHandler = getTypeHandler(type.raw)

                val array = element.asJsonArray
                val removeEntry = IntConsumer { index ->
                    entries.removeAt(index)
                    // Reassigning currentList here is what fires notifyChange after the row and
                    // the element are removed at the same index.
                    this@ArrayEntry.currentList = this@ArrayEntry.currentList.apply { removeAt(index) }
                }
                val addEntry = IntConsumer { index -> this@EditScreen.addEntry(array, typeHandler, metadata, index, removeEntry) }

                // Rows are built from the current list so they match its elements and indices.
                values.forEachIndexed { index, value ->
                    makeArrayEntry(array, index, GSON.toJsonTree(value, type), value, metadata)?.also {
                        entries += IndexedArrayEntry(it, addEntry, removeEntry)
                    }
                }

                // Trailing row that only offers adding a new element
                entries += IndexedArrayEntry(DummyEntry(this), addEntry, null)
            }
        }

        fun addEntry(array: JsonArray, typeHandler: ConfigModule.TypeHandler<*>?, metadata: ConfigEntryMetadata, index: Int, removeEntry: IntConsumer) {
            // A new element starts from the handler's default value, or null when there is no
            // handler.
            val defaultValue = typeHandler?.defaultValue
            val element = GSON.toJsonTree(defaultValue)

            makeArrayEntry(array, index, element, defaultValue, metadata)?.let {
                this@ArrayEntry.currentList.add(index, defaultValue)

                // The new row's add action inserts at that row's own index.
                entries.add(index, IndexedArrayEntry(it, IntConsumer { addEntry(array, typeHandler, metadata, it, removeEntry) }, removeEntry))
            }
        }

        private fun makeArrayEntry(array: JsonArray, index: Int, value: JsonElement, defaultValue: Any?, metadata: ConfigEntryMetadata): Entry<*>? {
            // Each row gets its own metadata, with the element's value as its default and the
            // value's class as its type.
            return createEntry(this, value, Consumer<JsonElement> { array.set(index, it) }, ConfigEntryMetadata(null, defaultValue, defaultValue?.javaClass ?: Any::class.java, metadata.changeLevel, metadata.side))
        }

        override fun func_73866_w_() {
            super.func_73866_w_()

            // For a width of 400, rows start at 100, are 152 wide, and the scrollbar sits at 300.
            list.scrollBarPosition = field_146294_l - field_146294_l / 4
            list.entryPosition = field_146294_l / 4
            list.entryWidth = field_146294_l / 2 - 48
        }

        // These screen-wide actions act on the ArrayEntry, so the whole list is reset, undone or
        // checked as one value.
        override fun defaultAll() = setToDefault()

        override fun areAllDefault() = isDefault

        override fun undoAll() = undoChanges()

        override fun anyChanged() = isChanged

        override fun save() = modifyEntry(this@ArrayEntry, 0)

        override fun notifyChange(entry: Entry<*>) {
            super.notifyChange(entry)

            // Rows and list elements share indices, so row 2 changing updates currentList[2];
            // entries not found in entries are ignored.
            entries.indexOf(entry).takeIf { it != -1 }?.also {
                this@ArrayEntry.currentList[it] = entry.currentValue
            }

            this@ArrayEntry.notifyChange()
        }
    }
}
