/*
 * A statue block entity that stores an owner's UUID, enlists goblins around it as worshippers and
 * rewards the owner according to how many of them worship. The UUID is written to NBT and also
 * carried in the update tag and packet, while the owner's player object is only cached and looked
 * up again from the UUID when needed. On each tick that is a multiple of 100, with field_72995_K
 * false and an owner set, the tick method counts worshippers. It then may refill the owner's
 * energy, add worship to the owner's extended data, or randomly summon a Mog and Gulg pair near
 * the statue.
 */
package net.syvatro.witchery.block.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.config.WitcheryConfigOptions;
import net.syvatro.witchery.entity.EntityGoblin;
import net.syvatro.witchery.entity.EntityGoblinGulg;
import net.syvatro.witchery.entity.EntityGoblinMog;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.infusion.Infusion;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.util.BlockUtil;
import net.syvatro.witchery.util.WitcheryUtils;

public class TileEntityWorshipStatue extends WitcheryTileEntity {

    private UUID owner;
    /**
     * Cached owner player. It is filled by setOwner or by a lookup in getOwner, and never saved.
     */
    private EntityPlayer player;

    public TileEntityWorshipStatue() {
    }

    public void setOwner(EntityPlayer player) {
        // Stores the UUID and the cached player together, so the next getOwner call can skip the
        // lookup while this player stays alive and matching.
        this.owner = player.func_110124_au();
        this.player = player;
        if (!this.field_145850_b.field_72995_K) {
            BlockUtil.notifyBlockUpdate(this.field_145850_b, this.func_174877_v());
        }
    }

    public void setOwnerId(UUID player) {
        this.owner = player;
        if (func_145830_o() && !this.field_145850_b.field_72995_K) {
            BlockUtil.notifyBlockUpdate(this.field_145850_b, this.func_174877_v());
        }
    }

    public UUID getOwnerId() {
        return owner;
    }

    public EntityPlayer getOwner() {
        return getOwner(field_145850_b);
    }

    public EntityPlayer getOwner(World world) {
        // A null world falls back to the entity's own world. If both are null, the cached player
        // is returned as is.
        world = world == null ? this.field_145850_b : world;
        if (world != null) {
            // A lookup runs when the cache is empty, holds a dead player or holds a player that is
            // not the current owner. A failed lookup is retried on the next call.
            if (player == null || player.isDead || !player.func_110124_au().equals(owner)) {
                player = WitcheryUtils.getPlayer(world, owner);
                return player;
            }
        }
        return player;
    }

