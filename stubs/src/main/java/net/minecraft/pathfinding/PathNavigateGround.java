// Stand-in for the host's API (written from the project's callers): net.minecraft.pathfinding.PathNavigateGround.
package net.minecraft.pathfinding;

public class PathNavigateGround extends net.minecraft.pathfinding.PathNavigate {
}
