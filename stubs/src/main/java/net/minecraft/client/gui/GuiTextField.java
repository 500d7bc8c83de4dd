// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiTextField.
package net.minecraft.client.gui;

/** A one-line text box: keeps its text and cursor and edits them by key and click; drawing does nothing. */
public class GuiTextField extends Gui {
    private final int id;
    private final FontRenderer fontRenderer;
    public int x;
    public int y;
    public int width;
    public int height;
    private String text = "";
    private int maxStringLength = 32;
    private int cursorPosition;
    private boolean isFocused;
    private boolean isEnabled = true;
    private boolean visible = true;

    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
        this.id = componentId;
        this.fontRenderer = fontrendererObj;
        this.x = x;
        this.y = y;
        this.width = par5Width;
        this.height = par6Height;
    }

    public int getId() { return id; }
    public String getText() { return text; }
    /**
     * Unlike Minecraft, this stub checks no validator and keeps no selection, so any string is
     * accepted once it is cut to the length limit.
     */
    public void setText(String textIn) {
        text = textIn.length() > maxStringLength ? textIn.substring(0, maxStringLength) : textIn;
        cursorPosition = text.length();
    }
    public int getMaxStringLength() { return maxStringLength; }
    public void setMaxStringLength(int length) {
        maxStringLength = length;
        if (text.length() > length) setText(text);
    }
    public int getCursorPosition() { return cursorPosition; }
    public void setCursorPosition(int pos) { cursorPosition = Math.max(0, Math.min(text.length(), pos)); }
    public void setCursorPositionZero() { setCursorPosition(0); }
    public void setCursorPositionEnd() { setCursorPosition(text.length()); }
    public boolean isFocused() { return isFocused; }
    public void setFocused(boolean focused) { isFocused = focused; }
    public void setEnabled(boolean enabled) { isEnabled = enabled; }
    public boolean getVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    /** Inserts the text at the cursor, keeping only allowed characters and the length limit. */
    public void writeText(String textToWrite) {
        StringBuilder allowed = new StringBuilder();
        for (char c : textToWrite.toCharArray()) if (isAllowed(c)) allowed.append(c);
        int room = maxStringLength - text.length();
        String insert = allowed.length() > room ? allowed.substring(0, Math.max(0, room)) : allowed.toString();
        text = text.substring(0, cursorPosition) + insert + text.substring(cursorPosition);
        cursorPosition += insert.length();
    }

    /** Deletes num characters after the cursor (or before it when negative). */
    public void deleteFromCursor(int num) {
        if (text.isEmpty()) return;
        int target = Math.max(0, Math.min(text.length(), cursorPosition + num));
        int from = Math.min(cursorPosition, target);
        int to = Math.max(cursorPosition, target);
        text = text.substring(0, from) + text.substring(to);
        cursorPosition = from;
    }

    /** Handles a key for the focused box: backspace, delete, arrows, home, end and typed characters. */
    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!isFocused) return false;
        // Unlike Minecraft, this stub has no select-all, copy, cut or paste, no shift selection
        // and no control-key word moves or word deletes.
        switch (keyCode) {
            case 14: if (isEnabled) deleteFromCursor(-1); return true;
            case 211: if (isEnabled) deleteFromCursor(1); return true;
            case 203: setCursorPosition(cursorPosition - 1); return true;
            case 205: setCursorPosition(cursorPosition + 1); return true;
            case 199: setCursorPositionZero(); return true;
            case 207: setCursorPositionEnd(); return true;
            default:
                if (isAllowed(typedChar)) {
                    if (isEnabled) writeText(Character.toString(typedChar));
                    return true;
                }
                return false;
        }
    }

    private static boolean isAllowed(char c) { return c != '\u00a7' && c >= ' ' && c != 127; }

    /** Focuses the box when clicked inside it, unfocuses it otherwise. */
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Unlike Minecraft, a click inside does not move the cursor to the clicked character, and
        // focus always follows the click because there is no option to keep it.
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        setFocused(inside);
        return inside && mouseButton == 0;
    }

    public void drawTextBox() {}
    public void updateCursorCounter() {}
}
