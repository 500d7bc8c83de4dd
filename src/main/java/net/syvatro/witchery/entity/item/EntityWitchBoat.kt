/*
 * Defines a boat entity whose wood type is stored as a registry id in synced entity data, with a
 * cached field that the getter refreshes from that id. Both constructor and NBT reading set the id
 * and the field together. The wood type decides the boat item and the planks dropped when a fall
 * breaks it.
 */
package net.syvatro.witchery.entity.item

import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.item.EntityBoat
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataParameter
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.WitcheryWoodType
import net.syvatro.witchery.init.WitcheryWoodTypes
import net.syvatro.witchery.util.DataDelegate

class EntityWitchBoat : EntityBoat {
    companion object {
        /**
         * Integer id of the wood type, kept in the entity data manager so every side reads the
         * same value.
         */
        private val WOOD_TYPE: DataParameter<Int> = EntityDataManager.func_187226_a(EntityWitchBoat::class.java, DataSerializers.field_187192_b)
    }

    private var woodTypeId by DataDelegate(WOOD_TYPE)

    var woodType: WitcheryWoodType = WitcheryWoodTypes.ROWAN
        get() {
            val syncedType = WitcheryWoodType.REGISTRY.get(woodTypeId)
            // A registered type at the synced id replaces the cache when it differs; an unknown id
            // leaves the cache unchanged.
            if (syncedType != null && field != syncedType) {
                field = syncedType
            }

            return field
        }
        set

    override fun func_70088_a() {
        super.func_70088_a()

        this.field_70180_af.func_187214_a(WOOD_TYPE, 0)
    }

    override fun func_184231_a(y: Double, onGroundIn: Boolean, state: IBlockState?, pos: BlockPos) {
        this.field_184473_aH = this.field_70181_x

        if (!this.func_184218_aH()) {
            if (onGroundIn) {
                if (this.field_70143_R > 3) {
                    // A fall above 3 while not ON_LAND only clears the distance, with no damage or
                    // drops.
                    if (field_184469_aF != Status.ON_LAND) {
                        field_70143_R = 0F

                        return
                    }


                    func_180430_e(field_70143_R, 1F)

                    // Breaks once, on the side where field_72995_K is false; with doEntityDrops it
                    // drops three planks of this wood and two of Items.field_151055_y.
                    if (!field_70170_p.field_72995_K && !field_70128_L) {
                        func_70106_y()

                        if (field_70170_p.func_82736_K().func_82766_b("doEntityDrops")) {
                            for (i in 0..2) {
                                func_70099_a(ItemStack(woodType.planks), 0F)
                            }

                            for (i in 0..1) {
                                func_145778_a(Items.field_151055_y, 1, 0F)
                            }
                        }
                    }
                }

                field_70143_R = 0F
            } else if (field_70170_p.func_180495_p(BlockPos(this).func_177977_b()).func_185904_a() != Material.field_151586_h && y < 0) {
                // Moving down over a block whose material differs from the checked one adds the
                // descent: distance 1.5 with y -0.5 becomes 2.0.
                field_70143_R = (field_70143_R - y).toFloat()
            }
        }
    }

    override fun func_184455_j(): Item? = woodType.boat

    override fun func_70014_b(tag: NBTTagCompound) {
        tag.func_74778_a("Type", WitcheryWoodType.REGISTRY.getKey(woodType).toString())
    }


    override fun func_70037_a(compound: NBTTagCompound) {
        // Tag type 8 is a string; a missing or unregistered key keeps the current type.
        if (compound.func_150297_b("Type", 8)) {
            val type = WitcheryWoodType.REGISTRY.get(ResourceLocation(compound.func_74779_i("Type")))

            if (type != null) {
                woodTypeId = WitcheryWoodType.REGISTRY.getId(type)
                woodType = type
            }
        }
    }

    constructor(world: World) : super(world)

    constructor(world: World, x: Double, y: Double, z: Double, woodType: WitcheryWoodType) : super(world, x, y, z) {
        woodTypeId = WitcheryWoodType.REGISTRY.getId(woodType)
        this.woodType = woodType
    }
}
