// Stand-in for the host's API (written from the project's callers): net.minecraft.potion.PotionEffect.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** One active effect: its potion, ticks left and strength. */
public class PotionEffect implements java.lang.Comparable<net.minecraft.potion.PotionEffect> {
    private final Potion potion;
    private int duration;
    private int amplifier;
    private boolean isAmbient;
    private boolean showParticles;
    private boolean isPotionDurationMax;
    private List<ItemStack> curativeItems;

    public PotionEffect(Potion potion) { this(potion, 0, 0); }
    public PotionEffect(Potion potion, int duration) { this(potion, duration, 0); }
    public PotionEffect(Potion potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.isAmbient = ambient;
        this.showParticles = showParticles;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier, other.isAmbient, other.showParticles);
        this.curativeItems = other.curativeItems == null ? null : new ArrayList<>(other.curativeItems);
    }

    /** Takes over a stronger amplifier, or a longer duration at the same amplifier. */
    public void combine(PotionEffect other) {
        // Unlike Minecraft, no warning is logged when other holds a different potion.
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
        }
        // Ambient is cleared here even when the stronger or longer effect was just taken over;
        // Minecraft clears it only when neither was taken.
        if (!other.isAmbient && isAmbient) isAmbient = false;
        showParticles = other.showParticles;
    }

    public Potion func_188419_a() { return potion; }
    public Potion getPotion() { return func_188419_a(); }
    public int getDuration() { return duration; }
    public int func_76458_c() { return amplifier; }
    public int getAmplifier() { return func_76458_c(); }
    public boolean getIsAmbient() { return isAmbient; }
    public boolean doesShowParticles() { return showParticles; }
    public boolean getIsPotionDurationMax() { return isPotionDurationMax; }
    public void setPotionDurationMax(boolean max) { this.isPotionDurationMax = max; }
    public String getEffectName() { return potion.getName(); }

    /** Runs the effect's tick work and counts down; false once it has run out. */
    public boolean onUpdate(EntityLivingBase entity) {
        if (duration > 0) {
            if (potion.isReady(duration, amplifier)) potion.performEffect(entity, amplifier);
            --duration;
        }
        return duration > 0;
    }

    public List<ItemStack> getCurativeItems() {
        if (curativeItems == null) {
            curativeItems = new ArrayList<>();
            curativeItems.add(new ItemStack(Items.MILK_BUCKET));
        }
        return curativeItems;
    }

    public void setCurativeItems(List<ItemStack> items) { this.curativeItems = items; }

    public boolean isCurativeItem(ItemStack stack) {
        for (ItemStack curative : getCurativeItems()) {
            if (curative.getItem() == stack.getItem() && curative.getMetadata() == stack.getMetadata()) return true;
        }
        return false;
    }

    /**
     * Unlike Forge, the curative items list is neither written here nor read back by
     * readCustomPotionEffectFromNBT.
     */
    public NBTTagCompound writeCustomPotionEffectToNBT(NBTTagCompound nbt) {
        nbt.setByte("Id", (byte) Potion.getIdFromPotion(potion));
        nbt.setByte("Amplifier", (byte) amplifier);
        nbt.setInteger("Duration", duration);
        nbt.setBoolean("Ambient", isAmbient);
        nbt.setBoolean("ShowParticles", showParticles);
        return nbt;
    }

    public static PotionEffect readCustomPotionEffectFromNBT(NBTTagCompound nbt) {
        Potion potion = Potion.getPotionById(nbt.getByte("Id") & 0xFF);
        if (potion == null) return null;
        boolean particles = !nbt.hasKey("ShowParticles") || nbt.getBoolean("ShowParticles");
        return new PotionEffect(potion, nbt.getInteger("Duration"), nbt.getByte("Amplifier") < 0 ? 0 : nbt.getByte("Amplifier"), nbt.getBoolean("Ambient"), particles);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect) o;
        return duration == e.duration && amplifier == e.amplifier && isAmbient == e.isAmbient && potion.equals(e.potion);
    }

    @Override
    public int hashCode() { return ((potion.hashCode() * 31 + duration) * 31 + amplifier) * 31 + (isAmbient ? 1 : 0); }

    @Override
    public int compareTo(PotionEffect o) {
        // Equal ambient flags and durations compare as 0 here, where Minecraft goes on to compare
        // the potions' liquid colours.
        if (isAmbient != o.isAmbient) return isAmbient ? 1 : -1;
        return Integer.compare(duration, o.duration);
    }

    @Override
    public String toString() { return getEffectName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
