/*
 * Gives Kotlin reflection a zero-argument property reference bound to one WitcheryBlocks instance:
 * get() casts the stored receiver and returns its hellhoundHead block, while owner, name and
 * getter signature describe that property.
 */
package net.syvatro.witchery.init

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class HellhoundHeadPropertyReference(blocks: WitcheryBlocks) : PropertyReference0(blocks) {
    public override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(WitcheryBlocks::class.java)
    }

    public override fun get(): Any? {
        return (receiver as WitcheryBlocks).hellhoundHead
    }

    override val name: String
        get() = "hellhoundHead"

    public override fun getSignature(): String {
        return "getHellhoundHead()Lnet/minecraft/block/Block;"
    }
}
