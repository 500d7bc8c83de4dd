/*
 * A crop whose age runs from 0 up to a configurable stage count, advanced by update ticks and by
 * fertilizing, with its harvested item taken from an optional supplier. Both growth paths write
 * the property returned by func_185524_e, which also builds the state container, so a subclass
 * changing it must keep them in step. getDrops builds the drop list and func_180653_a spawns it
 * stack by stack, while augmentGrowthChance and modifyDrop let subclasses adjust growth and
 * spawned items.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import kotlin.jvm.functions.Function0;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockWitchCrop extends BlockCrops {
    protected static final PropertyInteger AGE5 = PropertyInteger.func_177719_a("age", 0, 5);
    public static final PropertyInteger AGE4 = PropertyInteger.func_177719_a("age", 0, 4);

    /**
     * Highest age the crop reaches; both growth paths compare the current age against it.
     */
    private final int growthStages;
    /**
     * When true, fertilizing jumps several stages at once; when false it adds exactly one.
     */
    private final boolean canFertilize;

    /**
     * Invoked on every call to func_149865_P rather than once, so the item is looked up late; null
     * falls back to this block's own item.
     */
    private final Function0<Item> crop;
    private String translationKey;

    public BlockWitchCrop(Function0<Item> crop) {
        // Defaults to four stages with multi-stage fertilizing.
        this(crop, 4, true);
    }

    public BlockWitchCrop(Function0<Item> crop, int growthStages, boolean canFertilize) {
        this.func_180632_j(this.func_176223_P().func_177226_a(func_185524_e(), 0));
        this.func_149647_a(WitcheryGeneralItems.TAB);
        this.growthStages = growthStages;
        this.canFertilize = canFertilize;
        this.crop = crop;
    }

    protected PropertyInteger func_185524_e() {
        return AGE4;
    }

    protected Item func_149866_i() {
        return Item.func_150898_a(this);
    }

    public Item func_149865_P() {
        return crop == null ? this.func_149866_i() : crop.invoke();
    }

    public int func_185526_g() {
        return growthStages;
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        // Besides what the parent accepts, also accepts a state whose block is this crop.
        return super.func_185514_i(state) || state.func_177230_c() == this;
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        this.func_176475_e(worldIn, pos, state);
        // Stops the tick unless func_175697_a(pos, 1) holds, after the parent's check has run.
        if (!worldIn.func_175697_a(pos, 1)) {
            return;
        }

        // Needs a reading of at least 9 at the position from pos.func_177984_a().
        if (worldIn.func_175671_l(pos.func_177984_a()) >= 9) {
            int i = this.func_185527_x(state);
            if (i < this.func_185526_g()) {
                float baseChance = func_180672_a(this, worldIn, pos);
                baseChance = augmentGrowthChance(baseChance);
                if( WitcheryBlocks.MANDRAKE_SEEDS == this )
                    baseChance /= 1.5F;
                // One-in-(25/chance + 1) roll with truncation: a chance of 5 gives nextInt(6); for
                // the mandrake seeds 5/1.5 is about 3.33, 25/3.33 is about 7.5, truncated to 7, so
                // nextInt(8). Forge hooks may override the roll.
                if( ForgeHooks.onCropsGrowPre(worldIn, pos, state, rand.nextInt((int)(25.0F / baseChance) + 1) == 0) ) {
                    worldIn.func_180501_a(pos, this.func_185528_e(i + 1), 2);
                    ForgeHooks.onCropsGrowPost(worldIn, pos, state, worldIn.func_180495_p(pos));
                }
            }
        }
    }

    /**
     * Lets subclasses adjust the growth chance; returns it unchanged by default.
     */
    protected float augmentGrowthChance(float base) {
        return base;
    }

    /**
     * Apply bonemeal to the crops.
     */
    @Override
    public void func_176487_g(World worldIn, BlockPos pos, IBlockState state) {
        // Does nothing when the world's field_72995_K flag is set or the crop is already at full
        // age.
        if( worldIn.field_72995_K )
            return;
        int maxGrowth = this.func_185526_g();
        int prevGrowth = this.func_185527_x(state);
        if( prevGrowth == maxGrowth )
            return;
        // With four stages and age 1: without canFertilize the age becomes 2; with it,
        // func_76136_a(rand, 2, 4) is added and any sum above 4 is capped at 4.
        int newGrowth = canFertilize ? prevGrowth + MathHelper.func_76136_a(worldIn.field_73012_v, 2, maxGrowth) : prevGrowth + 1;
        if( newGrowth > maxGrowth )
            newGrowth = maxGrowth;
        worldIn.func_180501_a(pos, state.func_177226_a(this.func_185524_e(), newGrowth), 2);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World)world).field_73012_v : RANDOM;
        // Only a fully grown crop uses this table; younger ones take the parent's drops.
        if( this.func_185525_y(state) ) {// isMaxAge
            // Seeds
            for( int i = 0; i < 3 + fortune; ++i ) {
                // Each of the 3 + fortune tries drops a seed when nextInt(15) gives 0 to 7, an 8
                // in 15 chance, about 1.6 seeds on average at fortune 0.
                if( rand.nextInt(15) <= 7 ) {
                    drops.add(new ItemStack(this));
                }
            }
            // Crops
            for( int i = 0; i < this.func_149745_a(rand); ++i ) {
                drops.add(new ItemStack(this.func_149865_P()));
            }
        } else
            super.getDrops(drops, world, pos, state, fortune);
    }

    @Override
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        // Skips spawning when the flag is set, while block snapshots are restored, or when the
        // doTileDrops rule is off.
        if( !world.field_72995_K && !world.restoringBlockSnapshots && world.func_82736_K().func_82766_b("doTileDrops") ) {
            NonNullList<ItemStack> drops = NonNullList.func_191196_a();
            this.getDrops(drops, world, pos, state, fortune);
            // The harvest event may edit the list and returns the chance each stack is tested
            // against.
            chance = ForgeEventFactory.fireBlockHarvesting(drops, world, pos, state, fortune, chance, false, this.harvesters.get());

            for( ItemStack drop : drops ) {
                if( world.field_73012_v.nextFloat() <= chance ) {
                    // While drops are captured, stacks go to the capture list instead of spawning.
                    if( this.captureDrops.get() ) {
                        this.capturedDrops.get().add(drop);
                        continue;
                    }
                    double spread = 0.5F;
                    // Offsets of 0.25 to 0.75 keep each item within the middle half of the block
                    // on every axis.
                    double dx = world.field_73012_v.nextDouble() * spread + 0.25D;
                    double dy = world.field_73012_v.nextDouble() * spread + 0.25D;
                    double dz = world.field_73012_v.nextDouble() * spread + 0.25D;
                    EntityItem entity = new EntityItem(world, pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz, drop);
                    entity.func_174869_p();
                    modifyDrop(entity);
                    world.func_72838_d(entity);
                }
            }
        }
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(func_185524_e()).build();
    }

    protected void modifyDrop(EntityItem entity) {
        // Allows subclasses to modify dropped item entities
    }

    @Override
    public Block func_149663_c(String unlocalizedName) {
        // Read by func_149739_a; before it is set, that returns "item.null".
        this.translationKey = unlocalizedName;
        return this;
    }

    public String func_149739_a() {
        return "item." + this.translationKey;
    }
}
