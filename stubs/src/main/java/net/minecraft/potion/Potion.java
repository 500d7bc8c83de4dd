// Stand-in for the host's API (written from the project's callers): net.minecraft.potion.Potion.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/** A status effect kind: its colour, whether it harms, its attribute modifiers and its per-tick work. */
public class Potion extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.potion.Potion> {
    public static final RegistryNamespaced<ResourceLocation, Potion> REGISTRY = new RegistryNamespaced<ResourceLocation, Potion>();

    static { registerPotions(); }

    private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<>();
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";
    private boolean beneficial;
    private int statusIconIndex = -1;

    protected Potion(boolean isBadEffectIn, int liquidColorIn) {
        this.isBadEffect = isBadEffectIn;
        this.liquidColor = liquidColorIn;
    }

    public static Potion func_188412_a(int id) { return REGISTRY.getObjectById(id); }
    public static Potion getPotionById(int id) { return func_188412_a(id); }

    public static int func_188409_a(Potion potion) { return REGISTRY.getIDForObject(potion); }
    public static int getIdFromPotion(Potion potion) { return func_188409_a(potion); }

    public static Potion func_180142_b(String location) { return REGISTRY.getObject(new ResourceLocation(location)); }
    public static Potion getPotionFromResourceLocation(String location) { return func_180142_b(location); }

