// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.IProbeInfo.
package mcjty.theoneprobe.api;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

/** The probe's output: elements added in order, grouped in horizontal and vertical groups. */
public interface IProbeInfo {
    ILayoutStyle defaultLayoutStyle();

    IProbeInfo entity(Entity entity);

    IProbeInfo item(ItemStack stack);

    IProbeInfo itemLabel(ItemStack stack);

    IProbeInfo text(String text);

    IProbeInfo horizontal();

    IProbeInfo horizontal(ILayoutStyle style);

    IProbeInfo vertical();

    IProbeInfo vertical(ILayoutStyle style);
}
