/*
 * Puts back a saved block state, or air if none was saved, once the inherited tick count reaches
 * the timeout, on the server only. saveBlock sets both values, and NBT keeps them across reloads.
 */
package net.syvatro.witchery.block.entity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;

public class TileEntityRemovedBlock extends WitcheryTileEntity {
	private IBlockState saved;
	private int timeout;

	@Override
	public void update() {
		super.update();

		if (!world.isRemote && ticks >= timeout) {
			if (saved == null) {
				world.setBlockToAir(getPos());
			} else {
				// Flag 3 notifies neighbours and sends the change to clients.
				world.setBlockState(getPos(), saved, 3);
			}
		}
	}

	public void saveBlock(int timeout, IBlockState block) {
		this.saved = block;
		this.timeout = timeout;
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbtRoot) {
		super.writeToNBT(nbtRoot);
		// Negative timeouts are stored as 0.
		nbtRoot.setInteger("Timeout", Math.max(timeout, 0));
		if (saved != null) {
			nbtRoot.setTag("Block", NBTUtil.writeBlockState(new NBTTagCompound(), saved));
		}
		return nbtRoot;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbtRoot) {
		super.readFromNBT(nbtRoot);
		timeout = Math.max(nbtRoot.getInteger("Timeout"), 0);
		if (nbtRoot.hasKey("Block")) {
			saved = NBTUtil.readBlockState(nbtRoot.getCompoundTag("Block"));
		}
	}
}
