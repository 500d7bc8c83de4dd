// Stand-in for the host's API (written from the project's callers): net.minecraft.init.Blocks.
package net.minecraft.init;

import net.minecraft.block.*;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** The host's own blocks that the project names, registered in Block.REGISTRY under their ids. */
public class Blocks {
    public static final Block AIR = reg(0, "air", new BlockAir() { });
    public static final Block STONE = reg(1, "stone", plain(Material.ROCK, 1.5F, 10.0F, SoundType.STONE));
    public static final Block GRASS = reg(2, "grass", plain(Material.GRASS, 0.6F, 0.0F, SoundType.PLANT).setTickRandomly(true));
    public static final Block DIRT = reg(3, "dirt", new BlockDirt());
    public static final Block COBBLESTONE = reg(4, "cobblestone", plain(Material.ROCK, 2.0F, 10.0F, SoundType.STONE));
    public static final Block PLANKS = reg(5, "planks", new BlockPlanks());
    public static final Block SAPLING = reg(6, "sapling", new BlockSapling() { });
    public static final Block BEDROCK = reg(7, "bedrock", plain(Material.ROCK, -1.0F, 6000000.0F, SoundType.STONE).disableStats());
    public static final BlockLiquid FLOWING_WATER = reg(8, "flowing_water", new BlockLiquid(Material.WATER) { });
    public static final BlockLiquid WATER = reg(9, "water", new BlockLiquid(Material.WATER) { });
    public static final BlockLiquid FLOWING_LAVA = reg(10, "flowing_lava", new BlockLiquid(Material.LAVA) { });
    public static final BlockLiquid LAVA = reg(11, "lava", new BlockLiquid(Material.LAVA) { });
    public static final Block SAND = reg(12, "sand", plain(Material.SAND, 0.5F, 0.0F, SoundType.SAND));
    public static final Block GRAVEL = reg(13, "gravel", plain(Material.SAND, 0.6F, 0.0F, SoundType.GROUND));
    public static final Block GOLD_ORE = reg(14, "gold_ore", plain(Material.ROCK, 3.0F, 5.0F, SoundType.STONE));
    public static final Block IRON_ORE = reg(15, "iron_ore", plain(Material.ROCK, 3.0F, 5.0F, SoundType.STONE));
    public static final Block COAL_ORE = reg(16, "coal_ore", plain(Material.ROCK, 3.0F, 5.0F, SoundType.STONE));
    public static final Block LOG = reg(17, "log", new BlockOldLog());
    public static final BlockLeaves LEAVES = reg(18, "leaves", new BlockOldLeaf());
    public static final Block GLASS = reg(20, "glass", plain(Material.GLASS, 0.3F, 0.3F, SoundType.GLASS));
    public static final Block LAPIS_ORE = reg(21, "lapis_ore", plain(Material.ROCK, 3.0F, 5.0F, SoundType.STONE));
    public static final BlockDispenser DISPENSER = reg(23, "dispenser", new BlockDispenser() { });
    public static final Block SANDSTONE = reg(24, "sandstone", plain(Material.ROCK, 0.8F, 0.0F, SoundType.STONE));
    public static final BlockBed BED = reg(26, "bed", new BlockBed());
    public static final BlockTallGrass TALLGRASS = reg(31, "tallgrass", new BlockTallGrass());
    public static final Block WEB = reg(30, "web", plain(Material.WEB, 4.0F, 0.0F, SoundType.CLOTH).setLightOpacity(1));
    public static final Block PUMPKIN = reg(86, "pumpkin", plain(Material.GOURD, 1.0F, 0.0F, SoundType.WOOD));
    public static final Block SOUL_SAND = reg(88, "soul_sand", plain(Material.SAND, 0.5F, 0.0F, SoundType.SAND));
    public static final Block MELON_BLOCK = reg(103, "melon_block", plain(Material.GOURD, 1.0F, 0.0F, SoundType.WOOD));
    public static final BlockBush DEADBUSH = reg(32, "deadbush", new BlockBush(Material.VINE));
    public static final Block WOOL = reg(35, "wool", new BlockColored(Material.CLOTH).setHardness(0.8F).setSoundType(SoundType.CLOTH));
    public static final BlockFlower YELLOW_FLOWER = reg(37, "yellow_flower", new BlockFlower() {
        @Override public EnumFlowerColor getBlockType() { return EnumFlowerColor.YELLOW; }
    });
    public static final BlockFlower RED_FLOWER = reg(38, "red_flower", new BlockFlower() {
        @Override public EnumFlowerColor getBlockType() { return EnumFlowerColor.RED; }
    });
    /**
     * Both mushrooms are plain bushes here, without the spreading and the low-light placement rule
     * of the game's mushroom block.
     */
    public static final BlockBush BROWN_MUSHROOM = reg(39, "brown_mushroom", new BlockBush());
    public static final BlockBush RED_MUSHROOM = reg(40, "red_mushroom", new BlockBush());
    public static final BlockSlab DOUBLE_STONE_SLAB = reg(43, "double_stone_slab", new BlockStoneSlab() {
        @Override public boolean func_176552_j() { return true; }
    });
    public static final BlockSlab STONE_SLAB = reg(44, "stone_slab", new BlockStoneSlab() {
        @Override public boolean func_176552_j() { return false; }
    });
    public static final Block BRICK_BLOCK = reg(45, "brick_block", plain(Material.ROCK, 2.0F, 10.0F, SoundType.STONE));
    public static final Block MOSSY_COBBLESTONE = reg(48, "mossy_cobblestone", plain(Material.ROCK, 2.0F, 10.0F, SoundType.STONE));
    public static final Block OBSIDIAN = reg(49, "obsidian", plain(Material.ROCK, 50.0F, 2000.0F, SoundType.STONE));
    public static final Block TORCH = reg(50, "torch", plain(Material.CIRCUITS, 0.0F, 0.0F, SoundType.WOOD).setLightLevel(0.9375F));
    public static final BlockFire FIRE = reg(51, "fire", new BlockFire());
    public static final Block MOB_SPAWNER = reg(52, "mob_spawner", new BlockMobSpawner() { }.setHardness(5.0F).setSoundType(SoundType.METAL).disableStats());
    public static final Block OAK_STAIRS = reg(53, "oak_stairs", new BlockStairs(PLANKS.getDefaultState()));
    /**
     * An anonymous container that only makes a chest tile entity, unlike the game's chest block,
     * which also joins a neighbouring chest into a double chest and faces the player who places
     * it.
     */
    public static final Block CHEST = reg(54, "chest", new BlockContainer(Material.WOOD) {
        @Override public TileEntity func_149915_a(World world, int meta) { return new net.minecraft.tileentity.TileEntityChest(); }
    }.setHardness(2.5F).setSoundType(SoundType.WOOD));
    public static final Block DIAMOND_ORE = reg(56, "diamond_ore", plain(Material.ROCK, 3.0F, 5.0F, SoundType.STONE));
    public static final Block FARMLAND = reg(60, "farmland", plain(Material.GROUND, 0.6F, 0.0F, SoundType.GROUND));
    public static final BlockFurnace FURNACE = reg(61, "furnace", new BlockFurnace());
    public static final BlockDoor OAK_DOOR = reg(64, "wooden_door", new BlockDoor(Material.WOOD));
    public static final Block STONE_STAIRS = reg(67, "stone_stairs", new BlockStairs(COBBLESTONE.getDefaultState()));
    public static final Block LEVER = reg(69, "lever", new BlockLever());
    public static final Block STONE_PRESSURE_PLATE = reg(70, "stone_pressure_plate", new BlockPressurePlate(Material.ROCK, BlockPressurePlate.Sensitivity.MOBS) { });
    public static final BlockDoor IRON_DOOR = reg(71, "iron_door", new BlockDoor(Material.IRON));
    public static final Block WOODEN_PRESSURE_PLATE = reg(72, "wooden_pressure_plate", new BlockPressurePlate(Material.WOOD, BlockPressurePlate.Sensitivity.EVERYTHING) { });
    public static final Block STONE_BUTTON = reg(77, "stone_button", plain(Material.CIRCUITS, 0.5F, 0.0F, SoundType.STONE));
    public static final Block SNOW_LAYER = reg(78, "snow_layer", plain(Material.SNOW, 0.1F, 0.0F, SoundType.SNOW));
    public static final Block REDSTONE_ORE = reg(73, "redstone_ore", plain(Material.ROCK, 3.0F, 5.0F, SoundType.STONE));
    public static final Block ICE = reg(79, "ice", new BlockIce());
    public static final Block SNOW = reg(80, "snow", plain(Material.CRAFTED_SNOW, 0.2F, 0.0F, SoundType.SNOW));
    public static final Block CACTUS = reg(81, "cactus", plain(Material.CACTUS, 0.4F, 0.0F, SoundType.CLOTH));
    public static final Block CLAY = reg(82, "clay", plain(Material.CLAY, 0.6F, 0.0F, SoundType.GROUND));
    public static final Block NETHERRACK = reg(87, "netherrack", plain(Material.ROCK, 0.4F, 0.0F, SoundType.STONE));
    public static final Block MONSTER_EGG = reg(97, "monster_egg", new BlockSilverfish());
    public static final Block STONEBRICK = reg(98, "stonebrick", new BlockStoneBrick());
    public static final Block IRON_BARS = reg(101, "iron_bars", plain(Material.IRON, 5.0F, 10.0F, SoundType.METAL));
    public static final Block VINE = reg(106, "vine", new BlockVine());
    public static final Block BRICK_STAIRS = reg(108, "brick_stairs", new BlockStairs(BRICK_BLOCK.getDefaultState()));
    public static final Block STONE_BRICK_STAIRS = reg(109, "stone_brick_stairs", new BlockStairs(STONEBRICK.getDefaultState()));
    public static final Block MYCELIUM = reg(110, "mycelium", plain(Material.GRASS, 0.6F, 0.0F, SoundType.PLANT).setTickRandomly(true));
    public static final Block WATERLILY = reg(111, "waterlily", new BlockLilyPad());
    public static final BlockCauldron CAULDRON = reg(118, "cauldron", new BlockCauldron());
    public static final Block END_STONE = reg(121, "end_stone", plain(Material.ROCK, 3.0F, 15.0F, SoundType.STONE));
    public static final Block DRAGON_EGG = reg(122, "dragon_egg", plain(Material.DRAGON_EGG, 3.0F, 15.0F, SoundType.STONE).setLightLevel(0.125F));
    public static final BlockSlab DOUBLE_WOODEN_SLAB = reg(125, "double_wooden_slab", new BlockWoodSlab() {
        @Override public boolean func_176552_j() { return true; }
    });
    public static final BlockSlab WOODEN_SLAB = reg(126, "wooden_slab", new BlockWoodSlab() {
        @Override public boolean func_176552_j() { return false; }
    });
    public static final Block SANDSTONE_STAIRS = reg(128, "sandstone_stairs", new BlockStairs(SANDSTONE.getDefaultState()));
    public static final Block EMERALD_ORE = reg(129, "emerald_ore", plain(Material.ROCK, 3.0F, 5.0F, SoundType.STONE));
    public static final BlockDaylightDetector DAYLIGHT_DETECTOR = reg(151, "daylight_detector", new BlockDaylightDetector());
    public static final Block QUARTZ_ORE = reg(153, "quartz_ore", plain(Material.ROCK, 3.0F, 5.0F, SoundType.STONE));
    public static final Block SPRUCE_STAIRS = reg(134, "spruce_stairs", new BlockStairs(planks(BlockPlanks.EnumType.SPRUCE)));
    public static final Block BIRCH_STAIRS = reg(135, "birch_stairs", new BlockStairs(planks(BlockPlanks.EnumType.BIRCH)));
    public static final Block JUNGLE_STAIRS = reg(136, "jungle_stairs", new BlockStairs(planks(BlockPlanks.EnumType.JUNGLE)));
    /**
     * Built as a fence in this stub; the game uses its own wall block class, which also has a
     * mossy variant.
     */
    public static final Block COBBLESTONE_WALL = reg(139, "cobblestone_wall", new BlockFence(Material.ROCK, MapColor.STONE).setHardness(2.0F));
    public static final Block WOODEN_BUTTON = reg(143, "wooden_button", plain(Material.CIRCUITS, 0.5F, 0.0F, SoundType.WOOD));
    public static final BlockLeaves LEAVES2 = reg(161, "leaves2", new BlockNewLeaf());
    public static final Block LOG2 = reg(162, "log2", new BlockNewLog());
    public static final Block ACACIA_STAIRS = reg(163, "acacia_stairs", new BlockStairs(planks(BlockPlanks.EnumType.ACACIA)));
    public static final Block DARK_OAK_STAIRS = reg(164, "dark_oak_stairs", new BlockStairs(planks(BlockPlanks.EnumType.DARK_OAK)));
    public static final Block HARDENED_CLAY = reg(172, "hardened_clay", plain(Material.ROCK, 1.25F, 7.0F, SoundType.STONE));
    public static final Block PACKED_ICE = reg(174, "packed_ice", plain(Material.PACKED_ICE, 0.5F, 0.0F, SoundType.GLASS));
    public static final Block STRUCTURE_BLOCK = reg(255, "structure_block", new BlockContainer(Material.IRON) {
        @Override public TileEntity func_149915_a(World world, int meta) { return new net.minecraft.tileentity.TileEntityStructure(); }
        @Override public net.minecraft.util.EnumBlockRenderType func_149645_b(IBlockState state) { return net.minecraft.util.EnumBlockRenderType.MODEL; }
    }.setBlockUnbreakable().setResistance(6000000.0F));

