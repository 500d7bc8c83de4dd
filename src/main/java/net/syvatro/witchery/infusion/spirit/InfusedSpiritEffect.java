package net.syvatro.witchery.infusion.spirit;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.syvatro.witchery.registry.WitcheryIdentityRegistry;

/**
 * What the spirits bound into a fetish do. The counts are the spirits, spectres, banshees and
 * poltergeists the effect takes; inBook says whether the fetish book shows it. Effects order by
 * registry id, so a sorted map of effects follows registration order.
 */
public class InfusedSpiritEffect implements Comparable<InfusedSpiritEffect> {
    public static final WitcheryIdentityRegistry<ResourceLocation, InfusedSpiritEffect> REGISTRY = new WitcheryIdentityRegistry<>();

    private final String name;
    private final byte spirits;
    private final byte spectres;
    private final byte banshees;
    private final byte poltergeists;
    private final boolean inBook;

    public InfusedSpiritEffect(String name, byte spirits, byte spectres, byte banshees, byte poltergeists, boolean inBook) {
        this.name = name;
        this.spirits = spirits;
        this.spectres = spectres;
        this.banshees = banshees;
        this.poltergeists = poltergeists;
        this.inBook = inBook;
    }

    public String getName() {
        return name;
    }

    public byte getSpirits() {
        return spirits;
    }

    public byte getSpectres() {
        return spectres;
    }

    public byte getBanshees() {
        return banshees;
    }

    public byte getPoltergeists() {
        return poltergeists;
    }

    public boolean isInBook() {
        return inBook;
    }

    /**
     * Runs the effect for a fetish tile; trigger is set when something set the fetish off. Returns
     * whether the effect acted. The base effect does nothing.
     */
    public boolean doUpdateEffect(TileEntity tile, boolean trigger, ArrayList<EntityLivingBase> nearbyLivingEntities) {
        return false;
    }

    @Override
    public int compareTo(InfusedSpiritEffect other) {
        int byId = Integer.compare(REGISTRY.getId(this), REGISTRY.getId(other));
        return byId != 0 ? byId : name.compareTo(other.name);
    }
}
