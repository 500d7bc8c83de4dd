// Stand-in for the host's API (written from the project's callers): net.minecraft.client.gui.GuiSlider.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A slider button between min and max: dragging or pressing sets the value and tells the responder. */
public class GuiSlider extends GuiButton {
    private float sliderPosition;
    public boolean isMouseDown;
    private final String name;
    private final float min;
    private final float max;
    private final GuiPageButtonList.GuiResponder responder;
    private final FormatHelper formatHelper;

    public GuiSlider(GuiPageButtonList.GuiResponder guiResponder, int idIn, int x, int y, String nameIn, float minIn, float maxIn,
                     float defaultValue, FormatHelper formatter) {
        super(idIn, x, y, 150, 20, "");
        this.name = nameIn;
        this.min = minIn;
        this.max = maxIn;
        this.sliderPosition = (defaultValue - minIn) / (maxIn - minIn);
        this.formatHelper = formatter;
        this.responder = guiResponder;
        this.displayString = getDisplayString();
    }

    public float getSliderValue() { return min + (max - min) * sliderPosition; }

    public void setSliderValue(float value, boolean notifyResponder) { func_175218_a(value, notifyResponder); }
    public void func_175218_a(float value, boolean notifyResponder) {
        this.sliderPosition = (value - min) / (max - min);
        this.displayString = getDisplayString();
        if (notifyResponder) responder.func_175320_a(id, getSliderValue());
    }

    public float getSliderPosition() { return sliderPosition; }

    public void setSliderPosition(float position) {
        this.sliderPosition = Math.max(0.0F, Math.min(1.0F, position));
        this.displayString = getDisplayString();
        responder.func_175320_a(id, getSliderValue());
    }

    private String getDisplayString() {
        // The name goes into the label as given. The host first translates it as a language key,
        // so a key shows raw here.
        return formatHelper == null ? name + ": " + getSliderValue() : formatHelper.func_175318_a(id, name, getSliderValue());
    }

    @Override
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
        if (visible && isMouseDown) setSliderPosition((float) (mouseX - (x + 4)) / (float) (width - 8));
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (super.func_146116_c(mc, mouseX, mouseY)) {
            setSliderPosition((float) (mouseX - (x + 4)) / (float) (width - 8));
            isMouseDown = true;
            return true;
        }
        return false;
    }

    @Override
    public void func_146118_a(int mouseX, int mouseY) { isMouseDown = false; }

    /** Makes the slider's label from its value. */
    public interface FormatHelper {
        String func_175318_a(int id, String name, float value);
    }
}
