// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.player.EntityPlayer.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * A player: a profile, an inventory (main, armour, off hand), abilities, hunger, item cooldowns.
 * Chat and status messages sent to the player are kept in order in {@link #receivedMessages}.
 */
public abstract class EntityPlayer extends net.minecraft.entity.EntityLivingBase {
    public final InventoryPlayer inventory;
    public final InventoryPlayer field_71071_by;
    public final PlayerCapabilities capabilities = new PlayerCapabilities();
    public final PlayerCapabilities field_71075_bZ = capabilities;
    public final Container inventoryContainer;
    public final Container field_71069_bz;
    public Container openContainer;
    public float eyeHeight = 1.62F;
    public BlockPos bedLocation;
    public final List<ITextComponent> receivedMessages = new ArrayList<>();
    public IInventory openedInventory;
    protected FoodStats foodStats = new FoodStats();
    protected boolean sleeping;
    private int sleepTimer;
    private final GameProfile gameProfile;
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final Map<StatBase, Integer> stats = new HashMap<>();
    private final Map<Integer, BlockPos> spawnChunkMap = new HashMap<>();

    public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
        super(worldIn);
        this.gameProfile = gameProfileIn;
        if (gameProfileIn != null && gameProfileIn.getId() != null) setUniqueId(gameProfileIn.getId());
        this.inventory = this.field_71071_by = new InventoryPlayer(this);
        this.inventoryContainer = this.field_71069_bz = new net.minecraft.inventory.ContainerPlayer(inventory, worldIn == null || worldIn.isRemote, this);
        this.openContainer = this.inventoryContainer;
        setSize(0.6F, 1.8F);
    }

    /**
     * Returns the profile's id as it is, so a profile without one gives null here. Minecraft
     * derives an offline UUID from the name instead.
     */
    public static java.util.UUID getUUID(GameProfile profile) { return profile.getId(); }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).setBaseValue(1.0D);
        getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.1D);
        getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_SPEED);
        getAttributeMap().registerAttribute(SharedMonsterAttributes.LUCK);
    }

    public GameProfile func_146103_bH() { return gameProfile; }
    public GameProfile getGameProfile() { return func_146103_bH(); }

    @Override
    public String func_70005_c_() { return gameProfile == null || gameProfile.getName() == null ? "Player" : gameProfile.getName(); }

    @Override
    public void func_145747_a(ITextComponent component) { receivedMessages.add(component); }

    public void func_146105_b(ITextComponent component, boolean actionBar) { receivedMessages.add(component); }
    public void sendStatusMessage(ITextComponent component, boolean actionBar) { func_146105_b(component, actionBar); }

    /**
     * Every permission level and command is granted in this stub. Minecraft's server player checks
     * its operator level.
     */
    @Override
    public boolean func_70003_b(int permLevel, String commandName) { return true; }

    public FoodStats func_71024_bL() { return foodStats; }
    public FoodStats getFoodStats() { return func_71024_bL(); }
    public void func_71020_j(float exhaustion) { if (!capabilities.disableDamage && world != null && !world.isRemote) foodStats.addExhaustion(exhaustion); }
    public void addExhaustion(float exhaustion) { func_71020_j(exhaustion); }
    public boolean canEat(boolean ignoreHunger) { return (ignoreHunger || foodStats.needFood()) && !capabilities.disableDamage; }

    public CooldownTracker func_184811_cZ() { return cooldownTracker; }
    public CooldownTracker getCooldownTracker() { return func_184811_cZ(); }

    public void func_71029_a(StatBase stat) { addStat(stat, 1); }
    public void addStat(StatBase stat) { func_71029_a(stat); }
    public void addStat(StatBase stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public int getStat(StatBase stat) { return stats.getOrDefault(stat, 0); }

    /** Tells the player's client its abilities; one machine here, so the capabilities stand as set. */
    public void sendPlayerAbilities() { }

    public boolean isCreative() { return capabilities.creative(); }
    public boolean isSpectator() { return false; }
    public float getLuck() { return (float) getEntityAttribute(SharedMonsterAttributes.LUCK).getAttributeValue(); }

    public boolean canAttackPlayer(EntityPlayer other) { return true; }

    /**
     * Only allowEdit counts here. Minecraft also allows the edit when the held stack can be placed
     * on the clicked block.
     */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return capabilities.allowEdit; }
    public boolean canPlayerEdit(BlockPos pos, EnumFacing facing, ItemStack stack) { return func_175151_a(pos, facing, stack); }

    @Override
    /** Kept as a local that is returned at one join point: a coremod may adjust the local there. */
    public float func_70047_e() {
        float f = eyeHeight;
        if (isPlayerSleeping()) {
            f = 0.2F;
        } else if (isSneaking()) {
            f -= 0.08F;
        }
        return f;
    }

    public float getDefaultEyeHeight() { return 1.62F; }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Minecraft's player also wakes a sleeper, scales difficulty-scaled damage and rejects
        // zero damage before this super call. This stub does none of that.
        if (isEntityInvulnerable(source) || capabilities.disableDamage && !source.canHarmInCreative()) return false;
        return super.func_70097_a(source, amount);
    }

    /** Drops the stack in front of the player, thrown along its look; null for an empty stack. */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        // The stack is thrown exactly along the look, with none of Minecraft's random spread.
        // Looking straight along +Z gives motion (0, 0.1, 0.3).
        if (stack.isEmpty() || world == null) return null;
        EntityItem item = new EntityItem(world, posX, posY + getEyeHeight() - 0.3D, posZ, stack);
        item.setPickupDelay(40);
        net.minecraft.util.math.Vec3d look = getLookVec();
        item.motionX = item.field_70159_w = look.x * 0.3D;
        item.motionY = item.field_70181_x = look.y * 0.3D + 0.1D;
        item.motionZ = item.field_70179_y = look.z * 0.3D;
        if (captureDrops) capturedDrops.add(item);
        else world.spawnEntity(item);
        return item;
    }
    public EntityItem dropItem(ItemStack stack, boolean traceItem) { return func_71019_a(stack, traceItem); }
    public EntityItem dropItem(boolean dropAll) {
        ItemStack held = inventory.getCurrentItem();
        return held.isEmpty() ? null : dropItem(inventory.decrStackSize(inventory.currentItem, dropAll ? held.getCount() : 1), false);
    }

    public void func_71007_a(IInventory chest) { openedInventory = chest; }
    public void displayGUIChest(IInventory chest) { func_71007_a(chest); }

    /** The last GUI the server opened for the player, as the open request sent to its client: mod, id, world, x, y, z. */
    public Object[] lastGuiRequest;

    /**
     * FML's GUI opening: on the server the mod's GUI handler builds the container, which becomes the
     * player's open container (the request goes to the client); on a client it builds the screen,
     * which is displayed.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        if (this instanceof EntityPlayerMP) {
            Object container = net.minecraftforge.fml.common.network.NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, modGuiId, world, x, y, z);
            if (!(container instanceof Container)) return;
            EntityPlayerMP player = (EntityPlayerMP) this;
            player.getNextWindowId();
            closeScreen();
            openContainer = (Container) container;
            openContainer.windowId = player.currentWindowId;
            lastGuiRequest = new Object[]{mod, modGuiId, world, x, y, z};
        } else if (world.isRemote) {
            Object screen = net.minecraftforge.fml.common.network.NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, modGuiId, world, x, y, z);
            net.minecraft.client.Minecraft.getMinecraft().displayGuiScreen((net.minecraft.client.gui.GuiScreen) screen);
        }
    }

    public void closeScreen() {
        if (openContainer != inventoryContainer) openContainer.onContainerClosed(this);
        openContainer = inventoryContainer;
        openedInventory = null;
    }

    // ---- clicks on entities ----
    /** A right click on an entity: EntityInteract, then the entity's own handling, then the held item's. */
    public net.minecraft.util.EnumActionResult interactOn(net.minecraft.entity.Entity entity, net.minecraft.util.EnumHand hand) {
        net.minecraft.util.EnumActionResult cancelResult = net.minecraftforge.common.ForgeHooks.onInteractEntity(this, entity, hand);
        if (cancelResult != null) return cancelResult;
        ItemStack stack = getHeldItem(hand);
        ItemStack copy = stack.isEmpty() ? ItemStack.EMPTY : stack.copy();
        if (entity.processInitialInteract(this, hand)) {
            if (isCreative() && stack == getHeldItem(hand) && stack.getCount() < copy.getCount()) stack.setCount(copy.getCount());
            return net.minecraft.util.EnumActionResult.SUCCESS;
        }
        if (!stack.isEmpty() && entity instanceof EntityLivingBase) {
            if (isCreative()) stack = copy;
            if (stack.interactWithEntity(this, (EntityLivingBase) entity, hand)) {
                if (stack.isEmpty() && !isCreative()) setHeldItem(hand, ItemStack.EMPTY);
                return net.minecraft.util.EnumActionResult.SUCCESS;
            }
        }
        return net.minecraft.util.EnumActionResult.PASS;
    }

    /** A left click on an entity: the held item's onLeftClickEntity may take it; else the player strikes with its attack damage. */
    public void attackTargetEntityWithCurrentItem(net.minecraft.entity.Entity target) {
        if (!net.minecraftforge.common.ForgeHooks.onPlayerAttackTarget(this, target)) return;
        float damage = (float) getEntityAttribute(SharedMonsterAttributes.ATTACK_DAMAGE).getAttributeValue();
        // A flat hit. Minecraft also scales the damage by the attack cooldown and adds critical
        // hits, knockback, sweeping and enchantment damage.
        if (damage <= 0.0F || !target.attackEntityFrom(DamageSource.causePlayerDamage(this), damage)) return;
        setLastAttackedEntity(target);
        ItemStack held = getHeldItemMainhand();
        if (!held.isEmpty() && target instanceof EntityLivingBase) {
            held.hitEntity((EntityLivingBase) target, this);
            if (held.isEmpty()) setHeldItem(net.minecraft.util.EnumHand.MAIN_HAND, ItemStack.EMPTY);
        }
        addExhaustion(0.1F);
    }

    /** A jump tires the player a little. */
    @Override
    public void jump() { super.jump(); addExhaustion(0.05F); }

    /**
     * Whether the player's drops come with a broken block (Forge's check): a block whose material needs
     * no tool; else the held item's level in the block's harvest tool against the block's level; a
     * block naming no tool (or an item without that tool) asks the held item.
     */
    public boolean canHarvestBlock(net.minecraft.block.state.IBlockState state) {
        if (state.getMaterial().isToolNotRequired()) return true;
        ItemStack held = getHeldItemMainhand();
        String tool = state.getBlock().getHarvestTool(state);
        int level = tool == null ? -1 : held.getItem().getHarvestLevel(held, tool, this, state);
        return level < 0 ? held.getItem().canHarvestBlock(state, held) : level >= state.getBlock().getHarvestLevel(state);
    }

    // ---- sleeping ----
    public SleepResult trySleep(BlockPos bedLocationIn) {
        if (world != null && !world.isRemote) {
            if (isPlayerSleeping() || !isEntityAlive()) return SleepResult.OTHER_PROBLEM;
            if (!world.provider.isSurfaceWorld()) return SleepResult.NOT_POSSIBLE_HERE;
            if (world.isDaytime()) return SleepResult.NOT_POSSIBLE_NOW;
            // NOT_SAFE is never returned in this stub. Minecraft refuses with it when hostile mobs
            // are near the bed.
            if (Math.abs(posX - bedLocationIn.getX()) > 3.0D || Math.abs(posY - bedLocationIn.getY()) > 2.0D || Math.abs(posZ - bedLocationIn.getZ()) > 3.0D) return SleepResult.TOO_FAR_AWAY;
        }
        sleeping = true;
        bedLocation = bedLocationIn;
        setPosition(bedLocationIn.getX() + 0.5D, bedLocationIn.getY() + 0.6875D, bedLocationIn.getZ() + 0.5D);
        return SleepResult.OK;
    }

    /** Gets up: the bed is free again and the player stands beside it. */
    public void wakeUpPlayer(boolean immediately, boolean updateWorldFlag, boolean setSpawn) {
        // All three flags are ignored here: the timer always goes back to 0 and the spawn point is
        // left alone. Minecraft keeps the timer at 100 unless the wake is immediate, and sets the
        // spawn when setSpawn is true.
        net.minecraft.block.state.IBlockState bed = sleeping && bedLocation != null ? world.getBlockState(bedLocation) : null;
        if (bed != null && bed.getBlock().isBed(bed, world, bedLocation, this)) {
            bed.getBlock().setBedOccupied(world, bedLocation, this, false);
            BlockPos exit = bed.getBlock().getBedSpawnPosition(bed, world, bedLocation, this);
            if (exit != null) setPosition(exit.getX() + 0.5D, exit.getY(), exit.getZ() + 0.5D);
        }
        sleeping = false;
        sleepTimer = 0;
    }
    public boolean isPlayerSleeping() { return sleeping; }
    /** Fully asleep once it has lain 100 ticks. */
    public boolean isPlayerFullyAsleep() { return sleeping && sleepTimer >= 100; }

    public BlockPos getBedLocation() { return getBedLocation(dimension()); }
    /**
     * bedLocation is both the bed slept in and the dimension-0 spawn, so trySleep moves this spawn
     * at once. Minecraft keeps a separate spawn point.
     */
    public BlockPos getBedLocation(int dimension) { return dimension == 0 ? bedLocation : spawnChunkMap.get(dimension); }
    public void setSpawnPoint(BlockPos pos, boolean forced) { bedLocation = pos; }
    public void setSpawnChunk(BlockPos pos, boolean forced, int dimension) {
        if (dimension == 0) bedLocation = pos;
        else spawnChunkMap.put(dimension, pos);
    }
    private int dimension() { return field_71093_bK; }

    // ---- equipment through the inventory ----
    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return inventory.getCurrentItem();
        if (slot == EntityEquipmentSlot.OFFHAND) return inventory.offHandInventory.get(0);
        return inventory.armorInventory.get(slot.getIndex());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) inventory.mainInventory.set(inventory.currentItem, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) inventory.offHandInventory.set(0, stack);
        else inventory.armorInventory.set(slot.getIndex(), stack);
    }

    @Override
    public Iterable<ItemStack> getHeldEquipment() { return java.util.Arrays.asList(getHeldItemMainhand(), getHeldItemOffhand()); }

    @Override
    public Iterable<ItemStack> getArmorInventoryList() { return inventory.armorInventory; }

    /**
     * The size of the player's pose. The width and height are two locals, settled at the join of the
     * four poses before they are applied: a coremod may adjust them there.
     */
    protected void func_184808_cD() {
        float f;
        float f1;
        if (isElytraFlying()) {
            f = 0.6F;
            f1 = 0.6F;
        } else if (isPlayerSleeping()) {
            f = 0.2F;
            f1 = 0.2F;
        } else if (isSneaking()) {
            f = 0.6F;
            f1 = 1.65F;
        } else {
            f = 0.6F;
            f1 = 1.8F;
        }
        // Resizes without checking that the new box fits. Minecraft keeps the old size when the
        // new box would hit blocks, so a sneaking player under a low ceiling stays crouched there.
        if (f != width || f1 != height) {
            setSize(f, f1);
        }
    }

    // ---- ticking and NBT ----
    @Override
    public void func_70071_h_() {
        net.minecraftforge.fml.common.FMLCommonHandler.instance().onPlayerPreTick(this);
        super.func_70071_h_();
        func_184808_cD();
        // The sleeper is never woken here when the bed is gone or day comes. Minecraft's tick does
        // both.
        if (sleeping && sleepTimer < 100) ++sleepTimer;
        cooldownTracker.tick();
        if (world != null && !world.isRemote) {
            foodStats.onUpdate(this);
            for (net.minecraft.entity.Entity touched : world.getEntitiesWithinAABBExcludingEntity(this, getEntityBoundingBox().grow(1.0D, 0.5D, 1.0D))) {
                if (!touched.isDead) touched.onCollideWithPlayer(this);
            }
        }
        net.minecraftforge.fml.common.FMLCommonHandler.instance().onPlayerPostTick(this);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setTag("Inventory", inventory.writeToNBT(new net.minecraft.nbt.NBTTagList()));
        compound.setInteger("SelectedItemSlot", inventory.currentItem);
        foodStats.writeNBT(compound);
        capabilities.writeCapabilitiesToNBT(compound);
        if (bedLocation != null) {
            compound.setInteger("SpawnX", bedLocation.getX());
            compound.setInteger("SpawnY", bedLocation.getY());
            compound.setInteger("SpawnZ", bedLocation.getZ());
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        inventory.readFromNBT(compound.getTagList("Inventory", 10));
        inventory.currentItem = compound.getInteger("SelectedItemSlot");
        foodStats.readNBT(compound);
        capabilities.readCapabilitiesFromNBT(compound);
        if (compound.hasKey("SpawnX", 99)) bedLocation = new BlockPos(compound.getInteger("SpawnX"), compound.getInteger("SpawnY"), compound.getInteger("SpawnZ"));
    }

    public static enum SleepResult {
        OK, NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OTHER_PROBLEM, NOT_SAFE
    }
}
