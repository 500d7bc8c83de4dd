/*
 * Makes shared keys for an item or block plus a damage value. The companion get caches one key per
 * pair, so asking twice returns the same instance. Keys made from a block find their item lazily.
 * equals also accepts blocks, items, block states and stacks. Keys travel through packets as item
 * id then damage, and are parsed from "name,damage" strings.
 */
package net.syvatro.witchery.brewing

import it.unimi.dsi.fastutil.ints.Int2ObjectMap
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap
import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.RegistryWrappers

/**
 * The constructors are private, so keys come only from the companion functions.
 */
class ItemKey private constructor(block: Block, private var _item: Item?, val damage: Int) : Comparable<ItemKey> {
    // Air is stored as having no block
    private var block: Block? = null
        set(value) {
            field = if (value == Blocks.field_150350_a) null else value
        }

    val item: Item
        get() {
            // The item is looked up from the block on first use and then kept. With neither an
            // item nor a block, require throws.
            if (_item == null) {
                val block = this.block
                require(block != null) { "ItemKey $this has no item or block assigned." }
                _item = Item.func_150898_a(block)
            }
            return _item!!
        }

    private constructor(block: Block, damage: Int) : this(block, null, damage)

    init {
        this.block = block
    }

    /**
     * Each key builds its stack once, and every call returns that same ItemStack instance.
     */
    fun toStack(): ItemStack = reverseCache.computeIfAbsent(this) { ItemStack(this.item, 1, this.damage) }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other is Block)
            return block != null && other == block

        if (other is Item)
            // Compares the stored item field directly, without finding it from the block.
            return _item == other

        if (other is IBlockState)
            // The state matches when its block is this key's block and its metadata equals damage.
            return other.func_177230_c() == block && other.func_177230_c().func_176201_c(other) == damage

        if (other is ItemStack)
            return other.func_77973_b() == _item && other.func_77952_i() == damage

        if (other !is ItemKey)
            return false

        // Keys with a block compare blocks, keys without one compare items, and in both cases
        // damage must match.
        if (block == null) {
            if (_item != other._item)
                return false
        } else if (block != other.block) {
            return false
        }

        if (damage != other.damage)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Stone with damage 0 and damage 1 hash one apart.
        return (this.block?.hashCode() ?: this._item?.hashCode() ?: 0) + this.damage
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(this.block?.func_149739_a() ?: this._item?.func_77658_a() ?: Items.field_190931_a.func_77658_a())
        builder.append(',')
        builder.append(this.damage)
        return builder.toString()
    }

    /**
     * Keys sort by item id, then damage, as the brew book lists its ingredients.
     */
    override fun compareTo(other: ItemKey): Int {
        // Uses the item getter, so block keys may look up their item here.
        val byItem = Item.func_150891_b(this.item).compareTo(Item.func_150891_b(other.item))
        return if (byItem != 0) byItem else damage.compareTo(other.damage)
    }

    fun write(buffer: PacketBuffer) {
        // Writes item id then damage, the order readItemKey reads them in.
        buffer.func_150787_b(Item.func_150891_b(this.item))
        buffer.func_150787_b(damage)
    }

    companion object {
        /**
         * Item and block lookups use separate caches, so one pair reached both ways may give two
         * different instances.
         */
        private val itemCache = hashMapOf<Item, Int2ObjectMap<ItemKey>>()
        private val blockCache = hashMapOf<Block, Int2ObjectMap<ItemKey>>()
        private val reverseCache = hashMapOf<ItemKey, ItemStack>()

        @JvmStatic
        fun fromStack(stack: ItemStack) = get(stack.func_77973_b(), stack.func_77952_i())

        @JvmStatic
        @JvmOverloads
        operator fun get(item: Item, damage: Int = 0): ItemKey {
            val keyMap = itemCache.computeIfAbsent(item) { Int2ObjectOpenHashMap<ItemKey>() }
            return if (keyMap.containsKey(damage))
                keyMap[damage]
            else {
                // Item keys also carry the item's block, and the block setter drops air.
                val block = Block.func_149634_a(item)
                ItemKey(block, item, damage).also { keyMap.put(damage, it) }
            }
        }

        @JvmStatic
        @JvmOverloads
        operator fun get(block: Block, damage: Int = 0): ItemKey {
            val keyMap = blockCache.computeIfAbsent(block) { Int2ObjectOpenHashMap<ItemKey>() }
            return if (keyMap.containsKey(damage))
                keyMap[damage]
            else
                ItemKey(block, damage).also {
                    keyMap.put(damage, it)
                }
        }

        @JvmStatic
        fun deserialize(name: String): Pair<ResourceLocation, ItemKey?> {
            // "minecraft:stone,2" gives damage 2, and a name with no comma gives 0. Damage that is
            // not a number makes toInt throw. An unknown name still returns its location, but with
            // a null key.
            val parts = name.split(",")
            val location = ResourceLocation(parts[0])
            val item = RegistryWrappers.ITEMS[location]
            val key = item?.let { ItemKey[it, if (parts.size > 1) parts[1].toInt() else 0] }
            return location to key
        }

        @JvmStatic
        @JvmName("read")
        fun PacketBuffer.readItemKey(): ItemKey {
            val item = Item.func_150899_d(this.func_150792_a())
            return ItemKey[item, this.func_150792_a()]
        }
    }
}
