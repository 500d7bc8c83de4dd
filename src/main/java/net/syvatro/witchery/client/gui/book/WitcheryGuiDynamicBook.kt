/*
 * Adds page navigation to the coloured book. The starting page comes from getPage when
 * func_77942_o reports true, otherwise 0. func_73866_w_ rebuilds three buttons: id 2 closes, id 0
 * goes forward and id 1 goes back. func_146284_a changes page and then reruns func_73866_w_ to
 * refresh button visibility. func_146281_b sends the final page and hand to the server.
 */
package net.syvatro.witchery.client.gui.book

import net.minecraft.client.gui.GuiButton
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.book.PacketSyncDynamicBook
import net.syvatro.witchery.util.getOrCreateTag
abstract class WitcheryGuiDynamicBook(stack: ItemStack, protected val hand: EnumHand, double: Boolean = false) : WitcheryGuiColoredBook(stack, double = double) {
    /**
     * This runs during construction, so an override of getPage executes before the subclass's own
     * properties are set.
     */
    protected var page: Int = if (stack.func_77942_o()) {
        getPage(stack.getOrCreateTag())
    } else {
        0
    }

    protected abstract fun getLastPage(): Int

    override fun func_73866_w_() {
        super.func_73866_w_()
        // Clearing first keeps the repeated calls from func_146284_a from stacking duplicate
        // buttons.
        field_146292_n.clear()

        val x = (this.field_146294_l - 192) / 2

        if (double) {
            nextPageButton = NavigationButton(0, x + 180, 156)
            previousPageButton = NavigationButton(1, x + 110, 156)
        } else {
            nextPageButton = NavigationButton(0, x + 120, 156)
            previousPageButton = NavigationButton(1, x + 38, 156)
        }

        // Page bounds are enforced only by hiding buttons; with a last page of 3, next hides at
        // page 3 and previous hides at page 0.
        nextPageButton.field_146125_m = page < getLastPage()
        previousPageButton.field_146125_m = page > 0

        this.field_146292_n.addAll(listOf(
                GuiButton(2, field_146294_l / 2 - 100, 196, 200, 20, I18n.func_135052_a("gui.done")),
                nextPageButton,
                previousPageButton
        ))
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)
        // Shows 1-based numbers, so page 0 of last page 3 reads as 1 of 4.
        val pageIndicator = I18n.func_135052_a("book.pageIndicator", page + 1, getLastPage() + 1)
        val i = field_146289_q.func_78256_a(pageIndicator)
        // Subtracting the text width i right-aligns the indicator at 208 or 148 past the layout's
        // left edge.
        field_146289_q.func_78276_b(pageIndicator, (this.field_146294_l - 192) / 2 - i + if (double) {
            208
        } else {
            148
        }, 18, 0)
    }

    override fun func_146284_a(button: GuiButton) {
        super.func_146284_a(button)
        // Button id 2 passes null to func_147108_a and leaves the page unchanged.
        if (button.field_146127_k == 2) {
            this.field_146297_k.func_147108_a(null)
        } else {
            // Matches by reference against the instances created in the latest func_73866_w_ call.
            if (button == nextPageButton) {
                ++page
            } else if (button == previousPageButton) {
                --page
            }

            func_73866_w_()
        }
    }

    override fun func_146281_b() {
        super.func_146281_b()
        // Sends the page on close, so page turns are not sent to the server until then.
        WitcheryNetworkChannel.sendToServer(PacketSyncDynamicBook(hand, page))
    }

    /**
     * Reads the integer stored under the "Page" key.
     */
    protected open fun getPage(tag: NBTTagCompound) = tag.func_74762_e("Page")
}
