// Stand-in for the host's API (written from the project's callers): net.minecraft.enchantment.Enchantment.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public abstract class Enchantment extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Enchantment> {
    public static final RegistryNamespaced<ResourceLocation, Enchantment> REGISTRY = new RegistryNamespaced<ResourceLocation, Enchantment>();
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = REGISTRY;

    private final Rarity rarity;
    private final EntityEquipmentSlot[] applicableEquipmentTypes;
    protected String name;

    protected Enchantment(Rarity rarityIn, EntityEquipmentSlot[] slots) {
        this.rarity = rarityIn;
        this.applicableEquipmentTypes = slots;
    }

    public static Enchantment getEnchantmentByID(int id) { return REGISTRY.getObjectById(id); }
    public static int getEnchantmentID(Enchantment enchantment) { return REGISTRY.getIDForObject(enchantment); }
    public static Enchantment getEnchantmentByLocation(String location) { return REGISTRY.getObject(new ResourceLocation(location)); }

    public Rarity getRarity() { return rarity; }
    public EntityEquipmentSlot[] getApplicableEquipmentTypes() { return applicableEquipmentTypes; }
    public int func_77319_d() { return 1; }
    public int getMinLevel() { return func_77319_d(); }
    public int func_77325_b() { return 1; }
    public int getMaxLevel() { return func_77325_b(); }
    /**
     * The game asks the enchantment's type whether it fits the item; this stub accepts any stack
     * whose item can take damage.
     */
    public boolean func_92089_a(ItemStack stack) { return stack.getItem().isDamageable(); }
    public boolean canApply(ItemStack stack) { return func_92089_a(stack); }
    public boolean isTreasureEnchantment() { return false; }

    public Enchantment setName(String enchName) { name = enchName; return this; }
    public String getName() { return "enchantment." + name; }
    /**
     * The game writes the level through the enchantment.level key and leaves it off when level and
     * maximum are both 1; this stub always appends the bare number.
     */
    public String getTranslatedName(int level) {
        return net.minecraft.util.text.translation.I18n.translateToLocal(getName()) + " " + level;
    }

    public static enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

        private final int weight;

        Rarity(int rarityWeight) { weight = rarityWeight; }

        public int getWeight() { return weight; }
    }
}
