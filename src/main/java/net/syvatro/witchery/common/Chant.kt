/*
 * Defines spoken chants, each pairing a player action with a rule for matching typed text against
 * a localized phrase. initialize registers three chants in REGISTRY under the "chants"
 * initializer. It must run before matches is called, because matches looks up the chant's own key
 * in that registry.
 */
package net.syvatro.witchery.common

import java.util.Locale

import kotlin.jvm.JvmField

import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.block.BlockMirror
import net.syvatro.witchery.item.ItemWitchesClothes
import net.syvatro.witchery.registry.WitcheryIdentityRegistry
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

class Chant(val allowsChat: Boolean, val execute: (EntityPlayer) -> Unit) {
    @SideOnly(Side.CLIENT)
    fun matches(message: String): Boolean {
        // The non-null assertion throws if this chant was never registered.
        val identifier = REGISTRY.getKey(this)!!

        // The phrase comes from the key chant.<namespace>.<path>, lowercased, with apostrophes
        // removed. The message itself is not normalized here.
        val requirement = I18n.format("chant.${identifier.namespace}.${identifier.path}").toLowerCase(Locale.ROOT).replace("'", "")

        // Both branches match by prefix, so extra trailing words still count. Only the non-chat
        // branch drops commas and trims whitespace on both sides. For example, "mirror, send me
        // home" matches the phrase "mirror send me home" in that branch only.
        return if (allowsChat) {
            message.startsWith(requirement)
        } else {
            message.replace(",", "").trim()
                .startsWith(requirement.replace(",", "").trim())
        }
    }

    companion object {
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, Chant>()

        fun initialize() {
            val initializer = WitcheryNamespacedInitializer(REGISTRY, name = "chants")

            initializer.add("no_place_like_home") {
                Chant(true, ItemWitchesClothes::noPlaceLikeHome)
            }

            initializer.add("mirror_send_me_home") {
                Chant(false, BlockMirror::mirrorGoHome)
            }

            initializer.add("mirror_give_up") {
                Chant(false, BlockMirror::mirrorGiveUp)
            }

            // register is called after every add, so that all three chants are included.
            initializer.register()
        }
    }
}
