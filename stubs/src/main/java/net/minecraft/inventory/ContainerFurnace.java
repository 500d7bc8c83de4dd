// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.ContainerFurnace.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** A furnace's screen: slot 0 the input, 1 the fuel, 2 the output (taken only), 3-29 the main inventory, 30-38 the hotbar. */
public class ContainerFurnace extends Container {
    private final IInventory furnace;

    public ContainerFurnace(InventoryPlayer playerInventory, IInventory furnaceInventory) {
        this.furnace = furnaceInventory;
        addSlotToContainer(new Slot(furnaceInventory, 0, 56, 17));
        addSlotToContainer(new Slot(furnaceInventory, 1, 56, 53));
        addSlotToContainer(new Slot(furnaceInventory, 2, 116, 35) {
            @Override public boolean func_75214_a(ItemStack stack) { return false; }
        });
        for (int i = 0; i < 3; ++i) for (int j = 0; j < 9; ++j) addSlotToContainer(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        for (int k = 0; k < 9; ++k) addSlotToContainer(new Slot(playerInventory, k, 8 + k * 18, 142));
    }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) { return furnace.isUsableByPlayer(playerIn); }
}
