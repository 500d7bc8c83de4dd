/*
 * Collects item entities near the hit point whose items are IPlantable. It then walks a filled
 * circle of the same radius and, at each circle position, tries to plant the last collected seed
 * stack into the first suitable block in a column from two below to two above. Planting goes
 * through the item's own use method while the caster's player, or one from
 * EntityUtil.playerOrFake, holds the seed in its main hand. An exhausted stack is dropped from the
 * list so the one before it takes over.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.util.BlockActionCircle;
import net.syvatro.witchery.util.EntityUtil;

public class BrewActionPlanting extends BrewActionEffect {
    public BrewActionPlanting(BrewEffectSerializer<?> type, boolean inverted) {
        super(type, inverted);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos position, EnumFacing blockFace, int hitY, ModifiersEffect modifiers, ItemStack actionStack) {
        // The radius grows with strength: hitY 2 and strength 3 give range 5 and rangeSq 25. The
        // same sum is passed to processFilledCircle at the end, so the gathering and planting
        // areas match.
        int range = hitY + modifiers.getStrength();
        double rangeSq = range * range;
        
        AxisAlignedBB areaOfEffect = new AxisAlignedBB(
                position.func_177982_a(-range, -range, -range),
                position.func_177982_a(range, range, range));
        
        List<EntityItem> entities = world.func_72872_a(EntityItem.class, areaOfEffect);
        // With no item entities in the box there is nothing to plant, so the circle walk is
        // skipped entirely.
        if (entities.isEmpty()) {
            return;
        }
        
        List<ItemStack> seeds = new ArrayList<>();
        
        for (EntityItem itemEntity : entities) {
            ItemStack seedStack = itemEntity.func_92059_d();
            // The box query covers a cube, and this squared-distance test keeps only items inside
            // the sphere.
            if (itemEntity.func_174818_b(position) <= rangeSq && seedStack.func_77973_b() instanceof IPlantable) {
                seeds.add(seedStack);
            }
        }
        
        new BlockActionCircle() {
            @Override
            public void onBlock(World world, BlockPos pos) {
                // Always takes the last seed in the list, so stacks are used up from the end
                // backwards. An empty list makes every remaining circle position a no-op.
                int index = seeds.size() - 1;
                if (index >= 0) {
                    ItemStack seed = seeds.get(index);

                    for (BlockPos targetPos : BlockPos.func_177980_a(pos.func_177979_c(2), pos.func_177981_b(2))) {
                        IBlockState state = world.func_180495_p(targetPos);
                        EntityPlayer player = EntityUtil.playerOrFake(world, modifiers.caster);
                        // The held item is swapped out only for the use call and is restored on
                        // each pass, whether or not planting succeeded.
                        ItemStack old = player.func_184614_ca();
                        player.func_184611_a(EnumHand.MAIN_HAND, seed);

                        // A target qualifies when its material passes func_76220_a and the block
                        // above it passes func_175623_d.
                        if (state.func_185904_a().func_76220_a() && world.func_175623_d(targetPos.func_177984_a())) {
                            if (seed.func_77973_b().func_180614_a(player, world, targetPos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.0F, 0.0F, 0.0F) == EnumActionResult.SUCCESS) {
                                player.func_184611_a(EnumHand.MAIN_HAND, old);
                                // Stops at the first successful use, so each circle position
                                // plants at most one seed.
                                break;
                            }
                        }

                        player.func_184611_a(EnumHand.MAIN_HAND, old);
                    }

                    // When planting has emptied the stack it is removed, so the next circle
                    // position draws from the previous stack in the list.
                    if (seed.func_190926_b()) {
                        seeds.remove(index);
                    }
                }
            }
        }.processFilledCircle(world, position, hitY + modifiers.getStrength());
    }
}