    public static final Block field_150350_a = AIR;
    public static final Block field_150348_b = STONE;
    public static final Block field_150349_c = GRASS;
    public static final Block field_150346_d = DIRT;
    public static final Block field_150347_e = COBBLESTONE;
    public static final Block field_150344_f = PLANKS;
    public static final Block field_150345_g = SAPLING;
    public static final Block field_150357_h = BEDROCK;
    public static final BlockLiquid field_150358_i = FLOWING_WATER;
    public static final BlockLiquid field_150355_j = WATER;
    public static final Block field_150354_m = SAND;
    public static final Block field_150351_n = GRAVEL;
    public static final Block field_150352_o = GOLD_ORE;
    public static final Block field_150366_p = IRON_ORE;
    public static final Block field_150364_r = LOG;
    public static final BlockLeaves field_150362_t = LEAVES;
    public static final Block field_150369_x = LAPIS_ORE;
    public static final Block field_150322_A = SANDSTONE;
    public static final BlockBed field_150324_C = BED;
    public static final BlockTallGrass field_150329_H = TALLGRASS;
    public static final BlockFlower field_150327_N = YELLOW_FLOWER;
    public static final BlockFlower field_150328_O = RED_FLOWER;
    public static final BlockBush field_150337_Q = RED_MUSHROOM;
    public static final BlockSlab field_150334_T = DOUBLE_STONE_SLAB;
    public static final BlockSlab field_150333_U = STONE_SLAB;
    public static final Block field_150336_V = BRICK_BLOCK;
    public static final Block field_150341_Y = MOSSY_COBBLESTONE;
    public static final Block field_150343_Z = OBSIDIAN;
    public static final Block field_150478_aa = TORCH;
    public static final BlockFire field_150480_ab = FIRE;
    public static final Block field_150476_ad = OAK_STAIRS;
    public static final Block field_150486_ae = CHEST;
    public static final Block field_150458_ak = FARMLAND;
    public static final Block field_150446_ar = STONE_STAIRS;
    public static final Block field_150442_at = LEVER;
    public static final Block field_150456_au = STONE_PRESSURE_PLATE;
    public static final Block field_150452_aw = WOODEN_PRESSURE_PLATE;
    public static final Block field_150430_aB = STONE_BUTTON;
    public static final Block field_150431_aC = SNOW_LAYER;
    public static final Block field_150432_aD = ICE;
    public static final Block field_150433_aE = SNOW;
    public static final Block field_150434_aF = CACTUS;
    public static final Block field_150418_aU = MONSTER_EGG;
    public static final Block field_150417_aV = STONEBRICK;
    public static final Block field_150411_aY = IRON_BARS;
    public static final Block field_150389_bf = BRICK_STAIRS;
    public static final Block field_150390_bg = STONE_BRICK_STAIRS;
    public static final Block field_150391_bh = MYCELIUM;
    public static final Block field_150392_bi = WATERLILY;
    public static final BlockCauldron field_150383_bp = CAULDRON;
    public static final BlockSlab field_150373_bw = DOUBLE_WOODEN_SLAB;
    public static final BlockSlab field_150376_bx = WOODEN_SLAB;
    public static final Block field_150372_bz = SANDSTONE_STAIRS;
    public static final Block field_150412_bA = EMERALD_ORE;
    public static final Block field_150485_bF = SPRUCE_STAIRS;
    public static final Block field_150487_bG = BIRCH_STAIRS;
    public static final Block field_150481_bH = JUNGLE_STAIRS;
    public static final Block field_150463_bK = COBBLESTONE_WALL;
    public static final Block field_150471_bO = WOODEN_BUTTON;
    public static final BlockLeaves field_150361_u = LEAVES2;
    public static final Block field_150363_s = LOG2;
    public static final Block field_150400_ck = ACACIA_STAIRS;
    public static final Block field_150401_cl = DARK_OAK_STAIRS;
    public static final Block field_150403_cj = PACKED_ICE;
    public static final BlockDoor field_180413_ao = OAK_DOOR;
    public static final Block field_185779_df = STRUCTURE_BLOCK;

