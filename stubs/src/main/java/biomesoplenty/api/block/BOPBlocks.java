// Stand-in for the host's API (written from the project's callers): biomesoplenty.api.block.BOPBlocks.
package biomesoplenty.api.block;

import net.minecraft.block.Block;

/** The mod's blocks, set when it registers them (null without it). */
public class BOPBlocks {
    public static Block sapling_0;
}
