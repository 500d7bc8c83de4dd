// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDispenser.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.item.Item;
import net.minecraft.util.registry.RegistrySimple;

/** Only the table of dispense behaviours by item is kept; the block itself does not dispense here. */
public class BlockDispenser extends BlockContainer {
    public static final net.minecraft.block.properties.PropertyDirection FACING = BlockDirectional.FACING;
    public static final RegistrySimple<Item, IBehaviorDispenseItem> DISPENSE_BEHAVIOR_REGISTRY = new RegistrySimple<>();

    protected BlockDispenser() { super(Material.ROCK); }
}
