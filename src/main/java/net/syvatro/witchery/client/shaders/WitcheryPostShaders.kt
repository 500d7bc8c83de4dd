/*
 * Holds the mod's five post-processing shaders as JvmField values, so Java code reads them as
 * static fields; all of them are built when this object is first initialised.
 */
package net.syvatro.witchery.client.shaders

import kotlin.jvm.JvmField

import net.minecraft.util.ResourceLocation

object WitcheryPostShaders {
    @JvmField val CRYSTAL_BALL = WitcheryPostShader(ResourceLocation("witchery", "crystal_ball"))
    @JvmField val TINTED_VISION = WitcheryPostShader(ResourceLocation("witchery", "tinted_vision"))
    @JvmField val WOLF_VISION = WitcheryPostShader(ResourceLocation("witchery", "wolf_vision"))
    @JvmField val WOLFMAN_VISION = WitcheryPostShader(ResourceLocation("witchery", "wolfman_vision"))
    @JvmField val MIRROR_VISION = WitcheryPostShader(ResourceLocation("witchery", "mirror_vision"))

    // Calling this loads the object, creating the shaders
    fun resolveClass() {}
}
