/*
 * An ocelot subclass that acts as a familiar and can be built from an existing EntityOcelot,
 * copying that ocelot's state through update and keeping it in original. Its AI replaces the
 * ocelot's EntityAIOcelotSit task with wandering and an owner-following task. A synced COLOR byte
 * and FAMILIAR boolean are registered, saved to NBT under "Color" and "Familiar", and read back.
 * While isFamiliar is true, 5 is added to func_70658_aO and field_70178_ae follows the flag on
 * every tick. The interaction handler lets the owner dismiss, dye, heal or toggle sitting.
 */
package net.syvatro.witchery.entity.passive

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.EnumCreatureType
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.EntityAIOcelotSit
import net.minecraft.entity.ai.EntityAIWanderAvoidWater
import net.minecraft.entity.ai.attributes.IAttributeInstance
import net.minecraft.entity.passive.EntityOcelot
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.EnumDyeColor
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.datasync.DataParameter
import net.minecraft.network.datasync.DataSerializers
import net.minecraft.network.datasync.EntityDataManager
import net.minecraft.util.DamageSource
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.client.renderer.entity.RenderCatFamiliar
import net.syvatro.witchery.entity.ai.EntityAIDimensionalFollowOwner
import net.syvatro.witchery.entity.familiar.Familiar
import net.syvatro.witchery.entity.familiar.FamiliarType
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.data.WitcheryFamiliars
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.getDyeColor
class EntityCatFamiliar : EntityOcelot, Familiar<EntityOcelot> {
    constructor(world: World) : super(world)

    /**
     * Builds in the ocelot's world, copies its state, then keeps the ocelot as original, which
     * makes isValid false until originalEntity is cleared.
     */
    constructor(ocelot: EntityOcelot) : this(ocelot.field_70170_p) {
        update(ocelot, this)

        original = ocelot
    }

    override fun func_184651_r() {
        super.func_184651_r()
        // Replace the ocelot's block-sitting AI with wandering and following the owner
        val originalSit = field_70714_bg.field_75782_a.first { it.field_75733_a is EntityAIOcelotSit }

        field_70714_bg.func_85156_a(originalSit.field_75733_a)

        field_70714_bg.func_75776_a(5, EntityAIWanderAvoidWater(this, 1.0))
        field_70714_bg.func_75776_a(5, EntityAIDimensionalFollowOwner(this, 1.0, 10f, 5f))
    }

    override fun func_70014_b(compound: NBTTagCompound) {
        super.func_70014_b(compound)

        // The colour is stored as the byte from func_176765_a and read back through func_176764_b,
        // so saving and loading must keep the same numbering.
        compound.func_74774_a("Color", color.func_176765_a().toByte())
        compound.func_74757_a("Familiar", isFamiliar)
    }

    override fun func_70037_a(compound: NBTTagCompound) {
        super.func_70037_a(compound)

        val color: EnumDyeColor = EnumDyeColor.func_176764_b(compound.func_74771_c("Color").toInt())
        this.color = color

        isFamiliar = compound.func_74767_n("Familiar")
    }

    override fun func_70071_h_() {
        // Set before the superclass tick so that this tick already sees it. It is overwritten from
        // isFamiliar every tick.
        field_70178_ae = isFamiliar
        super.func_70071_h_()
    }

    override fun func_70658_aO() = super.func_70658_aO() + if (isFamiliar) 5 else 0

    override fun func_70088_a() {
        super.func_70088_a()

        // Both keys need defaults here before they can be read or set: colour 0 and not a
        // familiar. familiarProperty returns FAMILIAR, so this registers that key.
        field_70180_af.func_187214_a(COLOR, 0.toByte())
        field_70180_af.func_187214_a(familiarProperty, false)
    }

    override fun func_70097_a(source: DamageSource, amount: Float): Boolean {
        // Sitting is read before the superclass handles the damage, which may change it.
        // Afterwards, a familiar that was sitting gets true passed to field_70911_d, the same call
        // that update and the interaction use for the sit state.
        val sitting = isFamiliarSitting

        val result = super.func_70097_a(source, amount)

        if (sitting && isFamiliar)
            field_70911_d?.func_75270_a(true)

        return result
    }

    /**
     * Returns the given air unchanged instead of the superclass's result.
     */
    override fun func_70682_h(air: Int) = air

    override val familiarType: FamiliarType<EntityOcelot, EntityCatFamiliar>?
        get() = WitcheryFamiliars.cat

    override val familiarProperty: DataParameter<Boolean>
        get() = FAMILIAR

    override val colorParameter: DataParameter<Byte>?
        get() = COLOR

    override val names: Array<String>
        get() = NAMES

    /**
     * The superclass owner is passed through getFamiliarOwner before it is returned.
     */
    override fun func_70902_q(): EntityLivingBase? {
        return getFamiliarOwner(super.func_70902_q())
    }

