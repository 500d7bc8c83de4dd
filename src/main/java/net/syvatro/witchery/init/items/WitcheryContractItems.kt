/*
 * Registers the demonic contract items under the "items/contracts" initializer, in declaration
 * order when the object is first accessed. The plain contract and three specialised ones use their
 * own classes. The remaining three share ItemEffectContract and differ only in the
 * WitcheryImpEffects function reference each is given.
 */
package net.syvatro.witchery.init.items

import kotlin.jvm.JvmField

import net.minecraft.item.Item
import net.syvatro.witchery.init.WitcheryImpEffects
import net.syvatro.witchery.item.contracts.ItemBlazeContract
import net.syvatro.witchery.item.contracts.ItemContract
import net.syvatro.witchery.item.contracts.ItemEffectContract
import net.syvatro.witchery.item.contracts.ItemFireResistanceContract
import net.syvatro.witchery.item.contracts.ItemTormentContract
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

object WitcheryContractItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/contracts") {
    @JvmField
    val DEMONIC_CONTRACT = register("demonic_contract", ItemContract())

    @JvmField
    val TORMENT_CONTRACT = register("torment_contract", ItemTormentContract())

    @JvmField
    val LIVING_FLAME_CONTRACT = register("living_flame_contract", ItemBlazeContract())

    @JvmField
    val FIERY_TOLERANCE_CONTRACT = register("fiery_tolerance_contract", ItemFireResistanceContract())

    /**
     * The function reference is passed uncalled; this line only hands ItemEffectContract the
     * function to hold.
     */
    @JvmField
    val EVAPORATE_CONTRACT = register("evaporation_contract", ItemEffectContract(WitcheryImpEffects::evaporation))

    @JvmField
    val FIERY_TOUCH_CONTRACT = register("fiery_touch_contract", ItemEffectContract(WitcheryImpEffects::fireTouch))

    @JvmField
    val MELTING_TOUCH_CONTRACT = register("melting_touch_contract", ItemEffectContract(WitcheryImpEffects::meltingTouch))

    /**
     * This helper only accepts ItemContract subclasses, a narrower bound than the brew helper. The
     * result of register0<Item> is cast back to T so each field keeps its concrete contract type.
     */
    private fun <T : ItemContract> register(name: String, contract: T): T {
        return WitcheryGeneralItems.register0<Item>(name, contract, registrar) as T
    }
}
