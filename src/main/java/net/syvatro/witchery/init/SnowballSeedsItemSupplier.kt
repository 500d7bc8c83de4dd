/*
 * Supplies the vanilla snowball item on each call, with no arguments or state.
 */
package net.syvatro.witchery.init

import net.minecraft.init.Items
import net.minecraft.item.Item

private object SnowballSeedsItemSupplier : () -> Item {
    override fun invoke() = Items.SNOWBALL
}
