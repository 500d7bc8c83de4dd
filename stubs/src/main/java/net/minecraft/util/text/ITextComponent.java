// Stand-in for the host's API (written from the project's callers): net.minecraft.util.text.ITextComponent.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
    ITextComponent func_150255_a(Style style);
    default ITextComponent setStyle(Style style) { return func_150255_a(style); }
    Style getStyle();
    ITextComponent func_150258_a(String text);
    default ITextComponent appendText(String text) { return func_150258_a(text); }
    ITextComponent func_150257_a(ITextComponent component);
    default ITextComponent appendSibling(ITextComponent component) { return func_150257_a(component); }
    /** This component's own text, without siblings or formatting. */
    String getUnformattedComponentText();
    String getUnformattedText();
    String func_150254_d();
    default String getFormattedText() { return func_150254_d(); }
    List<ITextComponent> getSiblings();
    ITextComponent createCopy();

    /** Converts components to and from their JSON form ({"text":..} / {"translate":..,"with":[..]}, style keys, "extra"). */
    public class Serializer {
        public static String func_150696_a(ITextComponent component) { return toJson(component).toString(); }
        public static String componentToJson(ITextComponent component) { return func_150696_a(component); }
        public static ITextComponent func_150699_a(String json) { return fromJson(new JsonParser().parse(json)); }
        public static ITextComponent jsonToComponent(String json) { return func_150699_a(json); }

        /**
         * Writes only color and the five on/off style flags. The game's serializer also writes
         * click and hover events and insertion text, and has its own forms for score, selector and
         * keybind components, which this stub writes as plain text.
         */
        private static JsonElement toJson(ITextComponent c) {
            JsonObject o = new JsonObject();
            Style s = c.getStyle();
            if (s.colorRaw() != null) o.addProperty("color", s.colorRaw().getFriendlyName());
            if (s.boldRaw() != null) o.addProperty("bold", s.boldRaw());
            if (s.italicRaw() != null) o.addProperty("italic", s.italicRaw());
            if (s.underlinedRaw() != null) o.addProperty("underlined", s.underlinedRaw());
            if (s.strikethroughRaw() != null) o.addProperty("strikethrough", s.strikethroughRaw());
            if (s.obfuscatedRaw() != null) o.addProperty("obfuscated", s.obfuscatedRaw());
            if (!c.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (ITextComponent sibling : c.getSiblings()) extra.add(toJson(sibling));
                o.add("extra", extra);
            }
            if (c instanceof TextComponentTranslation) {
                TextComponentTranslation t = (TextComponentTranslation) c;
                o.addProperty("translate", t.getKey());
                if (t.getFormatArgs().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : t.getFormatArgs()) with.add(arg instanceof ITextComponent ? toJson((ITextComponent) arg) : new JsonPrimitive(String.valueOf(arg)));
                    o.add("with", with);
                }
            } else {
                o.addProperty("text", c.getUnformattedComponentText());
            }
            return o;
        }

        private static ITextComponent fromJson(JsonElement e) {
            if (e.isJsonPrimitive()) return new TextComponentString(e.getAsString());
            if (e.isJsonArray()) {
                ITextComponent first = null;
                for (JsonElement part : e.getAsJsonArray()) {
                    ITextComponent c = fromJson(part);
                    if (first == null) first = c;
                    else first.appendSibling(c);
                }
                return first;
            }
            JsonObject o = e.getAsJsonObject();
            ITextComponent c;
            if (o.has("translate")) {
                Object[] args = new Object[0];
                if (o.has("with")) {
                    JsonArray with = o.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < args.length; i++) {
                        ITextComponent arg = fromJson(with.get(i));
                        boolean plain = arg instanceof TextComponentString && arg.getStyle().isEmpty() && arg.getSiblings().isEmpty();
                        args[i] = plain ? arg.getUnformattedComponentText() : arg;
                    }
                }
                c = new TextComponentTranslation(o.get("translate").getAsString(), args);
            } else {
                // An object with neither translate nor text becomes an empty text component here,
                // where the game's deserializer throws a JsonParseException.
                c = new TextComponentString(o.has("text") ? o.get("text").getAsString() : "");
            }
            // Click and hover events and insertion are not read back by this stub, unlike the
            // game.
            Style s = new Style();
            if (o.has("color")) s.setColor(TextFormatting.getValueByName(o.get("color").getAsString()));
            if (o.has("bold")) s.setBold(o.get("bold").getAsBoolean());
            if (o.has("italic")) s.setItalic(o.get("italic").getAsBoolean());
            if (o.has("underlined")) s.setUnderlined(o.get("underlined").getAsBoolean());
            if (o.has("strikethrough")) s.setStrikethrough(o.get("strikethrough").getAsBoolean());
            if (o.has("obfuscated")) s.setObfuscated(o.get("obfuscated").getAsBoolean());
            c.setStyle(s);
            if (o.has("extra")) for (JsonElement part : o.getAsJsonArray("extra")) c.appendSibling(fromJson(part));
            return c;
        }
    }
}