    static {
        FIRE.setFireInfo(PLANKS, 5, 20);
        FIRE.setFireInfo(WOODEN_SLAB, 5, 20);
        FIRE.setFireInfo(DOUBLE_WOODEN_SLAB, 5, 20);
        for (Block stairs : new Block[]{OAK_STAIRS, SPRUCE_STAIRS, BIRCH_STAIRS, JUNGLE_STAIRS, ACACIA_STAIRS, DARK_OAK_STAIRS}) FIRE.setFireInfo(stairs, 5, 20);
        FIRE.setFireInfo(LOG, 5, 5);
        FIRE.setFireInfo(LOG2, 5, 5);
        FIRE.setFireInfo(LEAVES, 30, 60);
        FIRE.setFireInfo(LEAVES2, 30, 60);
        FIRE.setFireInfo(TALLGRASS, 60, 100);
        FIRE.setFireInfo(YELLOW_FLOWER, 60, 100);
        FIRE.setFireInfo(RED_FLOWER, 60, 100);
        FIRE.setFireInfo(DEADBUSH, 60, 100);
        FIRE.setFireInfo(VINE, 15, 100);
        FIRE.setFireInfo(WOOL, 30, 60);
        // Forge's harvest levels: the ores that want a pickaxe of some level.
        for (Block ore : new Block[]{IRON_ORE, LAPIS_ORE}) ore.setHarvestLevel("pickaxe", 1);
        for (Block ore : new Block[]{GOLD_ORE, DIAMOND_ORE, EMERALD_ORE, REDSTONE_ORE}) ore.setHarvestLevel("pickaxe", 2);
        // Only these ores and obsidian get a harvest tool here; Forge also gives stone,
        // cobblestone and the other rock blocks a level-0 pickaxe, dirt, sand and gravel a shovel,
        // and logs and planks an axe.
        OBSIDIAN.setHarvestLevel("pickaxe", 3);
    }

    private static <T extends Block> T reg(int id, String name, T block) {
        return Block.registerBlock(id, name, block);
    }

    /**
     * Gives a bare Block with only hardness, resistance and sound set, so blocks made this way
     * lack the game's own behaviour: in the game sand and gravel fall, ores drop their items,
     * grass spreads, and torches and buttons are their own block classes.
     */
    private static Block plain(Material material, float hardness, float resistance, SoundType sound) {
        return new Block(material).setHardness(hardness).setResistance(resistance).setSoundType(sound);
    }

    private static IBlockState planks(BlockPlanks.EnumType type) { return PLANKS.getDefaultState().withProperty(BlockPlanks.VARIANT, type); }
}
