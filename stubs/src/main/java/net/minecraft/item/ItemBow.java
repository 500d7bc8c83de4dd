// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemBow.
package net.minecraft.item;

public class ItemBow extends Item {
    public ItemBow() {
        this.maxStackSize = 1;
        setMaxDamage(384);
    }

    @Override public int func_77626_a(ItemStack stack) { return 72000; }
    @Override public EnumAction func_77661_b(ItemStack stack) { return EnumAction.BOW; }
    @Override public int getItemEnchantability() { return 1; }
}
