// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.BlockStateContainer.
package net.minecraft.block.state;

public class BlockStateContainer {
    public static class Builder {
    }

}
