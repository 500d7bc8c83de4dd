// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiScreen.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

/**
 * A screen: keeps its size, buttons, client and font, and runs the host's call chains
 * (setWorldAndResolution -> initGui, drawScreen -> drawButton, mouseClicked -> actionPerformed,
 * keyTyped escape -> close). Drawing itself does nothing.
 */
public abstract class GuiScreen extends Gui {
    public Minecraft mc;
    public RenderItem itemRender;
    public int width;
    public int height;
    public List<GuiButton> buttonList = new ArrayList<>();
    public boolean allowUserInput;
    public FontRenderer fontRenderer;
    protected GuiButton selectedButton;

    public GuiScreen() {}

    public Minecraft getField_146297_k() { return mc; }
    public void setField_146297_k(Minecraft v) { mc = v; }
    public RenderItem getField_146296_j() { return itemRender; }
    public void setField_146296_j(RenderItem v) { itemRender = v; }
    public int getField_146294_l() { return width; }
    public void setField_146294_l(int v) { width = v; }
    public int getField_146295_m() { return height; }
    public void setField_146295_m(int v) { height = v; }
    public List<GuiButton> getField_146292_n() { return buttonList; }
    public FontRenderer getField_146289_q() { return fontRenderer; }
    public void setField_146289_q(FontRenderer v) { fontRenderer = v; }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) { func_73863_a(mouseX, mouseY, partialTicks); }
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : new ArrayList<>(buttonList)) button.drawButton(mc, mouseX, mouseY, partialTicks);
    }

    /** Escape closes the screen. */
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // After closing, the host also gives mouse focus back to the game when no screen follows;
        // this stub does not.
        if (keyCode == 1) {
            mc.displayGuiScreen(null);
        }
    }

    public <T extends GuiButton> T addButton(T button) { return func_189646_b(button); }
    public <T extends GuiButton> T func_189646_b(T button) {
        buttonList.add(button);
        return button;
    }

    protected void renderToolTip(ItemStack stack, int x, int y) { func_146285_a(stack, x, y); }
    protected void func_146285_a(ItemStack stack, int x, int y) {
        drawHoveringText(getItemToolTip(stack), x, y, fontRenderer);
    }

    /** The stack's tooltip lines: its display name, then what its item adds. */
    public List<String> getItemToolTip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        lines.add(stack.getDisplayName());
        stack.getItem().addInformation(stack, mc == null ? null : mc.world, lines, net.minecraft.client.util.ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    public void drawHoveringText(String text, int x, int y) { drawHoveringText(java.util.Collections.singletonList(text), x, y); }
    public void drawHoveringText(List<String> textLines, int x, int y) { drawHoveringText(textLines, x, y, fontRenderer); }
    protected void drawHoveringText(List<String> textLines, int x, int y, FontRenderer font) {}

    /** Presses the first button under the mouse (left button) and reports it to actionPerformed. */
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // The host presses every button under the mouse. Here the loop ends at the first one
        // pressed, so an overlapping button later in the list gets no action.
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(buttonList)) {
            if (button.mousePressed(mc, mouseX, mouseY)) {
                selectedButton = button;
                button.playPressSound(mc == null ? null : mc.getSoundHandler());
                actionPerformed(button);
                return;
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.mouseReleased(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {}

    protected void actionPerformed(GuiButton button) throws IOException { func_146284_a(button); }
    protected void func_146284_a(GuiButton button) throws IOException {}

    /** Gives the screen its client, font and size, then lays it out again. */
    public void setWorldAndResolution(Minecraft mc, int width, int height) { func_146280_a(mc, width, height); }
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.itemRender = mc.getRenderItem();
        this.fontRenderer = mc.fontRenderer;
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        initGui();
    }

    public void initGui() { func_73866_w_(); }
    public void func_73866_w_() {}

    /**
     * Polls nothing, where the host reads the mouse and keyboard and routes them to mouseClicked
     * and keyTyped.
     */
    public void handleInput() throws IOException {}
    public void handleMouseInput() throws IOException {}
    public void handleKeyboardInput() throws IOException {}
    public void updateScreen() {}

    public void onGuiClosed() { func_146281_b(); }
    public void func_146281_b() {}

    public void drawDefaultBackground() {}
    public void drawWorldBackground(int tint) {}
    public void drawBackground(int tint) {}
    public boolean doesGuiPauseGame() { return true; }
    public void confirmClicked(boolean result, int id) {}
    public void onResize(Minecraft mc, int w, int h) { setWorldAndResolution(mc, w, h); }

    /**
     * The modifier keys always read as up and the clipboard as empty here, where the host asks the
     * keyboard and the system clipboard.
     */
    public static boolean isCtrlKeyDown() { return false; }
    public static boolean isShiftKeyDown() { return false; }
    public static boolean isAltKeyDown() { return false; }
    public static String getClipboardString() { return ""; }
    public static void setClipboardString(String text) {}
}
