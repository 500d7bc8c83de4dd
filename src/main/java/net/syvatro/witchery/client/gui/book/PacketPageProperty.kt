/*
 * A hand-built property reference to State.page. get casts the receiver to
 * GuiWitchesBrewsBook.State and reads page, while name, signature and owner describe that getter
 * to Kotlin reflection.
 */
package net.syvatro.witchery.client.gui.book

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object PacketPageProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? = (receiver as GuiWitchesBrewsBook.State).page

    override val name = "page"

    override fun getSignature() = "getPage()I"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(GuiWitchesBrewsBook.State::class.java)
}
