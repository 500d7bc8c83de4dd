// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.SharedMonsterAttributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
    /**
     * The game marks several of these attributes, max health among them, as watched and gives some
     * a description; this stub sets neither.
     */
    public static final IAttribute MAX_HEALTH = new RangedAttribute(null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D);
    public static final IAttribute FOLLOW_RANGE = new RangedAttribute(null, "generic.followRange", 32.0D, 0.0D, 2048.0D);
    public static final IAttribute KNOCKBACK_RESISTANCE = new RangedAttribute(null, "generic.knockbackResistance", 0.0D, 0.0D, 1.0D);
    public static final IAttribute MOVEMENT_SPEED = new RangedAttribute(null, "generic.movementSpeed", 0.7D, 0.0D, 1024.0D);
    public static final IAttribute FLYING_SPEED = new RangedAttribute(null, "generic.flyingSpeed", 0.4D, 0.0D, 1024.0D);
    public static final IAttribute ATTACK_DAMAGE = new RangedAttribute(null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
    public static final IAttribute ATTACK_SPEED = new RangedAttribute(null, "generic.attackSpeed", 4.0D, 0.0D, 1024.0D);
    public static final IAttribute ARMOR = new RangedAttribute(null, "generic.armor", 0.0D, 0.0D, 30.0D);
    public static final IAttribute LUCK = new RangedAttribute(null, "generic.luck", 0.0D, -1024.0D, 1024.0D);

    public static final IAttribute field_111267_a = MAX_HEALTH;
    public static final IAttribute field_111265_b = FOLLOW_RANGE;
    public static final IAttribute field_111263_d = MOVEMENT_SPEED;
    public static final IAttribute field_111264_e = ATTACK_DAMAGE;
}
