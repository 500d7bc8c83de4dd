/*
 * Builds one TileEntityType per block entity class, binds each one to the blocks that may carry
 * it, and hands it to the tile-entity registry wrapper. Most entries are built eagerly while this
 * object initializes. For those, create0 derives a snake_case registry name from the entity class,
 * builds the type against block instances that already exist, and passes it to add0. The wolf head
 * entry goes through create instead, which queues a builder under the same naming rule so that its
 * blocks are looked up only when that registry entry is produced. Because the eager entries read
 * WitcheryBlocks fields during initialization, those block fields are read as soon as this object
 * is first touched.
 */
package net.syvatro.witchery.init

import com.google.common.base.CaseFormat

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass

import net.minecraft.block.Block
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.BlockAreaMarker
import net.syvatro.witchery.block.BlockDemonHeart
import net.syvatro.witchery.block.BlockGarlicGarland
import net.syvatro.witchery.block.entity.TileEntityAlderDoor
import net.syvatro.witchery.block.entity.TileEntityAlluringSkull
import net.syvatro.witchery.block.entity.TileEntityAltar
import net.syvatro.witchery.block.entity.TileEntityBarrier
import net.syvatro.witchery.block.entity.TileEntityBeartrap
import net.syvatro.witchery.block.entity.TileEntityBloodCrucible
import net.syvatro.witchery.block.entity.TileEntityBloodTrap
import net.syvatro.witchery.block.entity.TileEntityBrazier
import net.syvatro.witchery.block.entity.TileEntityBrewFluid
import net.syvatro.witchery.block.entity.TileEntityCauldron
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.block.entity.TileEntityCoffin
import net.syvatro.witchery.block.entity.TileEntityCrystalBall
import net.syvatro.witchery.block.entity.TileEntityCursedBlock
import net.syvatro.witchery.block.entity.TileEntityDistillery
import net.syvatro.witchery.block.entity.TileEntityDreamWeaver
import net.syvatro.witchery.block.entity.TileEntityFetish
import net.syvatro.witchery.block.entity.TileEntityGrassper
import net.syvatro.witchery.block.entity.TileEntityKettle
import net.syvatro.witchery.block.entity.TileEntityLeechChest
import net.syvatro.witchery.block.entity.TileEntityMirror
import net.syvatro.witchery.block.entity.TileEntityMovingBrew
import net.syvatro.witchery.block.entity.TileEntityPlacedItem
import net.syvatro.witchery.block.entity.TileEntityPoppetShelf
import net.syvatro.witchery.block.entity.TileEntityRefillingChest
import net.syvatro.witchery.block.entity.TileEntityRemovedBlock
import net.syvatro.witchery.block.entity.TileEntitySilverVat
import net.syvatro.witchery.block.entity.TileEntitySpinningWheel
import net.syvatro.witchery.block.entity.TileEntityStatueGoddess
import net.syvatro.witchery.block.entity.TileEntityVoidBramble
import net.syvatro.witchery.block.entity.TileEntityWitchesOven
import net.syvatro.witchery.block.entity.TileEntityWolfAltar
import net.syvatro.witchery.block.entity.TileEntityWolfHead
import net.syvatro.witchery.block.entity.TileEntityWorshipStatue
import net.syvatro.witchery.registry.RegistrySupplier
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * The base class is given the tile-entity registry wrapper, and add0 and register, which are
 * called unqualified below, are not declared in this object.
 */
