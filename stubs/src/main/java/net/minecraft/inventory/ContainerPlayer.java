// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.ContainerPlayer.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * The player's own inventory screen: slot 0 the crafting result, 1-4 the 2x2 crafting grid, 5-8 the
 * armour, 9-35 the main inventory, 36-44 the hotbar, 45 the off hand.
 */
public class ContainerPlayer extends Container {
    public InventoryCrafting craftMatrix = new InventoryCrafting(this, 2, 2);
    public InventoryCraftResult craftResult = new InventoryCraftResult();
    private final EntityPlayer player;

    public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer playerIn) {
        this.player = playerIn;
        addSlotToContainer(new SlotCrafting(playerIn, craftMatrix, craftResult, 0, 154, 28));
        for (int i = 0; i < 2; ++i) for (int j = 0; j < 2; ++j) addSlotToContainer(new Slot(craftMatrix, j + i * 2, 98 + j * 18, 18 + i * 18));
        for (int k = 0; k < 4; ++k) addSlotToContainer(new Slot(playerInventory, 39 - k, 8, 8 + k * 18));
        for (int l = 0; l < 3; ++l) for (int j1 = 0; j1 < 9; ++j1) addSlotToContainer(new Slot(playerInventory, j1 + (l + 1) * 9, 8 + j1 * 18, 84 + l * 18));
        for (int i1 = 0; i1 < 9; ++i1) addSlotToContainer(new Slot(playerInventory, i1, 8 + i1 * 18, 142));
        addSlotToContainer(new Slot(playerInventory, 40, 77, 62));
    }

    @Override
    public void onCraftMatrixChanged(IInventory inventoryIn) { slotChangedCraftingGrid(player.world, player, craftMatrix, craftResult); }

    @Override
    public boolean canInteractWith(EntityPlayer playerIn) { return true; }
}
