/*
 * Wolfsbane crop built on BlockWitchCrop with arguments 7 and false, returning the inherited
 * field_176488_a property.
 */
package net.syvatro.witchery.block

import net.minecraft.block.properties.PropertyInteger
import net.syvatro.witchery.init.items.WitcheryIngredientItems

class BlockWolfsbaneCrop : BlockWitchCrop({ WitcheryIngredientItems.WOLFSBANE }, 7, false) {
    override fun func_185524_e() = field_176488_a!!
}
