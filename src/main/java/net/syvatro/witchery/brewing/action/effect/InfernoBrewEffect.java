/*
 * Each brew effect here starts a demon summoning ritual when its target is an infernal glyph
 * circle, and makes living targets nether-bound. isRitualTargetLocationValid gates the ritual.
 * doApplyRitualToBlock then spawns the demon, while doApplyToEntity handles a brew that hits a
 * creature.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.brewing.ModifiersRitual;
import net.syvatro.witchery.entity.EntityDemon;
import net.syvatro.witchery.infusion.Infusion;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryPotionEffects;
import net.syvatro.witchery.util.WitcheryUtils;

public class InfernoBrewEffect extends BrewActionEffect {
    
    public InfernoBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }
    
    @Override
    public boolean isRitualTargetLocationValid(MinecraftServer server, World world, BlockPos pos, BlockPos target, int dimension, ModifiersRitual modifiers) {
        // The glyph is looked up in the world of the given dimension, not in the world passed in,
        // and is checked at the target position with size argument 3.
        return WitcheryUtils.isCircleGlyph(server.getWorld(dimension), target, 3, WitcheryBlocks.GLYPH_INFERNAL);
    }
    
    @Override
    protected void doApplyRitualToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersRitual ritualModifiers, ModifiersEffect modifiers, ItemStack stack) {
        // Spawns a demon at the ritual position with flame particles and a dragon growl. Ritual
        // radius and modifiers are ignored.
        Infusion.spawnCreature(world, EntityDemon.class, pos, null, 0, 2, EnumParticleTypes.FLAME, SoundEvents.ENTITY_ENDERDRAGON_GROWL);
    }
    
    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack actionStack) {
        // 3600 ticks, three minutes at 20 ticks per second, is the base duration handed to
        // applyPotionEffect together with the modifiers and caster.
        PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, WitcheryPotionEffects.NETHER_BOUND, 3600, modifiers.noParticles, modifiers.caster);
    }
}
