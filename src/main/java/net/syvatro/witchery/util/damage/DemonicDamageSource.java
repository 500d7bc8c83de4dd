/*
 * Marks damage as magic, ignoring armor and absolute, and keeps the entity that caused it. Its
 * death messages name the victim, that entity and, in some cases, the entity's held item.
 */
package net.syvatro.witchery.util.damage;

import net.minecraft.util.text.translation.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class DemonicDamageSource extends DamageSource {
    protected final Entity damageSourceEntity;

    public DemonicDamageSource(Entity damageSource) {
        // The type "magic" makes the death message keys death.attack.magic and
        // death.attack.magic.item.
        super("magic");
        this.damageSourceEntity = damageSource;
        setDamageBypassesArmor();
        setMagicDamage();
        setDamageIsAbsolute();
    }

    @Override
    public Entity getTrueSource() {
        // Reports the stored entity as the true source instead of leaving it unset.
        return this.damageSourceEntity;
    }

    @Override
    public ITextComponent getDeathMessage(EntityLivingBase entityLivingBase) {
        ItemStack itemStack = null;
        if (this.damageSourceEntity instanceof EntityLivingBase) {
            // Only living entities hold items, so for any other source the item stays null and the
            // plain message is used.
            itemStack = ((EntityLivingBase) this.damageSourceEntity).getHeldItem(((EntityLivingBase) this.damageSourceEntity).getActiveHand());
        }

        String s = "death.attack." + this.damageType;
        String s1 = s + ".item";
        // The item form needs a custom-named item and a translatable item key; otherwise only
        // victim and source names fill the message.
        return itemStack != null && itemStack.hasDisplayName() && I18n.canTranslate(s1) ? new TextComponentTranslation(s1, new Object[]{entityLivingBase.getDisplayName(), this.damageSourceEntity.getDisplayName(), itemStack.getTextComponent()}) : new TextComponentTranslation(s, new Object[]{entityLivingBase.getDisplayName(), this.damageSourceEntity.getDisplayName()});
    }

    @Override
    public boolean isDifficultyScaled() {
        // Difficulty scaling applies only to non-player living sources; null fails the instanceof
        // test anyway.
        return this.damageSourceEntity != null && this.damageSourceEntity instanceof EntityLivingBase && !(this.damageSourceEntity instanceof EntityPlayer);
    }
}
