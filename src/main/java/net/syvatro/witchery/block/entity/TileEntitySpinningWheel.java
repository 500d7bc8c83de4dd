/*
 * Runs spinning recipes on ticks where the world's field_72995_K flag is false. A recipe runs
 * while slot 0 holds input, the recipe manager finds a spinning-wheel recipe for this inventory,
 * and the result fits slot 4. A powered cycle draws power from a nearby source each tick and
 * counts cook time up to 300. processItem then adds the result to slot 4, takes fibre from slot 0
 * and takes one item from each of slots 1 to 3. Cook time and the power flag are saved as shorts,
 * exposed as the two machine fields and sent to clients in the update packet. Sided access routes
 * each face to fixed slot lists and allows extraction of slot 4 from the side faces only.
 */
package net.syvatro.witchery.block.entity;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.common.IPowerSource;
import net.syvatro.witchery.common.PowerSources;
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes;
import net.syvatro.witchery.recipe.SpinningWheelRecipe;
import net.syvatro.witchery.util.BlockUtil;
import net.syvatro.witchery.util.WitcheryUtils;

public class TileEntitySpinningWheel extends TileEntity implements ISidedInventory, ITickable {
    /**
     * Power taken for each tick of progress, so a full 300-tick cycle draws 180 in total.
     */
    static final float POWER_PER_TICK = 0.6f;
    /**
     * The top face reaches only the fibre slot 0; neither of the other two lists offers slot 0.
     */
    private static final int[] SLOTS_TOP = {0};
    private static final int[] SLOTS_BOTTOM = {3, 1, 2};
    private static final int[] SLOTS_SIDES = {2, 4, 3, 1};
    public int furnaceCookTime;
    public int powerLevel;
    /**
     * Position of the last power source used. A null value makes getPowerSource search again.
     */
    BlockPos powerSourceCoord;
    private NonNullList<ItemStack> slots;
    public int prevTicks;
    /**
     * Incremented once at the end of every tick. It spaces out fresh source searches to every
     * 100th tick and idle source checks to every 40th.
     */
    public int ticks;

