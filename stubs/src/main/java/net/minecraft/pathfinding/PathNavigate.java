// Stand-in for the host's API (written from the project's callers): net.minecraft.pathfinding.PathNavigate.
package net.minecraft.pathfinding;

public abstract class PathNavigate {
}
