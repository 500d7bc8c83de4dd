// Stand-in for the host's API (written from the project's callers): net.minecraft.block.SoundType.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType WOOD = of(1.0F, 1.0F, "wood");
    public static final SoundType GROUND = of(1.0F, 1.0F, "gravel");
    public static final SoundType PLANT = of(1.0F, 1.0F, "grass");
    public static final SoundType STONE = of(1.0F, 1.0F, "stone");
    public static final SoundType METAL = of(1.0F, 1.5F, "metal");
    public static final SoundType GLASS = of(1.0F, 1.0F, "glass");
    public static final SoundType CLOTH = of(1.0F, 1.0F, "cloth");
    public static final SoundType SAND = of(1.0F, 1.0F, "sand");
    public static final SoundType SNOW = of(1.0F, 1.0F, "snow");
    public static final SoundType LADDER = of(1.0F, 1.0F, "ladder");
    public static final SoundType ANVIL = of(0.3F, 1.0F, "anvil");
    public static final SoundType SLIME = of(1.0F, 1.0F, "slime");

    public static final SoundType field_185848_a = WOOD;
    public static final SoundType field_185849_b = GROUND;
    public static final SoundType field_185850_c = PLANT;
    public static final SoundType field_185851_d = STONE;
    public static final SoundType field_185852_e = METAL;
    public static final SoundType field_185853_f = GLASS;
    public static final SoundType field_185854_g = CLOTH;
    public static final SoundType field_185856_i = SNOW;

    public final float volume;
    public final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    /** The five block sounds of one material, named block.&lt;material&gt;.&lt;kind&gt;. */
    private static SoundType of(float volume, float pitch, String material) {
        return new SoundType(volume, pitch, event(material, "break"), event(material, "step"), event(material, "place"), event(material, "hit"), event(material, "fall"));
    }

    /**
     * A new SoundEvent is built from the name on every call. These are therefore not the shared
     * instances from the sound registry that the game's SoundType holds, and they are separate
     * objects from any other event with the same name.
     */
    private static SoundEvent event(String material, String kind) { return new SoundEvent(new ResourceLocation("block." + material + "." + kind)); }

    public float func_185843_a() { return volume; }
    public float getVolume() { return func_185843_a(); }
    public float func_185847_b() { return pitch; }
    public float getPitch() { return func_185847_b(); }
    public SoundEvent getBreakSound() { return breakSound; }
    public SoundEvent getStepSound() { return stepSound; }
    public SoundEvent func_185841_e() { return placeSound; }
    public SoundEvent getPlaceSound() { return func_185841_e(); }
    public SoundEvent getHitSound() { return hitSound; }
    public SoundEvent getFallSound() { return fallSound; }
}
