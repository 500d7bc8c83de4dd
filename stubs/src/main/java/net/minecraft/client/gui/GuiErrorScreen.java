// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiErrorScreen.
package net.minecraft.client.gui;

/** A screen that shows a title and a message. */
public class GuiErrorScreen extends GuiScreen {
    private final String title;
    private final String message;

    public GuiErrorScreen(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() { return title; }
    public String getMessage() { return message; }
}
