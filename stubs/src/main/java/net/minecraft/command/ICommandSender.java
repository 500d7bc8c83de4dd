// Stand-in for the host's API (written from the project's callers): net.minecraft.command.ICommandSender.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/** Who runs a command: a name, a permission check, a world and a server; the rest has plain defaults. */
public interface ICommandSender {
    String func_70005_c_();
    default String getName() { return func_70005_c_(); }
    default ITextComponent getDisplayName() { return new TextComponentString(getName()); }
    default void func_145747_a(ITextComponent component) {}
    default void sendMessage(ITextComponent component) { func_145747_a(component); }
    boolean func_70003_b(int permLevel, String commandName);
    default boolean canUseCommand(int permLevel, String commandName) { return func_70003_b(permLevel, commandName); }
    default BlockPos getPosition() { return BlockPos.ORIGIN; }
    default Vec3d func_174791_d() { return Vec3d.ZERO; }
    default Vec3d getPositionVector() { return func_174791_d(); }
    World func_130014_f_();
    default World getEntityWorld() { return func_130014_f_(); }
    default Entity getCommandSenderEntity() { return null; }
    default boolean sendCommandFeedback() { return false; }
    MinecraftServer func_184102_h();
    default MinecraftServer getServer() { return func_184102_h(); }
}
