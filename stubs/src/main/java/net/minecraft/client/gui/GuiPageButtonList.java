// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiPageButtonList.
package net.minecraft.client.gui;

public class GuiPageButtonList {
    public static interface GuiResponder {
    }

}
