// Stand-in for the host's API (written from the project's callers): net.minecraft.item.Item.
package net.minecraft.item;

public class Item extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.item.Item> {
    public static enum ToolMaterial {
        ;
    }

}
