// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemTool.
package net.minecraft.item;

import com.google.common.collect.Multimap;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemTool extends Item {
    protected final Set<Block> effectiveBlocks;
    protected float efficiency;
    protected float attackDamage;
    protected float attackSpeed;
    protected Item.ToolMaterial toolMaterial;

    public ItemTool(float attackDamageIn, float attackSpeedIn, Item.ToolMaterial materialIn, Set<Block> effectiveBlocksIn) {
        this.toolMaterial = materialIn;
        this.effectiveBlocks = effectiveBlocksIn;
        this.maxStackSize = 1;
        setMaxDamage(materialIn.getMaxUses());
        this.efficiency = materialIn.getEfficiency();
        this.attackDamage = attackDamageIn + materialIn.getAttackDamage();
        this.attackSpeed = attackSpeedIn;
        setFull3D();
    }

    public Item.ToolMaterial getToolMaterial() { return toolMaterial; }

    /** In the main hand: the tool's attack damage. */
    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> modifiers = super.getAttributeModifiers(slot, stack);
        // attackSpeed is stored, but no modifier is made from it here; the game's tool adds it as
        // an ATTACK_SPEED modifier in the main hand.
        if (slot == EntityEquipmentSlot.MAINHAND) modifiers.put(SharedMonsterAttributes.ATTACK_DAMAGE.getName(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Tool modifier", attackDamage, 0));
        return modifiers;
    }

    public String func_77861_e() { return toolMaterial.toString(); }
    public String getToolMaterialName() { return func_77861_e(); }
    @Override public int getItemEnchantability() { return toolMaterial.getEnchantability(); }
}
