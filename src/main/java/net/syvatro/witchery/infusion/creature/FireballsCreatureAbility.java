/*
 * Launches count fireballs along the player's look direction after raising a world event at the
 * player's position. The concrete fireball comes from makeFireball. Each read returns an anonymous
 * subclass whose makeFireball calls back into the serializer, and the serializer picks large or
 * small from its constructor flag. Only count goes into JSON and packets. The large flag is never
 * written, so it always comes from the serializer instance that does the read.
 */
package net.syvatro.witchery.infusion.creature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class FireballsCreatureAbility extends CreatureAbility {
    private final int count;

    public FireballsCreatureAbility(AbilitySerializer<?> serializer, int count) {
        super(serializer);

        this.count = count;
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop) {
        // Raised once per activation before the loop, so it happens even when count is 0.
        world.func_175718_b(1016, player.func_180425_c(), 0);

        // Every pass uses the same yaw and pitch, so all fireballs in one activation get an
        // identical direction and starting point.
        for (int i = 0; i < count; i++) {
            // Yaw and pitch in degrees become a unit direction vector. Yaw 0 and pitch 0 give (0,
            // 0, 1), and pitch 90 gives (0, -1, 0).
            double motionX = -Math.sin(Math.toRadians(player.field_70177_z)) * Math.cos(Math.toRadians(player.field_70125_A));
            double motionY = -Math.sin(Math.toRadians(player.field_70125_A));
            double motionZ = Math.cos(Math.toRadians(player.field_70177_z)) * Math.cos(Math.toRadians(player.field_70125_A));

            EntityFireball fireball = makeFireball(world, player, motionX, motionY, motionZ);
            fireball.func_70012_b(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, fireball.field_70177_z, fireball.field_70125_A);
            fireball.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);

            // The vector already has length 1, so this division keeps the direction. Each of the
            // three per-axis fields ends up at 0.1 times its component, for example (0, 0, 0.1)
            // when looking straight ahead.
            double speed = MathHelper.func_76133_a(motionX * motionX + motionY * motionY + motionZ * motionZ);
            fireball.field_70232_b = motionX / speed * 0.1D;
            fireball.field_70233_c = motionY / speed * 0.1D;
            fireball.field_70230_d = motionZ / speed * 0.1D;

            Vec3d vec3 = player.func_70676_i(1.0F);

            // These lines overwrite the positions set above. x and z move one look-vector step
            // away from the player, and y becomes the player's y plus field_70131_O / 2 plus 0.5.
            fireball.field_70165_t = player.field_70165_t + vec3.field_72450_a;
            fireball.field_70163_u = player.field_70163_u + player.field_70131_O / 2.0F + 0.5D;
            fireball.field_70161_v = player.field_70161_v + vec3.field_72449_c;

            world.func_72838_d(fireball);
        }
    }

    protected abstract EntityFireball makeFireball(World world, EntityPlayer player, double motionX, double motionY, double motionZ);

    /**
     * makeFireball gives a large or a small fireball as the flag says; subclasses may supply their
     * own. Both read paths wrap it in an anonymous ability that delegates to it.
     */
    public static class Serializer implements AbilitySerializer<FireballsCreatureAbility> {
        private final boolean large;

        public Serializer(boolean large) {
            this.large = large;
        }

        @Override
        public FireballsCreatureAbility read(JsonObject json) {
            JsonElement count = json.get("count");

            // A missing "count" key means one fireball.
            return new FireballsCreatureAbility(this, count == null ? 1 : count.getAsInt()) {
                @Override
                protected EntityFireball makeFireball(World world, EntityPlayer player, double motionX, double motionY, double motionZ) {
                    return Serializer.this.makeFireball(world, player, motionX, motionY, motionZ);
                }
            };
        }

        @Override
        public FireballsCreatureAbility read(PacketBuffer buffer) {
            return new FireballsCreatureAbility(this, buffer.func_150792_a()) {
                @Override
                protected EntityFireball makeFireball(World world, EntityPlayer player, double motionX, double motionY, double motionZ) {
                    return Serializer.this.makeFireball(world, player, motionX, motionY, motionZ);
                }
            };
        }

        @Override
        public void write(PacketBuffer buffer, FireballsCreatureAbility ability) {
            buffer.func_150787_b(ability.count);
        }

        protected EntityFireball makeFireball(World world, EntityPlayer player, double motionX, double motionY, double motionZ) {
            // Both fireball constructors receive the motion vector computed in onActivate.
            return large ? new EntityLargeFireball(world, player, motionX, motionY, motionZ) : new EntitySmallFireball(world, player, motionX, motionY, motionZ);
        }
    }
}
