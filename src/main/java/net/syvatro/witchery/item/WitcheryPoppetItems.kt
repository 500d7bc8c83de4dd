package net.syvatro.witchery.item

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.SoundCategory
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityPoppetShelf
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer

/**
 * Poppets: little figures bound to a creature through its taglock. A protection poppet kept in
 * its owner's inventory takes a kind of harm in the owner's place and wears down doing so; the
 * voodoo protection poppet turns curses and ritual brews aimed at its owner away.
 */
object WitcheryPoppetItems : WitcheryNamespacedInitializer<Item>(RegistryWrappers.ITEMS, name = "items/poppets") {
    /**
     * The blank poppet, bound to nobody and protecting from nothing.
     */
    @JvmField
    val POPPET = register("poppet", ItemPoppet(1, null))

    @JvmField
    val EARTH_PROTECTION_POPPET = register("earth_protection_poppet", ItemPoppet(3) { _, source, _ -> source == DamageSource.FALL })

    @JvmField
    val WATER_PROTECTION_POPPET = register("water_protection_poppet", ItemPoppet(3) { _, source, _ -> source == DamageSource.DROWN })

    @JvmField
    val FIRE_PROTECTION_POPPET = register("fire_protection_poppet", ItemPoppet(3) { _, source, _ -> source.isFireDamage })

    /**
     * Takes only a blow that would kill its owner.
     */
    @JvmField
    val DEATH_PROTECTION_POPPET = register("death_protection_poppet", ItemPoppet(1) { entity, source, amount ->
        !source.canHarmInCreative() && amount >= entity.health
    })

    /**
     * Takes no harm, only what voodooProtectionActivated asks of it.
     */
    @JvmField
    val VOODOO_PROTECTION_POPPET = register("voodoo_protection_poppet", ItemPoppet(5, null))

    private fun <T : Item> register(name: String, item: T): T = WitcheryGeneralItems.register0(name, item, registrar)

    /**
     * Called when a living creature is about to be hurt: a protection poppet bound to it that
     * takes this harm wears down by one, and true tells the caller to cancel the hurt.
     */
    @JvmStatic
    fun protectFromHarm(entity: EntityLivingBase, source: DamageSource, amount: Float): Boolean {
        if (entity.world.isRemote) {
            return false
        }

        val poppet = findPoppet(entity) { (it.item as ItemPoppet).protects(entity, source, amount) } ?: return false

        if (poppet.item == DEATH_PROTECTION_POPPET) {
            entity.health = 1f
        }

        damagePoppet(entity, poppet, 1)

        return true
    }

    /**
     * Whether a voodoo protection poppet of the victim turns an attack away: it then wears down by
     * the damage. The attacker (may be null) is not told.
     */
    @JvmStatic
    fun voodooProtectionActivated(attacker: EntityPlayer?, voodooStack: ItemStack?, victim: EntityLivingBase, damage: Int): Boolean {
        val poppet = findPoppet(victim) { it.item == VOODOO_PROTECTION_POPPET } ?: return false

        damagePoppet(victim, poppet, damage)

        return true
    }

    /**
     * Whether a voodoo protection poppet of the victim turns an attack away. With damagePoppet it
     * wears down by one; with destroyVoodoo the attacker's own voodoo stack (when given) breaks.
     */
    @JvmStatic
    fun voodooProtectionActivated(attacker: EntityPlayer?, voodooStack: ItemStack?, victim: EntityLivingBase, damagePoppet: Boolean, destroyVoodoo: Boolean): Boolean {
        val poppet = findPoppet(victim) { it.item == VOODOO_PROTECTION_POPPET } ?: return false

        if (damagePoppet) {
            damagePoppet(victim, poppet, 1)
        }

        if (destroyVoodoo && voodooStack != null && !voodooStack.isEmpty) {
            voodooStack.shrink(1)

            attacker?.let {
                it.world.playSound(null, it.position, SoundEvents.ENTITY_ITEM_BREAK, SoundCategory.PLAYERS, 1f, 1f)
            }
        }

        return true
    }

    /**
     * The first poppet bound to the creature that passes the test, among the stacks a player
     * carries (main inventory, then off hand) or the items a creature holds, then on the poppet
     * shelves loaded on the server; with restricted_poppet_shelves, only the shelves of the vanilla
     * dimensions and the spirit world count.
     */
    @JvmStatic
    fun findPoppet(owner: EntityLivingBase, test: (ItemStack) -> Boolean): ItemStack? {
        val stacks = if (owner is EntityPlayer) owner.inventory.mainInventory + owner.inventory.offHandInventory else owner.heldEquipment.toList()
        val shelved = owner.server?.worlds.orEmpty().asSequence()
            .filter { !WitcheryConfigOptions.restrictPoppetShelvesToVanillaAndSpiritDimensions || it.provider.dimension in -1..1 || WitcheryDimensions.SPIRIT_WORLD.isCurrentDimension(it) }
            .flatMap { it.loadedTileEntityList.filterIsInstance<TileEntityPoppetShelf>() }
            .flatMap { shelf -> (0 until shelf.sizeInventory).map(shelf::getStackInSlot) }

        return (stacks.asSequence() + shelved).firstOrNull {
            !it.isEmpty && it.item is ItemPoppet && ItemTaglockKit.getBoundId(it, 0) == owner.uniqueID && test(it)
        }
    }

    /**
     * Wears the poppet down; a poppet worn to its durability breaks.
     */
    private fun damagePoppet(owner: EntityLivingBase, poppet: ItemStack, damage: Int) {
        poppet.itemDamage += damage

        if (poppet.itemDamage >= poppet.maxDamage) {
            poppet.shrink(1)
            owner.world.playSound(null, owner.position, SoundEvents.ENTITY_ITEM_BREAK, SoundCategory.PLAYERS, 1f, 1f)
        }
    }

    /**
     * A poppet takes a taglock at index 0 (through the taglock recipe). Its protection, when it
     * has one, says which harm it takes in its owner's place.
     */
    class ItemPoppet(durability: Int, private val protection: ((EntityLivingBase, DamageSource, Float) -> Boolean)?) : Item(), Taglockable {
        init {
            func_77625_d(1)
            func_77656_e(durability)
            func_77637_a(WitcheryGeneralItems.TAB)
        }

        fun protects(entity: EntityLivingBase, source: DamageSource, amount: Float) = protection?.invoke(entity, source, amount) == true

        override fun addInformation(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
            super.addInformation(stack, worldIn, tooltip, flagIn)

            ItemTaglockKit.getBoundEntityName(stack, 0)?.let { tooltip.add(TextFormatting.DARK_PURPLE.toString() + it.formattedText) }
        }
    }
}
