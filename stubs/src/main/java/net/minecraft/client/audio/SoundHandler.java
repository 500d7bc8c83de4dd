// Stand-in for the host's API (written from the project's callers): net.minecraft.client.audio.SoundHandler.
package net.minecraft.client.audio;

/** The client's sound output: a renderer's work, so playing does nothing. */
public class SoundHandler {
}