    /** Duration as m:ss, or "**:**" for effects that never run out. */
    public static String getPotionDurationString(PotionEffect effect, float durationFactor) {
        if (effect.getIsPotionDurationMax()) return "**:**";
        int seconds = (int) (effect.getDuration() * durationFactor) / 20;
        int minutes = seconds / 60;
        seconds %= 60;
        return minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    /** The per-tick (or, for instant effects, one-time) work of the vanilla effects. */
    public void performEffect(EntityLivingBase entity, int amplifier) {
        // Minecraft swaps instant health and instant damage for undead entities, so healing hurts
        // them and harming heals them; this stub applies both the same way to every entity.
        if (this == MobEffects.REGENERATION) {
            if (entity.getHealth() < entity.getMaxHealth()) entity.heal(1.0F);
        } else if (this == MobEffects.POISON) {
            if (entity.getHealth() > 1.0F) entity.attackEntityFrom(DamageSource.MAGIC, 1.0F);
        } else if (this == MobEffects.WITHER) {
            entity.attackEntityFrom(DamageSource.WITHER, 1.0F);
        } else if (this == MobEffects.HUNGER && entity instanceof EntityPlayer) {
            ((EntityPlayer) entity).addExhaustion(0.005F * (amplifier + 1));
        } else if (this == MobEffects.SATURATION && entity instanceof EntityPlayer) {
            ((EntityPlayer) entity).getFoodStats().addStats(amplifier + 1, 1.0F);
        } else if (this == MobEffects.INSTANT_HEALTH) {
            entity.heal(Math.max(4 << amplifier, 0));
        } else if (this == MobEffects.INSTANT_DAMAGE) {
            entity.attackEntityFrom(DamageSource.MAGIC, 6 << amplifier);
        }
    }

    /**
     * Minecraft scales instant health and damage by the health factor and credits the damage to
     * the source entities; this stub ignores the source, the indirect source and the health
     * argument and just runs performEffect.
     */
    public void affectEntity(Entity source, Entity indirectSource, EntityLivingBase entity, int amplifier, double health) {
        performEffect(entity, amplifier);
    }

    public boolean isInstant() { return false; }

    /** Whether performEffect runs this tick, given the ticks left. */
    public boolean isReady(int duration, int amplifier) {
        int interval;
        if (this == MobEffects.REGENERATION) interval = 50 >> amplifier;
        else if (this == MobEffects.POISON) interval = 25 >> amplifier;
        else if (this == MobEffects.WITHER) interval = 40 >> amplifier;
        else return this == MobEffects.HUNGER;
        return interval <= 0 || duration % interval == 0;
    }

    public Potion setPotionName(String nameIn) { this.name = nameIn; return this; }
    public String func_76393_a() { return name; }
    public String getName() { return func_76393_a(); }

    public Potion setIconIndex(int x, int y) { this.statusIconIndex = x + y * 8; return this; }
    public boolean hasStatusIcon() { return statusIconIndex >= 0; }
    public int getStatusIconIndex() { return statusIconIndex; }

    public boolean isBadEffect() { return isBadEffect; }
    public int getLiquidColor() { return liquidColor; }
    public Potion setBeneficial() { this.beneficial = true; return this; }
    public boolean isBeneficial() { return beneficial; }

    public Potion registerPotionAttributeModifier(IAttribute attribute, String uniqueId, double amount, int operation) {
        attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), getName(), amount, operation));
        return this;
    }

    public Map<IAttribute, AttributeModifier> getAttributeModifierMap() { return attributeModifierMap; }

    public void applyAttributesModifiersToEntity(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifierMap.entrySet()) {
            IAttributeInstance instance = attributeMap.getAttributeInstance(e.getKey());
            if (instance != null) {
                AttributeModifier m = e.getValue();
                instance.removeModifier(m);
                instance.applyModifier(new AttributeModifier(m.getID(), getName() + " " + amplifier, m.getAmount() * (amplifier + 1), m.getOperation()));
            }
        }
    }

    public void removeAttributesModifiersFromEntity(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifierMap.entrySet()) {
            IAttributeInstance instance = attributeMap.getAttributeInstance(e.getKey());
            if (instance != null) instance.removeModifier(e.getValue());
        }
    }

    public boolean shouldRender(PotionEffect effect) { return true; }
    public boolean shouldRenderInvText(PotionEffect effect) { return true; }
    public boolean shouldRenderHUD(PotionEffect effect) { return true; }
    public void renderInventoryEffect(PotionEffect effect, Gui gui, int x, int y, float z) { }
    public void renderHUDEffect(PotionEffect effect, Gui gui, int x, int y, float z, float alpha) { }

    /** The vanilla effects, under their ids and names. */
    static void registerPotions() {
        // Unlike Minecraft, none of these potions gets an icon index, so hasStatusIcon is false
        // for each, and only speed, slowness and health boost get attribute modifiers, whereas
        // Minecraft also gives modifiers to haste, mining fatigue, strength, weakness, luck and
        // unluck, and uses its own subclasses for health boost and absorption.
        register(1, "speed", new Potion(false, 8171462).setPotionName("effect.moveSpeed").setBeneficial()
                .registerPotionAttributeModifier(SharedMonsterAttributes.MOVEMENT_SPEED, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, 2));
        register(2, "slowness", new Potion(true, 5926017).setPotionName("effect.moveSlowdown")
                .registerPotionAttributeModifier(SharedMonsterAttributes.MOVEMENT_SPEED, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, 2));
        register(3, "haste", new Potion(false, 14270531).setPotionName("effect.digSpeed").setBeneficial());
        register(4, "mining_fatigue", new Potion(true, 4866583).setPotionName("effect.digSlowDown"));
        register(5, "strength", new Potion(false, 9643043).setPotionName("effect.damageBoost").setBeneficial());
        register(6, "instant_health", new PotionInstant(false, 16262179).setPotionName("effect.heal").setBeneficial());
        register(7, "instant_damage", new PotionInstant(true, 4393481).setPotionName("effect.harm"));
        register(8, "jump_boost", new Potion(false, 2293580).setPotionName("effect.jump").setBeneficial());
        register(9, "nausea", new Potion(true, 5578058).setPotionName("effect.confusion"));
        register(10, "regeneration", new Potion(false, 13458603).setPotionName("effect.regeneration").setBeneficial());
        register(11, "resistance", new Potion(false, 10044730).setPotionName("effect.resistance").setBeneficial());
        register(12, "fire_resistance", new Potion(false, 14981690).setPotionName("effect.fireResistance").setBeneficial());
        register(13, "water_breathing", new Potion(false, 3035801).setPotionName("effect.waterBreathing").setBeneficial());
        register(14, "invisibility", new Potion(false, 8356754).setPotionName("effect.invisibility").setBeneficial());
        register(15, "blindness", new Potion(true, 2039587).setPotionName("effect.blindness"));
        register(16, "night_vision", new Potion(false, 2039713).setPotionName("effect.nightVision").setBeneficial());
        register(17, "hunger", new Potion(true, 5797459).setPotionName("effect.hunger"));
        register(18, "weakness", new Potion(true, 4738376).setPotionName("effect.weakness"));
        register(19, "poison", new Potion(true, 5149489).setPotionName("effect.poison"));
        register(20, "wither", new Potion(true, 3484199).setPotionName("effect.wither"));
        register(21, "health_boost", new Potion(false, 16284963).setPotionName("effect.healthBoost").setBeneficial()
                .registerPotionAttributeModifier(SharedMonsterAttributes.MAX_HEALTH, "5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 4.0D, 0));
        register(22, "absorption", new Potion(false, 2445989).setPotionName("effect.absorption").setBeneficial());
        register(23, "saturation", new PotionInstant(false, 16262179).setPotionName("effect.saturation").setBeneficial());
        register(24, "glowing", new Potion(false, 9740385).setPotionName("effect.glowing"));
        register(25, "levitation", new Potion(true, 13565951).setPotionName("effect.levitation"));
        register(26, "luck", new Potion(false, 3381504).setPotionName("effect.luck").setBeneficial());
        register(27, "unluck", new Potion(true, 12624973).setPotionName("effect.unluck"));
    }

    private static void register(int id, String name, Potion potion) {
        ResourceLocation key = new ResourceLocation(name);
        potion.setRegistryName(key);
        REGISTRY.register(id, key, potion);
    }

    /** Effects that act once, when applied. */
    static class PotionInstant extends Potion {
        PotionInstant(boolean isBadEffect, int liquidColor) { super(isBadEffect, liquidColor); }

        @Override public boolean isInstant() { return true; }

        @Override public boolean isReady(int duration, int amplifier) { return duration >= 1; }
    }
}
