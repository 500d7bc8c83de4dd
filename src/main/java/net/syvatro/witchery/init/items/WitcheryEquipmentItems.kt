/*
 * Registers the wearable items under the items/equipment path. When the object initializes, each
 * field is built and handed to WitcheryGeneralItems.register0 with this initializer's registrar,
 * in declaration order. The items differ only by class and constructor arguments: the equipment
 * slot and, for vampire clothes, a style as well.
 */
package net.syvatro.witchery.init.items

import kotlin.jvm.JvmField
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.Item
import net.syvatro.witchery.item.ItemEarmuffs
import net.syvatro.witchery.item.ItemHunterClothes
import net.syvatro.witchery.item.ItemVampireClothes
import net.syvatro.witchery.item.ItemWitchesClothes
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * Clothing and armour, under the "items/equipment" path.
 */
object WitcheryEquipmentItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/equipment") {
    /**
     * Each call makes its own item, so the two hats are distinct items that share the HEAD slot.
     */
    @JvmField val WITCH_HAT = register("witch_hat", ItemWitchesClothes(EntityEquipmentSlot.HEAD))
    @JvmField val BABAS_HAT = register("babas_hat", ItemWitchesClothes(EntityEquipmentSlot.HEAD))
    @JvmField val WITCH_ROBES = register("witch_robes", ItemWitchesClothes(EntityEquipmentSlot.CHEST))
    @JvmField val NECROMANCERS_ROBES = register("necromancers_robes", ItemWitchesClothes(EntityEquipmentSlot.CHEST))
    @JvmField val RUBY_SLIPPERS = register("ruby_slippers", ItemWitchesClothes(EntityEquipmentSlot.FEET))

    /**
     * The only item here built without a slot argument.
     */
    @JvmField val EARMUFFS = register("earmuffs", ItemEarmuffs())

    @JvmField val HUNTER_HAT = register("hunter_hat", ItemHunterClothes(EntityEquipmentSlot.HEAD))
    @JvmField val HUNTER_COAT = register("hunter_coat", ItemHunterClothes(EntityEquipmentSlot.CHEST))
    @JvmField val HUNTER_LEGGINGS = register("hunter_leggings", ItemHunterClothes(EntityEquipmentSlot.LEGS))
    @JvmField val HUNTER_BOOTS = register("hunter_boots", ItemHunterClothes(EntityEquipmentSlot.FEET))

    @JvmField val VAMPIRE_HAT = register("vampire_hat", ItemVampireClothes(EntityEquipmentSlot.HEAD, ItemVampireClothes.Style.MASCULINE))
    @JvmField val VAMPIRE_COAT = register("vampire_coat", ItemVampireClothes(EntityEquipmentSlot.CHEST, ItemVampireClothes.Style.MASCULINE))
    /**
     * Uses the same CHEST slot as the coat and is told apart only by the FEMININE style.
     */
    @JvmField val VAMPIRE_DRESS = register("vampire_dress", ItemVampireClothes(EntityEquipmentSlot.CHEST, ItemVampireClothes.Style.FEMININE))
    /**
     * METALLIC is the only style used here besides MASCULINE and FEMININE.
     */
    @JvmField val VAMPIRE_CHESTPLATE = register("vampire_chestplate", ItemVampireClothes(EntityEquipmentSlot.CHEST, ItemVampireClothes.Style.METALLIC))
    @JvmField val VAMPIRE_LEGGINGS = register("vampire_leggings", ItemVampireClothes(EntityEquipmentSlot.LEGS, ItemVampireClothes.Style.MASCULINE))
    @JvmField val VAMPIRE_BOOTS = register("vampire_boots", ItemVampireClothes(EntityEquipmentSlot.FEET, ItemVampireClothes.Style.MASCULINE))

    /**
     * Has the same shape as the helper in WitcheryFumeItems. The registrar comes from
     * WitcheryNamespacedInitializer, which is built with this object's path.
     */
    private fun <T : Item> register(name: String, item: T) = WitcheryGeneralItems.register0(name, item, registrar)
}
