// Stand-in for the host's API (written from the project's callers): WayofTime.bloodmagic.entity.mob.EntityDemonBase.
package WayofTime.bloodmagic.entity.mob;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

/** The base of the mod's demons. */
public class EntityDemonBase extends EntityCreature {
    public EntityDemonBase(World world) {
        super(world);
    }
}
