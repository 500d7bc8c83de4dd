// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.IBlockState.
package net.minecraft.block.state;

public interface IBlockState extends net.minecraft.block.state.IBlockBehaviors, net.minecraft.block.state.IBlockProperties {
}
