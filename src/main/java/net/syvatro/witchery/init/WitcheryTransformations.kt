/*
 * Declares the vampire and werewolf transformation types as entries of a content registry backed
 * by the wrapped TransformationType registry.
 */
package net.syvatro.witchery.init

import kotlin.jvm.JvmField

import net.syvatro.witchery.transformation.TransformationType
import net.syvatro.witchery.transformation.VampireTransformation
import net.syvatro.witchery.transformation.WerewolfTransformation
import net.syvatro.witchery.util.wrap

object WitcheryTransformations : WitcheryContentRegistry<TransformationType<*>>(TransformationType.REGISTRY.wrap()) {
    /**
     * JvmField exposes each entry as a plain static field, so Java code reads it without a getter.
     */
    @JvmField
    val VAMPIRE = add0("vampire", TransformationType(::VampireTransformation))

    @JvmField
    val WEREWOLF = add0("werewolf", TransformationType(::WerewolfTransformation))
}
