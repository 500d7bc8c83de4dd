// Stand-in for the host's API (written from the project's callers): net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
}
