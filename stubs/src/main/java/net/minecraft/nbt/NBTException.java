// Stand-in for the host's API (written from the project's callers): net.minecraft.nbt.NBTException.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message, String json, int cursor) {
        super(message + " at: " + slice(json, cursor));
    }

    private static String slice(String json, int cursor) {
        int start = Math.max(0, cursor - 35);
        return (start > 0 ? "..." : "") + json.substring(start, Math.min(json.length(), cursor)) + "<--[HERE]";
    }
}
