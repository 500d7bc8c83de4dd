package net.syvatro.witchery.infusion.symbol

import net.minecraft.block.state.IBlockState
import net.minecraft.client.resources.I18n
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.registry.WitcheryIdentityRegistry
import net.syvatro.witchery.resources.SymbolEffectManager

/**
 * A spell cast by drawing its strokes with the mystic branch. spellCost is the infusion power one
 * cast takes at level 1; a curse is shown red on the branch; hasKnowledge marks a spell that must be
 * learnt (from a demon's soul) and is listed by the seer stone; cooldown is in ticks of the branch;
 * an invisible spell has no page in the symbology book.
 */
abstract class SymbolEffect @JvmOverloads constructor(
    val spellCost: Int = 1,
    val isCurse: Boolean = false,
    val fallsToEarth: Boolean = false,
    val hasKnowledge: Boolean = false,
    val cooldown: Int = 0,
    val isVisible: Boolean = true
) {
    abstract fun perform(world: World, player: EntityPlayer, level: Int)

    /**
     * The power a cast at this level takes: the cost grows with the level, so a level 2 symbol
     * costs twice a level 1 one.
     */
    open fun getChargeCost(player: EntityPlayer, level: Int) = spellCost * level.coerceAtLeast(1)

    /**
     * Puts the mystic branch on cooldown for this spell's cooldown ticks; a spell without one sets
     * nothing.
     */
    fun setOnCooldown(player: EntityPlayer) {
        if (cooldown > 0) {
            player.cooldownTracker.setCooldown(WitcheryGeneralItems.MYSTIC_BRANCH, cooldown)
        }
    }

    /**
     * Teaches the player this spell; the known spells are kept by id in the player's entity data.
     */
    fun acquireKnowledge(player: EntityPlayer) {
        val key = REGISTRY.getKey(this) ?: return
        val data = player.entityData

        if (!data.hasKey(KNOWLEDGE_TAG)) {
            data.setTag(KNOWLEDGE_TAG, NBTTagCompound())
        }
        data.getCompoundTag(KNOWLEDGE_TAG).setBoolean(key.toString(), true)
    }

    fun isKnownBy(player: EntityPlayer): Boolean {
        val key = REGISTRY.getKey(this) ?: return false
        return player.entityData.getCompoundTag(KNOWLEDGE_TAG).getBoolean(key.toString())
    }

    /**
     * Applies the effect to the living entity that was hit when radius is 0; otherwise to every
     * living entity within radius of the spell, the caster included.
     */
    protected fun applyEntityEffect(
        world: World,
        caster: EntityLivingBase,
        hit: RayTraceResult,
        spell: Entity,
        radius: Double,
        effect: (actor: EntityLivingBase, target: EntityLivingBase) -> Unit
    ) {
        if (radius <= 0.0) {
            val target = hit.entityHit
            if (hit.typeOfHit == RayTraceResult.Type.ENTITY && target is EntityLivingBase) {
                effect(caster, target)
            }
        } else {
            val bounds = AxisAlignedBB(spell.posX - radius, spell.posY - radius, spell.posZ - radius, spell.posX + radius, spell.posY + radius, spell.posZ + radius)
            for (target in world.getEntitiesWithinAABB(EntityLivingBase::class.java, bounds)) {
                if (target.getDistanceSq(spell.posX, spell.posY, spell.posZ) <= radius * radius) {
                    effect(caster, target)
                }
            }
        }
    }

    /**
     * Applies the effect to the block that was hit and, above level 1, to the non-air blocks in the
     * plane of the struck face around it: 3 by 3 at level 2, 5 by 5 at level 3.
     */
    protected fun applyBlockEffect(
        world: World,
        caster: EntityLivingBase,
        hit: RayTraceResult,
        level: Int,
        effect: (pos: BlockPos, state: IBlockState) -> Unit
    ) {
        if (hit.typeOfHit != RayTraceResult.Type.BLOCK) {
            return
        }

        val radius = (level - 1).coerceAtLeast(0)
        val axis = hit.sideHit.axis
        val center = hit.blockPos

        for (a in -radius..radius) {
            for (b in -radius..radius) {
                val pos = when (axis) {
                    net.minecraft.util.EnumFacing.Axis.X -> center.add(0, a, b)
                    net.minecraft.util.EnumFacing.Axis.Y -> center.add(a, 0, b)
                    else -> center.add(a, b, 0)
                }
                val state = world.getBlockState(pos)
                if (!world.isAirBlock(pos)) {
                    effect(pos, state)
                }
            }
        }
    }

    /**
     * The symbology book's page: the spell's name, its text and the strokes that draw it.
     */
    val description: String
        get() {
            val key = REGISTRY.getKey(this) ?: return ""
            val name = "spell.${key.namespace}.${key.path}"
            val strokes = SymbolEffectManager.getDefaultStrokes(this)?.strokes
                ?.joinToString(" ") { I18n.format("witchery.stroke.$it") } ?: ""

            return I18n.format(name) + "\n\n" + I18n.format("$name.description").replace("\\n", "\n") + "\n\n" + strokes
        }

    companion object {
        private const val KNOWLEDGE_TAG = "WitcherySpellKnowledge"

        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, SymbolEffect>()

        /**
         * The ids of the learnt spells the player knows, joined by commas, or null when none.
         */
        @JvmStatic
        fun getKnowledge(player: EntityPlayer): String? {
            return REGISTRY.filter { it.value.hasKnowledge && it.value.isKnownBy(player) }
                .joinToString(", ") { it.key.path }
                .takeIf { it.isNotEmpty() }
        }
    }
}
