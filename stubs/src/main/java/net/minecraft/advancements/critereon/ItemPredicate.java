// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.ItemPredicate.
package net.minecraft.advancements.critereon;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;

/** Tests a stack's item, data, count, durability, enchantments, potion and NBT; null parts pass. */
public class ItemPredicate {
    public static final ItemPredicate ANY = new ItemPredicate();

    private final Item item;
    private final Integer data;
    private final MinMaxBounds count;
    private final MinMaxBounds durability;
    private final EnchantmentPredicate[] enchantments;
    private final PotionType potion;
    private final NBTPredicate nbt;

    public ItemPredicate() { this(null, null, MinMaxBounds.UNBOUNDED, MinMaxBounds.UNBOUNDED, new EnchantmentPredicate[0], null, NBTPredicate.ANY); }

    public ItemPredicate(Item item, Integer data, MinMaxBounds count, MinMaxBounds durability, EnchantmentPredicate[] enchantments, PotionType potion, NBTPredicate nbt) {
        this.item = item;
        this.data = data;
        this.count = count;
        this.durability = durability;
        this.enchantments = enchantments;
        this.potion = potion;
        this.nbt = nbt;
    }

    public boolean test(ItemStack stack) { return func_192493_a(stack); }

    public boolean func_192493_a(ItemStack stack) {
        if (item != null && stack.getItem() != item) return false;
        if (data != null && stack.getMetadata() != data) return false;
        if (!count.test(stack.getCount())) return false;
        if (durability != MinMaxBounds.UNBOUNDED && (!stack.isItemStackDamageable() || !durability.test(stack.getMaxDamage() - stack.getItemDamage()))) return false;
        if (!nbt.test(stack)) return false;
        Map<Enchantment, Integer> present = EnchantmentHelper.getEnchantments(stack);
        for (EnchantmentPredicate e : enchantments) {
            if (!e.test(present)) return false;
        }
        return potion == null || potion == PotionUtils.getPotionFromItem(stack);
    }

    /** {"item": name, "data": n, "count": range, "durability": range, "nbt": text}; nothing for ANY. */
    public static ItemPredicate deserialize(JsonElement element) {
        if (element == null || element.isJsonNull()) return ANY;
        JsonObject json = element.getAsJsonObject();
        Item item = null;
        if (json.has("item")) {
            item = Item.getByNameOrId(json.get("item").getAsString());
            if (item == null) throw new JsonSyntaxException("Unknown item id '" + json.get("item").getAsString() + "'");
        }
        Integer data = json.has("data") ? json.get("data").getAsInt() : null;
        // Vanilla also reads "enchantments" (an array of enchantment predicates) and "potion" (a
        // potion type name). This stub ignores both keys, so every predicate it builds has no
        // enchantment test and no potion test.
        return new ItemPredicate(item, data, MinMaxBounds.deserialize(json.get("count")), MinMaxBounds.deserialize(json.get("durability")),
                new EnchantmentPredicate[0], null, NBTPredicate.deserialize(json.get("nbt")));
    }
}
