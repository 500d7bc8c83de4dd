// Stand-in for the host's API (written from the project's callers): twilightforest.TFConfig.
package twilightforest;

public class TFConfig {
    public static final Dimension dimension = new Dimension();

    public static class Dimension {
        /** The id the mod registers its dimension under. */
        public int dimensionID = 7;
    }
}
