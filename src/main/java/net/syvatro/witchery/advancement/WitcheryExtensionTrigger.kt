/*
 * Tracks, for each PlayerAdvancements object, the set of advancement listeners waiting on this
 * criterion, and builds criterion instances from JSON as NBT predicates over the PLAYER data
 * extension. The override methods add and remove listeners, and removing the last one drops that
 * object's map entry. trigger(player) finds the player's listeners, keeps those whose instance
 * tests true, and calls them in a second pass, so the set is not being iterated while they run.
 */
package net.syvatro.witchery.advancement

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import java.util.IdentityHashMap
import net.minecraft.advancements.ICriterionTrigger
import net.minecraft.advancements.PlayerAdvancements
import net.minecraft.advancements.critereon.AbstractCriterionInstance
import net.minecraft.advancements.critereon.NBTPredicate
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.extensions.WitcheryExtensionPredicate
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.util.extension

object WitcheryExtensionTrigger: ICriterionTrigger<WitcheryExtensionTrigger.Instance> {
    private val ID = ResourceLocation("witchery", "extension")

    /**
     * IdentityHashMap matches keys by reference, so distinct PlayerAdvancements objects never
     * share a listener set even if they compare equal.
     */
    private val triggerListeners = IdentityHashMap<PlayerAdvancements, MutableSet<ICriterionTrigger.Listener<Instance>>>()

    override fun func_192163_a() = ID

    override fun func_192165_a(playerAdvancements: PlayerAdvancements, listener: ICriterionTrigger.Listener<Instance>) {
        triggerListeners.computeIfAbsent(playerAdvancements) { hashSetOf() }.add(listener)
    }

    /**
     * Dropping the entry once its set is empty lets trigger return at the map lookup instead of
     * walking an empty set.
     */
    override fun func_192164_b(playerAdvancements: PlayerAdvancements, listener: ICriterionTrigger.Listener<Instance>) {
        triggerListeners[playerAdvancements]?.run {
            remove(listener)

            if (isEmpty()) {
                triggerListeners.remove(playerAdvancements)
            }
        }
    }

    override fun func_192167_a(playerAdvancements: PlayerAdvancements) {
        triggerListeners.remove(playerAdvancements)
    }

    /**
     * The extension type is fixed to PLAYER whatever the JSON says; only the "predicate" key is
     * read.
     */
    override fun func_192166_a(json: JsonObject, context: JsonDeserializationContext): Instance {
        val type = WitcheryDataExtensions.PLAYER
        val predicate = NBTPredicate.func_193476_a(json["predicate"])
        return Instance(WitcheryExtensionPredicate(type, predicate))
    }

    fun trigger(player: EntityPlayerMP) {
        val advancements = player.func_192039_O()

        val listeners = triggerListeners[advancements] ?: return
        if (listeners.isEmpty()) return

        val listenersToTrigger by lazy { mutableListOf<ICriterionTrigger.Listener<Instance>>() }

        // A listener is chosen only if its own instance passes; the others stay registered for
        // later calls.
        for (listener in listeners) {
            if (listener.func_192158_a().test(player)) listenersToTrigger += listener
        }

        // Calling listeners only after the first loop finishes means nothing runs while the
        // listener set is still being walked.
        for (listener in listenersToTrigger) {
            listener.func_192159_a(advancements)
        }
    }

    /**
     * If the predicate already held on the old data, test is false even when it holds now, so a
     * condition that stays true does not fire again.
     */
    class Instance(val predicate: WitcheryExtensionPredicate<EntityPlayer>) : AbstractCriterionInstance(ID) {
        // Only passes when the predicate newly became true since the old data
        fun test(player: EntityPlayerMP) = !predicate.test(player.extension.oldData) && predicate.test(player)
    }
}
