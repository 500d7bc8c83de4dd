// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemSword.
package net.minecraft.item;

public class ItemSword extends Item {
    private final Item.ToolMaterial material;

    public ItemSword(Item.ToolMaterial material) {
        this.material = material;
        this.maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
        setFull3D();
    }

    public float getAttackDamage() { return material.getAttackDamage(); }
    public String func_150932_j() { return material.toString(); }
    public String getToolMaterialName() { return func_150932_j(); }
    @Override public int getItemEnchantability() { return material.getEnchantability(); }
}
