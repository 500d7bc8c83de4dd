// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.attributes.RangedAttribute.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends net.minecraft.entity.ai.attributes.BaseAttribute {
    private final double minimumValue;
    private final double maximumValue;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
        // Minecraft throws when min exceeds max or the default falls outside them, but nothing is
        // checked here.
        super(parent, name, defaultValue);
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public RangedAttribute setDescription(String description) { return this; }

    public RangedAttribute setShouldWatch(boolean watch) { return this; }

    @Override public double clampValue(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }
}
