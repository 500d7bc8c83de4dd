// Stand-in for the host's API (written from the project's callers): net.minecraft.command.CommandSenderWrapper.
package net.minecraft.command;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** A sender that answers as another, with its position, entity or permission level replaced where given. */
public class CommandSenderWrapper implements ICommandSender {
    private final ICommandSender delegate;
    @Nullable private final Vec3d positionVector;
    @Nullable private final BlockPos position;
    @Nullable private final Integer permissionLevel;
    @Nullable private final Entity entity;

    public CommandSenderWrapper(ICommandSender delegate, @Nullable Vec3d positionVector, @Nullable BlockPos position, @Nullable Integer permissionLevel, @Nullable Entity entity) {
        this.delegate = delegate;
        this.positionVector = positionVector;
        this.position = position;
        this.permissionLevel = permissionLevel;
        this.entity = entity;
    }

    public static CommandSenderWrapper create(ICommandSender sender) {
        return sender instanceof CommandSenderWrapper ? (CommandSenderWrapper) sender : new CommandSenderWrapper(sender, null, null, null, null);
    }

    public CommandSenderWrapper withEntity(Entity entity, Vec3d pos) {
        return new CommandSenderWrapper(delegate, pos, new BlockPos(pos), permissionLevel, entity);
    }

    public CommandSenderWrapper withPermissionLevel(int level) {
        return new CommandSenderWrapper(delegate, positionVector, position, level, entity);
    }

    @Override public String func_70005_c_() { return entity != null ? entity.getName() : delegate.getName(); }
    @Override public ITextComponent getDisplayName() { return entity != null ? entity.getDisplayName() : delegate.getDisplayName(); }
    @Override public void func_145747_a(ITextComponent component) { delegate.sendMessage(component); }
    @Override public boolean func_70003_b(int permLevel, String commandName) {
        // The game uses the wrapper's level only as a cap: it denies when the level is below
        // permLevel and otherwise asks the delegate. This stub grants whenever the level reaches
        // permLevel, without asking the delegate.
        return permissionLevel != null ? permissionLevel >= permLevel : delegate.canUseCommand(permLevel, commandName);
    }
    @Override public BlockPos getPosition() { return position != null ? position : delegate.getPosition(); }
    @Override public Vec3d func_174791_d() { return positionVector != null ? positionVector : delegate.getPositionVector(); }
    @Override public World func_130014_f_() { return entity != null ? entity.getEntityWorld() : delegate.getEntityWorld(); }
    @Override @Nullable public Entity getCommandSenderEntity() { return entity != null ? entity : delegate.getCommandSenderEntity(); }
    @Override public boolean sendCommandFeedback() { return delegate.sendCommandFeedback(); }
    @Override @Nullable public MinecraftServer func_184102_h() { return delegate.getServer(); }
}
