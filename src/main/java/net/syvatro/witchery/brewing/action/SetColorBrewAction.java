/*
 * Brew action that carries a dye colour. The colour is handed to the base constructor as its last
 * argument and also kept here for naming and syncing. Several colour actions may be added to one
 * brew. The serializer turns a JSON colour name into the enum constant, for example "light_blue"
 * into LIGHT_BLUE, and sends the colour over the network as its integer index.
 */
package net.syvatro.witchery.brewing.action;

import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.network.PacketBuffer;
import net.syvatro.witchery.brewing.ItemKey;

import org.jetbrains.annotations.NotNull;

public class SetColorBrewAction extends BrewAction implements NamedModifier {
    private final EnumDyeColor color;

    public SetColorBrewAction(ItemKey itemKey, BrewActionSerializer<?> serializer, int powerCost, EnumDyeColor color) {
        super(itemKey, serializer, null, powerCost, false, false, color);
        this.color = color;
    }

    @Override
    public boolean getAllowMultiple() {
        // Returning true lets more than one colour action appear in the same brew.
        return true;
    }

    @Override
    @NotNull
    public String getName() {
        return color.func_176610_l();
    }

    public static class Serializer implements BrewActionSerializer<SetColorBrewAction> {
        @Override
        @NotNull
        public SetColorBrewAction read(@NotNull ItemKey itemKey, int powerCost, @NotNull JsonObject object) {
            // Locale.ROOT keeps the uppercasing independent of the default locale, where a rule
            // such as the Turkish dotted i could break the match; a name that matches no constant
            // makes valueOf throw IllegalArgumentException.
            return new SetColorBrewAction(itemKey, this, powerCost, EnumDyeColor.valueOf(object.get("color").getAsString().toUpperCase(Locale.ROOT)));
        }

        @Override
        @NotNull
        public SetColorBrewAction read(@NotNull ItemKey itemKey, int powerCost, @NotNull PacketBuffer buffer) {
            // This reads back the same integer index that write sends, so the colour arrives
            // unchanged.
            return new SetColorBrewAction(itemKey, this, powerCost, EnumDyeColor.func_176764_b(buffer.func_150792_a()));
        }

        @Override
        public void write(@NotNull PacketBuffer buffer, @NotNull SetColorBrewAction action) {
            buffer.func_150787_b(action.color.func_176765_a());
        }
    }
}