    public TileEntitySpinningWheel() {
        // Five slots: 0 is fibre input, 1 to 3 are additives, and 4 is the output that getRecipe
        // checks for room.
        this.slots = NonNullList.func_191197_a(5, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return slots.size();
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : slots)
            if (!stack.func_190926_b())
                return false;

        return true;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.slots.get(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int quantity) {
        return ItemStackHelper.func_188382_a(this.slots, slot, quantity);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return ItemStackHelper.func_188383_a(slots, slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {

        // The stack is stored by reference, so clamping a stack of 80 to 64 also changes the
        // caller's object.
        slots.set(slot, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
            stack.func_190920_e(this.func_70297_j_());
    }

    @Override
    public String func_70005_c_() {
        return this.func_145838_q().func_149732_F();
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    @Nonnull
    public ITextComponent func_145748_c_() {
        return new TextComponentString(this.func_70005_c_());
    }

    @Override
    public void func_145839_a(NBTTagCompound nbtRoot) {
        super.func_145839_a(nbtRoot);

        // Type 10 selects compound entries. The slot list is rebuilt empty first, so any slot
        // missing from the tag ends up empty, and entries whose "Slot" index falls outside 0 to 4
        // are skipped.
        NBTTagList nbtSlotList = nbtRoot.func_150295_c("Items", 10);
        slots = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);

        for (int i = 0; i < nbtSlotList.func_74745_c(); ++i) {
            NBTTagCompound nbtSlot = nbtSlotList.func_150305_b(i);
            byte slotIndex = nbtSlot.func_74771_c("Slot");

            if (slotIndex >= 0 && slotIndex < this.slots.size())
                this.slots.set(slotIndex, new ItemStack(nbtSlot));
        }
        // Both values are read back as shorts, to match how func_189515_b writes them.
        this.furnaceCookTime = nbtRoot.func_74765_d("CookTime");
        this.powerLevel = nbtRoot.func_74765_d("PowerLevel");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbtRoot) {
        super.func_189515_b(nbtRoot);

        nbtRoot.func_74777_a("CookTime", (short) this.furnaceCookTime);
        nbtRoot.func_74777_a("PowerLevel", (short) this.powerLevel);

        NBTTagList nbtSlotList = new NBTTagList();

        // Only non-empty slots are written, each tagged with its byte index so the reader can
        // place it again.
        for (int i = 0; i < slots.size(); ++i)
            if (!this.slots.get(i).func_190926_b()) {
                NBTTagCompound nbtSlot = new NBTTagCompound();
                nbtSlot.func_74774_a("Slot", (byte) i);
                this.slots.get(i).func_77955_b(nbtSlot);
                nbtSlotList.func_74742_a(nbtSlot);
            }

        nbtRoot.func_74782_a("Items", nbtSlotList);

        return nbtRoot;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @SideOnly(Side.CLIENT)
    public int getCookProgressScaled(int scale) {
        return this.furnaceCookTime * scale / this.getTotalCookTime();
    }

    public int getTotalCookTime() {
        return 300;
    }

    public int getCookTime() {
        return this.furnaceCookTime;
    }

    /**
     * Reuses the cached position while it still holds a TileEntityAltar that passes isValid().
     * Otherwise, or with no cached position, or on every 100th tick, it searches again. The caller
     * decides whether to store the new location.
     */
    IPowerSource getPowerSource() {
        if (this.powerSourceCoord == null || ticks % 100 == 0) {
            return findNewPowerSource();
        } else {
            TileEntity tileEntity = this.field_145850_b.func_175625_s(this.powerSourceCoord);

            if (!(tileEntity instanceof TileEntityAltar)) {
                return findNewPowerSource();
            } else {
                TileEntityAltar altarTileEntity = (TileEntityAltar) tileEntity;

                if (!altarTileEntity.isValid()) {
                    return findNewPowerSource();
                } else
                    return altarTileEntity;
            }
        }
    }

    /**
     * Takes the first entry that PowerSources lists for this world and position, or null when the
     * list is null or empty.
     */
    private IPowerSource findNewPowerSource() {
        List<PowerSources.RelativePowerSource> sources = PowerSources.instance().get(this.field_145850_b, this.field_174879_c);
        // FIXME Pick the best one, not just the first one.
        return sources != null && !sources.isEmpty() ? sources.get(0).source() : null;
    }

    @Override
    public void func_73660_a() {
        boolean update = false;

        if (!this.field_145850_b.field_72995_K) {
            boolean powered = this.powerLevel > 0;

            if (this.getRecipe() != null) {
                IPowerSource powerSource = this.getPowerSource();

                if (powerSource != null && powerSource.isLocationEqual(this.powerSourceCoord)) {
                    this.powerSourceCoord = powerSource.getLocation();
                } else {
                    this.powerSourceCoord = null;
                }
                // powerLevel works as a 0/1 flag and is 1 whenever a source was found, even before
                // any power is taken.
                this.powerLevel = powerSource != null ? 1 : 0;

                // Progress moves only on ticks where the source supplies 0.6 power. Otherwise
                // powerLevel drops to 0 and the cook time is held, not reset.
                if (powerSource != null && powerSource.consumePower(POWER_PER_TICK)) {

                    // A sync is flagged when a cycle starts from 0 and again when it finishes, not
                    // on every increment between.
                    update = this.furnaceCookTime == 0;
                    this.furnaceCookTime++;

                    // On reaching 300 the counter goes back to 0 and processItem applies the
                    // recipe.
                    if (this.furnaceCookTime == this.getTotalCookTime()) {
                        this.furnaceCookTime = 0;
                        processItem();
                        update = true;
                    }

                    if (powered != this.powerLevel > 0)
                        update = true;
                } else {
                    this.powerLevel = 0;
                    if (powered)
                        update = true;
                }
            } else {
                // With no usable recipe, the source is checked only every 40th tick, which keeps
                // the power flag current.
                if (ticks % 40 == 0) {
                    IPowerSource powerSource = this.getPowerSource();
                    if (powerSource != null && powerSource.isLocationEqual(this.powerSourceCoord)) {
                        this.powerSourceCoord = powerSource.getLocation();
                    }

                    this.powerLevel = powerSource != null ? 1 : 0;
                }

                // Partial progress is dropped once the recipe no longer matches. A sync is flagged
                // if progress was lost or the power flag changed.
                update = this.furnaceCookTime > 0 || powered != this.powerLevel > 0;
                this.furnaceCookTime = 0;
            }
        }

        // Calls func_70296_d, whose override below also sends a block update through BlockUtil.
        if (update)
            this.func_70296_d();

        ticks++;
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        if (!this.field_145850_b.field_72995_K)
            BlockUtil.notifyBlockUpdate(this.field_145850_b, this.func_174877_v());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound nbtTag = new NBTTagCompound();
        func_189515_b(nbtTag);
        return new SPacketUpdateTileEntity(func_174877_v(), 1, nbtTag);
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
        super.onDataPacket(networkManager, packet);
        this.func_145839_a(packet.func_148857_g());
        this.field_145850_b.func_175704_b(this.func_174877_v(), this.func_174877_v());
    }

    /**
     * Returns null when slot 0 is empty, no recipe matches, or slot 4 holds a stack that differs
     * by func_77969_a or has no room. With 60 in slot 4 and a result of 8, the total of 68 exceeds
     * 64 and the recipe is refused. The result's own limit from func_77976_d is checked too.
     */
    private SpinningWheelRecipe getRecipe() {
        if (this.slots.get(0).func_190926_b())
            return null;

        Optional<SpinningWheelRecipe> recipe = WitcheryUtils.getRecipeManager(field_145850_b).getRecipe(WitcheryRecipeTypes.SPINNING_WHEEL, this, field_145850_b);

        if (!recipe.isPresent())
            return null;

        if (this.slots.get(4).func_190926_b()) {
            return recipe.get();
        } else {
            ItemStack itemstack = recipe.get().getResult();

            if (!this.slots.get(4).func_77969_a(itemstack)) {
                return null;
            } else {
                int result = this.slots.get(4).func_190916_E() + itemstack.func_190916_E();
                return result <= this.func_70297_j_() && result <= itemstack.func_77976_d() ? recipe.get() : null;
            }
        }
    }

    public void processItem() {
        // Checks the recipe again rather than trusting the caller, so the inventory changes only
        // when getRecipe confirms a recipe.
        SpinningWheelRecipe recipe = this.getRecipe();

        if (recipe != null) {
            ItemStack itemstack = recipe.getResult();

            // The result is copied into an empty output slot; a matching output stack grows by the
            // result's count instead.
            if (this.slots.get(4).func_190926_b()) {
                this.slots.set(4, itemstack.func_77946_l());
            } else if (this.slots.get(4).func_77969_a(itemstack)) {
                ItemStack itemStack = this.slots.get(4);
                itemStack.func_190917_f(itemstack.func_190916_E());
            }

            ItemStack itemStack2 = this.slots.get(0);
            itemStack2.func_190918_g(recipe.getFibreCount());

            for (int i = 1; i <= 3; i++) {
                ItemStack stack = slots.get(i);
                // The item is read before shrinking, so its container can still be looked up once
                // the stack runs out.
                Item item = stack.func_77973_b();
                stack.func_190918_g(1);

                // A used-up additive leaves its container behind
                if (stack.func_190926_b())
                    func_70299_a(i, item.getContainerItem(stack));
            }
        }
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return this.field_145850_b.func_175625_s(this.func_174877_v()) == this && (player.func_174818_b(this.func_174877_v())) <= 64;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemstack) {
        // Every slot except output slot 4 accepts any item. Face insertion uses the same check.
        return slot != 4;
    }

    @Override
    public int func_174887_a_(int id) {
        // Field 0 is cook time and field 1 is the power flag. Any other id reads 0 and is ignored
        // on write.
        switch (id) {
            case 0:
                return this.furnaceCookTime;
            case 1:
                return this.powerLevel;
            default:
                return 0;
        }
    }

    @Override
    public void func_174885_b(int id, int value) {
        switch (id) {
            case 0:
                this.furnaceCookTime = value;
                break;
            case 1:
                this.powerLevel = value;
                break;
        }
    }

    @Override
    public int func_174890_g() {
        return 2;
    }

    @Override
    public void func_174888_l() {
        // Empties the slot list only; cook time and powerLevel keep their values.
        this.slots.clear();
    }

    @Override
    public int[] func_180463_a(EnumFacing side) {
        // Down maps to SLOTS_BOTTOM, up to SLOTS_TOP, and every horizontal face to SLOTS_SIDES.
        return side == EnumFacing.DOWN ? SLOTS_BOTTOM : side == EnumFacing.UP ? SLOTS_TOP : SLOTS_SIDES;
    }

    @Override
    public boolean func_180462_a(int slot, ItemStack itemstack, EnumFacing side) {
        return this.func_94041_b(slot, itemstack);
    }

    @Override
    public boolean func_180461_b(int slot, ItemStack stack, EnumFacing side) {
        // Only slot 4 can be extracted, and only through the four horizontal faces; top and bottom
        // never extract.
        return side != EnumFacing.UP && side != EnumFacing.DOWN && slot == 4;
    }
}
