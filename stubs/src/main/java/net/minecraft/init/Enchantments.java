// Stand-in for the host's API (written from the project's callers): net.minecraft.init.Enchantments.
package net.minecraft.init;

import java.util.function.Predicate;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.util.ResourceLocation;

/** The host's enchantments, each under its id and name, with the kind of item it goes on. */
public class Enchantments {
    private static final EntityEquipmentSlot[] ARMOR_SLOTS = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
    private static final EntityEquipmentSlot[] MAINHAND = {EntityEquipmentSlot.MAINHAND};
    private static final Predicate<Item> ARMOR = i -> i instanceof ItemArmor;
    private static final Predicate<Item> WEAPON = i -> i instanceof ItemSword;
    private static final Predicate<Item> DIGGER = i -> i instanceof ItemTool;
    private static final Predicate<Item> BOW = i -> i instanceof ItemBow;
    private static final Predicate<Item> BREAKABLE = Item::isDamageable;

    public static final Enchantment PROTECTION = make(0, "protection", "protect.all", 4, Enchantment.Rarity.COMMON, ARMOR_SLOTS, ARMOR);
    public static final Enchantment THORNS = make(7, "thorns", "thorns", 3, Enchantment.Rarity.VERY_RARE, ARMOR_SLOTS, ARMOR);
    public static final Enchantment SHARPNESS = make(16, "sharpness", "damage.all", 5, Enchantment.Rarity.COMMON, MAINHAND, WEAPON);
    public static final Enchantment KNOCKBACK = make(19, "knockback", "knockback", 2, Enchantment.Rarity.UNCOMMON, MAINHAND, WEAPON);
    public static final Enchantment FIRE_ASPECT = make(20, "fire_aspect", "fire", 2, Enchantment.Rarity.RARE, MAINHAND, WEAPON);
    public static final Enchantment LOOTING = make(21, "looting", "lootBonus", 3, Enchantment.Rarity.RARE, MAINHAND, WEAPON);
    public static final Enchantment EFFICIENCY = make(32, "efficiency", "digging", 5, Enchantment.Rarity.COMMON, MAINHAND, DIGGER);
    public static final Enchantment SILK_TOUCH = make(33, "silk_touch", "untouching", 1, Enchantment.Rarity.VERY_RARE, MAINHAND, DIGGER);
    public static final Enchantment UNBREAKING = make(34, "unbreaking", "durability", 3, Enchantment.Rarity.UNCOMMON, MAINHAND, BREAKABLE);
    public static final Enchantment FORTUNE = make(35, "fortune", "lootBonusDigger", 3, Enchantment.Rarity.RARE, MAINHAND, DIGGER);
    public static final Enchantment POWER = make(48, "power", "arrowDamage", 5, Enchantment.Rarity.COMMON, MAINHAND, BOW);
    public static final Enchantment INFINITY = make(51, "infinity", "arrowInfinite", 1, Enchantment.Rarity.VERY_RARE, MAINHAND, BOW);
    public static final Enchantment MENDING = make(70, "mending", "mending", 1, Enchantment.Rarity.RARE, EntityEquipmentSlot.values(), BREAKABLE);

    /**
     * Each enchantment overrides only its maximum level and which items it fits; unlike the game's
     * enchantment classes, it keeps the base enchantability and sets no rule on which enchantments
     * exclude one another, such as silk touch with fortune.
     */
    private static Enchantment make(int id, String key, String name, final int maxLevel, Enchantment.Rarity rarity, EntityEquipmentSlot[] slots, final Predicate<Item> fits) {
        Enchantment ench = new Enchantment(rarity, slots) {
            @Override public int func_77325_b() { return maxLevel; }
            @Override public boolean func_92089_a(ItemStack stack) { return fits.test(stack.getItem()); }
        }.setName(name);
        ench.setRegistryName(new ResourceLocation(key));
        Enchantment.REGISTRY.register(id, new ResourceLocation(key), ench);
        return ench;
    }
}