object WitcheryTileEntities : WitcheryNamespacedInitializer<TileEntityType<*>>(RegistryWrappers.TILE_ENTITIES) {
    /**
     * Every value of the COFFINS map is spread into the vararg, so all coffin blocks share this
     * single type, registered under the name coffin.
     */
    @JvmField
    val COFFIN = create0<TileEntityCoffin>(::TileEntityCoffin, *WitcheryBlocks.COFFINS.values.toTypedArray())
    @JvmStatic
    val wolfHead by create(::TileEntityWolfHead, WitcheryBlocks::wallWolfHead, { WitcheryBlocks.hellhoundHead!! })
    @JvmField
    val ALLURING_SKULL = create0<TileEntityAlluringSkull>(::TileEntityAlluringSkull, WitcheryBlocks.ALLURING_SKULL)
    @JvmField
    val WITCHES_OVEN = create0<TileEntityWitchesOven>(::TileEntityWitchesOven, WitcheryBlocks.WITCHES_OVEN, WitcheryBlocks.WITCHES_OVEN_BURNING)
    /**
     * The nested class's simple name is Entity, which contains no TileEntity to strip, so this
     * type is registered as entity.
     */
    @JvmField
    val DEMON_HEART = create0<BlockDemonHeart.Entity>(BlockDemonHeart::Entity, WitcheryBlocks.DEMON_HEART)
    val GARLIC_GARLAND = create0<BlockGarlicGarland.TileEntityGarlicGarland>(BlockGarlicGarland::TileEntityGarlicGarland, WitcheryBlocks.GARLIC_GARLAND)
    @JvmField
    val DISTILLERY = create0<TileEntityDistillery>(::TileEntityDistillery, WitcheryBlocks.DISTILLERY, WitcheryBlocks.DISTILLERY_BURNING)
    @JvmField
    val SPINNING_WHEEL = create0<TileEntitySpinningWheel>(::TileEntitySpinningWheel, WitcheryBlocks.SPINNING_WHEEL)
    @JvmField
    val KETTLE = create0<TileEntityKettle>(::TileEntityKettle, WitcheryBlocks.KETTLE)
    @JvmField
    val PLACED_ITEM = create0<TileEntityPlacedItem>(::TileEntityPlacedItem, WitcheryBlocks.PLACED_ITEM)
    @JvmField
    val MIRROR =
        create0<TileEntityMirror>(::TileEntityMirror, WitcheryBlocks.MIRROR, WitcheryBlocks.UNBREAKABLE_MIRROR)
    @JvmField
    val BARRIER = create0<TileEntityBarrier>(::TileEntityBarrier, WitcheryBlocks.BARRIER)
    @JvmField
    val CAULDRON = create0<TileEntityCauldron>(::TileEntityCauldron, WitcheryBlocks.CAULDRON)
    @JvmField
    val GODDESS_STATUE = create0<TileEntityStatueGoddess>(::TileEntityStatueGoddess, WitcheryBlocks.STATUE_GODDESS)
    @JvmField
    val WOLF_ALTAR = create0<TileEntityWolfAltar>(::TileEntityWolfAltar, WitcheryBlocks.WOLF_ALTAR)
    @JvmField
    val WORSHIP_STATUE = create0<TileEntityWorshipStatue>(::TileEntityWorshipStatue, WitcheryBlocks.STATUE_OF_WORSHIP)
    @JvmField
    val CURSED_BLOCK = create0<TileEntityCursedBlock>(::TileEntityCursedBlock, *WitcheryBlocks.CURSED_BLOCKS.values.toTypedArray())
    @JvmField
    val BEARTRAP = create0<TileEntityBeartrap>(::TileEntityBeartrap, WitcheryBlocks.BEARTRAP, WitcheryBlocks.WOLFTRAP)
    @JvmField
    val MOVING_BREW = create0<TileEntityMovingBrew>(::TileEntityMovingBrew, WitcheryBlocks.BREW_GAS, WitcheryBlocks.BREW_LIQUID)
    @JvmField
    val BREW_FLUID = create0<TileEntityBrewFluid>(::TileEntityBrewFluid, WitcheryBlocks.BREW_FLUID)
    @JvmField
    val BLOOD_CRUCIBLE = create0<TileEntityBloodCrucible>(::TileEntityBloodCrucible, WitcheryBlocks.BLOOD_CRUCIBLE)
    @JvmField
    val SILVER_VAT = create0<TileEntitySilverVat>(::TileEntitySilverVat, WitcheryBlocks.SILVER_VAT)
    @JvmField
    val CIRCLE = create0<TileEntityCircle>(::TileEntityCircle, WitcheryBlocks.CIRCLE)
    @JvmField
    val BRAZIER = create0<TileEntityBrazier>(::TileEntityBrazier, WitcheryBlocks.BRAZIER)
    @JvmField
    val ALTAR = create0<TileEntityAltar>(::TileEntityAltar, WitcheryBlocks.ALTAR)
    /**
     * Six fetish and spectral blocks share this one type, so any of them may carry a
     * TileEntityFetish.
     */
    @JvmField
    val FETISH = create0<TileEntityFetish>(
        ::TileEntityFetish,
        WitcheryBlocks.FETISH_SCARECROW,
        WitcheryBlocks.FETISH_TREANT_IDOL,
        WitcheryBlocks.FETISH_WITCHS_LADDER,
        WitcheryBlocks.SPECTRAL_SCARECROW,
        WitcheryBlocks.SPECTRAL_TRENT,
        WitcheryBlocks.SPECTRAL_WITCHS_LADDER
    )
    @JvmField
    val POPPET_SHELF =
        create0<TileEntityPoppetShelf>(::TileEntityPoppetShelf, WitcheryBlocks.POPPET_SHELF)
    @JvmField
    val GRASSPER = create0<TileEntityGrassper>(::TileEntityGrassper, WitcheryBlocks.GRASSPER)
    @JvmField
    val LEECH_CHEST = create0<TileEntityLeechChest>(::TileEntityLeechChest, WitcheryBlocks.LEECH_CHEST)
    @JvmField
    val REFILLING_CHEST = create0<TileEntityRefillingChest>(::TileEntityRefillingChest, WitcheryBlocks.REFILLING_CHEST)
    /**
     * The registry name comes from the nested class, not from this field:
     * TileEntityAreaTeleportPullProtect becomes AreaTeleportPullProtect and then
     * area_teleport_pull_protect. The same rule gives area_curse_protect for the next entry.
     */
    @JvmField
    val TELEPORT_DECURSE =
        create0<BlockAreaMarker.TileEntityAreaTeleportPullProtect>(BlockAreaMarker::TileEntityAreaTeleportPullProtect, WitcheryBlocks.DECURSE_TELEPORT)
    @JvmField
    val DIRECTED_DECURSE =
        create0<BlockAreaMarker.TileEntityAreaCurseProtect>(BlockAreaMarker::TileEntityAreaCurseProtect, WitcheryBlocks.DECURSE_DIRECTED)
    @JvmField
    var REMOVED = create0<TileEntityRemovedBlock>(::TileEntityRemovedBlock, WitcheryBlocks.REMOVED)
    @JvmField
    val CRYSTAL_BALL =
        create0<TileEntityCrystalBall>(::TileEntityCrystalBall, WitcheryBlocks.CRYSTAL_BALL)
    @JvmField
    val DREAM_WEAVER = create0<TileEntityDreamWeaver>(
        ::TileEntityDreamWeaver,
        WitcheryBlocks.FLEET_FOOT_DREAM_WEAVER,
        WitcheryBlocks.IRON_ARM_DREAM_WEAVER,
        WitcheryBlocks.FASTING_DREAM_WEAVER,
        WitcheryBlocks.NIGHTMARES_DREAM_WEAVER,
        WitcheryBlocks.INTENSITY_DREAM_WEAVER
    )
    /**
     * BLOOD_POPPY and HAWHTORN_DOOR both list this type as valid.
     */
    @JvmField
    val BLOOD_TRAP = create0<TileEntityBloodTrap>(::TileEntityBloodTrap, WitcheryBlocks.BLOOD_POPPY, WitcheryBlocks.HAWHTORN_DOOR)
    @JvmField
    val ALDER_DOOR = create0<TileEntityAlderDoor>(::TileEntityAlderDoor, WitcheryBlocks.DISGUISED_ALDER_DOOR)
    @JvmField
    val VOID_BRAMBLE = create0<TileEntityVoidBramble>(::TileEntityVoidBramble, WitcheryBlocks.VOID_BRAMBLE)

