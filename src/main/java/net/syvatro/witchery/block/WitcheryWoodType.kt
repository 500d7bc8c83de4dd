/*
 * Creates and registers the block and item set for one wood kind, and records itself in a shared
 * registry keyed by its ResourceLocation. Each property is a delegate from WitcheryBlocks.register
 * or WitcheryGeneralItems.register, named from the key plus a suffix. The slab, double slab and
 * stairs read other properties of the same instance. initOreDict adds the non-null blocks to
 * Forge's ore dictionary.
 */
package net.syvatro.witchery.block

import net.minecraft.block.Block
import net.minecraft.block.BlockSlab
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemSlab
import net.minecraft.util.ResourceLocation
import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.minecraftforge.oredict.OreDictionary
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.WitcheryItemBoat
import net.syvatro.witchery.registry.WitcheryContentRegistrar
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

class WitcheryWoodType(
        val key: ResourceLocation,
        private val blockRegistrar: WitcheryContentRegistrar<ResourceLocation, Block>,
        itemRegistrar: WitcheryContentRegistrar<ResourceLocation, Item>,
        defaultFlammability: Boolean,
        tree: (WitcheryWoodType) -> WorldGenAbstractTree
) {
    /**
     * This init comes before the property declarations, so the instance is already in REGISTRY
     * when the registration delegates below are created.
     */
    init {
        REGISTRY.set(key, this)
    }

    val log: Block? by addBlock("log") { WitcheryBlockLog() }
    val planks: Block? by addBlock("planks") { WitcheryBlockPlanks() }
    /**
     * The item factory casts the block to WitcheryWoodSlab and passes its type's doubleSlab as the
     * double form.
     */
    val slab: BlockSlab? by addBlock("slab", { WitcheryWoodSlab.Single(this) { it } }) { ItemSlab(it, it as WitcheryWoodSlab, it.type.doubleSlab) }
    /**
     * A null item factory registers the double slab with no item.
     */
    val doubleSlab: BlockSlab? by addBlock("double_slab", { WitcheryWoodSlab.Double(this) { (it as WitcheryWoodSlab).type.slab!! } }, null)
    /**
     * defaultFlammability only picks the stairs constructor; both use this type's planks state, or
     * vanilla planks when planks is null.
     */
    val stairs: Block? by addBlock("stairs", if (defaultFlammability) {
        { WitcheryWoodStairs(this, planks?.defaultState ?: Blocks.PLANKS.defaultState) }
    } else {
        { WitcheryWoodStairs(this, planks?.defaultState ?: Blocks.PLANKS.defaultState, 1, 1) }
    })
    val fence: Block? by addBlock("fence", ::WitcheryWoodFence)
    val fenceGate: Block? by addBlock("fence_gate", ::WitcheryWoodFenceGate)
    val sapling: WitcheryBlockSapling? by addBlock("sapling") { WitcheryBlockSapling(tree(this)) }
    val leaves: WitcheryBlockLeaves? by addBlock("leaves") { WitcheryBlockLeaves(this) }

    val boat: Item? by addItem("boat") { WitcheryItemBoat(this) }

    private fun ore(target: Block?, name: String) {
        target?.let {
            OreDictionary.registerOre(name, it)
        }
    }

    /**
     * Null blocks are skipped by ore, and the boat is not registered here.
     */
    fun initOreDict() {
        ore(log, "logWood")
        ore(planks, "plankWood")
        ore(slab, "slabWood")
        ore(stairs, "stairWood")
        ore(fence, "fenceWood")
        ore(fenceGate, "fenceGateWood")
        ore(sapling, "treeSapling")
        ore(leaves, "treeLeaves")
    }

    /**
     * A trailing lambda binds to this overload; in the three-argument form it would fill item
     * instead.
     */
    private fun <T : Block> addBlock(name: String, block: () -> T) = addBlock(name, block, ::ItemBlock)

    /**
     * The key "ns:oak" with the name "log" gives "ns:oak_log".
     */
    private fun <T : Block> addBlock(name: String, block: () -> T, item: ((Block) -> ItemBlock)? = ::ItemBlock) = WitcheryBlocks.register(
            ResourceLocation(key.namespace, "${key.path}_$name"),
            block,
            item,
            blockRegistrar
    )

    private fun addItem(name: String, item: () -> Item) = WitcheryGeneralItems.register(ResourceLocation(key.namespace, "${key.path}_$name"), item, WitcheryBlocks.itemRegistrar)

    companion object {
        val REGISTRY =
                WitcheryIdentityRegistry<ResourceLocation, WitcheryWoodType>(3)
    }
}
