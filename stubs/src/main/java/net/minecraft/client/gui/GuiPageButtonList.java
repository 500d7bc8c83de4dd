// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiPageButtonList.
package net.minecraft.client.gui;

public class GuiPageButtonList {
    /** Told when a control's value changes. */
    public static interface GuiResponder {
        void func_175321_a(int id, boolean value);
        void func_175320_a(int id, float value);
        void func_175319_a(int id, String value);
    }
}
