// Stand-in for the host's API (written from the project's callers): mezz.jei.gui.textures.Textures.
package mezz.jei.gui.textures;

/** JEI's own GUI textures. */
public class Textures {
}
