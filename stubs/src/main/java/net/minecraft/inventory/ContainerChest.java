// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.ContainerChest.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

/** A chest's screen: its slots first, in rows of nine, then the main inventory's 27 and the hotbar's 9. */
public class ContainerChest extends Container {
    private final IInventory chest;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
        this.chest = chestInventory;
        int rows = chestInventory.getSizeInventory() / 9;
        for (int i = 0; i < rows; ++i) for (int j = 0; j < 9; ++j) addSlotToContainer(new Slot(chestInventory, j + i * 9, 8 + j * 18, 18 + i * 18));
        for (int i = 0; i < 3; ++i) for (int j = 0; j < 9; ++j) addSlotToContainer(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 31 + (rows + i) * 18));
        for (int k = 0; k < 9; ++k) addSlotToContainer(new Slot(playerInventory, k, 8 + k * 18, 89 + rows * 18));
    }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) { return chest.isUsableByPlayer(playerIn); }
}
