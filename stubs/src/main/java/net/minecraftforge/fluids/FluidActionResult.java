// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.FluidActionResult.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

/** Whether a fluid action worked, and the container it left. */
public class FluidActionResult {
    public static final FluidActionResult FAILURE = new FluidActionResult(false, ItemStack.EMPTY);

    public final boolean success;
    public final ItemStack result;

    public FluidActionResult(ItemStack result) { this(true, result); }

    private FluidActionResult(boolean success, ItemStack result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() { return success; }
    public ItemStack getResult() { return result; }
}
