// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.CompressedStreamTools.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    public static NBTTagCompound readCompressed(InputStream is) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is)))) {
            return read(in);
        }
    }

    public static void writeCompressed(NBTTagCompound compound, OutputStream os) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os)))) {
            write(compound, out);
        }
    }

    public static NBTTagCompound read(DataInput input) throws IOException {
        byte id = input.readByte();
        // An end tag as root gives an empty compound here; the game reads it as an end tag and
        // throws "Root tag must be a named compound tag".
        if (id == 0) return new NBTTagCompound();
        input.readUTF();
        NBTBase tag = NBTBase.create(id);
        tag.read(input, 0);
        if (!(tag instanceof NBTTagCompound)) throw new IOException("Root tag must be a named compound tag");
        return (NBTTagCompound) tag;
    }

    public static void write(NBTTagCompound compound, DataOutput output) throws IOException {
        NBTTagCompound.writeEntry("", compound, output);
    }

    public static NBTTagCompound read(File file) throws IOException {
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return read((DataInput) in);
        }
    }

    public static void write(NBTTagCompound compound, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            write(compound, (DataOutput) out);
        }
    }

    public static void safeWrite(NBTTagCompound compound, File file) throws IOException {
        File tmp = new File(file.getAbsolutePath() + "_tmp");
        write(compound, tmp);
        if (file.exists() && !file.delete()) throw new IOException("Failed to delete " + file);
        // A failed rename throws here; the game ignores renameTo's result.
        if (!tmp.renameTo(file)) throw new IOException("Failed to rename " + tmp);
    }
}