    /**
     * Because T is reified, call sites can omit the class literal. The factory is noinline because
     * it is handed on to the non-inline overload rather than invoked here.
     */
    private inline fun <reified T : TileEntity> create0(noinline factory: () -> T, vararg validBlocks: Block): TileEntityType<T> =
        create0(T::class, factory, *validBlocks)

    /**
     * This is the lazy counterpart: the blocks arrive as suppliers, so the block fields they refer
     * to may still be unset when this runs.
     */
    private inline fun <reified T : TileEntity> create(
        noinline factory: () -> T,
        vararg validBlocks: () -> Block
    ): RegistrySupplier<ResourceLocation, TileEntityType<T>> =
        create(T::class, factory, *validBlocks)

    /**
     * On this eager path the type is built immediately, so every block passed in must already be
     * constructed, and whatever add0 returns becomes the field value.
     */
    private fun <T : TileEntity> create0(entityClass: KClass<T>, factory: () -> T, vararg validBlocks: Block): TileEntityType<T> {
        val java = entityClass.java
        // Registry name comes from the class name, e.g. TileEntityWolfHead -> wolf_head
        val name = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, java.simpleName.replace("TileEntity", ""))
        // The factory, the valid blocks and the entity class are all fixed into the type here,
        // before the name is registered.
        val type = TileEntityType.Builder.create(factory, *validBlocks).entity(java).build(null)
        return add0(name, type)
    }

    private fun <T : TileEntity> create(
        entityClass: KClass<T>,
        factory: () -> T,
        vararg validBlocks: () -> Block
    ): RegistrySupplier<ResourceLocation, TileEntityType<T>> {
        val java = entityClass.java
        // The name is computed eagerly, outside the deferred block, so the entry's name is fixed
        // when the field initializes even though the type itself is not yet built.
        val name = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, java.simpleName.replace("TileEntity", ""))
        // Blocks are resolved only when the registry entry is built
        return register(name) {
            // Each supplier is invoked once per run of this lambda, in the order given, so
            // wallWolfHead is resolved before hellhoundHead, and a supplier that throws aborts the
            // build.
            TileEntityType.Builder.create(factory, *validBlocks.map { it() }.toTypedArray()).entity(java).build(null)
        }
    }
}
