/*
 * Runs and saves ritual progress for a ritual circle block on the server side. Rituals are queued
 * through queueRitual, and the tick method advances only the head of that queue: first optional
 * coven summoning, then sacrifices, then effects. A ritual whose result comes back as UPKEEP moves
 * to a second list, where its current effect is re-run every tick until it completes or aborts.
 * Only that upkeep list and the active flag are written to NBT, and the same tag is sent to
 * clients in the update packet. deactivate clears upkeep at once but only flags the queued head,
 * and the next tick aborts it with a refund.
 */
package net.syvatro.witchery.block.entity;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.entity.passive.coven.EntityCovenWitch;
import net.syvatro.witchery.resources.RiteManager;
import net.syvatro.witchery.rite.Rite;
import net.syvatro.witchery.rite.RiteHandler;
import net.syvatro.witchery.rite.RitualCircle;
import net.syvatro.witchery.rite.effect.RiteEffect;
import net.syvatro.witchery.rite.sacrifice.RiteSacrifice;
import net.syvatro.witchery.rite.sacrifice.SacrificedItemReturn;
import net.syvatro.witchery.util.BlockUtil;
import net.syvatro.witchery.util.WitcheryUtils;

import org.jetbrains.annotations.Nullable;

public class TileEntityCircle extends WitcheryTileEntity {
    // Offsets from the circle at which summoned coven witches appear
    private static final BlockPos[] COVEN_WITCH_POSITIONS = new BlockPos[] {
            new BlockPos(-2, 0, -2),
            new BlockPos( 2, 0, -2),
            new BlockPos(-2, 0,  2),
            new BlockPos( 2, 0,  2),
            new BlockPos( 0, 0,  3),
            new BlockPos( 0, 0, -3)
    };
    
    /**
     * FIFO of rituals still starting up; only index 0 is advanced each tick, so later entries wait
     * until the head leaves the queue.
     */
    private final List<ActivatedRitual> activeRituals = new ArrayList<>();
    /**
     * Rituals that reached the UPKEEP result; every entry is run on every tick, and this is the
     * only ritual list that gets saved.
     */
    private final List<ActivatedRitual> upkeepRituals = new ArrayList<>();
    
    public boolean previousRedstoneState;
    /**
     * Set by deactivate and consumed by the next server tick, which turns the head's result into
     * ABORTED_REFUND and empties the queue.
     */
    private boolean abortNext;
    
    /**
     * True from queueRitual until a tick finds the queue empty; it is saved and sent in the update
     * tag so clients can read it.
     */
    public boolean active;
    
