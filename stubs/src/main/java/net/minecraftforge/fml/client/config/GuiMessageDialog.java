// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.config.GuiMessageDialog.
package net.minecraftforge.fml.client.config;

import java.io.IOException;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextComponent;

/** A message with one button that goes back to the parent screen. */
public class GuiMessageDialog extends GuiScreen {
    protected final GuiScreen parentScreen;
    protected final String title;
    protected final ITextComponent message;
    protected final String buttonText;

    public GuiMessageDialog(GuiScreen parentScreen, String title, ITextComponent message, String buttonText) {
        this.parentScreen = parentScreen;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    public void func_73866_w_() {
        buttonList.clear();
        buttonList.add(new GuiButtonExt(0, width / 2 - 100, height / 2 + 40, I18n.format(buttonText)));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.id == 0) mc.displayGuiScreen(parentScreen);
    }
}
