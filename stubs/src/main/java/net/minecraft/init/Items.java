// Stand-in for the host's API (written from the project's callers): net.minecraft.init.Items.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAir;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemDoor;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemTool;
import net.minecraft.util.ResourceLocation;

/** The host's items the project names, registered in Item.REGISTRY under their ids and names. */
public class Items {
    public static final Item AIR = reg(0, "air", new ItemAir(Blocks.AIR));
    public static final Item FLINT_AND_STEEL = reg(259, "flint_and_steel", new Item().setMaxStackSize(1).setMaxDamage(64).setUnlocalizedName("flintAndSteel"));
    public static final Item ARROW = reg(262, "arrow", new ItemArrow().setUnlocalizedName("arrow"));
    public static final Item COAL = reg(263, "coal", new Item().setHasSubtypes(true).setUnlocalizedName("coal"));
    public static final Item IRON_INGOT = reg(265, "iron_ingot", new Item().setUnlocalizedName("ingotIron"));
    public static final Item GOLD_INGOT = reg(266, "gold_ingot", new Item().setUnlocalizedName("ingotGold"));
    public static final Item WHEAT_SEEDS = reg(295, "wheat_seeds", new Item().setUnlocalizedName("seeds"));
    public static final Item WHEAT = reg(296, "wheat", new Item().setUnlocalizedName("wheat"));
    public static final Item STICK = reg(280, "stick", new Item().setFull3D().setUnlocalizedName("stick"));
    public static final Item BOWL = reg(281, "bowl", new Item().setUnlocalizedName("bowl"));
    public static final Item GOLDEN_AXE = reg(286, "golden_axe", new ItemTool(6.0F, -3.0F, Item.ToolMaterial.GOLD, java.util.Collections.<net.minecraft.block.Block>emptySet()).setUnlocalizedName("hatchetGold"));
    public static final Item GUNPOWDER = reg(289, "gunpowder", new Item().setUnlocalizedName("sulphur"));
    public static final Item TOTEM_OF_UNDYING = reg(449, "totem_of_undying", new Item().setMaxStackSize(1).setUnlocalizedName("totem"));
    public static final Item GOLDEN_APPLE = reg(322, "golden_apple", new ItemFood(4, 1.2F, false).setAlwaysEdible().setHasSubtypes(true).setUnlocalizedName("appleGold"));
    public static final Item OAK_DOOR = reg(324, "wooden_door", new ItemDoor(Blocks.OAK_DOOR).setUnlocalizedName("doorOak"));
    public static final Item BUCKET = reg(325, "bucket", new Item().setMaxStackSize(16).setUnlocalizedName("bucket"));
    public static final Item WATER_BUCKET = reg(326, "water_bucket", new Item().setMaxStackSize(1).setContainerItem(BUCKET).setUnlocalizedName("bucketWater"));
    public static final Item LAVA_BUCKET = reg(327, "lava_bucket", new Item().setMaxStackSize(1).setContainerItem(BUCKET).setUnlocalizedName("bucketLava"));
    public static final Item IRON_DOOR = reg(330, "iron_door", new ItemDoor(Blocks.IRON_DOOR).setUnlocalizedName("doorIron"));
    public static final Item REDSTONE = reg(331, "redstone", new Item().setUnlocalizedName("redstone"));
    public static final Item SNOWBALL = reg(332, "snowball", new Item().setMaxStackSize(16).setUnlocalizedName("snowball"));
    public static final Item BOAT = reg(333, "boat", new Item().setMaxStackSize(1).setUnlocalizedName("boat.oak"));
    public static final Item MILK_BUCKET = reg(335, "milk_bucket", new Item().setMaxStackSize(1).setContainerItem(BUCKET).setUnlocalizedName("milk"));
    public static final Item CLAY_BALL = reg(337, "clay_ball", new Item().setUnlocalizedName("clay"));
    public static final Item BOOK = reg(340, "book", new Item().setUnlocalizedName("book"));
    public static final Item SLIME_BALL = reg(341, "slime_ball", new Item().setUnlocalizedName("slimeball"));
    public static final Item GLOWSTONE_DUST = reg(348, "glowstone_dust", new Item().setUnlocalizedName("yellowDust"));
    public static final Item FISH = reg(349, "fish", new ItemFood(2, 0.1F, false).setHasSubtypes(true).setUnlocalizedName("fish"));
    public static final Item DYE = reg(351, "dye", new ItemDye().setUnlocalizedName("dyePowder"));
    public static final Item BONE = reg(352, "bone", new Item().setFull3D().setUnlocalizedName("bone"));
    public static final Item BED = reg(355, "bed", new Item().setMaxStackSize(1).setHasSubtypes(true).setUnlocalizedName("bed"));
    public static final Item ROTTEN_FLESH = reg(367, "rotten_flesh", new ItemFood(4, 0.1F, true).setUnlocalizedName("rottenFlesh"));
    public static final Item STRING = reg(287, "string", new Item().setUnlocalizedName("string"));
    public static final Item FEATHER = reg(288, "feather", new Item().setUnlocalizedName("feather"));
    public static final Item LEATHER = reg(334, "leather", new Item().setUnlocalizedName("leather"));
    public static final Item EMERALD = reg(388, "emerald", new Item().setUnlocalizedName("emerald"));
    public static final Item GOLD_NUGGET = reg(371, "gold_nugget", new Item().setUnlocalizedName("goldNugget"));
    public static final Item NETHER_WART = reg(372, "nether_wart", new Item().setUnlocalizedName("netherStalkSeeds"));
    public static final Item BLAZE_POWDER = reg(377, "blaze_powder", new Item().setUnlocalizedName("blazePowder"));
    public static final Item POTIONITEM = reg(373, "potion", new ItemPotion().setUnlocalizedName("potion"));
    public static final Item GLASS_BOTTLE = reg(374, "glass_bottle", new Item().setUnlocalizedName("glassBottle"));
    public static final Item SKULL = reg(397, "skull", new Item().setHasSubtypes(true).setMaxDamage(0).setUnlocalizedName("skull"));
    public static final Item NETHER_STAR = reg(399, "nether_star", new Item().setUnlocalizedName("netherStar"));
    public static final Item ENCHANTED_BOOK = reg(403, "enchanted_book", new ItemEnchantedBook().setMaxStackSize(1).setUnlocalizedName("enchantedBook"));
    public static final Item QUARTZ = reg(406, "quartz", new Item().setUnlocalizedName("netherquartz"));
    public static final Item NAME_TAG = reg(421, "name_tag", new Item().setUnlocalizedName("nameTag"));
    public static final Item BANNER = reg(425, "banner", new Item().setMaxStackSize(16).setHasSubtypes(true).setUnlocalizedName("banner"));
    public static final Item SPLASH_POTION = reg(438, "splash_potion", new ItemPotion().setUnlocalizedName("splash_potion"));
    public static final Item LINGERING_POTION = reg(441, "lingering_potion", new ItemPotion().setUnlocalizedName("lingering_potion"));
    public static final Item SHIELD = reg(442, "shield", new ItemShield().setUnlocalizedName("shield"));

