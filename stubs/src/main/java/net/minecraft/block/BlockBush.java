// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockBush.
package net.minecraft.block;

public class BlockBush extends net.minecraft.block.Block implements net.minecraftforge.common.IPlantable {
}
