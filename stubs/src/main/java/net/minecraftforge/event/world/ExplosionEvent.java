// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.world.ExplosionEvent.
package net.minecraftforge.event.world;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/** Events about an explosion: Start before anything is hit (canceling stops it), Detonate with what it hits. */
public class ExplosionEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    private final World world;
    private final Explosion explosion;

    public ExplosionEvent(World world, Explosion explosion) {
        this.world = world;
        this.explosion = explosion;
    }

    public World getWorld() { return world; }

    public Explosion getExplosion() { return explosion; }

    @net.minecraftforge.fml.common.eventhandler.Cancelable
    public static class Start extends ExplosionEvent {
        public Start(World world, Explosion explosion) { super(world, explosion); }
    }

    public static class Detonate extends ExplosionEvent {
        private final List<Entity> entityList;

        public Detonate(World world, Explosion explosion, List<Entity> entityList) {
            super(world, explosion);
            this.entityList = entityList;
        }

        public List<Entity> getAffectedEntities() { return entityList; }
    }
}
