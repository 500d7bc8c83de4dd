// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.BlockWorldState.
package net.minecraft.block.state;

public class BlockWorldState {
}
