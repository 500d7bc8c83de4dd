// Stand-in for the host's API (written from the project's callers): net.minecraft.init.SoundEvents.
package net.minecraft.init;

public class SoundEvents {
}
