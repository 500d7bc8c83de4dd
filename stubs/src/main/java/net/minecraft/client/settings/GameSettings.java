// Stand-in for the host's API (written from the project's callers): net.minecraft.client.settings.GameSettings.
package net.minecraft.client.settings;

/** The client's options and key bindings, at their default values. */
public class GameSettings {
    public boolean fancyGraphics = true;
    public boolean field_74347_j = true;
    public int guiScale;
    public int thirdPersonView;
    public float gammaSetting;
    public String language = "en_us";
    public KeyBinding keyBindForward = new KeyBinding("key.forward", 17, "key.categories.movement");
    public KeyBinding field_74351_w = keyBindForward;
    public KeyBinding keyBindLeft = new KeyBinding("key.left", 30, "key.categories.movement");
    public KeyBinding keyBindBack = new KeyBinding("key.back", 31, "key.categories.movement");
    public KeyBinding keyBindRight = new KeyBinding("key.right", 32, "key.categories.movement");
    public KeyBinding keyBindJump = new KeyBinding("key.jump", 57, "key.categories.movement");
    public KeyBinding keyBindSneak = new KeyBinding("key.sneak", 42, "key.categories.movement");
}
