/*
 * Shows a paged ritual book on the client and reports the page being read back to the server when
 * the screen closes. Page 0 is the introduction with the three ritual-glyph circles. The next
 * RITES.func_186810_b() pages each show one rite from the shared RITES map. After those come an
 * introduction page for small rituals and then one page per SmallRitual.REGISTRY entry. reload()
 * must fill RITES before any page number is worked out, because getLastPage, draw, getPage and the
 * close packet all index into it.
 */
package net.syvatro.witchery.client.gui.book

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.minecraft.util.IntIdentityHashBiMap
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.block.BlockCircleGlyph
import net.syvatro.witchery.brewing.ritual.SmallRitual
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.book.PacketSyncCircleMagicBook
import net.syvatro.witchery.resources.RiteManager
import net.syvatro.witchery.rite.Rite
import net.syvatro.witchery.rite.RitualCircle

class GuiCircleMagicBook(stack: ItemStack, hand: EnumHand) : WitcheryGuiDynamicBook(stack, hand, true) {
    private var time = 0F

    /**
     * With N = RITES.func_186810_b() and S small rituals, pages run from 0 to N + 1 + S. For
     * example, N = 10 and S = 3 gives 14, and page 14 shows small ritual index 2.
     */
    override fun getLastPage() = RITES.func_186810_b() + SmallRitual.REGISTRY.size + 1

