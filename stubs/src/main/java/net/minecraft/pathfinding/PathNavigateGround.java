// Stand-in for the host's API (written from the project's callers): net.minecraft.pathfinding.PathNavigateGround.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** Navigation for walking mobs, with their door and swimming settings. */
public class PathNavigateGround extends net.minecraft.pathfinding.PathNavigate {
    private boolean breakDoors;
    private boolean canSwim;
    private boolean enterDoors;

    public PathNavigateGround(EntityLiving entityIn, World worldIn) {
        super(entityIn, worldIn);
    }

    public void func_179688_b(boolean breakDoorsIn) { breakDoors = breakDoorsIn; }
    public void setBreakDoors(boolean breakDoorsIn) { func_179688_b(breakDoorsIn); }
    public boolean getEnterDoors() { return enterDoors; }
    public void setEnterDoors(boolean enterDoorsIn) { enterDoors = enterDoorsIn; }
    public void setCanSwim(boolean canSwimIn) { canSwim = canSwimIn; }
    public boolean getCanSwim() { return canSwim; }
}
