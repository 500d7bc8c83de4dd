// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.IModGuiFactory.
package net.minecraftforge.fml.client;

import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** Gives a mod's configuration screen (named by the mod container's gui class name). */
public interface IModGuiFactory {
    void initialize(Minecraft minecraftInstance);

    boolean hasConfigGui();

    GuiScreen createConfigGui(GuiScreen parentScreen);

    /** Option categories shown while the game runs; none by default. */
    default Set<RuntimeOptionCategoryElement> runtimeGuiCategories() { return null; }

    /** A named group of options. */
    class RuntimeOptionCategoryElement {
        public final String parent;
        public final String child;

        public RuntimeOptionCategoryElement(String parent, String child) {
            this.parent = parent;
            this.child = child;
        }
    }
}
