// Stand-in for the host's API (written from the project's callers): net.mcft.copy.backpacks.api.IBackpack.
package net.mcft.copy.backpacks.api;

import net.minecraft.item.ItemStack;

/** A backpack worn by an entity or placed as a block: its stack and its contents. */
public interface IBackpack {
    ItemStack getStack();

    void setStack(ItemStack stack);

    IBackpackData getData();

    void setData(IBackpackData data);
}