    /**
     * Writes each upkeep ritual as a compound in a "Rituals" list plus the active flag, then lets
     * the superclass add its own data to the same tag.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbtTag) {
        NBTTagList rituals = new NBTTagList();
        
        for (ActivatedRitual upkeepRitual : upkeepRituals) {
            rituals.func_74742_a(upkeepRitual.serialize());
        }
        
        nbtTag.func_74782_a("Rituals", rituals);
        nbtTag.func_74757_a("Active", active);
        
        return super.func_189515_b(nbtTag);
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        // The list is cleared before loading so that reading a tag again replaces the upkeep
        // rituals instead of appending duplicates.
        super.func_145839_a(tag);
        
        upkeepRituals.clear();
        
        if (tag.func_74764_b("Rituals")) {
            // Entries are read as compound tags, matching what the write path puts in the list.
            NBTTagList rituals = tag.func_150295_c("Rituals", 10);
            
            for (int i = 0; i < rituals.func_74745_c(); i++) {
                ActivatedRitual ritual = ActivatedRitual.deserialize(rituals.func_150305_b(i));
                
                // deserialize returns null when the saved rite id is no longer registered, and
                // such rituals are silently dropped.
                if (ritual != null) {
                    upkeepRituals.add(ritual);
                }
            }
        }
        
        active = tag.func_74767_n("Active");
    }
    
    @Override
    public void func_73660_a() {
        super.func_73660_a();
        
        // All ritual logic runs only on the server; clients just receive the flag and the saved
        // list through update packets.
        if (!field_145850_b.field_72995_K) {
            if (!upkeepRituals.isEmpty()) {
                Iterator<ActivatedRitual> iterator = upkeepRituals.iterator();
                
                while (iterator.hasNext()) {
                    ActivatedRitual upkeepRitual = iterator.next();
                    
                    List<RiteEffect> effects = RiteManager.INSTANCE.getEffects(upkeepRitual.rite);
                    
                    // An upkeep ritual whose effect index has already passed the end is treated as
                    // finished, so it is removed without calling any effect.
                    RiteHandler.Result result = upkeepRitual.currentEffectIndex >= effects.size() ?
                            RiteHandler.Result.COMPLETED :
                            effects.get(upkeepRitual.currentEffectIndex).run(field_145850_b, func_174877_v(), (int) ticks, upkeepRitual.stage, upkeepRitual);
                    
                    // Results other than COMPLETED and the two aborts, such as UPKEEP or STARTING,
                    // keep the ritual in the list at the same effect index, so that effect runs
                    // again next tick.
                    switch (result) {
                        case COMPLETED:
                            // Completing a non-final effect advances to the next one but keeps the
                            // ritual in upkeep; only finishing the last effect removes it.
                            upkeepRitual.currentEffectIndex++;
                            
                            if (upkeepRitual.currentEffectIndex >= effects.size()) {
                                iterator.remove();
                            }
                            break;
                        // Aborted upkeep rituals are dropped with a sound at the circle; unlike
                        // the queued path, nothing is refunded here.
                        case ABORTED:
                        case ABORTED_REFUND:
                            iterator.remove();
                            
                            field_145850_b.func_184133_a(null, field_174879_c, SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5F, 0.4F / (field_145850_b.field_73012_v.nextFloat() * 0.4F + 0.8F));
                            break;
                    }
                }
            }
            
            if (!activeRituals.isEmpty()) {
                ActivatedRitual ritual = activeRituals.get(0);
                RiteHandler.Result result;
                
                // Coven summoning comes before sacrifices and effects, and it keeps the result at
                // STARTING so the ritual stays at the head of the queue.
                if (ritual.summoningCoven) {
                    // A witch is summoned only on ticks divisible by 20. Both arguments read the
                    // same index before the post-increment, so the witch number and its offset in
                    // COVEN_WITCH_POSITIONS agree. With a covenSize of 2, tick 0 uses index 0,
                    // tick 20 uses index 1, and the index then equals 2. The index is advanced
                    // whatever the call returns.
                    result = ticks % 20 == 0 ?
                            EntityCovenWitch.processCovenSummon(ritual.getInitiatingPlayer(field_145850_b), ritual.currentCovenIndex, func_174877_v().func_177971_a(COVEN_WITCH_POSITIONS[ritual.currentCovenIndex++])) :
                            RiteHandler.Result.STARTING;
                    
                    if (result == RiteHandler.Result.COMPLETED) {
                        result = RiteHandler.Result.STARTING;
                        
                        // Summoning ends only when the call that brings the index up to covenSize
                        // returns COMPLETED; any other result is passed on unchanged.
                        if (ritual.currentCovenIndex == ritual.covenSize) {
                            ritual.summoningCoven = false;
                        }
                    }
                } else if (ritual.currentSacrificeIndex < ritual.rite.getSacrifices().size()) {
                    // sacrificeFail holds an error text and the sacrifice index at which the
                    // ritual must stop. Reaching that index reports the error to the initiator and
                    // aborts with a refund instead of running the sacrifice.
                    if (ritual.sacrificeFail != null && ritual.currentSacrificeIndex == ritual.sacrificeFail.getSecond()) {
                        RiteEffect.error(ritual.sacrificeFail.getFirst(), ritual.getInitiatingPlayer(field_145850_b));
                        
                        result = RiteHandler.Result.ABORTED_REFUND;
                    } else {
                        result = ritual.rite.getSacrifices().get(ritual.currentSacrificeIndex).run(field_145850_b, func_174877_v(), (int) ticks, ritual.stage, ritual);
    
                        // A completed sacrifice moves to the next one and is reported as STARTING,
                        // so the effect phase only begins on a later tick.
                        if (result == RiteHandler.Result.COMPLETED) {
                            ritual.currentSacrificeIndex++;
                    
                            result = RiteHandler.Result.STARTING;
                        }
                    }
                } else {
                    List<RiteEffect> effects = RiteManager.INSTANCE.getEffects(ritual.rite);
    
                    if (ritual.currentEffectIndex < effects.size()) {
                        result = effects.get(ritual.currentEffectIndex).run(field_145850_b, func_174877_v(), (int) ticks, ritual.stage, ritual);
        
                        // Completion of the last effect is left as COMPLETED, so the ritual leaves
                        // the queue on this same tick; earlier effects are turned into STARTING.
                        if (result == RiteHandler.Result.COMPLETED) {
                            ritual.currentEffectIndex++;
            
                            if (ritual.currentEffectIndex < effects.size()) {
                                result = RiteHandler.Result.STARTING;
                            }
                        }
                    } else {
                        // A ritual with no remaining effects, including a rite with none at all,
                        // completes immediately.
                        result = RiteHandler.Result.COMPLETED;
                    }
                }
                
                // Runs on every tick whatever the result, spawning at most one sacrificed item
                // that has a return handler.
                ritual.postProcess(field_145850_b);
                
                // Overrides whatever the head produced this tick. Because the queue is cleared,
                // the abort branch below finds no player, and no second sound plays after the one
                // from deactivate.
                if (abortNext) {
                    abortNext = false;
                    
                    result = RiteHandler.Result.ABORTED_REFUND;
                    
                    activeRituals.clear();
                }
                
                switch (result) {
                    case COMPLETED:
                        // Guarded because an abort above may already have emptied the queue.
                        if (activeRituals.size() > 0) {
                            activeRituals.remove(0);
                        }
                        
                        break;
                    
                    case ABORTED:
                    case ABORTED_REFUND:
                        // The player is looked up before the head is removed, because afterwards
                        // index 0 would be a different ritual.
                        EntityPlayer player = activeRituals.isEmpty() ? null : activeRituals.get(0).getInitiatingPlayer(field_145850_b);
                        
                        if (activeRituals.size() > 0) {
                            activeRituals.remove(0);
                        }
                        
                        if (field_145850_b.field_72995_K) {
                            break;
                        }
                        
                        if (player != null) {
                            WitcheryUtils.playSoundAt(player, SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 1, 1);
                        }
                        
                        // With a refund, every stack still recorded in the ritual is dropped at
                        // the centre of the block it was taken from. Items already handed back by
                        // postProcess were removed from the map and are not dropped twice.
                        if (result == RiteHandler.Result.ABORTED_REFUND) {
                            for (Long2ObjectMap.Entry<RiteEffect.SacrificedItem> entry : ritual.sacrificedItems.long2ObjectEntrySet()) {
                                RiteEffect.SacrificedItem sacrificedItem = entry.getValue();
                                
                                field_145850_b.func_72838_d(
                                        new EntityItem(
                                                field_145850_b,
                                                0.5 + sacrificedItem.getLocation().func_177958_n(),
                                                0.5 + sacrificedItem.getLocation().func_177956_o(),
                                                0.5 + sacrificedItem.getLocation().func_177952_p(),
                                                sacrificedItem.getStack()
                                        )
                                );
                            }
                        }
                        
                        break;
                    
                    // The ritual keeps its effect index, so upkeep resumes at the effect that
                    // returned UPKEEP.
                    case UPKEEP:
                        if (activeRituals.size() > 0) {
                            activeRituals.remove(0);
                        }
    
                        upkeepRituals.add(ritual);
                        break;
                }
            }
    
            // Becomes inactive as soon as the queue is empty, even while upkeep rituals are still
            // running, and the block update sends the new flag to clients.
            if (active && activeRituals.isEmpty()) {
                active = false;
    
                BlockUtil.notifyBlockUpdate(field_145850_b, field_174879_c);
            }
        }
    }
    
    /**
     * Upkeep rituals are dropped at once, while the queued head is only flagged and is refunded on
     * the next server tick. Rituals queued behind it are cleared by that same tick.
     */
    public void deactivate() {
        if (!field_145850_b.field_72995_K) {
            EntityPlayer player = activeRituals.isEmpty() ? null : activeRituals.get(0).getInitiatingPlayer(field_145850_b);
            
            if (activeRituals.size() > 0) {
                abortNext = true;
            }
            
            upkeepRituals.clear();
            
            BlockUtil.notifyBlockUpdate(field_145850_b, field_174879_c);
            
            if (player != null) {
                WitcheryUtils.playSoundAt(player, SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 1, 1);
            }
        }
    }
    
