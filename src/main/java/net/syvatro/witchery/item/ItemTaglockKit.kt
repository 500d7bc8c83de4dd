package net.syvatro.witchery.item

import java.util.UUID

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.SoundCategory
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getOrCreateTag

/**
 * A taglock kit: the unbound kit takes a taglock (a trace of blood, hair or the like) from a
 * creature it is used on, and the bound kit carries it at index 0 of its blood list, from where
 * rites, brews, poppets and recipes find the creature again.
 */
class ItemTaglockKit(val bound: Boolean) : Item(), BloodStorage {
    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    /**
     * The unbound kit takes the taglock of the creature it is used on.
     */
    override fun itemInteractionForEntity(stack: ItemStack, player: EntityPlayer, target: EntityLivingBase, hand: EnumHand): Boolean {
        if (bound) {
            return false
        }

        if (!player.world.isRemote) {
            setEntityTaglock(player.getHeldItem(hand), player, target, true, 0)
        }

        return true
    }

    override fun addInformation(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
        super.addInformation(stack, worldIn, tooltip, flagIn)

        if (bound) {
            val name = getBoundEntityName(stack, 0)

            tooltip.add(TextFormatting.DARK_PURPLE.toString() + (name?.formattedText ?: TextComponentTranslation("$translationKey.unbound").formattedText))
        }
    }

    companion object : BloodStorage {
        @JvmStatic
        fun isTaglockPresent(stack: ItemStack, index: Int) = hasBlood(stack, index)

        @JvmStatic
        fun getBoundEntityName(stack: ItemStack, index: Int): ITextComponent? = if (hasBlood(stack, index)) getBloodName(stack, index) else null

        /**
         * The living creature whose taglock sits at the index, wherever it is loaded on the server
         * (players in any dimension first); on a client only the creatures of its own world. Null
         * when there is no taglock or the creature is not loaded.
         */
        @JvmStatic
        fun getBoundEntity(world: World, stack: ItemStack, index: Int): EntityLivingBase? {
            val id = getBoundId(stack, index) ?: return null
            val server = world.minecraftServer

            val entity: Entity? = if (server != null) {
                server.playerList.getPlayerByUUID(id)
                    ?: server.worlds.asSequence().mapNotNull { it.getEntityFromUuid(id) }.firstOrNull()
            } else {
                world.getPlayerEntityByUUID(id) ?: world.loadedEntityList.firstOrNull { it.uniqueID == id }
            }

            return entity as? EntityLivingBase
        }

        /**
         * The id of the creature whose taglock sits at the index, or null.
         */
        @JvmStatic
        fun getBoundId(stack: ItemStack, index: Int): UUID? {
            if (!hasBlood(stack, index)) {
                return null
            }

            val blood = stack.getOrCreateTag().getTagList("Blood", 10).getCompoundTagAt(index)

            return if (blood.hasUniqueId("ID")) blood.getUniqueId("ID") else null
        }

        /**
         * Copies the taglock carried by a bound kit to the index of another stack, e.g. a poppet
         * or contract being bound.
         */
        @JvmStatic
        fun bindTaglock(taglock: ItemStack, stack: ItemStack, index: Int) {
            if (!hasBlood(taglock, 0)) {
                return
            }

            val blood = taglock.getOrCreateTag().getTagList("Blood", 10).getCompoundTagAt(0)

            updateBloodOwner(
                stack,
                blood.getUniqueId("ID")!!,
                if (blood.hasKey("Type")) blood.getString("Type") else null,
                if (blood.hasKey("Name")) blood.getString("Name") else null,
                if (blood.hasKey("Profile")) blood.getCompoundTag("Profile") else null,
                index
            )
        }

        /**
         * Records the creature's taglock. On an unbound taglock kit one kit becomes a bound kit,
         * given to the player (or dropped when the inventory is full); on any other stack the
         * taglock is written at the index. With restricted set, a player's taglock is refused as
         * the server's configuration asks, and the collecting player is told.
         */
        @JvmStatic
        fun setEntityTaglock(stack: ItemStack, player: EntityPlayer?, entity: EntityLivingBase, restricted: Boolean, index: Int): Boolean {
            if (restricted && !canCollectFrom(player, entity)) {
                player?.sendStatusMessage(
                    TextComponentTranslation(WitcheryGeneralItems.TAGLOCK_KIT.translationKey + ".restricted").setStyle(Style().setColor(TextFormatting.RED)),
                    true
                )

                return false
            }

            if (player != null && stack.item == WitcheryGeneralItems.TAGLOCK_KIT) {
                val boundKit = updateBloodOwner(ItemStack(WitcheryGeneralItems.BOUND_TAGLOCK_KIT), entity, 0)

                if (!player.inventory.addItemStackToInventory(boundKit)) {
                    player.dropItem(boundKit, false)
                }

                stack.shrink(1)

                player.world.playSound(null, player.position, SoundEvents.ENTITY_ITEM_PICKUP, SoundCategory.PLAYERS, 0.5f, 1f)
            } else {
                updateBloodOwner(stack, entity, index)
            }

            return true
        }

        /**
         * A blood trap hands the kit the taglock of the player who touched it.
         */
        @JvmStatic
        fun setEntityTaglock(world: World, player: EntityPlayer, stack: ItemStack, id: UUID, hand: EnumHand) {
            val target = world.getPlayerEntityByUUID(id) ?: return

            setEntityTaglock(stack, player, target, true, 0)
        }

        /**
         * Players may be protected from taglock collection: on servers without PVP, and operators,
         * each when the configuration says so.
         */
        private fun canCollectFrom(player: EntityPlayer?, target: EntityLivingBase): Boolean {
            if (target !is EntityPlayer || target == player) {
                return true
            }

            val server = (target.world as? WorldServer)?.minecraftServer ?: return true

            if (WitcheryConfigOptions.restrictTaglockCollectionOnNonPVPServers && !server.isPVPEnabled) {
                return false
            }

            return !(WitcheryConfigOptions.restrictTaglockCollectionForStaffMembers && server.playerList.canSendCommands(target.gameProfile))
        }
    }
}
