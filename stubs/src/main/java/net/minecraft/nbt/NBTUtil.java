// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTUtil.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class NBTUtil {
    /**
     * Unlike the game's method, only Name and Id are read; a Properties compound holding the
     * profile's properties, such as textures, is ignored.
     */
    @Nullable
    public static GameProfile readGameProfileFromNBT(NBTTagCompound compound) {
        String name = compound.hasKey("Name", 8) ? compound.getString("Name") : null;
        UUID id = compound.hasKey("Id", 8) ? parseUUID(compound.getString("Id")) : null;
        try {
            return new GameProfile(id, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static UUID parseUUID(String s) {
        try {
            return UUID.fromString(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Unlike the game's method, the profile's properties are not written as a Properties compound;
     * only Name and Id are set.
     */
    public static NBTTagCompound func_180708_a(NBTTagCompound compound, GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) compound.setString("Name", profile.getName());
        if (profile.getId() != null) compound.setString("Id", profile.getId().toString());
        return compound;
    }
    public static NBTTagCompound writeGameProfile(NBTTagCompound compound, GameProfile profile) { return func_180708_a(compound, profile); }

    public static NBTTagCompound createUUIDTag(UUID uuid) {
        NBTTagCompound c = new NBTTagCompound();
        c.setLong("M", uuid.getMostSignificantBits());
        c.setLong("L", uuid.getLeastSignificantBits());
        return c;
    }
    public static UUID getUUIDFromTag(NBTTagCompound tag) { return new UUID(tag.getLong("M"), tag.getLong("L")); }

    public static NBTTagCompound func_186859_a(BlockPos pos) {
        NBTTagCompound c = new NBTTagCompound();
        c.setInteger("X", pos.getX());
        c.setInteger("Y", pos.getY());
        c.setInteger("Z", pos.getZ());
        return c;
    }
    public static NBTTagCompound createPosTag(BlockPos pos) { return func_186859_a(pos); }
    public static BlockPos func_186861_c(NBTTagCompound tag) { return new BlockPos(tag.getInteger("X"), tag.getInteger("Y"), tag.getInteger("Z")); }
    public static BlockPos getPosFromTag(NBTTagCompound tag) { return func_186861_c(tag); }

    /** {Name:"ns:block",Properties:{prop:"value",..}}; an unknown block reads as air, unknown values keep the default. */
    public static IBlockState readBlockState(NBTTagCompound tag) {
        if (!tag.hasKey("Name", 8)) return Block.REGISTRY.getObject(new ResourceLocation("air")).getDefaultState();
        Block block = Block.REGISTRY.getObject(new ResourceLocation(tag.getString("Name")));
        IBlockState state = block.getDefaultState();
        if (tag.hasKey("Properties", 10)) {
            NBTTagCompound properties = tag.getCompoundTag("Properties");
            for (String key : properties.getKeySet()) {
                IProperty<?> property = block.getBlockState().getProperty(key);
                if (property != null) state = withValue(state, property, properties.getString(key));
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> IBlockState withValue(IBlockState state, IProperty<T> property, String value) {
        com.google.common.base.Optional<T> parsed = property.parseValue(value);
        return parsed.isPresent() ? state.withProperty(property, parsed.get()) : state;
    }

    public static NBTTagCompound writeBlockState(NBTTagCompound tag, IBlockState state) {
        tag.setString("Name", Block.REGISTRY.getNameForObject(state.getBlock()).toString());
        if (!state.getProperties().isEmpty()) {
            NBTTagCompound properties = new NBTTagCompound();
            for (Map.Entry<IProperty<?>, Comparable<?>> e : state.getProperties().entrySet()) {
                properties.setString(e.getKey().getName(), valueName(e.getKey(), e.getValue()));
            }
            tag.setTag("Properties", properties);
        }
        return tag;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }

    /**
     * Whether template holds no more than compare: every key of a template compound must be in compare
     * with a matching value; a template list must match (in any order) elements of compare's list when
     * compareTagList, else be equal.
     */
    public static boolean areNBTEquals(@Nullable NBTBase template, @Nullable NBTBase compare, boolean compareTagList) {
        if (template == compare || template == null) return true;
        if (compare == null || !template.getClass().equals(compare.getClass())) return false;
        if (template instanceof NBTTagCompound) {
            NBTTagCompound t = (NBTTagCompound) template, c = (NBTTagCompound) compare;
            for (String key : t.getKeySet()) {
                if (!areNBTEquals(t.getTag(key), c.getTag(key), compareTagList)) return false;
            }
            return true;
        }
        if (template instanceof NBTTagList && compareTagList) {
            NBTTagList t = (NBTTagList) template, c = (NBTTagList) compare;
            if (t.tagCount() == 0) return c.tagCount() == 0;
            for (NBTBase element : t) {
                boolean found = false;
                for (NBTBase candidate : c) {
                    if (areNBTEquals(element, candidate, true)) { found = true; break; }
                }
                if (!found) return false;
            }
            return true;
        }
        return template.equals(compare);
    }
}