    private var original: EntityOcelot? = null

    override var originalEntity: EntityOcelot?
        get() = original
        set(value) {
            original = value
        }

    override val isValid: Boolean
        get() = originalEntity == null

    /**
     * Only a tamed cat's owner gets the custom paths. A sneaking owner dismisses a sitting
     * familiar. A dye recolours the cat. A breeding item heals it by 10 only below full health; at
     * full health it falls through to the superclass, as do the three listed items. Any other
     * stack, or an empty hand, toggles sitting. Return values are the same on both sides, but
     * world changes happen only when field_72995_K is false.
     */
    override fun func_184645_a(player: EntityPlayer, hand: EnumHand): Boolean {
        val stack = player.func_184586_b(hand)

        if (func_70909_n()) {
            if (func_152114_e(player) && isFamiliar && player.func_70093_af() && isFamiliarSitting) {
                if (!field_70170_p.field_72995_K)
                    dismiss(player)

                return true
            }

            if (func_152114_e(player)) {
                val dyeColor = stack.getDyeColor()

                if (dyeColor != null) {
                    color = dyeColor

                    // One item is used up unless the player's field_75098_d capability flag is
                    // set.
                    if (!player.field_71075_bZ.field_75098_d)
                        stack.func_190918_g(1)

                    return true
                } else if (!stack.func_190926_b() && (func_70877_b(stack) || stack.func_77973_b() === Items.field_151057_cb || stack.func_77973_b() === WitcheryGeneralItems.POLYNESIA_CHARM || stack.func_77973_b() === WitcheryGeneralItems.DEVILS_TONGUE_CHARM)) {
                    if (!stack.func_190926_b() && func_70877_b(stack) && func_110143_aJ() < func_110138_aP()) {
                        if (!field_70170_p.field_72995_K) {
                            if (!player.field_71075_bZ.field_75098_d)
                                stack.func_190918_g(1)

                            func_70691_i(10f)
                        }

                        return true
                    }
                } else {
                    if (!field_70170_p.field_72995_K) {
                        if (!isFamiliarSitting)
                            // Navigation is cleared only when the cat is about to sit, and the new
                            // state is the opposite of the current one.
                            field_70699_by.func_75499_g()

                        field_70911_d.func_75270_a(!isFamiliarSitting)
                    }

                    return true
                }
            }
        }

        return super.func_184645_a(player, hand)
    }

    public override fun func_70103_a(id: Byte) {
        // When handleDismissParticles returns true, the status byte is handled there and the
        // superclass never sees it.
        if (!handleDismissParticles(id))
            super.func_70103_a(id)
    }

    companion object {
        private val NAMES = arrayOf("Pyewackett", "Salem", "Gobbolino", "Sabbath", "Norris", "Crookshanks", "Binx", "Voodoo", "Raven", "Simpkin", "Fishbone", "Kismet")
        /**
         * Registered on EntityCatFamiliar as a byte (COLOR) and a boolean (FAMILIAR), matching the
         * types used in func_70088_a.
         */
        private val COLOR = EntityDataManager.func_187226_a(EntityCatFamiliar::class.java, DataSerializers.field_187191_a)
        private val FAMILIAR = EntityDataManager.func_187226_a(EntityCatFamiliar::class.java, DataSerializers.field_187198_h)

        val properties get() = WitcheryEntities.Properties().creature(EnumCreatureType.CREATURE).size(0.6f, 0.7f).render { ::RenderCatFamiliar }

        /**
         * The name is copied only when func_145818_k_ is true. The base of the field_111267_a
         * attribute is set from the ocelot before health is copied. func_70903_f always receives
         * true, whatever the ocelot's own state.
         */
        fun update(ocelot: EntityOcelot, familiar: EntityCatFamiliar) {
            if (ocelot.func_145818_k_())
                familiar.func_96094_a(ocelot.func_95999_t())

            familiar.field_70911_d.func_75270_a(ocelot.func_70906_o())

            familiar.func_70012_b(ocelot.field_70165_t, ocelot.field_70163_u, ocelot.field_70161_v, ocelot.field_70177_z, ocelot.field_70125_A)

            familiar.func_184754_b(ocelot.func_184753_b())
            familiar.func_70903_f(true)
            familiar.func_70904_g(ocelot.func_70906_o())

            val attribute: IAttributeInstance = familiar.func_110148_a(SharedMonsterAttributes.field_111267_a)
            val originalAttribute: IAttributeInstance = ocelot.func_110148_a(SharedMonsterAttributes.field_111267_a)
            attribute.func_111128_a(originalAttribute.func_111126_e())

            familiar.func_70606_j(ocelot.func_110143_aJ())

            familiar.func_70912_b(ocelot.func_70913_u())
        }
    }
}
