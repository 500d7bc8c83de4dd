// Stand-in for the host's API (written from the project's callers): net.minecraftforge.oredict.OreDictionary.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Names shared by stacks of different items ("ingotIron", "treeSapling"), each with an int id. */
public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;
    private static final List<String> idToName = new ArrayList<String>();
    private static final Map<String, Integer> nameToId = new HashMap<String, Integer>();
    private static final List<NonNullList<ItemStack>> idToStack = new ArrayList<NonNullList<ItemStack>>();

    static {
        // Forge also registers vanilla names such as gemDiamond and blockIron, which this stub
        // does not, so getOres for them gives an empty list here.
        registerOre("logWood", new ItemStack(Blocks.LOG, 1, WILDCARD_VALUE));
        registerOre("plankWood", new ItemStack(Blocks.PLANKS, 1, WILDCARD_VALUE));
        registerOre("treeSapling", new ItemStack(Blocks.SAPLING, 1, WILDCARD_VALUE));
        registerOre("treeLeaves", new ItemStack(Blocks.LEAVES, 1, WILDCARD_VALUE));
        registerOre("vine", Blocks.VINE);
        registerOre("oreGold", Blocks.GOLD_ORE);
        registerOre("oreIron", Blocks.IRON_ORE);
        registerOre("oreLapis", Blocks.LAPIS_ORE);
        registerOre("oreEmerald", Blocks.EMERALD_ORE);
        registerOre("stone", Blocks.STONE);
        registerOre("cobblestone", Blocks.COBBLESTONE);
        registerOre("sand", new ItemStack(Blocks.SAND, 1, WILDCARD_VALUE));
        registerOre("sandstone", new ItemStack(Blocks.SANDSTONE, 1, WILDCARD_VALUE));
        registerOre("netherrack", Blocks.NETHERRACK);
        registerOre("obsidian", Blocks.OBSIDIAN);
        registerOre("dirt", Blocks.DIRT);
        registerOre("grass", Blocks.GRASS);
        registerOre("gravel", Blocks.GRAVEL);
        registerOre("stickWood", Items.STICK);
        registerOre("ingotIron", Items.IRON_INGOT);
        registerOre("ingotGold", Items.GOLD_INGOT);
        registerOre("nuggetGold", Items.GOLD_NUGGET);
        registerOre("gemQuartz", Items.QUARTZ);
        registerOre("dustRedstone", Items.REDSTONE);
        registerOre("dustGlowstone", Items.GLOWSTONE_DUST);
        registerOre("gunpowder", Items.GUNPOWDER);
        registerOre("slimeball", Items.SLIME_BALL);
        registerOre("bone", Items.BONE);
        registerOre("netherStar", Items.NETHER_STAR);
        registerOre("cropNetherWart", Items.NETHER_WART);
        registerOre("book", Items.BOOK);
        for (int damage = 0; damage < 16; damage++) {
            ItemStack dye = new ItemStack(Items.DYE, 1, damage);
            registerOre(DyeUtils.oreName(15 - damage), dye);
            registerOre("dye", dye);
        }
    }

    public static int getOreID(String name) {
        Integer id = nameToId.get(name);
        if (id == null) {
            id = idToName.size();
            idToName.add(name);
            nameToId.put(name, id);
            idToStack.add(NonNullList.<ItemStack>create());
        }
        return id;
    }

    public static String getOreName(int id) { return id >= 0 && id < idToName.size() ? idToName.get(id) : "Unknown"; }
    public static String[] getOreNames() { return idToName.toArray(new String[0]); }
    public static boolean doesOreNameExist(String name) { return nameToId.containsKey(name); }

    /** The ids of every name one of whose stacks matches the given stack. */
    public static int[] getOreIDs(ItemStack stack) {
        if (stack.isEmpty()) throw new IllegalArgumentException("Stack can not be invalid!");
        List<Integer> ids = new ArrayList<Integer>();
        for (int id = 0; id < idToStack.size(); id++) {
            for (ItemStack ore : idToStack.get(id)) {
                if (itemMatches(ore, stack, false)) {
                    ids.add(id);
                    break;
                }
            }
        }
        int[] out = new int[ids.size()];
        for (int i = 0; i < out.length; i++) out[i] = ids.get(i);
        return out;
    }

    /**
     * The stub returns the list it stores, so a caller that adds to it changes the dictionary,
     * while Forge returns an unmodifiable view.
     */
    public static NonNullList<ItemStack> getOres(String name) { return idToStack.get(getOreID(name)); }
    public static NonNullList<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        return alwaysCreateEntry || doesOreNameExist(name) ? getOres(name) : NonNullList.<ItemStack>create();
    }

    /** Same item, and same metadata unless the target's is the wildcard (and not strict). */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input.isEmpty() || target.isEmpty()) return input.isEmpty() && target.isEmpty();
        return target.getItem() == input.getItem()
                && (target.getMetadata() == WILDCARD_VALUE && !strict || target.getMetadata() == input.getMetadata());
    }

    public static boolean containsMatch(boolean strict, NonNullList<ItemStack> inputs, ItemStack... targets) {
        for (ItemStack input : inputs) {
            for (ItemStack target : targets) {
                if (itemMatches(target, input, strict)) return true;
            }
        }
        return false;
    }

    public static void registerOre(String name, Item ore) { registerOre(name, new ItemStack(ore)); }
    public static void registerOre(String name, Block ore) { registerOre(name, new ItemStack(ore)); }
    public static void registerOre(String name, ItemStack ore) {
        if (name == null || name.isEmpty() || ore.isEmpty()) return;
        // This stub posts no OreRegisterEvent, while Forge posts one for each stack registered.
        idToStack.get(getOreID(name)).add(ore.copy());
    }
}
