/*
 * Applies the snow trail brew. On a block it hands the position, a size scaled by strength and the
 * caster to PotionSnowTrail.createSnowCovering. On an entity it applies the SNOW_TRAIL potion
 * through PotionBrewEffect with duration 3600, passing the particle flag and the caster.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.potion.PotionSnowTrail

class SnowTrailBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, effectModifiers: ModifiersEffect, actionStack: ItemStack) {
        // The size grows by 2 per strength level: strength 0 gives 2, and strength 3 gives 8.
        PotionSnowTrail.createSnowCovering(world, pos, 2 + 2 * effectModifiers.getStrength(), effectModifiers.caster)
    }

    override fun doApplyToEntity(world: World, victim: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        PotionBrewEffect.applyPotionEffect(victim, modifiers, WitcheryPotionEffects.SNOW_TRAIL, 3600, modifiers.noParticles, modifiers.caster)
    }

    /**
     * The key comes from the SNOW_TRAIL potion itself rather than a fixed string.
     */
    public override fun getDefaultKey(description: Boolean, inverted: Boolean): String = WitcheryPotionEffects.SNOW_TRAIL.func_76393_a()
}