    public static final Item field_190931_a = AIR;
    public static final Item field_151033_d = FLINT_AND_STEEL;
    public static final Item field_151032_g = ARROW;
    public static final Item field_151044_h = COAL;
    public static final Item field_151042_j = IRON_INGOT;
    public static final Item field_151043_k = GOLD_INGOT;
    public static final Item field_151055_y = STICK;
    public static final Item field_151006_E = GOLDEN_AXE;
    public static final Item field_151016_H = GUNPOWDER;
    public static final Item field_151153_ao = GOLDEN_APPLE;
    public static final Item field_151133_ar = BUCKET;
    public static final Item field_151131_as = WATER_BUCKET;
    public static final Item field_151137_ax = REDSTONE;
    public static final Item field_151126_ay = SNOWBALL;
    public static final Item field_151122_aG = BOOK;
    public static final Item field_151123_aH = SLIME_BALL;
    public static final Item field_151114_aO = GLOWSTONE_DUST;
    public static final Item field_151100_aR = DYE;
    public static final Item field_151103_aS = BONE;
    public static final Item field_151075_bm = NETHER_WART;
    public static final Item field_151068_bn = POTIONITEM;
    public static final Item field_151069_bo = GLASS_BOTTLE;
    public static final Item field_151144_bL = SKULL;
    public static final Item field_151156_bN = NETHER_STAR;
    public static final Item field_151134_bR = ENCHANTED_BOOK;
    public static final Item field_151128_bU = QUARTZ;
    public static final Item field_151057_cb = NAME_TAG;
    public static final Item field_179564_cE = BANNER;
    public static final Item field_185159_cQ = SHIELD;

    private static Item reg(int id, String name, Item item) {
        ResourceLocation key = new ResourceLocation(name);
        item.setRegistryName(key);
        Item.REGISTRY.register(id, key, item);
        return item;
    }
}
