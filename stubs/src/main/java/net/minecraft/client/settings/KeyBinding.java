// Stand-in for the host's API (written from the project's callers): net.minecraft.client.settings.KeyBinding.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** A named key: keeps its key code and whether it is held; setKeyBindState presses or releases by key code. */
public class KeyBinding implements Comparable<KeyBinding> {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final String keyDescription;
    private final String keyCategory;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        ALL.add(this);
    }

    /**
     * Unlike the game, this sets every binding with the code, even code 0, and counts presses for
     * isPressed itself, which the game leaves to onTick.
     */
    public static void setKeyBindState(int keyCode, boolean pressed) {
        for (KeyBinding binding : ALL) {
            if (binding.keyCode != keyCode) continue;
            if (pressed && !binding.pressed) binding.pressTime++;
            binding.pressed = pressed;
        }
    }

    public boolean isKeyDown() { return pressed; }
    public boolean isPressed() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
    public int getKeyCode() { return keyCode; }
    public void setKeyCode(int keyCode) { this.keyCode = keyCode; }
    public String getKeyDescription() { return keyDescription; }
    public String getKeyCategory() { return keyCategory; }

    @Override
    public int compareTo(KeyBinding other) {
        int c = keyCategory.compareTo(other.keyCategory);
        return c != 0 ? c : keyDescription.compareTo(other.keyDescription);
    }
}