    /**
     * Counts both lists, so a circle that is no longer active can still report a running ritual
     * because of upkeep.
     */
    public boolean isRitualActive() {
        return !activeRituals.isEmpty() || !upkeepRituals.isEmpty();
    }
    
    /**
     * Precondition: player must be non-null when summonCoven is set, because its bounding box is
     * dereferenced. Otherwise a null player queues a ritual with no initiator id.
     */
    public void queueRitual(Rite rite, Pair<String, Integer> failure, AxisAlignedBB bounds, Set<RitualCircle> circles, EntityPlayer player, int covenSize, boolean summonCoven) {
        if (summonCoven) {
            // Before a new summon, the player's existing tamed coven witches within 64 blocks
            // horizontally and 16 vertically of the player's box are removed. This part is not
            // limited to the server side.
            for (EntityCovenWitch witch : field_145850_b.func_72872_a(EntityCovenWitch.class, player.func_174813_aQ().func_72314_b(64, 16, 64))) {
                if (witch.func_70909_n() && witch.func_70902_q() == player) {
                    witch.func_184185_a(SoundEvents.field_187534_aX, 0.5F, 0.4F / (witch.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
        
                    field_145850_b.func_72960_a(witch, (byte) 16);
        
                    witch.func_70106_y();
                }
            }
        }
        
        if (!field_145850_b.field_72995_K) {
            // The ritual gets a random long id from the world's random source and starts at stage
            // 0.
            ActivatedRitual ritual = new ActivatedRitual(rite, covenSize, player == null ? null : player.func_110124_au(), field_145850_b.field_73012_v.nextLong(), 0, bounds, circles, failure);
    
            // Caching the player here lets getInitiatingPlayer skip a lookup until that entity is
            // dead.
            ritual.starter = player;
            ritual.summoningCoven = summonCoven;
            
            activeRituals.add(ritual);
            
            active = true;
            
            BlockUtil.notifyBlockUpdate(field_145850_b, field_174879_c);
        }
    }
    
    /**
     * Sends the full saved tag, the same one produced for saving, as the update packet.
     */
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound nbtTag = new NBTTagCompound();
        func_189515_b(nbtTag);
        
        return new SPacketUpdateTileEntity(func_174877_v(), 1, nbtTag);
    }
    
    @SuppressWarnings("NullableProblems")
    @Override
    public void onDataPacket(NetworkManager net1, SPacketUpdateTileEntity packet) {
        // The packet's tag is passed to the update-tag handler so the client picks up the active
        // flag and the upkeep list.
        super.onDataPacket(net1, packet);
        handleUpdateTag(packet.func_148857_g());
    }
    
    /**
     * Holds one ritual's progress: which coven witch, sacrifice and effect it is on, the stacks it
     * has consumed, and the mutable stage shared with effects and sacrifices.
     */
    public static class ActivatedRitual {
        public final Rite rite;
        public final long id;
        public final UUID playerId;
        public final Long2ObjectMap<RiteEffect.SacrificedItem> sacrificedItems = new Long2ObjectOpenHashMap<>();
        public final AxisAlignedBB bounds;
        public final Set<RitualCircle> circles;
        public final int covenSize;
        /**
         * Effects and sacrifices receive this AtomicInteger itself, so they can change the stage
         * in place.
         */
        private final AtomicInteger stage;
        @Nullable
        private final Pair<String, Integer> sacrificeFail;
        private BlockPos position;
        private EntityPlayer starter;
        private boolean summoningCoven;
        
        private int currentCovenIndex;
        private int currentSacrificeIndex;
        private int currentEffectIndex;
        
        /**
         * Private, so rituals come only from queueRitual or deserialize.
         */
        private ActivatedRitual(Rite rite, int covenSize, UUID playerId, long id, int stage, AxisAlignedBB bounds, Set<RitualCircle> circles, @Nullable Pair<String, Integer> sacrificeFail) {
            this.rite = rite;
            this.bounds = bounds;
            this.circles = circles;
            this.playerId = playerId;
            this.covenSize = covenSize;
            this.id = id;
            this.stage = new AtomicInteger(stage);
            this.sacrificeFail = sacrificeFail;
        }
        
        /**
         * Returns null when the saved rite id is not registered. CovenSize and Stage are read back
         * as bytes, matching how serialize writes them.
         */
        public static ActivatedRitual deserialize(NBTTagCompound tag) {
            Rite rite = RiteManager.INSTANCE.getRiteMap().get(new ResourceLocation(tag.func_74779_i("Rite")));
            
            if (rite != null) {
                // Because both values go through a byte, only -128 to 127 survive a round trip; a
                // stage of 200 would come back as -56.
                ActivatedRitual ritual = new ActivatedRitual(rite, tag.func_74771_c("CovenSize"), tag.func_186857_a("Initiator"), tag.func_74763_f("ID"), tag.func_74771_c("Stage"), readBounds(tag), readCircles(tag), readFailure(tag));
                
                ritual.position = readPosition(tag);
                
                readIndices(tag, ritual);
                
                ritual.summoningCoven = tag.func_74767_n("SummoningCoven");
                
                return ritual;
            }
            
            return null;
        }
        
        /**
         * Without a "Failure" compound the ritual has no planned sacrifice failure.
         */
        private static Pair<String, Integer> readFailure(NBTTagCompound tag) {
            if (tag.func_74764_b("Failure")) {
                NBTTagCompound failure = tag.func_74775_l("Failure");
                
                return TuplesKt.to(failure.func_74779_i("Error"), failure.func_74762_e("SacrificeIndex"));
            }
            
            return null;
        }
        
        public UUID getInitiatingPlayerId() {
            return playerId;
        }
        
        /**
         * The player is cached once found, and looked up again once that player is removed. While
         * the lookup returns null, it is retried on each call.
         */
        public EntityPlayer getInitiatingPlayer(World world) {
            if (starter == null || starter.isDead) {
                starter = WitcheryUtils.getPlayer(world, getInitiatingPlayerId());
            }
            
            return starter;
        }
        
        /**
         * Scans the consumed stacks and, for the first one that has a return handler, spawns the
         * handled stack at that item's block centre and drops the entry. The break limits this to
         * one item per call.
         */
        public void postProcess(World world) {
            ObjectIterator<Long2ObjectMap.Entry<RiteEffect.SacrificedItem>> iterator = sacrificedItems.long2ObjectEntrySet().iterator();
            
            while (iterator.hasNext()) {
                RiteEffect.SacrificedItem sacrificedItem = iterator.next().getValue();
                
                // Null values are skipped, since the map gives no guarantee against them.
                if (sacrificedItem == null) {
                    continue;
                }
                
                SacrificedItemReturn returns = sacrificedItem.getReturns();
                
                if (returns != null) {
                    ItemStack itemStack = returns.handleItem(sacrificedItem.getStack());
                    
                    world.func_72838_d(
                            new EntityItem(
                                    world,
                                    0.5 + sacrificedItem.getLocation().func_177958_n(),
                                    0.5 + sacrificedItem.getLocation().func_177956_o(),
                                    0.5 + sacrificedItem.getLocation().func_177952_p(),
                                    itemStack
                            )
                    );
                    
                    iterator.remove();
                    
                    break;
                }
            }
        }
        
        public int getCurrentStage() {
            return stage.get();
        }
    
        private static BlockPos readPosition(NBTTagCompound tag) {
            if (tag.func_74764_b("Position")) {
                return NBTUtil.func_186861_c(tag.func_74775_l("Position"));
            }
        
            return null;
        }
    
        private static void readIndices(NBTTagCompound tag, ActivatedRitual ritual) {
            NBTTagCompound indices = tag.func_74775_l("Indices");
        
            ritual.currentCovenIndex = indices.func_74762_e("CovenWitch");
            ritual.currentSacrificeIndex = indices.func_74762_e("Sacrifice");
            ritual.currentEffectIndex = indices.func_74762_e("Effect");
        }
    
        /**
         * Bounds are rebuilt from two packed block positions, so they come back aligned to whole
         * blocks.
         */
        private static AxisAlignedBB readBounds(NBTTagCompound tag) {
            NBTTagCompound bounds = tag.func_74775_l("Bounds");
        
            return new AxisAlignedBB(BlockPos.func_177969_a(bounds.func_74763_f("From")), BlockPos.func_177969_a(bounds.func_74763_f("To")));
        }
    
        /**
         * Circles are rebuilt into a new HashSet, so their order may differ from the order they
         * were saved in.
         */
        private static Set<RitualCircle> readCircles(NBTTagCompound tag) {
            Set<RitualCircle> circles = new HashSet<>();
    
            WitcheryUtils.forEachCompound(tag.func_150295_c("Circles", 10), circleTag -> {
                circles.add(RitualCircle.deserialize(circleTag));
                return Unit.INSTANCE;
            });
        
            return circles;
        }
    
        public BlockPos getLocation() {
            return position;
        }
    
        public void setLocation(BlockPos coord) {
            this.position = coord;
        }
    
        /**
         * Writes everything deserialize reads. Initiator, Failure and Position are optional keys
         * that are omitted when null.
         */
        public NBTTagCompound serialize() {
            NBTTagCompound tag = new NBTTagCompound();
        
            tag.func_74778_a("Rite", rite.getId().toString());
            tag.func_74774_a("CovenSize", (byte) covenSize);
            if (getInitiatingPlayerId() != null) {
                tag.func_186854_a("Initiator", getInitiatingPlayerId());
            }
            tag.func_74772_a("ID", id);
            tag.func_74774_a("Stage", (byte) getCurrentStage());
            
            writeBounds(tag);
            writeCircles(tag);
            writeFailure(tag);
            writePosition(tag);
            writeIndices(tag);
        
            tag.func_74757_a("SummoningCoven", summoningCoven);
        
            return tag;
        }
        
        private void writeBounds(NBTTagCompound tag) {
            NBTTagCompound boundsTag = new NBTTagCompound();
    
            // The corners are converted to block positions, which floors each coordinate; a maxX
            // of 10.5 is saved and restored as 10.
            boundsTag.func_74772_a("From", new BlockPos(bounds.field_72340_a, bounds.field_72338_b, bounds.field_72339_c).func_177986_g());
            boundsTag.func_74772_a("To", new BlockPos(bounds.field_72336_d, bounds.field_72337_e, bounds.field_72334_f).func_177986_g());
    
            tag.func_74782_a("Bounds", boundsTag);
        }
    
        private void writeCircles(NBTTagCompound tag) {
            NBTTagList circlesList = new NBTTagList();
    
            for (RitualCircle circle : circles) {
                circlesList.func_74742_a(circle.serialize());
            }
    
            tag.func_74782_a("Circles", circlesList);
        }
    
        private void writeFailure(NBTTagCompound tag) {
            if (sacrificeFail != null) {
                NBTTagCompound failure = new NBTTagCompound();
        
                failure.func_74778_a("Error", sacrificeFail.getFirst());
                failure.func_74768_a("SacrificeIndex", sacrificeFail.getSecond());
        
                tag.func_74782_a("Failure", failure);
            }
        }
    
        private void writePosition(NBTTagCompound tag) {
            if (position != null) {
                tag.func_74782_a("Position", NBTUtil.func_186859_a(position));
            }
        }
    
        /**
         * Saving all three indices lets a reloaded ritual resume at the same coven, sacrifice and
         * effect step.
         */
        private void writeIndices(NBTTagCompound tag) {
            NBTTagCompound indices = new NBTTagCompound();
        
            indices.func_74768_a("CovenWitch", currentCovenIndex);
            indices.func_74768_a("Sacrifice", currentSacrificeIndex);
            indices.func_74768_a("Effect", currentEffectIndex);
        
            tag.func_74782_a("Indices", indices);
        }
    }
}
