/*
 * Defines the extended-data types for players, villagers, living entities and skeleton horses.
 * Each field calls register, which pairs a witchery-namespaced id and an entity class with a
 * factory for the data object and hands them to ExtendedDataManager.
 */
package net.syvatro.witchery.init

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.passive.EntitySkeletonHorse
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.extensions.ExtendedDataManager
import net.syvatro.witchery.extensions.ExtendedDataType
import net.syvatro.witchery.extensions.LivingExtendedData
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.extensions.SkeletonHorseExtendedData
import net.syvatro.witchery.extensions.VillagerExtendedData
import net.syvatro.witchery.extensions.WitcheryExtendedData

object WitcheryDataExtensions {
    @JvmField
    val PLAYER: ExtendedDataType<EntityPlayer, PlayerExtendedData> = register<EntityPlayer, PlayerExtendedData>("player", ::PlayerExtendedData)

    @JvmField
    val VILLAGER: ExtendedDataType<EntityVillager, VillagerExtendedData> = register<EntityVillager, VillagerExtendedData>("villager", ::VillagerExtendedData)

    @JvmField
    val LIVING: ExtendedDataType<EntityLivingBase, LivingExtendedData> = register<EntityLivingBase, LivingExtendedData>("living", ::LivingExtendedData)

    @JvmField
    val SKELETON_HORSE: ExtendedDataType<EntitySkeletonHorse, SkeletonHorseExtendedData> = register<EntitySkeletonHorse, SkeletonHorseExtendedData>("skeleton_horse", ::SkeletonHorseExtendedData)

    /**
     * The reified E supplies the entity class. The same ResourceLocation is both the key given to
     * the manager and the id inside the ExtendedDataType, so "villager" yields witchery:villager
     * in both places.
     */
    private inline fun <reified E : Entity, T : WitcheryExtendedData<E>> register(name: String, noinline factory: () -> T) =
        ResourceLocation("witchery", name).let { ExtendedDataManager.register(it, E::class.java, ExtendedDataType(it, factory)) }

    /**
     * The empty body is enough: calling it forces this object to initialize, which runs the four
     * register calls above in declaration order.
     */
    fun init() {}
}
