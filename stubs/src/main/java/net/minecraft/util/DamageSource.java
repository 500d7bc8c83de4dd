// Stand-in for the host's API (written from the project's callers): net.minecraft.util.DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** What hurt an entity: a type name, flags, and (in subclasses) the entities behind it. */
public class DamageSource {
    public static final DamageSource IN_FIRE = new DamageSource("inFire").setFireDamage();
    public static final DamageSource LIGHTNING_BOLT = new DamageSource("lightningBolt");
    public static final DamageSource ON_FIRE = new DamageSource("onFire").setDamageBypassesArmor().setFireDamage();
    public static final DamageSource LAVA = new DamageSource("lava").setFireDamage();
    public static final DamageSource IN_WALL = new DamageSource("inWall").setDamageBypassesArmor();
    public static final DamageSource DROWN = new DamageSource("drown").setDamageBypassesArmor();
    public static final DamageSource STARVE = new DamageSource("starve").setDamageBypassesArmor().setDamageIsAbsolute();
    public static final DamageSource CACTUS = new DamageSource("cactus");
    public static final DamageSource FALL = new DamageSource("fall").setDamageBypassesArmor();
    public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld").setDamageBypassesArmor().setDamageAllowedInCreativeMode();
    public static final DamageSource GENERIC = new DamageSource("generic").setDamageBypassesArmor();
    public static final DamageSource MAGIC = new DamageSource("magic").setDamageBypassesArmor().setMagicDamage();
    /**
     * This stub defines fewer shared sources than the real class, which also has ones such as
     * HOT_FLOOR, CRAMMING, FLY_INTO_WALL, ANVIL, FALLING_BLOCK, DRAGON_BREATH and FIREWORKS.
     */
    public static final DamageSource WITHER = new DamageSource("wither").setDamageBypassesArmor();

    public static final DamageSource field_180137_b = LIGHTNING_BOLT;
    public static final DamageSource field_76369_e = DROWN;
    public static final DamageSource field_76367_g = CACTUS;
    public static final DamageSource field_76379_h = FALL;
    public static final DamageSource field_76376_m = MAGIC;

    public final String damageType;
    public final String field_76373_n;
    private boolean isUnblockable;
    private boolean isDamageAllowedInCreativeMode;
    private boolean damageIsAbsolute;
    private boolean fireDamage;
    private boolean projectile;
    private boolean difficultyScaled;
    private boolean magicDamage;
    private boolean explosion;

    public DamageSource(String damageTypeIn) {
        this.damageType = damageTypeIn;
        this.field_76373_n = damageTypeIn;
    }

    public static DamageSource causeMobDamage(EntityLivingBase mob) { return new EntityDamageSource("mob", mob); }

    public static DamageSource causePlayerDamage(EntityPlayer player) { return new EntityDamageSource("player", player); }

    public static DamageSource causeIndirectDamage(Entity source, EntityLivingBase indirect) { return new EntityDamageSourceIndirect("mob", source, indirect); }

    public static DamageSource causeArrowDamage(Entity arrow, Entity indirect) { return new EntityDamageSourceIndirect("arrow", arrow, indirect).setProjectile(); }

    public static DamageSource func_76356_a(Entity source, Entity indirect) { return new EntityDamageSourceIndirect("thrown", source, indirect).setProjectile(); }
    public static DamageSource causeThrownDamage(Entity source, Entity indirect) { return func_76356_a(source, indirect); }

    public static DamageSource func_76354_b(Entity source, Entity indirect) { return new EntityDamageSourceIndirect("indirectMagic", source, indirect).setDamageBypassesArmor().setMagicDamage(); }
    public static DamageSource causeIndirectMagicDamage(Entity source, Entity indirect) { return func_76354_b(source, indirect); }

    public static DamageSource causeExplosionDamage(EntityLivingBase entity) {
        return entity != null ? new EntityDamageSource("explosion.player", entity).setDifficultyScaled().setExplosion() : new DamageSource("explosion").setDifficultyScaled().setExplosion();
    }

    public String getDamageType() { return damageType; }

    public Entity getImmediateSource() { return getTrueSource(); }

    public Entity func_76346_g() { return null; }
    public Entity getTrueSource() { return func_76346_g(); }

    public ITextComponent func_151519_b(EntityLivingBase entity) {
        // The real class uses the ".player" message key, naming the victim's attacker, when the
        // victim has one and that key translates; this stub always uses the plain key.
        return new TextComponentTranslation("death.attack." + damageType, entity.getDisplayName());
    }
    public ITextComponent getDeathMessage(EntityLivingBase entity) { return func_151519_b(entity); }

    /**
     * No hunger cost is kept in this stub; in the real class every source costs 0.1 exhaustion,
     * and this call sets that to 0.
     */
    public DamageSource setDamageBypassesArmor() { isUnblockable = true; return this; }
    public boolean isUnblockable() { return isUnblockable; }
    public DamageSource setDamageAllowedInCreativeMode() { isDamageAllowedInCreativeMode = true; return this; }
    public boolean canHarmInCreative() { return isDamageAllowedInCreativeMode; }
    public DamageSource setDamageIsAbsolute() { damageIsAbsolute = true; return this; }
    public boolean isDamageAbsolute() { return damageIsAbsolute; }
    public DamageSource setFireDamage() { fireDamage = true; return this; }
    public boolean func_76347_k() { return fireDamage; }
    public boolean isFireDamage() { return func_76347_k(); }
    public DamageSource setProjectile() { projectile = true; return this; }
    public boolean isProjectile() { return projectile; }
    public DamageSource setDifficultyScaled() { difficultyScaled = true; return this; }
    public boolean isDifficultyScaled() { return difficultyScaled; }
    public DamageSource setMagicDamage() { magicDamage = true; return this; }
    public boolean isMagicDamage() { return magicDamage; }
    public DamageSource setExplosion() { explosion = true; return this; }
    public boolean isExplosion() { return explosion; }

    public boolean isCreativePlayer() {
        Entity entity = getTrueSource();
        return entity instanceof EntityPlayer && ((EntityPlayer) entity).isCreative();
    }
}
