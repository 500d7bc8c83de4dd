/*
 * Garlic crop built on BlockWitchCrop, using AGE5 as its age property.
 */
package net.syvatro.witchery.block

import net.minecraft.block.properties.PropertyInteger

class BlockGarlicCrop : BlockWitchCrop(null, 5, true) {
    override fun func_185524_e(): PropertyInteger = AGE5
}
