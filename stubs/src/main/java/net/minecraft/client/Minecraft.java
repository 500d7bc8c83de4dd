// Stand-in for the host's API (written from the project's callers): net.minecraft.client.Minecraft.
package net.minecraft.client;

public class Minecraft implements net.minecraft.util.IThreadListener {
}
