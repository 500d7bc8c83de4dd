// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.DummyModContainer.
package net.minecraftforge.fml.common;

public class DummyModContainer implements net.minecraftforge.fml.common.ModContainer {
}
