// Stand-in for the host's API (written from the project's callers): net.minecraft.pathfinding.Path.
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.math.Vec3d;

/** A walk as a list of points, with the index of the next one. */
public class Path {
    private final List<Vec3d> points;
    private int currentPathIndex;

    public Path(List<Vec3d> points) { this.points = new ArrayList<>(points); }

    public boolean isFinished() { return currentPathIndex >= points.size(); }
    public void incrementPathIndex() { ++currentPathIndex; }
    public int getCurrentPathIndex() { return currentPathIndex; }
    public int getCurrentPathLength() { return points.size(); }
    public Vec3d getCurrentPos() { return points.get(currentPathIndex); }
    public Vec3d getFinalPoint() { return points.isEmpty() ? null : points.get(points.size() - 1); }
}
