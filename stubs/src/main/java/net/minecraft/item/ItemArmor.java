// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemArmor.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
    public final EntityEquipmentSlot armorType;
    public final int damageReduceAmount;
    public final float toughness;
    public final int renderIndex;
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
        this.material = materialIn;
        this.armorType = equipmentSlotIn;
        this.renderIndex = renderIndexIn;
        this.damageReduceAmount = materialIn.getDamageReductionAmount(equipmentSlotIn);
        this.toughness = materialIn.getToughness();
        setMaxDamage(materialIn.getDurability(equipmentSlotIn));
        this.maxStackSize = 1;
    }

    public ArmorMaterial func_82812_d() { return material; }
    public ArmorMaterial getArmorMaterial() { return func_82812_d(); }
    public EntityEquipmentSlot getEquipmentSlot() { return armorType; }
    @Override public int getItemEnchantability() { return material.getEnchantability(); }

    public static enum ArmorMaterial {
        LEATHER("leather", 5, new int[]{1, 2, 3, 1}, 15, 0.0F),
        CHAIN("chainmail", 15, new int[]{1, 4, 5, 2}, 12, 0.0F),
        IRON("iron", 15, new int[]{2, 5, 6, 2}, 9, 0.0F),
        GOLD("gold", 7, new int[]{1, 3, 5, 2}, 25, 0.0F),
        DIAMOND("diamond", 33, new int[]{3, 6, 8, 3}, 10, 2.0F);

        private static final int[] MAX_DAMAGE_ARRAY = new int[]{13, 15, 16, 11};
        private final String name;
        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;
        private final int enchantability;
        private final float toughness;

        ArmorMaterial(String name, int maxDamageFactor, int[] reduction, int enchantability, float toughness) {
            this.name = name;
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmountArray = reduction;
            this.enchantability = enchantability;
            this.toughness = toughness;
        }

        public int getDurability(EntityEquipmentSlot slot) { return MAX_DAMAGE_ARRAY[slot.getIndex()] * maxDamageFactor; }
        public int getDamageReductionAmount(EntityEquipmentSlot slot) { return damageReductionAmountArray[slot.getIndex()]; }
        public int getEnchantability() { return enchantability; }
        public float getToughness() { return toughness; }
        public String getName() { return name; }
    }
}
