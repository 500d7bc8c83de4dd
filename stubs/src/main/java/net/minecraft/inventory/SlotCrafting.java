// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.SlotCrafting.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.NonNullList;

/** The result slot of a crafting grid: taking the result uses up one of each ingredient and leaves their remainders. */
public class SlotCrafting extends Slot {
    private final InventoryCrafting craftMatrix;
    private final EntityPlayer player;

    public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition) {
        super(inventoryIn, slotIndex, xPosition, yPosition);
        this.player = player;
        this.craftMatrix = craftingInventory;
    }

    @Override public boolean func_75214_a(ItemStack stack) { return false; }

    @Override
    public ItemStack onTake(EntityPlayer thePlayer, ItemStack stack) {
        stack.getItem().onCreated(stack, thePlayer.world, thePlayer);
        NonNullList<ItemStack> remaining = CraftingManager.getRemainingItems(craftMatrix, thePlayer.world);
        for (int i = 0; i < remaining.size(); ++i) {
            ItemStack inSlot = craftMatrix.getStackInSlot(i);
            ItemStack left = remaining.get(i);
            if (!inSlot.isEmpty()) {
                craftMatrix.decrStackSize(i, 1);
                inSlot = craftMatrix.getStackInSlot(i);
            }
            if (left.isEmpty()) continue;
            // Where the slot still holds an item equal to the remainder, this stub sends the
            // remainder to the player's inventory, whereas the game adds it onto that stack.
            if (inSlot.isEmpty()) craftMatrix.setInventorySlotContents(i, left);
            else if (!player.inventory.addItemStackToInventory(left)) player.dropItem(left, false);
        }
        return stack;
    }
}
