// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemArmor.
package net.minecraft.item;

public class ItemArmor extends net.minecraft.item.Item {
    public static enum ArmorMaterial {
        ;
    }

}
