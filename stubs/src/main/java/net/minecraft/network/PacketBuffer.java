// Stand-in for the host's API (written from the project's callers): net.minecraft.network.PacketBuffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;
import io.netty.util.ByteProcessor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

/** A ByteBuf (every ByteBuf method goes to the wrapped buffer) with the game's read/write helpers. */
public class PacketBuffer extends ByteBuf {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf wrapped) { this.buf = wrapped; }

    public static int getVarIntSize(int value) {
        for (int i = 1; i < 5; i++) if ((value & -1 << i * 7) == 0) return i;
        return 5;
    }

    public PacketBuffer func_150787_b(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }
    public PacketBuffer writeVarInt(int value) { return func_150787_b(value); }

    public int func_150792_a() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) == 128);
        return value;
    }
    public int readVarInt() { return func_150792_a(); }

    public PacketBuffer func_179254_b(long value) {
        while ((value & -128L) != 0L) {
            writeByte((int) (value & 127L) | 128);
            value >>>= 7;
        }
        writeByte((int) value);
        return this;
    }
    public PacketBuffer writeVarLong(long value) { return func_179254_b(value); }

    public long func_179260_f() {
        long value = 0L;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (long) (b & 127) << shift;
            shift += 7;
            if (shift > 70) throw new RuntimeException("VarLong too big");
        } while ((b & 128) == 128);
        return value;
    }
    public long readVarLong() { return func_179260_f(); }

    public PacketBuffer writeByteArray(byte[] array) {
        writeVarInt(array.length);
        writeBytes(array);
        return this;
    }
    public byte[] readByteArray() { return readByteArray(readableBytes()); }
    public byte[] readByteArray(int maxLength) {
        int length = readVarInt();
        if (length > maxLength) throw new DecoderException("ByteArray with size " + length + " is bigger than allowed " + maxLength);
        byte[] array = new byte[length];
        readBytes(array);
        return array;
    }

    public PacketBuffer func_186875_a(int[] array) {
        writeVarInt(array.length);
        for (int v : array) writeVarInt(v);
        return this;
    }
    public PacketBuffer writeVarIntArray(int[] array) { return func_186875_a(array); }
    public int[] func_186863_b() { return readVarIntArray(readableBytes()); }
    public int[] readVarIntArray() { return func_186863_b(); }
    public int[] readVarIntArray(int maxLength) {
        int length = readVarInt();
        if (length > maxLength) throw new DecoderException("VarIntArray with size " + length + " is bigger than allowed " + maxLength);
        int[] array = new int[length];
        for (int i = 0; i < length; i++) array[i] = readVarInt();
        return array;
    }

    public PacketBuffer func_180714_a(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767) throw new EncoderException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }
    public PacketBuffer writeString(String string) { return func_180714_a(string); }

    public String func_150789_c(int maxLength) {
        int length = readVarInt();
        if (length > maxLength * 4) throw new DecoderException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
        if (length < 0) throw new DecoderException("The received encoded string buffer length is less than zero! Weird string!");
        String s = toString(readerIndex(), length, StandardCharsets.UTF_8);
        readerIndex(readerIndex() + length);
        if (s.length() > maxLength) throw new DecoderException("The received string length is longer than maximum allowed (" + length + " > " + maxLength + ")");
        return s;
    }
    public String readString(int maxLength) { return func_150789_c(maxLength); }

    public PacketBuffer func_192572_a(ResourceLocation location) { return writeString(location.toString()); }
    public PacketBuffer writeResourceLocation(ResourceLocation location) { return func_192572_a(location); }
    public ResourceLocation func_192575_l() { return new ResourceLocation(readString(32767)); }
    public ResourceLocation readResourceLocation() { return func_192575_l(); }

    public PacketBuffer func_179255_a(BlockPos pos) { writeLong(pos.toLong()); return this; }
    public PacketBuffer writeBlockPos(BlockPos pos) { return func_179255_a(pos); }
    public BlockPos func_179259_c() { return BlockPos.fromLong(readLong()); }
    public BlockPos readBlockPos() { return func_179259_c(); }

    public PacketBuffer func_179249_a(Enum<?> value) { return writeVarInt(value.ordinal()); }
    public PacketBuffer writeEnumValue(Enum<?> value) { return func_179249_a(value); }
    public <T extends Enum<T>> T func_179257_a(Class<T> enumClass) { return enumClass.getEnumConstants()[readVarInt()]; }
    public <T extends Enum<T>> T readEnumValue(Class<T> enumClass) { return func_179257_a(enumClass); }

    public PacketBuffer writeUniqueId(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }
    public UUID readUniqueId() { return new UUID(readLong(), readLong()); }

    public PacketBuffer writeTextComponent(ITextComponent component) { return writeString(ITextComponent.Serializer.componentToJson(component)); }
    public ITextComponent readTextComponent() { return ITextComponent.Serializer.jsonToComponent(readString(32767)); }

    /** A compound, or a single 0 byte for null. */
    public PacketBuffer func_150786_a(NBTTagCompound nbt) {
        if (nbt == null) {
            writeByte(0);
        } else {
            try {
                CompressedStreamTools.write(nbt, new ByteBufOutputStream(this));
            } catch (IOException e) {
                throw new EncoderException(e);
            }
        }
        return this;
    }
    public PacketBuffer writeCompoundTag(NBTTagCompound nbt) { return func_150786_a(nbt); }

    /**
     * Unlike the game's method, this reads with no NBT size limit, and an IOException from the
     * read escapes rather than being wrapped in an EncoderException.
     */
    public NBTTagCompound func_150793_b() throws IOException {
        int start = readerIndex();
        if (readByte() == 0) return null;
        readerIndex(start);
        return CompressedStreamTools.read(new ByteBufInputStream(this));
    }
    public NBTTagCompound readCompoundTag() throws IOException { return func_150793_b(); }

    /** Item id (-1 for an empty stack), count, damage and tag. */
    public PacketBuffer func_150788_a(ItemStack stack) {
        if (stack.isEmpty()) {
            writeShort(-1);
        } else {
            writeShort(Item.getIdFromItem(stack.getItem()));
            writeByte(stack.getCount());
            writeShort(stack.getMetadata());
            // Unlike the game, which sends the tag only for items that are damageable or share
            // their tag and otherwise writes a null compound, this always writes the stack's tag.
            writeCompoundTag(stack.getTagCompound());
        }
        return this;
    }
    public PacketBuffer writeItemStack(ItemStack stack) { return func_150788_a(stack); }

    public ItemStack func_150791_c() throws IOException {
        int id = readShort();
        if (id < 0) return ItemStack.EMPTY;
        ItemStack stack = new ItemStack(Item.getItemById(id), readByte(), readShort());
        stack.setTagCompound(readCompoundTag());
        return stack;
    }
    public ItemStack readItemStack() throws IOException { return func_150791_c(); }

    /**
     * Unlike the game's class, whose ByteBuf methods return whatever the wrapped buffer returns, a
     * result that is the wrapped buffer itself is swapped for this wrapper, so chained calls such
     * as writeByte stay on the PacketBuffer; other results, like slices or copies, pass through
     * unwrapped.
     */
    private ByteBuf w(ByteBuf result) { return result == buf ? this : result; }
    @Override public int refCnt() { return buf.refCnt(); }
    @Override public boolean release() { return buf.release(); }
    @Override public boolean release(int decrement) { return buf.release(decrement); }

    @Override public int capacity() { return buf.capacity(); }
    @Override public ByteBuf capacity(int a0) { return w(buf.capacity(a0)); }
    @Override public int maxCapacity() { return buf.maxCapacity(); }
    @Override public ByteBufAllocator alloc() { return buf.alloc(); }
    @Override public ByteOrder order() { return buf.order(); }
    @Override public ByteBuf order(ByteOrder a0) { return w(buf.order(a0)); }
    @Override public ByteBuf unwrap() { return w(buf.unwrap()); }
    @Override public boolean isDirect() { return buf.isDirect(); }
    @Override public boolean isReadOnly() { return buf.isReadOnly(); }
    @Override public ByteBuf asReadOnly() { return w(buf.asReadOnly()); }
    @Override public int readerIndex() { return buf.readerIndex(); }
    @Override public ByteBuf readerIndex(int a0) { return w(buf.readerIndex(a0)); }
    @Override public int writerIndex() { return buf.writerIndex(); }
    @Override public ByteBuf writerIndex(int a0) { return w(buf.writerIndex(a0)); }
    @Override public ByteBuf setIndex(int a0, int a1) { return w(buf.setIndex(a0, a1)); }
    @Override public int readableBytes() { return buf.readableBytes(); }
    @Override public int writableBytes() { return buf.writableBytes(); }
    @Override public int maxWritableBytes() { return buf.maxWritableBytes(); }
    @Override public boolean isReadable() { return buf.isReadable(); }
    @Override public boolean isReadable(int a0) { return buf.isReadable(a0); }
    @Override public boolean isWritable() { return buf.isWritable(); }
    @Override public boolean isWritable(int a0) { return buf.isWritable(a0); }
    @Override public ByteBuf clear() { return w(buf.clear()); }
    @Override public ByteBuf markReaderIndex() { return w(buf.markReaderIndex()); }
    @Override public ByteBuf resetReaderIndex() { return w(buf.resetReaderIndex()); }
    @Override public ByteBuf markWriterIndex() { return w(buf.markWriterIndex()); }
    @Override public ByteBuf resetWriterIndex() { return w(buf.resetWriterIndex()); }
    @Override public ByteBuf discardReadBytes() { return w(buf.discardReadBytes()); }
    @Override public ByteBuf discardSomeReadBytes() { return w(buf.discardSomeReadBytes()); }
    @Override public ByteBuf ensureWritable(int a0) { return w(buf.ensureWritable(a0)); }
    @Override public int ensureWritable(int a0, boolean a1) { return buf.ensureWritable(a0, a1); }
    @Override public boolean getBoolean(int a0) { return buf.getBoolean(a0); }
    @Override public byte getByte(int a0) { return buf.getByte(a0); }
    @Override public short getUnsignedByte(int a0) { return buf.getUnsignedByte(a0); }
    @Override public short getShort(int a0) { return buf.getShort(a0); }
    @Override public short getShortLE(int a0) { return buf.getShortLE(a0); }
    @Override public int getUnsignedShort(int a0) { return buf.getUnsignedShort(a0); }
    @Override public int getUnsignedShortLE(int a0) { return buf.getUnsignedShortLE(a0); }
    @Override public int getMedium(int a0) { return buf.getMedium(a0); }
    @Override public int getMediumLE(int a0) { return buf.getMediumLE(a0); }
    @Override public int getUnsignedMedium(int a0) { return buf.getUnsignedMedium(a0); }
    @Override public int getUnsignedMediumLE(int a0) { return buf.getUnsignedMediumLE(a0); }
    @Override public int getInt(int a0) { return buf.getInt(a0); }
    @Override public int getIntLE(int a0) { return buf.getIntLE(a0); }
    @Override public long getUnsignedInt(int a0) { return buf.getUnsignedInt(a0); }
    @Override public long getUnsignedIntLE(int a0) { return buf.getUnsignedIntLE(a0); }
    @Override public long getLong(int a0) { return buf.getLong(a0); }
    @Override public long getLongLE(int a0) { return buf.getLongLE(a0); }
    @Override public char getChar(int a0) { return buf.getChar(a0); }
    @Override public float getFloat(int a0) { return buf.getFloat(a0); }
    @Override public double getDouble(int a0) { return buf.getDouble(a0); }
    @Override public ByteBuf getBytes(int a0, ByteBuf a1) { return w(buf.getBytes(a0, a1)); }
    @Override public ByteBuf getBytes(int a0, ByteBuf a1, int a2) { return w(buf.getBytes(a0, a1, a2)); }
    @Override public ByteBuf getBytes(int a0, ByteBuf a1, int a2, int a3) { return w(buf.getBytes(a0, a1, a2, a3)); }
    @Override public ByteBuf getBytes(int a0, byte[] a1) { return w(buf.getBytes(a0, a1)); }
    @Override public ByteBuf getBytes(int a0, byte[] a1, int a2, int a3) { return w(buf.getBytes(a0, a1, a2, a3)); }
    @Override public ByteBuf getBytes(int a0, ByteBuffer a1) { return w(buf.getBytes(a0, a1)); }
    @Override public ByteBuf getBytes(int a0, OutputStream a1, int a2) throws IOException { return w(buf.getBytes(a0, a1, a2)); }
    @Override public int getBytes(int a0, GatheringByteChannel a1, int a2) throws IOException { return buf.getBytes(a0, a1, a2); }
    @Override public int getBytes(int a0, FileChannel a1, long a2, int a3) throws IOException { return buf.getBytes(a0, a1, a2, a3); }
    @Override public CharSequence getCharSequence(int a0, int a1, Charset a2) { return buf.getCharSequence(a0, a1, a2); }
    @Override public ByteBuf setBoolean(int a0, boolean a1) { return w(buf.setBoolean(a0, a1)); }
    @Override public ByteBuf setByte(int a0, int a1) { return w(buf.setByte(a0, a1)); }
    @Override public ByteBuf setShort(int a0, int a1) { return w(buf.setShort(a0, a1)); }
    @Override public ByteBuf setShortLE(int a0, int a1) { return w(buf.setShortLE(a0, a1)); }
    @Override public ByteBuf setMedium(int a0, int a1) { return w(buf.setMedium(a0, a1)); }
    @Override public ByteBuf setMediumLE(int a0, int a1) { return w(buf.setMediumLE(a0, a1)); }
    @Override public ByteBuf setInt(int a0, int a1) { return w(buf.setInt(a0, a1)); }
    @Override public ByteBuf setIntLE(int a0, int a1) { return w(buf.setIntLE(a0, a1)); }
    @Override public ByteBuf setLong(int a0, long a1) { return w(buf.setLong(a0, a1)); }
    @Override public ByteBuf setLongLE(int a0, long a1) { return w(buf.setLongLE(a0, a1)); }
    @Override public ByteBuf setChar(int a0, int a1) { return w(buf.setChar(a0, a1)); }
    @Override public ByteBuf setFloat(int a0, float a1) { return w(buf.setFloat(a0, a1)); }
    @Override public ByteBuf setDouble(int a0, double a1) { return w(buf.setDouble(a0, a1)); }
    @Override public ByteBuf setBytes(int a0, ByteBuf a1) { return w(buf.setBytes(a0, a1)); }
    @Override public ByteBuf setBytes(int a0, ByteBuf a1, int a2) { return w(buf.setBytes(a0, a1, a2)); }
    @Override public ByteBuf setBytes(int a0, ByteBuf a1, int a2, int a3) { return w(buf.setBytes(a0, a1, a2, a3)); }
    @Override public ByteBuf setBytes(int a0, byte[] a1) { return w(buf.setBytes(a0, a1)); }
    @Override public ByteBuf setBytes(int a0, byte[] a1, int a2, int a3) { return w(buf.setBytes(a0, a1, a2, a3)); }
    @Override public ByteBuf setBytes(int a0, ByteBuffer a1) { return w(buf.setBytes(a0, a1)); }
    @Override public int setBytes(int a0, InputStream a1, int a2) throws IOException { return buf.setBytes(a0, a1, a2); }
    @Override public int setBytes(int a0, ScatteringByteChannel a1, int a2) throws IOException { return buf.setBytes(a0, a1, a2); }
    @Override public int setBytes(int a0, FileChannel a1, long a2, int a3) throws IOException { return buf.setBytes(a0, a1, a2, a3); }
    @Override public ByteBuf setZero(int a0, int a1) { return w(buf.setZero(a0, a1)); }
    @Override public int setCharSequence(int a0, CharSequence a1, Charset a2) { return buf.setCharSequence(a0, a1, a2); }
    @Override public boolean readBoolean() { return buf.readBoolean(); }
    @Override public byte readByte() { return buf.readByte(); }
    @Override public short readUnsignedByte() { return buf.readUnsignedByte(); }
    @Override public short readShort() { return buf.readShort(); }
    @Override public short readShortLE() { return buf.readShortLE(); }
    @Override public int readUnsignedShort() { return buf.readUnsignedShort(); }
    @Override public int readUnsignedShortLE() { return buf.readUnsignedShortLE(); }
    @Override public int readMedium() { return buf.readMedium(); }
    @Override public int readMediumLE() { return buf.readMediumLE(); }
    @Override public int readUnsignedMedium() { return buf.readUnsignedMedium(); }
    @Override public int readUnsignedMediumLE() { return buf.readUnsignedMediumLE(); }
    @Override public int readInt() { return buf.readInt(); }
    @Override public int readIntLE() { return buf.readIntLE(); }
    @Override public long readUnsignedInt() { return buf.readUnsignedInt(); }
    @Override public long readUnsignedIntLE() { return buf.readUnsignedIntLE(); }
    @Override public long readLong() { return buf.readLong(); }
    @Override public long readLongLE() { return buf.readLongLE(); }
    @Override public char readChar() { return buf.readChar(); }
    @Override public float readFloat() { return buf.readFloat(); }
    @Override public double readDouble() { return buf.readDouble(); }
    @Override public ByteBuf readBytes(int a0) { return w(buf.readBytes(a0)); }
    @Override public ByteBuf readSlice(int a0) { return w(buf.readSlice(a0)); }
    @Override public ByteBuf readRetainedSlice(int a0) { return w(buf.readRetainedSlice(a0)); }
    @Override public ByteBuf readBytes(ByteBuf a0) { return w(buf.readBytes(a0)); }
    @Override public ByteBuf readBytes(ByteBuf a0, int a1) { return w(buf.readBytes(a0, a1)); }
    @Override public ByteBuf readBytes(ByteBuf a0, int a1, int a2) { return w(buf.readBytes(a0, a1, a2)); }
    @Override public ByteBuf readBytes(byte[] a0) { return w(buf.readBytes(a0)); }
    @Override public ByteBuf readBytes(byte[] a0, int a1, int a2) { return w(buf.readBytes(a0, a1, a2)); }
    @Override public ByteBuf readBytes(ByteBuffer a0) { return w(buf.readBytes(a0)); }
    @Override public ByteBuf readBytes(OutputStream a0, int a1) throws IOException { return w(buf.readBytes(a0, a1)); }
    @Override public int readBytes(GatheringByteChannel a0, int a1) throws IOException { return buf.readBytes(a0, a1); }
    @Override public CharSequence readCharSequence(int a0, Charset a1) { return buf.readCharSequence(a0, a1); }
    @Override public int readBytes(FileChannel a0, long a1, int a2) throws IOException { return buf.readBytes(a0, a1, a2); }
    @Override public ByteBuf skipBytes(int a0) { return w(buf.skipBytes(a0)); }
    @Override public ByteBuf writeBoolean(boolean a0) { return w(buf.writeBoolean(a0)); }
    @Override public ByteBuf writeByte(int a0) { return w(buf.writeByte(a0)); }
    @Override public ByteBuf writeShort(int a0) { return w(buf.writeShort(a0)); }
    @Override public ByteBuf writeShortLE(int a0) { return w(buf.writeShortLE(a0)); }
    @Override public ByteBuf writeMedium(int a0) { return w(buf.writeMedium(a0)); }
    @Override public ByteBuf writeMediumLE(int a0) { return w(buf.writeMediumLE(a0)); }
    @Override public ByteBuf writeInt(int a0) { return w(buf.writeInt(a0)); }
    @Override public ByteBuf writeIntLE(int a0) { return w(buf.writeIntLE(a0)); }
    @Override public ByteBuf writeLong(long a0) { return w(buf.writeLong(a0)); }
    @Override public ByteBuf writeLongLE(long a0) { return w(buf.writeLongLE(a0)); }
    @Override public ByteBuf writeChar(int a0) { return w(buf.writeChar(a0)); }
    @Override public ByteBuf writeFloat(float a0) { return w(buf.writeFloat(a0)); }
    @Override public ByteBuf writeDouble(double a0) { return w(buf.writeDouble(a0)); }
    @Override public ByteBuf writeBytes(ByteBuf a0) { return w(buf.writeBytes(a0)); }
    @Override public ByteBuf writeBytes(ByteBuf a0, int a1) { return w(buf.writeBytes(a0, a1)); }
    @Override public ByteBuf writeBytes(ByteBuf a0, int a1, int a2) { return w(buf.writeBytes(a0, a1, a2)); }
    @Override public ByteBuf writeBytes(byte[] a0) { return w(buf.writeBytes(a0)); }
    @Override public ByteBuf writeBytes(byte[] a0, int a1, int a2) { return w(buf.writeBytes(a0, a1, a2)); }
    @Override public ByteBuf writeBytes(ByteBuffer a0) { return w(buf.writeBytes(a0)); }
    @Override public int writeBytes(InputStream a0, int a1) throws IOException { return buf.writeBytes(a0, a1); }
    @Override public int writeBytes(ScatteringByteChannel a0, int a1) throws IOException { return buf.writeBytes(a0, a1); }
    @Override public int writeBytes(FileChannel a0, long a1, int a2) throws IOException { return buf.writeBytes(a0, a1, a2); }
    @Override public ByteBuf writeZero(int a0) { return w(buf.writeZero(a0)); }
    @Override public int writeCharSequence(CharSequence a0, Charset a1) { return buf.writeCharSequence(a0, a1); }
    @Override public int indexOf(int a0, int a1, byte a2) { return buf.indexOf(a0, a1, a2); }
    @Override public int bytesBefore(byte a0) { return buf.bytesBefore(a0); }
    @Override public int bytesBefore(int a0, byte a1) { return buf.bytesBefore(a0, a1); }
    @Override public int bytesBefore(int a0, int a1, byte a2) { return buf.bytesBefore(a0, a1, a2); }
    @Override public int forEachByte(io.netty.util.ByteProcessor a0) { return buf.forEachByte(a0); }
    @Override public int forEachByte(int a0, int a1, io.netty.util.ByteProcessor a2) { return buf.forEachByte(a0, a1, a2); }
    @Override public int forEachByteDesc(io.netty.util.ByteProcessor a0) { return buf.forEachByteDesc(a0); }
    @Override public int forEachByteDesc(int a0, int a1, io.netty.util.ByteProcessor a2) { return buf.forEachByteDesc(a0, a1, a2); }
    @Override public ByteBuf copy() { return w(buf.copy()); }
    @Override public ByteBuf copy(int a0, int a1) { return w(buf.copy(a0, a1)); }
    @Override public ByteBuf slice() { return w(buf.slice()); }
    @Override public ByteBuf retainedSlice() { return w(buf.retainedSlice()); }
    @Override public ByteBuf slice(int a0, int a1) { return w(buf.slice(a0, a1)); }
    @Override public ByteBuf retainedSlice(int a0, int a1) { return w(buf.retainedSlice(a0, a1)); }
    @Override public ByteBuf duplicate() { return w(buf.duplicate()); }
    @Override public ByteBuf retainedDuplicate() { return w(buf.retainedDuplicate()); }
    @Override public int nioBufferCount() { return buf.nioBufferCount(); }
    @Override public ByteBuffer nioBuffer() { return buf.nioBuffer(); }
    @Override public ByteBuffer nioBuffer(int a0, int a1) { return buf.nioBuffer(a0, a1); }
    @Override public ByteBuffer internalNioBuffer(int a0, int a1) { return buf.internalNioBuffer(a0, a1); }
    @Override public ByteBuffer[] nioBuffers() { return buf.nioBuffers(); }
    @Override public ByteBuffer[] nioBuffers(int a0, int a1) { return buf.nioBuffers(a0, a1); }
    @Override public boolean hasArray() { return buf.hasArray(); }
    @Override public byte[] array() { return buf.array(); }
    @Override public int arrayOffset() { return buf.arrayOffset(); }
    @Override public boolean hasMemoryAddress() { return buf.hasMemoryAddress(); }
    @Override public long memoryAddress() { return buf.memoryAddress(); }
    @Override public String toString(Charset a0) { return buf.toString(a0); }
    @Override public String toString(int a0, int a1, Charset a2) { return buf.toString(a0, a1, a2); }
    @Override public int hashCode() { return buf.hashCode(); }
    @Override public boolean equals(Object a0) { return buf.equals(a0); }
    @Override public String toString() { return buf.toString(); }
    @Override public ByteBuf retain(int a0) { return w(buf.retain(a0)); }
    @Override public ByteBuf retain() { return w(buf.retain()); }
    @Override public ByteBuf touch() { return w(buf.touch()); }
    @Override public ByteBuf touch(Object a0) { return w(buf.touch(a0)); }
    @Override public int compareTo(ByteBuf a0) { return buf.compareTo(a0); }
}
