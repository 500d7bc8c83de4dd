/*
 * GrowTreeBrewEffect variant that supplies JUNGLE log and leaf states. Strength above 2 returns
 * one shared WorldGenMegaJungle, and lower strengths build a new WorldGenTrees on every call.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.Random;

import net.minecraft.block.BlockOldLeaf;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraft.world.gen.feature.WorldGenMegaJungle;
import net.minecraft.world.gen.feature.WorldGenTrees;

public class GrowJungleBrewEffect extends GrowTreeBrewEffect {


    private static final IBlockState LOG = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE);
    private static final IBlockState LEAVES = Blocks.field_150362_t.func_176223_P().func_177226_a(BlockOldLeaf.field_176239_P, BlockPlanks.EnumType.JUNGLE);
    /**
     * This generator is created once when the class loads and is returned for every call with
     * strength above 2.
     */
    private static final WorldGenAbstractTree TREE = new WorldGenMegaJungle(true, 10, 20, LOG, LEAVES );

    public GrowJungleBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected WorldGenAbstractTree getTree(int strength, Random random) {
        // The strength threshold picks the shared generator. Otherwise the height argument is
        // nextInt(7) + 4, which ranges from 4 to 10.
        return strength > 2 ? TREE : new WorldGenTrees(true, random.nextInt(7) + 4, LOG, LEAVES, false);
    }
}
