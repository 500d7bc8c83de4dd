// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.NBTPredicate.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;

/** Passes when the tested NBT holds every key and value of its tag (ANY passes always). */
public class NBTPredicate {
    public static final NBTPredicate ANY = new NBTPredicate(null);
    public static final NBTPredicate field_193479_a = ANY;

    private final NBTTagCompound tag;

    public NBTPredicate(NBTTagCompound tag) { this.tag = tag; }

    public boolean test(ItemStack item) { return this == ANY || test(item.getTagCompound()); }

    public boolean func_193475_a(Entity entity) {
        return this == ANY || test(entity.writeToNBT(new NBTTagCompound()));
    }
    public boolean test(Entity entity) { return func_193475_a(entity); }

    public boolean func_193477_a(NBTBase nbt) {
        if (nbt == null) return this == ANY;
        return tag == null || NBTUtil.areNBTEquals(tag, nbt, true);
    }
    public boolean test(NBTBase nbt) { return func_193477_a(nbt); }

    /** A string of NBT text, or nothing for ANY. */
    public static NBTPredicate func_193476_a(JsonElement json) {
        if (json == null || json.isJsonNull()) return ANY;
        try {
            return new NBTPredicate(JsonToNBT.getTagFromJson(json.getAsString()));
        } catch (NBTException e) {
            throw new JsonSyntaxException("Invalid nbt tag: " + e.getMessage());
        }
    }
    public static NBTPredicate deserialize(JsonElement json) { return func_193476_a(json); }
}
