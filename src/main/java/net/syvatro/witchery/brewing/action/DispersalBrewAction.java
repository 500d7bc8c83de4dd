/*
 * Turns a registered dispersal into a brew action whose name part is a prefix translation key
 * built from that dispersal's registry id. When a splash potion is prepared, the action writes its
 * dispersal into the impact modifiers. The nested serializer reads the dispersal from JSON by its
 * resource-location string, or from a packet by its numeric registry id. Because write sends only
 * that numeric id, both ends of the packet must share the same registry numbering.
 */
package net.syvatro.witchery.brewing.action;

import com.google.gson.JsonObject;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.BrewNamePart;
import net.syvatro.witchery.brewing.Dispersal;
import net.syvatro.witchery.brewing.ItemKey;
import net.syvatro.witchery.brewing.ModifiersImpact;

import org.jetbrains.annotations.NotNull;

public class DispersalBrewAction extends BrewAction {
    private final Dispersal dispersal;

    public DispersalBrewAction(ItemKey itemKey, BrewActionSerializer<?> serializer, int powerCost, Dispersal dispersal) {
        // getTranslationKey has to be static because it is called inside the super constructor
        // arguments, before this.dispersal is assigned.
        super(itemKey, serializer, new BrewNamePart(getTranslationKey(dispersal), BrewNamePart.Position.PREFIX), powerCost, true, false, null);
        this.dispersal = dispersal;
    }

    /**
     * For example, a dispersal registered as "modid:cone" yields "dispersal.modid.cone": the
     * namespace comes first, then the path.
     */
    private static String getTranslationKey(Dispersal dispersal) {
        ResourceLocation id = Dispersal.REGISTRY.getKey(dispersal);

        // An unregistered dispersal gets a fixed fallback key rather than a null id being
        // dereferenced.
        if (id == null)
            return "dispersal.witchery.null";

        return "dispersal." + id.func_110624_b() + '.' + id.func_110623_a();
    }

    @Override
    public final void prepareSplashPotion(World world, BrewActionList actionList, ModifiersImpact modifiersImpact) {
        modifiersImpact.setGeneralDispersal(dispersal);
    }

    public Dispersal getDispersal() {
        return dispersal;
    }

    public static class Serializer implements BrewActionSerializer<DispersalBrewAction> {
        @Override
        @NotNull
        public DispersalBrewAction read(@NotNull ItemKey itemKey, int powerCost, @NotNull JsonObject object) {
            return new DispersalBrewAction(itemKey, this, powerCost, Dispersal.REGISTRY.get(new ResourceLocation(object.get("dispersal").getAsString())));
        }

        @Override
        @NotNull
        public DispersalBrewAction read(@NotNull ItemKey itemKey, int powerCost, @NotNull PacketBuffer buffer) {
            // The integer read here is the registry id that write sends, so a dispersal survives
            // the round trip only if both sides registered it under the same id.
            return new DispersalBrewAction(itemKey, this, powerCost, Dispersal.REGISTRY.get(buffer.func_150792_a()));
        }

        @Override
        public void write(@NotNull PacketBuffer buffer, @NotNull DispersalBrewAction action) {
            buffer.func_150787_b(Dispersal.REGISTRY.getId(action.dispersal));
        }
    }
}
