// Stand-in for the host's API (written from the project's callers): biomesoplenty.api.block.BOPBlocks.
package biomesoplenty.api.block;

public class BOPBlocks {
}