    public boolean hasOwner() {
        return owner != null;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbtRoot) {
        super.func_189515_b(nbtRoot);

        // No tag is written without an owner. On reading, a missing tag leaves any current owner
        // unchanged.
        if (owner != null) {
            nbtRoot.func_186854_a("Owner", owner);
        }

        return nbtRoot;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbtRoot) {
        super.func_145839_a(nbtRoot);

        if (nbtRoot.func_186855_b("Owner")) {
            owner = nbtRoot.func_186857_a("Owner");
        }

    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the full save tag from func_189517_E_, so the owner UUID reaches the
        // receiving side through onDataPacket.
        return new SPacketUpdateTileEntity(this.func_174877_v(), 1, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
        super.onDataPacket(networkManager, packet);
        handleUpdateTag(packet.func_148857_g());
        this.field_145850_b.func_175704_b(this.func_174877_v(), this.func_174877_v());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    public int updateWorshippersAndGetLevel() {
        double radius = 8D;
        // A 16-block cube centred on the middle of the statue block: radius 8 on each side of x +
        // 0.5, y + 0.5 and z + 0.5.
        AxisAlignedBB bb = new AxisAlignedBB(func_174877_v().func_177958_n() + 0.5D - radius,
                func_174877_v().func_177956_o() + 0.5D - radius, func_174877_v().func_177952_p() + 0.5D - radius,
                func_174877_v().func_177958_n() + 0.5D + radius, func_174877_v().func_177956_o() + 0.5D + radius,
                func_174877_v().func_177952_p() + 0.5D + radius);
        List<EntityGoblin> entities = field_145850_b.func_72872_a(EntityGoblin.class, bb);

        int worshipCount = 0;
        for (EntityGoblin goblin : entities) {
            // Only goblins that are already worshipping are counted. Others are told to begin and
            // count from a later pass. So with 6 idle goblins, the first pass returns 0 and the
            // next one returns up to 6.
            if (goblin.isWorshipping()) {
                worshipCount++;
            } else {
                goblin.beginWorship(this);
            }
        }

        return worshipCount;
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();

        // ticks % 100 lets the whole reward check run once per 100 tick values, for example at
        // ticks 0, 100 and 200.
        if (!field_145850_b.field_72995_K && hasOwner() && ticks % 100L == 0) {
            int worshipCount = updateWorshippersAndGetLevel();
            EntityPlayer player = getOwner();

            if (player != null) {
                player.getEntityData();
                //Owner must be within 64 blocks (squared distance)
                if (worshipCount >= 5 && player.func_174818_b(func_174877_v()) <= 4096) {
                    int currentEnergy = Infusion.getCurrentEnergy(player);
                    int maxEnergy = Infusion.getMaxEnergy(player);
                    if (currentEnergy < maxEnergy) {
                        //Add energy
                        Infusion.setCurrentEnergy(player, Math.min(currentEnergy + 30, maxEnergy));

                        player.func_184185_a(SoundEvents.field_189107_dL, 0.5F, 0.4F / (player.func_70681_au()
                                .nextFloat() * 0.4F + 0.8F));

                        WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(player.field_70165_t,
                                player.field_70163_u, player.field_70161_v, 1.0F, 2.0F, EnumParticleTypes.SPELL_INSTANT),
                                player);
                    }
                }

                // With 10 to 14 worshippers, addWorship is called with 0. With 15 or more, it is
                // called with 1.
                if (worshipCount >= 10) {
                    PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
                    playerEx.addWorship(worshipCount >= 15 ? 1 : 0);
                }

                if (worshipCount >= 15 && WitcheryConfigOptions.hobgoblinGodSpawnChance > 0) {
                    // The config value is scaled by 0.0001 per check. For example, a setting of 5
                    // gives a 0.0005 chance every 100 ticks, and this needs 15 or more
                    // worshippers.
                    if (field_145850_b.field_73012_v.nextDouble() < WitcheryConfigOptions.hobgoblinGodSpawnChance * 0.0001D) {
                        summonGoblinGods(player, 64D, 16);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when no Mog and no Gulg exist within distance of the statue and the Mog
     * spawn succeeds. If that spawn returns null, no Gulg is created and the result is false.
     */
    public boolean summonGoblinGods(EntityPlayer player, double distance, int maxSpawnDistance) {

        BlockPos pos = func_174877_v();

        // Box corners are the block's corner coordinates offset by plus and minus distance, so the
        // box is 2 × distance wide.
        AxisAlignedBB area =
                new AxisAlignedBB(pos.func_177963_a(-distance, -distance, -distance), pos.func_177963_a(distance,
                        distance, distance)
                );
        List<EntityCreature> existing = field_145850_b.func_72872_a(EntityGoblinMog.class, area);
        if (existing.size() == 0) {
            existing = field_145850_b.func_72872_a(EntityGoblinGulg.class, area);
            if (existing.size() == 0) {
                EntityCreature mog = Infusion.spawnCreature(field_145850_b, EntityGoblinMog.class, pos, player,
                        0, maxSpawnDistance, EnumParticleTypes.FLAME, SoundEvents.field_187855_gD);
                if (mog != null) {
                    mog.func_180482_a(field_145850_b.func_175649_E(mog.func_180425_c()), null);
                    mog.func_70624_b(player);

                    // The Gulg is placed at the Mog's coordinates and prepared with the difficulty
                    // at the Mog's position, so the pair appears together and both are aimed at
                    // the same player.
                    EntityCreature gulg = new EntityGoblinGulg(field_145850_b);
                    gulg.func_70012_b(mog.field_70165_t, mog.field_70163_u, mog.field_70161_v, 0, 0);
                    field_145850_b.func_72838_d(gulg);
                    gulg.func_180482_a(field_145850_b.func_175649_E(mog.func_180425_c()), null);
                    gulg.func_70624_b(player);
                    return true;
                }
            }
        }

        return false;
    }
}
