/*
 * A brazier recipe that gives off particles while it burns and, once the burn ends, summons one
 * creature and sometimes a second, optional one, each with a sound and a particle burst. The
 * nested Serializer builds the recipe either from JSON, where entities are named by resource
 * location, or from a packet buffer, where they are numeric ids. write puts the main entity's id
 * and then the extra's id, or -1 when there is no extra, after the base fields. The buffer read
 * must take them back in that same order.
 */
package net.syvatro.witchery.recipe.brazier

import com.google.gson.JsonObject
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityCreature
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityType
import net.minecraft.entity.WrappingEntityType
import net.minecraft.item.crafting.Ingredient
import net.minecraft.init.SoundEvents
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.recipe.RecipeType
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.registries.GameData
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.summonEntity
/**
 * entityType is always summoned when the burn ends. extra is optional and is only considered when
 * it is non-null.
 */
class BrazierSummoningRecipe(
    id: ResourceLocation,
    inputs: NonNullList<Ingredient>,
    burnTime: Int,
    needsPower: Boolean,
    hidden: Boolean,
    private val entityType: EntityType<EntityCreature>,
    private val extra: EntityType<EntityCreature>?
) :
    BrazierRecipe(id, WitcheryRecipeSerializers.brazierEntitySummoning, inputs, burnTime, needsPower, hidden) {
    override fun onBurning(world: World, position: BlockPos, ticks: Long): Int {
        // Particles appear only on ticks that are multiples of 100. For example, ticks 0, 100 and
        // 200 emit them, but tick 150 does not.
        if (ticks % 100 == 0L) {
            // The particles are placed half a block and one block offset from the block position,
            // so they appear above the brazier.
            world.addNewParticles(
                EnumParticleTypes.SPELL_INSTANT, position.func_177958_n() + 0.5, position.func_177956_o() + 1.0, position.func_177952_p() + 0.5,
                0.0,
                20,
                0.5,
                1.0
            )
        }

        return 0
    }

    override fun onBurnt(world: World, position: BlockPos) {
        // summonEntity may return null, so the follow-up setup below is guarded. Inside the block,
        // the sound and particles use the summoned entity's own fields.
        val creature = world.summonEntity(entityType, position, 1, 2) {
            world.func_184148_a(
                null,
                field_70165_t,
                field_70163_u,
                field_70161_v,
                SoundEvents.field_187682_dG,
                func_184176_by(),
                0.5F,
                0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F)
            )
            world.addNewParticles(
                EnumParticleTypes.SPELL_INSTANT,
                field_70165_t,
                field_70163_u,
                field_70161_v,
                0.0,
                20,
                1.0,
                field_70131_O.toDouble()
            )
        }

        // These two calls run only when an entity was actually returned, so a failed summon skips
        // them.
        if (creature != null) {
            creature.func_180482_a(creature.field_70170_p.func_175649_E(creature.func_180425_c()), null)
            creature.func_110163_bv()
        }

        // Rarely summons the extra entity alongside the main one
        if (extra != null && world.field_73012_v.nextDouble() < 0.05) {
            // The roll passes when nextDouble is below 0.05. For example, 0.03 summons the extra
            // and 0.07 does not, which is about one burn in twenty. Its particles use SPELL_MOB
            // instead of SPELL_INSTANT.
            val poltergeist = world.summonEntity(extra, position, 6, 10) {
                world.func_184148_a(
                    null,
                    field_70165_t,
                    field_70163_u,
                    field_70161_v,
                    SoundEvents.field_187682_dG,
                    func_184176_by(),
                    0.5F,
                    0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F)
                )
                world.addNewParticles(
                    EnumParticleTypes.SPELL_MOB,
                    field_70165_t,
                    field_70163_u,
                    field_70161_v,
                    0.0,
                    20,
                    1.0,
                    field_70131_O.toDouble()
                )
            }

            // This repeats the same setup as the main creature, and it too is skipped on a null
            // result.
            if (poltergeist != null) {
                poltergeist.func_180482_a(poltergeist.field_70170_p.func_175649_E(poltergeist.func_180425_c()), null)
                poltergeist.func_110163_bv()
            }
        }
    }

    /**
     * Recipes read by this serializer report the shared BRAZIER type and do not have a type of
     * their own.
     */
    class Serializer : BrazierRecipe.BaseSerializer<BrazierSummoningRecipe>() {
        override val type: RecipeType<BrazierRecipe>
            get() = WitcheryRecipeTypes.BRAZIER

        override fun read(
            id: ResourceLocation,
            json: JsonObject,
            ingredients: NonNullList<Ingredient>,
            burnTime: Int,
            needsPower: Boolean,
            hidden: Boolean
        ): BrazierSummoningRecipe {
            // The "entity" key is required. "extra" may be absent, and then the value stays null.
            // The as? cast also turns a non-EntityType registry value into null.
            val entityType =
                RegistryWrappers.ENTITIES[ResourceLocation(json["entity"].asString)] as EntityType<EntityCreature>
            val extra = json["extra"]?.let {
                RegistryWrappers.ENTITIES[ResourceLocation(it.asString)] as? EntityType<EntityCreature>
            }

            return BrazierSummoningRecipe(id, ingredients, burnTime, needsPower, hidden, entityType, extra)
        }

        /**
         * The ids are read in the order write puts them: first the main entity, then the extra's
         * id or the -1 marker.
         */
        override fun read(
            id: ResourceLocation,
            buffer: PacketBuffer,
            ingredients: NonNullList<Ingredient>,
            burnTime: Int,
            needsPower: Boolean,
            hidden: Boolean
        ) =
            BrazierSummoningRecipe(
                id,
                ingredients,
                burnTime,
                needsPower,
                hidden,
                WrappingEntityType
                    .get(GameData.getEntityRegistry().getValue(buffer.func_150792_a()).entityClass as Class<out EntityLiving>) as EntityType<EntityCreature>,
                // -1 marks a recipe without an extra entity
                buffer.func_150792_a().takeIf { it != -1 }
                    ?.let {
                        WrappingEntityType.get(GameData.getEntityRegistry().getValue(it).entityClass as Class<out EntityLiving>) as? EntityType<EntityCreature>
                    }
            )

        /**
         * super.write puts the base recipe fields first, so the entity ids follow them in the
         * buffer. A recipe without an extra writes its main id and then -1.
         */
        override fun write(buffer: PacketBuffer, recipe: BrazierSummoningRecipe) {
            super.write(buffer, recipe)
            buffer.func_150787_b(EntityList.getID(recipe.entityType.entityClass as Class<out Entity>))
            buffer.func_150787_b(recipe.extra?.entityClass?.let(EntityList::getID) ?: -1)
        }
    }
}
