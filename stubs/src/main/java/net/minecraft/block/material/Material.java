// Stand-in for the host's API (written from the project's callers): net.minecraft.block.material.Material.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(MapColor.AIR).open().setReplaceable();
    public static final Material GRASS = new Material(MapColor.GRASS);
    public static final Material GROUND = new Material(MapColor.DIRT);
    public static final Material WOOD = new Material(MapColor.WOOD).setBurning();
    public static final Material ROCK = new Material(MapColor.STONE).setRequiresTool();
    public static final Material IRON = new Material(MapColor.IRON).setRequiresTool();
    public static final Material ANVIL = new Material(MapColor.IRON).setRequiresTool().setImmovableMobility();
    /**
     * This is a plain Material here. The game builds WATER and LAVA as MaterialLiquid, and AIR,
     * PLANTS, PORTAL and similar entries as their own subclasses, so instanceof tests on those
     * subclasses never match these values.
     */
    public static final Material WATER = new Material(MapColor.WATER).fluid().setNoPushMobility();
    public static final Material LAVA = new Material(MapColor.TNT).fluid().setNoPushMobility();
    public static final Material LEAVES = new Material(MapColor.FOLIAGE).setBurning().setTranslucent().setNoPushMobility();
    public static final Material PLANTS = new Material(MapColor.FOLIAGE).open().setNoPushMobility();
    public static final Material VINE = new Material(MapColor.FOLIAGE).open().setBurning().setNoPushMobility().setReplaceable();
    public static final Material SPONGE = new Material(MapColor.YELLOW);
    public static final Material CLOTH = new Material(MapColor.CLOTH).setBurning();
    public static final Material FIRE = new Material(MapColor.AIR).open().setReplaceable().setNoPushMobility();
    public static final Material SAND = new Material(MapColor.SAND);
    public static final Material CIRCUITS = new Material(MapColor.AIR).open().setNoPushMobility();
    public static final Material CARPET = new Material(MapColor.CLOTH).open().setBurning();
    /**
     * The game also marks GLASS, REDSTONE_LIGHT, ICE and PACKED_ICE as exempt from adventure
     * mode's block rules. This stub has no such flag.
     */
    public static final Material GLASS = new Material(MapColor.AIR).setTranslucent();
    public static final Material REDSTONE_LIGHT = new Material(MapColor.AIR);
    public static final Material TNT = new Material(MapColor.TNT).setBurning().setTranslucent();
    public static final Material CORAL = new Material(MapColor.FOLIAGE).setNoPushMobility();
    public static final Material ICE = new Material(MapColor.ICE).setTranslucent();
    public static final Material PACKED_ICE = new Material(MapColor.ICE);
    public static final Material SNOW = new Material(MapColor.SNOW).open().setReplaceable().setTranslucent().setRequiresTool().setNoPushMobility();
    public static final Material CRAFTED_SNOW = new Material(MapColor.SNOW).setRequiresTool();
    public static final Material CACTUS = new Material(MapColor.FOLIAGE).setTranslucent().setNoPushMobility();
    public static final Material CLAY = new Material(MapColor.CLAY);
    public static final Material GOURD = new Material(MapColor.FOLIAGE).setNoPushMobility();
    public static final Material DRAGON_EGG = new Material(MapColor.FOLIAGE).setNoPushMobility();
    public static final Material PORTAL = new Material(MapColor.AIR).open().setImmovableMobility();
    public static final Material CAKE = new Material(MapColor.AIR).setNoPushMobility();
    public static final Material WEB = new Material(MapColor.CLOTH).passable().setRequiresTool().setNoPushMobility();
    public static final Material PISTON = new Material(MapColor.STONE).setImmovableMobility();
    public static final Material BARRIER = new Material(MapColor.AIR).setRequiresTool().setImmovableMobility();
    public static final Material STRUCTURE_VOID = new Material(MapColor.AIR).open().setReplaceable();

    public static final Material field_151579_a = AIR;
    public static final Material field_151577_b = GRASS;
    public static final Material field_151578_c = GROUND;
    public static final Material field_151575_d = WOOD;
    public static final Material field_151576_e = ROCK;
    public static final Material field_151573_f = IRON;
    public static final Material field_151574_g = ANVIL;
    public static final Material field_151586_h = WATER;
    public static final Material field_151584_j = LEAVES;
    public static final Material field_151585_k = PLANTS;
    public static final Material field_151582_l = VINE;
    public static final Material field_151580_n = CLOTH;
    public static final Material field_151595_p = SAND;
    public static final Material field_151594_q = CIRCUITS;
    public static final Material field_151592_s = GLASS;
    public static final Material field_151588_w = ICE;
    public static final Material field_151596_z = CRAFTED_SNOW;
    public static final Material field_151570_A = CACTUS;
    public static final Material field_151571_B = CLAY;
    public static final Material field_151567_E = PORTAL;

    private final MapColor materialMapColor;
    private boolean liquid;
    private boolean solid = true;
    private boolean blocksLight = true;
    private boolean blocksMovement = true;
    private boolean canBurn;
    private boolean replaceable;
    private boolean isTranslucent;
    private boolean requiresNoTool = true;
    private EnumPushReaction mobilityFlag = EnumPushReaction.NORMAL;

    public Material(MapColor color) { this.materialMapColor = color; }

    /** Neither solid nor blocking light or movement (air, plants, circuits, portals). */
    private Material open() { solid = false; blocksLight = false; blocksMovement = false; return this; }
    /** Solid and light-blocking, but entities walk through (cobweb). */
    private Material passable() { blocksMovement = false; return this; }
    private Material fluid() { liquid = true; solid = false; blocksMovement = false; return setReplaceable(); }

    public boolean func_76224_d() { return liquid; }
    public boolean isLiquid() { return func_76224_d(); }
    public boolean func_76220_a() { return solid; }
    public boolean isSolid() { return func_76220_a(); }
    public boolean blocksLight() { return blocksLight; }
    public boolean func_76230_c() { return blocksMovement; }
    public boolean blocksMovement() { return func_76230_c(); }
    public boolean getCanBurn() { return canBurn; }
    public boolean func_76222_j() { return replaceable; }
    public boolean isReplaceable() { return func_76222_j(); }
    public boolean func_76218_k() { return !isTranslucent && blocksMovement(); }
    public boolean isOpaque() { return func_76218_k(); }
    public boolean isToolNotRequired() { return requiresNoTool; }
    public EnumPushReaction getMobilityFlag() { return mobilityFlag; }
    public MapColor getMaterialMapColor() { return materialMapColor; }

    public Material func_76231_i() { replaceable = true; return this; }
    public Material setReplaceable() { return func_76231_i(); }
    public Material setTranslucent() { isTranslucent = true; return this; }
    public Material setRequiresTool() { requiresNoTool = false; return this; }
    public Material setBurning() { canBurn = true; return this; }
    public Material setNoPushMobility() { mobilityFlag = EnumPushReaction.DESTROY; return this; }
    public Material setImmovableMobility() { mobilityFlag = EnumPushReaction.BLOCK; return this; }
}
