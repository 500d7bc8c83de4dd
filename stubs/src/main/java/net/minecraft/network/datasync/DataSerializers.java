// Stand-in for the host's API (written from the project's callers): net.minecraft.network.datasync.DataSerializers.
package net.minecraft.network.datasync;

import com.google.common.base.Optional;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class DataSerializers {
    /**
     * Unlike Minecraft's serializers, which write and read their values on a packet buffer, these
     * only name a value type and make keys.
     */
    public static final DataSerializer<Byte> BYTE = new DataSerializer<Byte>() { };
    public static final DataSerializer<Integer> VARINT = new DataSerializer<Integer>() { };
    public static final DataSerializer<Float> FLOAT = new DataSerializer<Float>() { };
    public static final DataSerializer<String> STRING = new DataSerializer<String>() { };
    public static final DataSerializer<Boolean> BOOLEAN = new DataSerializer<Boolean>() { };
    public static final DataSerializer<Optional<UUID>> OPTIONAL_UNIQUE_ID = new DataSerializer<Optional<UUID>>() { };
    public static final DataSerializer<ItemStack> ITEM_STACK = new DataSerializer<ItemStack>() { };
    public static final DataSerializer<NBTTagCompound> COMPOUND_TAG = new DataSerializer<NBTTagCompound>() { };

    public static final DataSerializer<Byte> field_187191_a = BYTE;
    public static final DataSerializer<Integer> field_187192_b = VARINT;
    public static final DataSerializer<Boolean> field_187198_h = BOOLEAN;
}
