/*
 * Keeps the state of a moving brew: a private copy of the brew's effect compound and the action
 * list built from it, a lifetime in ticks, an expansion radius and the thrower's id. initialize
 * sets these from impact modifiers and then flags a block update, so it needs the entity to
 * already be in a world. writeToNBT and readFromNBT save and restore the state and also carry it
 * to clients through the update tag and packet. runTicks is a separate counter bumped by callers.
 */
package net.syvatro.witchery.block.entity;

import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersImpact;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.util.BlockUtil;

public class TileEntityMovingBrew extends TileEntity {
	public NBTTagCompound nbtEffect;
	public BrewActionList actionList;

	public int duration;
	public int expansion;
	public int updateCount;
	public UUID thrower;

	private int runTicks;

	public TileEntityMovingBrew() {
		super();
	}

	public void initialize(ModifiersImpact impactModifiers, NBTTagCompound nbtBrew) {
		if (nbtBrew != null) {
			// A copy, so later edits to the caller's compound do not reach this entity.
			nbtEffect = nbtBrew.copy();
			actionList = new BrewActionList(nbtEffect);
		}

		// Lifetime 2 gives 5 + 2*2*5 = 25 ticks; a negative lifetime falls back to 100.
		duration = impactModifiers.lifetime.get() >= 0 ? 5 + impactModifiers.lifetime.get() * impactModifiers.lifetime.get() * 5 : 100;
		// Extent 3 gives 7; the radius is capped at 10.
		expansion = Math.min(4 + impactModifiers.extent.get(), 10);

		if (impactModifiers.thrower != null) {
			thrower = impactModifiers.thrower.getUniqueID();
		}

		BlockUtil.notifyBlockUpdate(world, getPos());
	}

	public NBTTagCompound getUpdateTag()
	{
		return writeToNBT(new NBTTagCompound());
	}
	@Override
	public SPacketUpdateTileEntity getUpdatePacket() {
		return new SPacketUpdateTileEntity(getPos(), 1, getUpdateTag());
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
		super.onDataPacket(net, packet);
		// The client rebuilds its fields from the packet, then re-renders the block.
		readFromNBT(packet.getNbtCompound());
		world.markBlockRangeForRenderUpdate(getPos(), getPos());
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbtRoot) {
		super.writeToNBT(nbtRoot);
		if (nbtEffect != null) {
			nbtRoot.setTag("Effect", nbtEffect);
		}

		nbtRoot.setInteger("Duration", duration);
		nbtRoot.setInteger("Expansion", expansion);

		if (thrower != null) {
			nbtRoot.setUniqueId("Thrower", thrower);
		}

		return nbtRoot;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbtRoot) {
		super.readFromNBT(nbtRoot);

		if (nbtRoot.hasKey("Effect")) {
			nbtEffect = nbtRoot.getCompoundTag("Effect");
			actionList = new BrewActionList(nbtEffect);
		}

		duration = nbtRoot.getInteger("Duration");
		expansion = nbtRoot.getInteger("Expansion");

		if (nbtRoot.hasUniqueId("Thrower")) {
			thrower = nbtRoot.getUniqueId("Thrower");
		}
	}

	@Override
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newSate) {
		// Returning false keeps this entity when its block state changes.
		return false;
	}

	public int incRunTicks() {
		// runTicks is not written to NBT, so it restarts at zero after a reload.
		return ++runTicks;
	}
}
