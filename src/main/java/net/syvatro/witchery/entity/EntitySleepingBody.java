/*
 * An unpushable living entity that stands in for a player's body, holding a snapshot of the
 * owner's player NBT in a synced data slot. setOwner or setOwnerData fills that slot and marks the
 * entity persistent, and the slot is saved and restored with the entity's own NBT. getOwner
 * resolves the player lazily and caches it: on the server by UUID lookup in the world, on the
 * client by rebuilding a remote player from the connection's player info. On the server, damage is
 * refused unless a creative player strikes directly, an owner is cached, or the source is falling
 * out of the world.
 */
package net.syvatro.witchery.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.init.WitcheryDimensions;
import net.syvatro.witchery.util.WitcheryUtils;
import net.syvatro.witchery.world.dimension.spirit.WorldProviderSpiritWorld;

public class EntitySleepingBody extends EntityLiving {
	/**
	 * Holds the owner's full player NBT, whose "UUID" entry identifies them; entityInit registers
	 * it empty, so reads before an owner is set see an empty tag.
	 */
	private static final DataParameter<NBTTagCompound> OWNER = EntityDataManager.createKey(
			EntitySleepingBody.class,
			DataSerializers.COMPOUND_TAG
	);
	/**
	 * Filled by setOwner or getOwner and null until one succeeds; attackEntityFrom and onDeath
	 * read this field directly rather than calling getOwner.
	 */
	private EntityPlayer player;

	public EntitySleepingBody(World world) {
		super(world);
	}

	@Override
	public boolean canBePushed() {
		return false;
	}

	@Override
	protected void applyEntityAttributes() {
		super.applyEntityAttributes();
		this.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).setBaseValue(20.0D);
		this.getEntityAttribute(SharedMonsterAttributes.KNOCKBACK_RESISTANCE).setBaseValue(1.0D);
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		this.dataManager.register(OWNER, new NBTTagCompound());
	}

	/**
	 * Always reports the interaction as handled.
	 */
	protected boolean processInteract(EntityPlayer par1EntityPlayer, EnumHand hand) {
		return true;
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		// Client-side calls and out-of-world damage skip the owner checks and take normal
		// handling.
		if (!world.isRemote && source != DamageSource.OUT_OF_WORLD) {
			if (source.getImmediateSource() != null
					&& source.getImmediateSource() instanceof EntityPlayer
					&& ((EntityPlayer) source.getImmediateSource()).capabilities.isCreativeMode) {
				return super.attackEntityFrom(source, amount);
			} else if (player != null) {
				return super.attackEntityFrom(source, amount);
			} else {
				return false;
			}
		} else {
			return super.attackEntityFrom(source, amount);
		}
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag) {
		super.writeEntityToNBT(tag);

		tag.setTag("Owner", dataManager.get(OWNER));
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag) {
		super.readEntityFromNBT(tag);

		if (tag.hasKey("Owner")) {
			dataManager.set(OWNER, tag.getCompoundTag("Owner"));
		}
	}


	public EntityPlayer getOwner() {
		if (player == null) {
			if (world.isRemote) {
				player = getClientPlayer(dataManager.get(OWNER));
			} else {
				// A null result leaves the cache empty, so the next call looks the stored UUID up
				// again.
				player = (EntityPlayer) ((WorldServer) world).getEntityFromUuid(dataManager.get(OWNER).getUniqueId("UUID"));
			}
		}

		return player;
	}

	@SideOnly(Side.CLIENT)
	private EntityPlayer getClientPlayer(NBTTagCompound tag) {
		NetHandlerPlayClient connection = Minecraft.getMinecraft().getConnection();

		if (connection == null) {
			return null;
		} else {
			NetworkPlayerInfo playerInfo = connection.getPlayerInfo(tag.getUniqueId("UUID"));
			if (playerInfo == null) {
				return null;
			} else {
				// Builds a fresh client-side player and loads the saved snapshot onto it, so its
				// state is the stored one, not the live player's.
				EntityOtherPlayerMP player = new EntityOtherPlayerMP(world, playerInfo.getGameProfile());
				player.readFromNBT(tag);
				return player;
			}
		}
	}

	public void setOwnerData(NBTTagCompound data) {
		// Persistence keeps the body from despawning while its owner is away.
		enablePersistence();
		this.dataManager.set(OWNER, data);
	}

	public void setOwner(EntityPlayer player) {
		// The snapshot is taken once here; later changes to the player are not copied into the
		// stored data.
		this.setOwnerData(player.writeToNBT(new NBTTagCompound()));
		this.player = player;
	}

	@Override
	public void onDeath(DamageSource par1DamageSource) {
		super.onDeath(par1DamageSource);
		if (!world.isRemote && player != null) {
			if (WitcheryDimensions.SPIRIT_WORLD.isInDimension(player)) {
				WorldProviderSpiritWorld.returnPlayerToOverworld(player);
			}
			// A ghost owner is first sent to the spirit world and then returned to the overworld,
			// in that order.
			if (WitcheryUtils.getExtension(player).getSpiritData().isGhost()) {
				WorldProviderSpiritWorld.returnGhostPlayerToSpiritWorld(player);
				WorldProviderSpiritWorld.returnPlayerToOverworld(player);
			}
		}
	}
}
