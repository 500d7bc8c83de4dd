/*
 * Spawns a strengthened, equipped pet beside a coven witch for the player to fight, and builds
 * that quest from JSON. The Serializer reads the pet entity type, the drop item and optional
 * per-slot equipment. activate then spawns the pet, aims it at non-creative players and adds a
 * named drop item, tagged with the witch's UUID, to the pet's extra-drops list. A type that
 * doesn't create an EntityLiving makes activate do nothing.
 */
package net.syvatro.witchery.entity.passive.coven

import com.google.gson.JsonObject

import java.util.EnumMap
import java.util.Locale

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityType
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.World
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.resources.CovenQuestManager
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.parseStack
class FightPetCovenQuest(
        private val type: EntityType<*>,
        private val item: Item,
        private val equipment: EnumMap<EntityEquipmentSlot, ItemStack>
) : CovenQuest(null, 1) {
    override fun activate(world: World, witch: EntityCovenWitch, player: EntityPlayer) {
        val pet = type.create(world)
        // Only living entities take attributes, equipment and targets, so other entity types are
        // skipped entirely.
        if (pet is EntityLiving) {
            pet.setLocationAndAngles(witch.posX, witch.posY, witch.posZ, witch.rotationYaw, witch.rotationPitch)
            world.spawnEntity(pet)

            // Max health is raised before health is set, so the 100 isn't clamped down to the
            // entity type's default maximum.
            pet.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).baseValue = 100.0
            pet.getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).baseValue = 5.0

            for ((slot, stack) in equipment) {
                // Copies keep changes to the pet's gear from altering the quest's stored
                // equipment.
                pet.setItemStackToSlot(slot, stack.copy())
            }

            pet.health = pet.maxHealth.coerceAtLeast(100f)

            if (!player.capabilities.isCreativeMode) {
                pet.attackTarget = player
                pet.revengeTarget = player
            }

            val stack = net.minecraft.item.ItemStack(item)
            // The quest's own registry key supplies the namespace and path of the item's name key,
            // e.g. witchery:foo gives entity.witchery.coven_witch.foo.item.
            val key = CovenQuestManager.registry.getKey(this)

            pet.customNameTag = TextComponentTranslation("entity.witchery.coven_witch.pet", witch.name).formattedText
            stack.setStackDisplayName(TextComponentTranslation("entity.${key?.namespace}.coven_witch.${key?.path}.item", witch.name).formattedText)

            stack.getOrCreateTag().setUniqueId("WitcheryQuestOwnerID", witch.uniqueID)

            // The item is serialized and appended to the WitcheryExtraDrops list in the pet's
            // entity data, which is created on first use; type 10 requests a list of compound
            // tags.
            pet.entityData.let { data ->
                NBTTagCompound().also(stack::writeToNBT).let {
                    if (!data.hasKey("WitcheryExtraDrops"))
                        data.setTag("WitcheryExtraDrops", NBTTagList())

                    data.getTagList("WitcheryExtraDrops", 10).appendTag(it)
                }
            }

            world.addNewParticles(EnumParticleTypes.SPELL_MOB, pet.posX, pet.posY,
                    pet.posZ, 0.0, 40, 2.0, 2.0)
        }
    }

    object Serializer : CovenQuestSerializer<FightPetCovenQuest> {
        override fun read(json: JsonObject): FightPetCovenQuest {
            val equipment = EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot::class.java)

            val equipmentJson = json.getAsJsonObject("equipment")

            // Equipment is optional; each key is a slot name, upper-cased so "mainhand" becomes
            // MAINHAND, and an unknown name makes valueOf throw.
            if (equipmentJson != null) {
                equipmentJson.entrySet().forEach { (slotName, stackJson) ->
                    val slot = EntityEquipmentSlot.valueOf(slotName.toUpperCase(Locale.ROOT))
                    equipment[slot] = parseStack(stackJson.asJsonObject)
                }
            }

            // "pet" and "drop" are required: a missing field or an id not in the registry throws
            // instead of yielding a quest.
            return FightPetCovenQuest(
                    RegistryWrappers.ENTITIES[ResourceLocation(json["pet"].asString)]!!,
                    RegistryWrappers.ITEMS[ResourceLocation(json["drop"].asString)]!!,
                    equipment
            )
        }
    }
}