    override fun func_73866_w_() {
        super.func_73866_w_()

        val i = (this.field_146294_l - 192) / 2
        val linkWidth = 20

        // With the seven BUTTONS entries and 20-pixel links this is 8 * 20 - 10 = 150, so the
        // small-ritual link sits lowest and the group links stack upward from 130.
        val jumpButtonY = (BUTTONS.size + 1) * linkWidth - linkWidth / 2
        var buttonIndex = 3
        // Its target is N, which func_146284_a turns into page N + 1, the small-ritual
        // introduction; 56 is the next icon step after the group icons 0 to 48.
        this.func_189646_b(JumpButton(buttonIndex++, i + 214, jumpButtonY, RITES.func_186810_b(), 56))

        var buttonOffset = jumpButtonY - linkWidth
        // The groups are walked in reverse so that, while placing buttons upward, the first group
        // ends up at the top; fully hidden groups are skipped and leave no gap.
        for ((group, rites) in RiteManager.byGroup.entries.reversed()) {
            if (rites.all { it.hidden }) continue

            // The target index is that of the group's first visible rite, and the click handler
            // adds 1 to turn it into a page. A group missing from BUTTONS gets the map's default
            // int as its icon offset.
            this.func_189646_b(JumpButton(buttonIndex++, i + 214, buttonOffset, RITES.func_186815_a(rites.first { !it.hidden }), BUTTONS.getInt(group)))

            buttonOffset -= linkWidth
        }
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        // Grows on every draw call and is never reset while this screen is open; it is passed to
        // Rite.getDescription.
        time += partialTicks

        val xStart = (this.field_146294_l - 256) / 2
        var yOffset: Int
        var titleText: String
        if (page == 0) {
            titleText = this.stack.func_82833_r()
            yOffset = this.field_146289_q.func_78267_b(titleText, 98)
            this.field_146289_q.func_78279_b(titleText, xStart + 20, 18, 98, 0)
            // Translations store line breaks as a literal backslash-n, so each translated text is
            // converted before wrapping at 98 pixels.
            this.field_146289_q.func_78279_b(I18n.func_135052_a(this.stack.func_77977_a() + ".description").replace("\\n", "\n"), xStart + 20, 27 + yOffset, 98, 0)
            this.field_146289_q.func_78279_b(I18n.func_135052_a(this.stack.func_77977_a() + ".chalks").replace("\\n", "\n"), xStart + 142, 127, 98, 0)

            drawCircle(RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 6])
            drawCircle(RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 4])
            drawCircle(RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 2])
        } else if (page > RITES.func_186810_b()) {
            // Page N + 1 gives 0, the introduction; page N + 2 gives 1, which is registry index 0.
            val smallRitualPage = page - RITES.func_186810_b() - 1

            if (smallRitualPage == 0) {
                this.field_146289_q.func_78279_b(I18n.func_135052_a(this.stack.func_77977_a() + ".other_rituals").replace("\\n", "\n"), xStart + 20, 18, 98, 0)
            } else {
                val ritual = SmallRitual.REGISTRY[smallRitualPage - 1] ?: return
                val circle = ritual.circle

                drawSmallCircle(circle)

                // The side length is size * 2 + 3, so size 2 reads 7x7 and size 6 reads 15x15,
                // coloured by the glyph's formatting or gray.
                titleText = "${(circle.glyph as? BlockCircleGlyph)?.textFormatting ?: TextFormatting.GRAY}${circle.size * 2 + 3}x${circle.size * 2 + 3}${TextFormatting.BLACK}"

                yOffset = this.field_146289_q.func_78256_a(titleText)

                // Centred on xStart + 192; for example, a title 40 pixels wide starts at xStart +
                // 172.
                this.field_146289_q.func_78276_b(titleText, xStart + 192 - yOffset / 2, 127, 0)

                SmallRitual.REGISTRY.getKey(ritual)?.let {
                    val name = "small_ritual.${it.func_110624_b()}.${it.func_110623_a()}"

                    var s = TextFormatting.UNDERLINE.toString() + I18n.func_135052_a(name) + TextFormatting.RESET + "\n\n"

                    s += I18n.func_135052_a(name + ".description")
                    s += "\n\n"

                    // The layout is an underlined name, a blank line, the description, a blank
                    // line, then "> " and the item names joined by a bold localized "or".
                    this.field_146289_q.func_78279_b(s.replace("\\n", "\n") + "> " + ritual.items.joinToString(" ${TextFormatting.BOLD}${I18n.func_135052_a("witchery.or")}${TextFormatting.RESET} ") { I18n.func_135052_a(it.func_77658_a() + ".name") }, xStart + 20, 18, 98, 0)
                }
            }
        } else {
            // Here page is between 1 and N, so page - 1 is a RITES index.
            val rite = RITES.func_186813_a(page - 1)!!

            // Every circle is drawn as a side effect while its label is built. Two ritual circles
            // of sizes 2 and 4 give "7x7, 11x11", with ", " left out after the last one.
            titleText = if (rite.circles.isEmpty()) {
                I18n.func_135052_a(this.stack.func_77977_a() + ".any_circles")
            } else rite.circles.flatMapIndexed { index, it ->
                drawCircle(it)

                var string = "${(it.glyph as? BlockCircleGlyph)?.textFormatting ?: TextFormatting.GRAY}${it.size * 2 + 3}x${it.size * 2 + 3}${TextFormatting.BLACK}"

                if (index != rite.circles.lastIndex) string += ", "

                listOf(string)
            }.joinToString("")

            this.field_146289_q.func_78279_b(rite.getDescription(time), xStart + 20, 18, 98, 0)

            yOffset = this.field_146289_q.func_78256_a(titleText)

            // Titles narrower than 90 pixels are centred on one line; wider ones wrap at 98 pixels
            // starting from xStart + 142.
            if (yOffset < 90) {
                this.field_146289_q.func_78276_b(titleText, xStart + 192 - yOffset / 2, 127, 0)
            } else {
                this.field_146289_q.func_78279_b(titleText, xStart + 142, 127, 98, 0)
            }

        }
    }

    private fun drawSmallCircle(circle: RitualCircle) {
        // getValue throws if CIRCLES has no texture for this circle.
        this.field_146297_k.func_110434_K().func_110577_a(CIRCLES.getValue(circle))
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F)

        val uStart = 0.0
        val uEnd = 1.0
        val vStart = 0.0
        val vEnd = 1.0
        val xSize = 32

        // Draws a 32 by 32 quad covering the whole texture, 175 pixels right of the page origin
        // and 70 down.
        val xStart = (this.field_146294_l - 256) / 2.0 + 175
        val yStart = 70

        val xEnd = xStart + xSize
        val yEnd = yStart + xSize

        val tessellator = Tessellator.func_178181_a()
        val vertexBuffer = tessellator.func_178180_c()
        vertexBuffer.func_181668_a(7, DefaultVertexFormats.field_181707_g)
        // The four corners are given in the order bottom-left, bottom-right, top-right, top-left,
        // each matched with the texture corner at the same position.
        vertexBuffer.func_181662_b(xStart, yEnd.toDouble(), this.field_73735_i.toDouble()).func_187315_a(uStart, vEnd).func_181675_d()
        vertexBuffer.func_181662_b(xEnd, yEnd.toDouble(), this.field_73735_i.toDouble()).func_187315_a(uEnd, vEnd).func_181675_d()
        vertexBuffer.func_181662_b(xEnd, yStart.toDouble(), this.field_73735_i.toDouble()).func_187315_a(uEnd, vStart).func_181675_d()
        vertexBuffer.func_181662_b(xStart, yStart.toDouble(), this.field_73735_i.toDouble()).func_187315_a(uStart, vStart).func_181675_d()
        tessellator.func_78381_a()
    }

    private fun drawCircle(circle: RitualCircle) {
        this.field_146297_k.func_110434_K().func_110577_a(CIRCLES.getValue(circle))
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F)

        // Every full-size circle is drawn at the same place, so drawing several of them layers
        // them over one another.
        this.func_73729_b((this.field_146294_l - 256) / 2 + 86, -32, -62, -70, 256, 192)
    }

    override fun func_146284_a(button: GuiButton) {
        if (button is JumpButton) {
            // The page is set before super runs, so any page handling in the base class sees the
            // jumped-to page.
            page = button.nextPage + 1
        }

        super.func_146284_a(button)
    }

    override fun func_146281_b() {
        // The intro page of the small rituals holds none, so the first small ritual is stored instead
        if (page == RITES.func_186810_b() + 1) page++

        WitcheryNetworkChannel.sendToServer(PacketSyncCircleMagicBook(
                hand,
                if (page != 0 && page <= RITES.func_186810_b()) RITES.func_186813_a(page - 1) else null,
                if (page <= RITES.func_186810_b()) null
                else SmallRitual.REGISTRY[page - RITES.func_186810_b() - 2]
        ))
    }

    /**
     * Reverses the close packet's mapping. A small ritual with registry id 0 maps to page N + 2; a
     * rite maps to its RITES index + 1.
     */
    override fun getPage(tag: NBTTagCompound): Int {
        val key = ResourceLocation(tag.func_74779_i("Ritual"))

        return if (tag.func_74767_n("Small"))
            RITES.func_186810_b() + SmallRitual.REGISTRY.getIdByKey(key) + 2
        else RITES.func_186815_a(RiteManager.riteMap[key]) + 1 // Page 0 is description
    }

    private class JumpButton(buttonId: Int, x: Int, y: Int, val nextPage: Int, val iconX: Int) : GuiButton(buttonId, x, y, 20, 20, "") {
        companion object {
            private val DOUBLE_TEXTURE = ResourceLocation("witchery", "textures/gui/book_double.png")
        }

        override fun func_191745_a(client: Minecraft, mouseX: Int, mouseY: Int, partialTicks: Float) {
            if (this.field_146125_m) {
                // True while the mouse is inside the button's 20 by 20 bounds.
                val flag = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g
                GlStateManager.func_179131_c(1F, 1F, 1F, 1F)
                client.func_110434_K().func_110577_a(DOUBLE_TEXTURE)
                var k = 3
                val l = 220

                if (flag) {
                    // When hovered, the background is taken 12 pixels further right in the
                    // texture.
                    k += 12
                }

                this.func_73729_b(this.field_146128_h, this.field_146129_i, k, l, 9, 24)

                if (this.iconX >= 0) {
                    // The 8 by 8 icon is read from texture row 248 at iconX and drawn 9 pixels
                    // below the button's top; a negative iconX draws no icon.
                    this.func_73729_b(this.field_146128_h, this.field_146129_i + 9, this.iconX, 248, 8, 8)
                }
            }
        }
    }

    companion object {
        /**
         * Keys pair a glyph block with a circle size. Only these twelve combinations have
         * textures, so any other circle makes drawCircle and drawSmallCircle throw.
         */
        private val CIRCLES = hashMapOf(
                RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 0] to ResourceLocation("witchery", "textures/gui/circles_tinywhite.png"),
                RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 0] to ResourceLocation("witchery", "textures/gui/circles_tinypurple.png"),
                RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 1] to ResourceLocation("witchery", "textures/gui/circles_spurple.png"),

                RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 2] to ResourceLocation("witchery", "textures/gui/circle_white_small.png"),
                RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 2] to ResourceLocation("witchery", "textures/gui/circle_blue_small.png"),
                RitualCircle[WitcheryBlocks.GLYPH_INFERNAL, 2] to ResourceLocation("witchery", "textures/gui/circle_red_small.png"),

                RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 4] to ResourceLocation("witchery", "textures/gui/circle_white_medium.png"),
                RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 4] to ResourceLocation("witchery", "textures/gui/circle_blue_medium.png"),
                RitualCircle[WitcheryBlocks.GLYPH_INFERNAL, 4] to ResourceLocation("witchery", "textures/gui/circle_red_medium.png"),

                RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 6] to ResourceLocation("witchery", "textures/gui/circle_white_large.png"),
                RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 6] to ResourceLocation("witchery", "textures/gui/circle_blue_large.png"),
                RitualCircle[WitcheryBlocks.GLYPH_INFERNAL, 6] to ResourceLocation("witchery", "textures/gui/circle_red_large.png")
        )

        private val RITES = IntIdentityHashBiMap<Rite>(43)
        /**
         * Maps each rite group to the x offset of its icon in row 248 of the button texture, in
         * steps of 8.
         */
        val BUTTONS = Object2IntOpenHashMap<ResourceLocation>(7).apply {
            put(ResourceLocation("witchery", "setup"), 0)
            put(ResourceLocation("witchery", "transposition"), 8)
            put(ResourceLocation("witchery", "protection"), 16)
            put(ResourceLocation("witchery", "nature"), 24)
            put(ResourceLocation("witchery", "summons"), 32)
            put(ResourceLocation("witchery", "infusion"), 40)
            put(ResourceLocation("witchery", "curse"), 48)
        }

        /**
         * Rebuilds RITES in RiteManager.byGroup order, skipping hidden rites, so rite pages follow
         * group order. Page numbers already worked out from the previous contents stop matching.
         */
        fun reload() {
            RITES.func_186812_a()

            for ((_, rites) in RiteManager.byGroup) {
                rites.forEach {
                    if (!it.hidden)
                        RITES.func_186808_c(it)
                }
            }
        }
    }
}
