// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.ITeleporter.
package net.minecraftforge.common.util;

public interface ITeleporter {
}
