// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.JsonToNBT.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Parses the text form that NBTBase.toString writes ({key:1b,list:[1,2],arr:[I;1,2],s:"text"}). */
public class JsonToNBT {
    private static final Pattern DOUBLE_PLAIN = Pattern.compile("[-+]?(?:[0-9]+\\.|[0-9]*\\.[0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DECIMAL = Pattern.compile("[-+]?(?:[0-9]+\\.?|[0-9]*\\.[0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern INTEGER = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private final String text;
    private int pos;

    private JsonToNBT(String text) { this.text = text; }

    public static NBTTagCompound getTagFromJson(String json) throws NBTException {
        JsonToNBT p = new JsonToNBT(json);
        NBTTagCompound tag = p.readCompound();
        p.skipWhitespace();
        if (p.pos < json.length()) throw p.error("Trailing data found");
        return tag;
    }

    private NBTException error(String msg) { return new NBTException(msg, text, pos); }
    private void skipWhitespace() { while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++; }
    private char peek() { return text.charAt(pos); }

    private void expect(char c) throws NBTException {
        skipWhitespace();
        if (pos >= text.length() || text.charAt(pos) != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private boolean accept(char c) {
        skipWhitespace();
        if (pos < text.length() && text.charAt(pos) == c) { pos++; return true; }
        return false;
    }

    private static boolean isPlain(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String readString() throws NBTException {
        skipWhitespace();
        if (pos >= text.length()) throw error("Expected string");
        if (peek() == '"' || peek() == '\'') return readQuoted(text.charAt(pos++));
        int start = pos;
        while (pos < text.length() && isPlain(peek())) pos++;
        return text.substring(start, pos);
    }

    private String readQuoted(char quote) throws NBTException {
        StringBuilder b = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == '\\') {
                if (pos >= text.length()) break;
                // Any character after a backslash is kept as written, so an input like "\n" gives
                // just the letter n; the real parser accepts only a backslash or the enclosing
                // quote after a backslash and throws "Invalid escape sequence" for anything else.
                b.append(text.charAt(pos++));
            } else if (c == quote) {
                return b.toString();
            } else {
                b.append(c);
            }
        }
        throw error("Missing termination quote");
    }

    private NBTBase readValue() throws NBTException {
        skipWhitespace();
        if (pos >= text.length()) throw error("Expected value");
        char c = peek();
        if (c == '{') return readCompound();
        if (c == '[') return readListOrArray();
        if (c == '"' || c == '\'') { pos++; return new NBTTagString(readQuoted(c)); }
        String s = readString();
        if (s.isEmpty()) throw error("Expected value");
        return typed(s);
    }

    private static NBTBase typed(String s) {
        try {
            char last = Character.toLowerCase(s.charAt(s.length() - 1));
            String body = s.substring(0, s.length() - 1);
            if (last == 'b' && INTEGER.matcher(body).matches()) return new NBTTagByte(Byte.parseByte(body));
            if (last == 's' && INTEGER.matcher(body).matches()) return new NBTTagShort(Short.parseShort(body));
            if (last == 'l' && INTEGER.matcher(body).matches()) return new NBTTagLong(Long.parseLong(body));
            if (last == 'f' && DECIMAL.matcher(body).matches()) return new NBTTagFloat(Float.parseFloat(body));
            if (last == 'd' && DECIMAL.matcher(body).matches()) return new NBTTagDouble(Double.parseDouble(body));
            if (INTEGER.matcher(s).matches()) return new NBTTagInt(Integer.parseInt(s));
            if (DOUBLE_PLAIN.matcher(s).matches()) return new NBTTagDouble(Double.parseDouble(s));
        } catch (NumberFormatException ignored) {
            // out of range: kept as text
        }
        if ("true".equalsIgnoreCase(s)) return new NBTTagByte((byte) 1);
        if ("false".equalsIgnoreCase(s)) return new NBTTagByte((byte) 0);
        return new NBTTagString(s);
    }

    private NBTTagCompound readCompound() throws NBTException {
        expect('{');
        NBTTagCompound tag = new NBTTagCompound();
        if (accept('}')) return tag;
        do {
            String key = readString();
            if (key.isEmpty()) throw error("Expected non-empty key");
            expect(':');
            tag.setTag(key, readValue());
        } while (accept(','));
        expect('}');
        return tag;
    }

    private NBTBase readListOrArray() throws NBTException {
        expect('[');
        if (pos + 1 < text.length() && text.charAt(pos + 1) == ';' && "BIL".indexOf(peek()) >= 0) {
            char type = peek();
            pos += 2;
            List<Number> values = new ArrayList<>();
            if (!accept(']')) {
                do {
                    NBTBase v = readValue();
                    // Any numeric tag is accepted and narrowed through getLong, so [B;1,2] and
                    // [I;1.5f] both parse, the latter giving 1. The real parser instead throws
                    // unless each element already has the array's own type: 1b for B, plain ints
                    // for I, and an L suffix for L.
                    if (!(v instanceof NBTPrimitive)) throw error("Invalid array element");
                    values.add(((NBTPrimitive) v).getLong());
                } while (accept(','));
                expect(']');
            }
            return type == 'B' ? new NBTTagByteArray(values) : type == 'I' ? new NBTTagIntArray(values) : new NBTTagLongArray(values);
        }
        NBTTagList list = new NBTTagList();
        if (accept(']')) return list;
        do {
            NBTBase v = readValue();
            if (list.tagCount() > 0 && list.getTagType() != v.getId()) throw error("Can't insert " + NBTBase.getTagTypeName(v.getId()) + " into list of " + NBTBase.getTagTypeName(list.getTagType()));
            list.appendTag(v);
        } while (accept(','));
        expect(']');
        return list;
    }
}
