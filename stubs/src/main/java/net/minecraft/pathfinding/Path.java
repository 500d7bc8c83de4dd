// Stand-in for the host's API (written from the project's callers): net.minecraft.pathfinding.Path.
package net.minecraft.pathfinding;

public class Path {
}
