/*
 * Base for one row of the config list. It holds the row's JSON element, an optional consumer that
 * receives the edited value, and optional metadata that supplies the default and the range. Every
 * write through the currentValue setter notifies the parent screen first and then each registered
 * listener, in the order they were added. applyChanges serializes the current value back through
 * the consumer. The companion builds display text by looking up a type handler along the value's
 * class hierarchy.
 */
package net.syvatro.witchery.client.gui.config

import com.google.gson.JsonElement
import java.util.function.Consumer
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiListExtended
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import net.syvatro.witchery.util.KotlinGenericWorkarounds

@Suppress("UNCHECKED_CAST")
abstract class Entry<T : Any> protected constructor(val parent: WitcheryGuiConfig, val element: JsonElement, val consumer: Consumer<JsonElement>?, val metadata: ConfigModule.ConfigEntryMetadata?) : GuiListExtended.IGuiListEntry {
    protected val defaultValue: T?
    protected val range: ClosedRange<*>?

    private val changeListeners = mutableListOf<() -> Unit>()

    /**
     * A subclass must assign both of these lateinit values before currentValue, isChanged or
     * undoChanges is used; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    protected lateinit var beforeValue: T
    private lateinit var _currentValue: T

    open var name: String? = null

    val owningEntryList: WitcheryGuiConfig.ConfigEntryList
        get() = parent.list

    open var currentValue: T
        get() = _currentValue
        set(value) {
            _currentValue = value
            notifyChange()
        }

    open val isCategory: Boolean
        get() = false

    /**
     * Without metadata, defaultValue is null, so with the default isEqual a non-null current value
     * never counts as default.
     */
    open val isDefault: Boolean
        get() = isEqual(currentValue, defaultValue)

    open val isChanged: Boolean
        get() = !isEqual(currentValue, beforeValue)

    open val labelWidth: Int
        get() = 0

    /**
     * For example, a defaultButtonPosition of 250 gives a right bound of 290.
     */
    open val rightBound: Int
        get() = owningEntryList.defaultButtonPosition + 40

    init {
        if (metadata == null) {
            defaultValue = null
            range = null
        } else {
            // The cast is unchecked because of type erasure, so a default of the wrong type is not
            // caught here; it fails later, where the value is used as T.
            defaultValue = metadata.defaultValue as T
            range = metadata.range
        }
    }

    override fun func_148278_a(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int) = false

    override fun func_148277_b(slotIndex: Int, x: Int, y: Int, mouseEvent: Int, relativeX: Int, relativeY: Int) {}

    override fun func_192633_a(slotIndex: Int, x: Int, y: Int, partial: Float) {}

    open fun actionPerformed(button: GuiButton) = false

    open fun setToDefault() {
        // Without metadata there is no default, so the call does nothing.
        if (defaultValue != null) {
            currentValue = defaultValue
        }
    }

    open fun undoChanges() {
        currentValue = beforeValue
    }

    open fun save(): Int {
        return 0
    }

    open fun isEqual(a: T?, b: T?): Boolean {
        return a == b
    }

    open fun applyChanges() {
        // Both the consumer and the metadata are required, because the metadata's type drives the
        // GSON serialization. If either is missing, nothing is written and the module is not
        // marked dirty.
        if (consumer != null && metadata != null) {
            consumer.accept(ConfigModule.GSON.toJsonTree(currentValue, metadata.type))
            WitcheryConfig.generalModule.markDirty()
        }
    }

    fun notifyChange() {
        parent.notifyChange(this)

        for (listener in changeListeners) {
            listener()
        }
    }

    fun addChangeListener(action: () -> Unit) {
        changeListeners += action
    }

    /**
     * This appends the other entry's listeners as they stand now, so running notifyChange here
     * also runs them. Listeners that entry gains later are not copied.
     */
    fun delegateChangeListeners(entry: Entry<*>) {
        changeListeners += entry.changeListeners
    }

    companion object {
        fun simpleForm(obj: Any?, inArray: Boolean = false): String {
            val text =
                when {
                    // Arrays and iterables are flattened with ", " and recursed without brackets,
                    // so only the outer level gets them. For example, listOf(1, 2) with inArray
                    // set gives "[1, 2]" if no handler claims Integer. A null value falls through
                    // to "null".
                    obj is Array<*> ->
                        obj.joinToString(", ") { simpleForm(it) }
                    obj is Iterable<*> ->
                        obj.joinToString(", ") { simpleForm(it) }
                    else ->
                        obj?.let { getTypeHandler(it.javaClass) }?.let { KotlinGenericWorkarounds.getName(obj, it) } ?: obj.toString()
                }

            return if (inArray) "[$text]" else text
        }

        fun getTypeHandler(initialType: Class<*>): ConfigModule.TypeHandler<*>? {
            var type: Class<*>? = initialType

            while (type != null) {
                for (anInterface in type.interfaces)
                    ConfigModule.TYPE_HANDLERS[anInterface.kotlin]?.let { return@getTypeHandler it }

                val typeHandler = ConfigModule.TYPE_HANDLERS[type.kotlin]

                if (typeHandler != null) return typeHandler

                type = type.superclass
            }

            return null
        }
    }
}
