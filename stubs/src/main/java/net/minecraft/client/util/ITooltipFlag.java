// Stand-in for the host's API (written from the project's callers): net.minecraft.client.util.ITooltipFlag.
package net.minecraft.client.util;

/** Whether tooltips show advanced details. */
public interface ITooltipFlag {
    boolean isAdvanced();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false),
        ADVANCED(true);

        private final boolean advanced;

        TooltipFlags(boolean advanced) { this.advanced = advanced; }

        public boolean isAdvanced() { return advanced; }
    }
}
