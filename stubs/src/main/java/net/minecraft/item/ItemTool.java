// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemTool.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;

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
    public String func_77861_e() { return toolMaterial.toString(); }
    public String getToolMaterialName() { return func_77861_e(); }
    @Override public int getItemEnchantability() { return toolMaterial.getEnchantability(); }
}
