// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.Loader.
package net.minecraftforge.fml.common;

public class Loader {
}
