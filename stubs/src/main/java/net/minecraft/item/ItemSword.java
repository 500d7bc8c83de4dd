// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemSword.
package net.minecraft.item;

import com.google.common.collect.Multimap;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemSword extends Item {
    private final Item.ToolMaterial material;

    public ItemSword(Item.ToolMaterial material) {
        this.material = material;
        this.maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
        setFull3D();
    }

    public float getAttackDamage() { return material.getAttackDamage(); }

    /** In the main hand: 3 more attack damage than the material's. */
    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> modifiers = super.getAttributeModifiers(slot, stack);
        // Only attack damage is added here; the game's sword also adds a -2.4 attack speed
        // modifier in the main hand.
        if (slot == EntityEquipmentSlot.MAINHAND) modifiers.put(SharedMonsterAttributes.ATTACK_DAMAGE.getName(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", 3.0F + getAttackDamage(), 0));
        return modifiers;
    }

    public String func_150932_j() { return material.toString(); }
    public String getToolMaterialName() { return func_150932_j(); }
    @Override public int getItemEnchantability() { return material.getEnchantability(); }
}
