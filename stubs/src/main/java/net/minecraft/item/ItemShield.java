// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemShield.
package net.minecraft.item;

public class ItemShield extends Item {
    public ItemShield() {
        this.maxStackSize = 1;
        setMaxDamage(336);
    }

    @Override public EnumAction func_77661_b(ItemStack stack) { return EnumAction.BLOCK; }
    @Override public int func_77626_a(ItemStack stack) { return 72000; }
}
