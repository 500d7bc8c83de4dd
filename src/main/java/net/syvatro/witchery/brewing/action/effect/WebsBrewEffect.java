/*
 * Places web blocks near a hit block or under a hit creature, and the cluster grows with strength.
 * Both entry points go through placeWeb, which asks BlockUtil for a plantable spot and does
 * nothing if none is found.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.util.BlockUtil;

public class WebsBrewEffect extends BrewActionEffect {
    public WebsBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack actionStack) {
        placeWeb(world, pos, modifiers, side, modifiers.caster);
    }

    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack actionStack) {
        // An entity hit has no face, so the entity's own position is used with UP as the side.
        placeWeb(world, targetEntity.func_180425_c(), modifiers, EnumFacing.UP, modifiers.caster);
    }

    private void placeWeb(World world, BlockPos coord, ModifiersEffect modifiers, EnumFacing side, EntityPlayer source) {
        BlockPos location = BlockUtil.getClosestPlantableBlock(world, coord, side, source, true);
        // A null result means no suitable spot was found near coord, and no web is placed.
        if (location != null) {
            Block web = WitcheryBlocks.WEB;
            // Every placement goes through setBlockIfReplaceable, so neighbours that are already
            // occupied keep their block and the cluster can come out partial.
            BlockUtil.setBlockIfReplaceable(world, location, web);
            // Strength 1 or more adds six positions next to location, one for each neighbour call.
            if (modifiers.getStrength() > 0) {
                BlockUtil.setBlockIfReplaceable(world, location.func_177974_f(), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177976_e(), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177968_d(), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177978_c(), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177984_a(), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177977_b(), web);
            }
            // Strength 2 or more adds the 12 offsets with exactly two non-zero axes, which are the
            // edge positions of the 3x3x3 cube around location; its 8 corners are never used.
            if (modifiers.getStrength() > 1) {
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(1, 0, 1), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(-1, 0, 1), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(1, 0, -1), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(-1, 0, -1), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(1, 1, 0), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(-1, 1, 0), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(0, 1, 1), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(0, 1, -1), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(0, -1, 1), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(0, -1, -1), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(1, -1, 0), web);
                BlockUtil.setBlockIfReplaceable(world, location.func_177982_a(-1, -1, 0), web);
            }
        }
    }
}
