// Stand-in for the host's API (written from the project's callers): net.minecraft.client.util.ITooltipFlag.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
