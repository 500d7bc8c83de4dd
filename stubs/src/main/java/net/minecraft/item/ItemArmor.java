// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemArmor.
package net.minecraft.item;

import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    /** One armour modifier per armour slot (feet, legs, chest, head), so the pieces add up. */
    private static final UUID[] ARMOR_MODIFIERS = {UUID.fromString("333af255-7687-4b17-ac44-b31a69117cb7"), UUID.fromString("9f8d2f6d-4797-42dd-8853-f60da82be0f0"), UUID.fromString("9daefc78-4fca-44fa-8032-1cfdc8717188"), UUID.fromString("06a39d2f-8fe5-4720-ac4c-71cb4b592eb5")};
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
        // No creative tab is set here, so getCreativeTab gives null, unlike Minecraft, whose
        // armour goes in the combat tab.
        this.maxStackSize = 1;
    }

    public ArmorMaterial func_82812_d() { return material; }
    public ArmorMaterial getArmorMaterial() { return func_82812_d(); }
    public EntityEquipmentSlot getEquipmentSlot() { return armorType; }
    @Override public int getItemEnchantability() { return material.getEnchantability(); }

    /** A right click puts the armour on, where its slot is empty. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.getHeldItem(handIn);
        if (!playerIn.getItemStackFromSlot(armorType).isEmpty()) return new ActionResult<ItemStack>(EnumActionResult.FAIL, stack);
        playerIn.setItemStackToSlot(armorType, stack.copy());
        stack.setCount(0);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
    }

    /** In its own slot: its armour points. */
    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> modifiers = super.getAttributeModifiers(slot, stack);
        // Only the armour modifier is added; Minecraft's ItemArmor also adds an armour-toughness
        // modifier from toughness in the same slot.
        if (slot == armorType) modifiers.put(SharedMonsterAttributes.ARMOR.getName(), new AttributeModifier(ARMOR_MODIFIERS[slot.getIndex()], "Armor modifier", damageReduceAmount, 0));
        return modifiers;
    }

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
