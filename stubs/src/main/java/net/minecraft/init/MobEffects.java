// Stand-in for the host's API (written from the project's callers): net.minecraft.init.MobEffects.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class MobEffects {
    public static final Potion SPEED = get("speed");
    public static final Potion SLOWNESS = get("slowness");
    public static final Potion HASTE = get("haste");
    public static final Potion MINING_FATIGUE = get("mining_fatigue");
    public static final Potion STRENGTH = get("strength");
    public static final Potion INSTANT_HEALTH = get("instant_health");
    public static final Potion INSTANT_DAMAGE = get("instant_damage");
    public static final Potion JUMP_BOOST = get("jump_boost");
    public static final Potion NAUSEA = get("nausea");
    public static final Potion REGENERATION = get("regeneration");
    public static final Potion RESISTANCE = get("resistance");
    public static final Potion FIRE_RESISTANCE = get("fire_resistance");
    public static final Potion WATER_BREATHING = get("water_breathing");
    public static final Potion INVISIBILITY = get("invisibility");
    public static final Potion BLINDNESS = get("blindness");
    public static final Potion NIGHT_VISION = get("night_vision");
    public static final Potion HUNGER = get("hunger");
    public static final Potion WEAKNESS = get("weakness");
    public static final Potion POISON = get("poison");
    public static final Potion WITHER = get("wither");
    public static final Potion HEALTH_BOOST = get("health_boost");
    public static final Potion ABSORPTION = get("absorption");
    public static final Potion SATURATION = get("saturation");
    public static final Potion GLOWING = get("glowing");
    public static final Potion LEVITATION = get("levitation");
    public static final Potion LUCK = get("luck");
    public static final Potion UNLUCK = get("unluck");

    public static final Potion field_76424_c = SPEED;
    public static final Potion field_76421_d = SLOWNESS;
    public static final Potion field_76422_e = HASTE;
    public static final Potion field_76419_f = MINING_FATIGUE;
    public static final Potion field_76420_g = STRENGTH;
    public static final Potion field_76430_j = JUMP_BOOST;
    public static final Potion field_76431_k = NAUSEA;
    public static final Potion field_76428_l = REGENERATION;
    public static final Potion field_76426_n = FIRE_RESISTANCE;
    public static final Potion field_76427_o = WATER_BREATHING;
    public static final Potion field_76440_q = BLINDNESS;
    public static final Potion field_76439_r = NIGHT_VISION;
    public static final Potion field_76438_s = HUNGER;
    public static final Potion field_76437_t = WEAKNESS;
    public static final Potion field_76436_u = POISON;
    public static final Potion field_82731_v = WITHER;
    public static final Potion field_180152_w = HEALTH_BOOST;
    public static final Potion field_76443_y = SATURATION;

    /**
     * Reads the registry with no bootstrap check, unlike the game, which throws if effects are
     * requested before bootstrap; a name missing from the registry throws here just as in the
     * game.
     */
    private static Potion get(String name) {
        Potion potion = Potion.REGISTRY.getObject(new ResourceLocation(name));
        if (potion == null) throw new IllegalStateException("Invalid MobEffect requested: " + name);
        return potion;
    }
}
