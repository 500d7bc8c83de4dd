/*
 * Describes one way a brew spreads when it is thrown or driven by a ritual. Each subclass handles
 * a splash impact and a repeating ritual pulse, and reports through a RitualStatus whether the
 * ritual is still going. The instance also holds a book page count and per-page link arrays.
 */
package net.syvatro.witchery.brewing;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.registry.WitcheryIdentityRegistry;

public abstract class Dispersal {

    public static final WitcheryIdentityRegistry<ResourceLocation, Dispersal> REGISTRY = new WitcheryIdentityRegistry<>(4);

    protected static final String[] EMPTY_LINKS = new String[0];

    private final int bookPages;
    /**
     * Indexed by page; with the no-argument constructor this array is empty, so every getLinks
     * call returns EMPTY_LINKS.
     */
    private final String[][] links;

    public Dispersal() {
        this(0);
    }

    public Dispersal(int bookPages, String[]... links) {
        this.bookPages = bookPages;
        this.links = links;
    }

    public abstract void onImpactSplashPotion(World world, BrewActionList actionList, RayTraceResult mop, ModifiersImpact modifiers);

    public abstract RitualStatus onUpdateRitual(World worldObj, BlockPos pos, BrewActionList actionList, ModifiersRitual modifiers, ModifiersImpact impactModifiers);

    public int getBookPages() {
        return bookPages;
    }

    public String[] getLinks(int page) {
        // Pages past the stored arrays fall back to a shared empty array instead of throwing.
        if (page >= links.length) return EMPTY_LINKS;
        return links[page];
    }
}
