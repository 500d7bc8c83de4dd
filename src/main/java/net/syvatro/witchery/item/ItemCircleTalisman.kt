/*
 * Holds ritual circle layouts in an item stack's "Circles" list and, when used on a block, builds
 * those circles in the world. addCircle writes each glyph's registry name at slot size/2-1, and
 * getCircles turns the slots back into RitualCircle values. Both the tooltip and the placement
 * handler read circles only through getCircles. Placement checks every glyph position for every
 * circle before it changes any block. The sizeNames map, filled in the companion init, is shared
 * by the tooltip's translation keys and by registerCircleSize.
 */
package net.syvatro.witchery.item

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap
import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagList
import net.minecraft.nbt.NBTTagString
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.block.BlockCircleGlyph
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.rite.RitualCircle
import net.syvatro.witchery.util.BlockUtil
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.findCircleBlocks
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.playSoundAt
class ItemCircleTalisman : Item() {
    override fun getForgeRarity(itemstack: ItemStack): EnumRarity {
        return EnumRarity.UNCOMMON
    }

    @SideOnly(Side.CLIENT)
    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn)
        val compound = stack.func_77978_p()

        if (compound != null) {
            // Each entry yields one tooltip line: the glyph's own formatting (GRAY for other
            // blocks), then the translated size name, then the translated glyph name.
            val list = compound.func_150295_c("Circles", 8)

            for (circle in getCircles(list)) {
                val (glyph, size) = circle
                val formatting = if (glyph is BlockCircleGlyph) glyph.getTextFormatting() else null
                // Any size with no registered name looks up a key ending in ".null".
                val sizeName = I18n.func_135052_a("${func_77658_a()}.${sizeNames[size]}")
                val type = I18n.func_135052_a("${func_77658_a()}.${glyph.registryName?.func_110623_a()}")

                tooltip += "${formatting ?: TextFormatting.GRAY}$sizeName - $type"
            }
        }
    }

    /**
     * Only stacks that already have a tag react. All world changes happen on the server, and both
     * sides return SUCCESS whether or not placement worked.
     */
    override fun func_180614_a(player: EntityPlayer, world: World, pos: BlockPos, hand: EnumHand, side: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): EnumActionResult {
        val stack = player.func_184586_b(hand)
        val tag = stack.func_77978_p()

        if (tag != null) {
            val state = world.func_180495_p(pos)
            val circleExists = state.func_177230_c() == WitcheryBlocks.CIRCLE
            // Clicking an existing circle block reuses it as the center. Any other click uses the
            // block above it.
            val center = if (circleExists) pos else pos.func_177984_a()

            if (!world.field_72995_K) {
                // Precedence is circleExists || (placeable && replaceable), so an existing circle
                // skips both center checks.
                var success = circleExists || WitcheryBlocks.CIRCLE.func_176196_c(world, center) && BlockUtil.isReplaceableBlock(world, center)
                val list = tag.func_150295_c("Circles", 8)
                val circles = getCircles(list)

                for (circle in circles) {
                    // Each glyph position is tested. Any failed test clears success, so nothing is
                    // placed unless all circles fit.
                    findCircleBlocks(center, circle.size) { sourceCircle ->
                        circle.glyph.func_176196_c(world, sourceCircle)
                        .also {
                            if (!it) success = false
                        }
                    }
                }

                if (success) {
                    world.func_175656_a(center, WitcheryBlocks.CIRCLE.func_176223_P())

                    for (circle in circles) {
                        findCircleBlocks(center, circle.size) { sourceCircle ->
                            var glyphState = circle.glyph.func_176223_P()

                            if (circle.glyph is BlockCircleGlyph) {
                                // Each glyph block gets its own type from the world random, so a
                                // ring is not uniform.
                                glyphState = glyphState.func_177226_a(BlockCircleGlyph.GLYPH, BlockCircleGlyph.Type.getForPlacement(world.field_73012_v))
                            }

                            world.func_175656_a(sourceCircle, glyphState)

                            true
                        }
                    }

                    val sound = SoundEvents.field_187646_bt

                    // The pitch is 0.4 / (r*0.4 + 0.8) with r in [0, 1), so it lies in (0.333,
                    // 0.5].
                    world.func_184133_a(null, player.func_180425_c(), sound, player.func_184176_by(), 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))

                    world.addNewParticles(EnumParticleTypes.SMOKE_NORMAL, center.func_177958_n() + 0.5, center.func_177956_o() + 0.1, center.func_177952_p() + 0.5, 0.0, 20, 0.5, 1.0)

                    // Outside creative mode the used talisman ends up blank. From a stack of 3,
                    // two tagged talismans remain and a fresh untagged one goes to the inventory,
                    // or is dropped if the inventory is full. A single talisman simply loses its
                    // Circles entry.
                    if (!player.field_71075_bZ.field_75098_d) {
                        if (stack.func_190916_E() > 1) {
                            val newStack = ItemStack(WitcheryGeneralItems.CIRCLE_TALISMAN)
                            stack.func_190918_g(1)

                            if (!player.field_71071_by.func_70441_a(newStack)) {
                                player.func_71019_a(newStack, false)
                            }
                        } else {
                            stack.func_77978_p()?.func_82580_o("Circles")
                        }
                    }
                } else {
                    val snareSound = SoundEvents.field_187688_dI
                    // On failure the snare sound goes through the player extension instead of the
                    // world-wide sound used on success.
                    player.playSoundAt(snareSound, 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
                }
            }

            return EnumActionResult.SUCCESS
        }

        return EnumActionResult.PASS
    }

    override fun func_150895_a(tab: CreativeTabs, items: NonNullList<ItemStack>) {
        if (func_194125_a(tab)) {
            items += ItemStack(this)
            // The creative tab shows one blank talisman plus nine single-circle ones, one for each
            // glyph at sizes 2, 4 and 6.
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 2])
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 2])
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_INFERNAL, 2])
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 4])
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 4])
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_INFERNAL, 4])
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 6])
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 6])
            items += getWithCircles(ItemStack(this), RitualCircle[WitcheryBlocks.GLYPH_INFERNAL, 6])
        }
    }

    init {
        func_77625_d(16)
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    companion object {
        /**
         * Maps circle size to the suffix used in tooltip translation keys.
         */
        internal val sizeNames = Int2ObjectOpenHashMap<String>()

        init {
            registerCircleSize(2, "small")
            registerCircleSize(4, "medium")
            registerCircleSize(6, "large")
        }

        @JvmStatic
        fun registerCircleSize(size: Int, name: String): String? {
            // Returns the name previously stored for that size, or null if there was none.
            return sizeNames.put(size, name)
        }

        @JvmStatic
        fun getWithCircles(old: ItemStack, circles: Iterable<RitualCircle>): ItemStack {
            val stack = old.func_77946_l()

            for (circle in circles) {
                addCircle(stack, circle)
            }

            return stack
        }

        @JvmStatic
        fun getWithCircles(old: ItemStack, vararg circles: RitualCircle): ItemStack {
            val stack = old.func_77946_l()

            for (circle in circles) {
                addCircle(stack, circle)
            }

            return stack
        }

        @JvmStatic
        fun addCircle(stack: ItemStack, circle: RitualCircle) {
            val tag = stack.getOrCreateTag()
            val list = tag.func_150295_c("Circles", 8)
            // Circles are stored by size: index 0 holds size 2, index 1 size 4, and so on
            val index = circle.size / 2 - 1

            // Pads the list with empty strings up to the needed index. For example, an empty list
            // and size 6 give index 2, missing = 3, so three empties are added and then slot 2 is
            // overwritten.
            if (index >= list.func_74745_c()) {
                val missing = index - list.func_74745_c() + 1

                for (i in 0 until missing) {
                    list.func_74742_a(NBTTagString())
                }
            }

            list.func_150304_a(index, NBTTagString("${circle.glyph.registryName}"))
            tag.func_74782_a("Circles", list)
        }

        @JvmStatic
        fun getCircles(circles: NBTTagList): List<RitualCircle> {
            // This reverses addCircle: slot index i gives size (i+1)*2. Empty padding strings,
            // non-string entries and names the block registry does not know are all dropped. For
            // example, ["", "a:b"] becomes a single size-4 circle, provided a:b is registered.
            return circles.mapIndexedNotNull { index, nbt ->
                when {
                    nbt is NBTTagString && !nbt.func_82582_d() -> {
                        RegistryWrappers.BLOCKS[ResourceLocation(nbt.func_150285_a_())]?.let {
                            RitualCircle[it, (index + 1) * 2]
                        }
                    }

                    else -> null
                }
            }
        }
    }
}
