// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.crafting.JsonContext.
package net.minecraftforge.common.crafting;

public class JsonContext {
}
