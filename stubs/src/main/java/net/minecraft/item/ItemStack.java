// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemStack.
package net.minecraft.item;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack EMPTY = new ItemStack((Item) null);
    public static final ItemStack field_190927_a = EMPTY;

    private final Item item;
    private int stackSize;
    int itemDamage;
    private NBTTagCompound stackTagCompound;
    private boolean isEmpty;
    private EntityItemFrame itemFrame;
    private ICapabilityProvider capabilities;
    private NBTTagCompound capNBT;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int amount) { this(block, amount, 0); }
    public ItemStack(Block block, int amount, int meta) { this(Item.getItemFromBlock(block), amount, meta); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int amount) { this(item, amount, 0); }
    public ItemStack(Item item, int amount, int meta) { this(item, amount, meta, null); }

    public ItemStack(Item item, int amount, int meta, NBTTagCompound capNBT) {
        this.item = item;
        this.stackSize = amount;
        this.itemDamage = Math.max(0, meta);
        this.capNBT = capNBT;
        updateEmptyState();
        initCaps();
    }

    public ItemStack(NBTTagCompound nbt) {
        Item found = Item.getByNameOrId(nbt.getString("id"));
        this.item = found == null ? Items.AIR : found;
        this.stackSize = nbt.getByte("Count");
        this.itemDamage = Math.max(0, nbt.getShort("Damage"));
        if (nbt.hasKey("tag", 10)) stackTagCompound = nbt.getCompoundTag("tag");
        this.capNBT = nbt.hasKey("ForgeCaps", 10) ? nbt.getCompoundTag("ForgeCaps") : null;
        updateEmptyState();
        initCaps();
    }

    private void initCaps() {
        // Only the item's own provider is kept; Forge also gathers attached capabilities through
        // its event and loads capNBT into them, neither of which happens here.
        if (item != null && this != EMPTY && EMPTY != null) capabilities = item.initCapabilities(this, capNBT);
    }

    private void updateEmptyState() { isEmpty = func_190926_b(); }

    // ---- empty / item / count ----
    public boolean func_190926_b() {
        if (this == EMPTY || item == null || item == Items.AIR || stackSize <= 0) return true;
        return itemDamage < -32768 || itemDamage > 65535;
    }
    public boolean isEmpty() { return func_190926_b(); }
    public Item func_77973_b() { return isEmpty ? Items.AIR : item; }
    public Item getItem() { return func_77973_b(); }
    public Item getItemRaw() { return item; }
    public int func_190916_E() { return isEmpty ? 0 : stackSize; }
    public int getCount() { return func_190916_E(); }
    public void func_190920_e(int size) { stackSize = size; updateEmptyState(); }
    public void setCount(int size) { func_190920_e(size); }
    public void func_190917_f(int quantity) { setCount(stackSize + quantity); }
    public void grow(int quantity) { func_190917_f(quantity); }
    public void func_190918_g(int quantity) { grow(-quantity); }
    public void shrink(int quantity) { func_190918_g(quantity); }

    public ItemStack func_77946_l() {
        if (isEmpty()) return EMPTY;
        // Copies the capability NBT given at construction, where Forge serialises the
        // capabilities' current state, so later changes to them are not carried over.
        ItemStack copy = new ItemStack(item, stackSize, itemDamage, capNBT == null ? null : capNBT.copy());
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.copy();
        return copy;
    }
    public ItemStack copy() { return func_77946_l(); }

    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, stackSize);
        ItemStack split = copy();
        split.setCount(n);
        shrink(n);
        return split;
    }
    public ItemStack splitStack(int amount) { return func_77979_a(amount); }

    public int func_77976_d() { return getItem().getItemStackLimit(this); }
    public int getMaxStackSize() { return func_77976_d(); }
    public boolean isStackable() { return getMaxStackSize() > 1 && (!isItemStackDamageable() || !isItemDamaged()); }

    // ---- damage ----
    public int func_77952_i() { return getItem().getDamage(this); }
    public int getItemDamage() { return func_77952_i(); }
    public int getMetadata() { return getItemDamage(); }
    public void func_77964_b(int meta) { getItem().setDamage(this, meta); }
    public void setItemDamage(int meta) { func_77964_b(meta); }
    public int getMaxDamage() { return getItem().getMaxDamage(this); }
    public boolean func_77984_f() {
        if (isEmpty() || getItem().getMaxDamage(this) <= 0) return false;
        return !hasTagCompound() || !stackTagCompound.getBoolean("Unbreakable");
    }
    public boolean isItemStackDamageable() { return func_77984_f(); }
    public boolean func_77951_h() { return isItemStackDamageable() && getItem().isDamaged(this); }
    public boolean isItemDamaged() { return func_77951_h(); }

    /** Adds damage; true when the stack is used up by it. */
    public boolean func_96631_a(int amount, Random rand, EntityPlayerMP player) {
        if (!isItemStackDamageable()) return false;
        if (amount > 0) {
            int i = net.minecraft.enchantment.EnchantmentHelper.getEnchantmentLevel(net.minecraft.init.Enchantments.UNBREAKING, this);
            int saved = 0;
            for (int k = 0; i > 0 && k < amount; k++) {
                // Every roll is the plain one, armour included, and the player argument is
                // ignored; Minecraft gives armour a 60% chance to take the damage regardless and
                // fires the durability trigger for the player.
                if (rand.nextInt(i + 1) > 0) saved++;
            }
            amount -= saved;
            if (amount <= 0) return false;
        }
        setItemDamage(getItemDamage() + amount);
        return getItemDamage() > getMaxDamage();
    }
    public boolean attemptDamageItem(int amount, Random rand, EntityPlayerMP player) { return func_96631_a(amount, rand, player); }

    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).capabilities.isCreativeMode) return;
        if (!isItemStackDamageable()) return;
        if (attemptDamageItem(amount, entity.getRNG(), entity instanceof EntityPlayerMP ? (EntityPlayerMP) entity : null)) {
            // No breaking animation or break stat here, unlike Minecraft's damageItem.
            shrink(1);
            setItemDamage(0);
        }
    }
    public void damageItem(int amount, EntityLivingBase entity) { func_77972_a(amount, entity); }

    // ---- NBT ----
    public boolean func_77942_o() { return !isEmpty && stackTagCompound != null; }
    public boolean hasTagCompound() { return func_77942_o(); }
    public NBTTagCompound func_77978_p() { return stackTagCompound; }
    public NBTTagCompound getTagCompound() { return func_77978_p(); }
    public void func_77982_d(NBTTagCompound nbt) { stackTagCompound = nbt; }
    public void setTagCompound(NBTTagCompound nbt) { func_77982_d(nbt); }
    public void setTagInfo(String key, net.minecraft.nbt.NBTBase value) {
        if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
        stackTagCompound.setTag(key, value);
    }
    public NBTTagCompound func_190925_c(String key) {
        if (stackTagCompound != null && stackTagCompound.hasKey(key, 10)) return stackTagCompound.getCompoundTag(key);
        NBTTagCompound sub = new NBTTagCompound();
        setTagInfo(key, sub);
        return sub;
    }
    public NBTTagCompound getOrCreateSubCompound(String key) { return func_190925_c(key); }
    public NBTTagCompound getSubCompound(String key) {
        return stackTagCompound != null && stackTagCompound.hasKey(key, 10) ? stackTagCompound.getCompoundTag(key) : null;
    }
    public void removeSubCompound(String key) {
        if (stackTagCompound != null && stackTagCompound.hasKey(key, 10)) stackTagCompound.removeTag(key);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation name = Item.REGISTRY.getNameForObject(item);
        if (name == null && item != null) name = item.getRegistryName();
        nbt.setString("id", name == null ? "minecraft:air" : name.toString());
        nbt.setByte("Count", (byte) stackSize);
        nbt.setShort("Damage", (short) itemDamage);
        // Capability data is not written under ForgeCaps, though the NBT constructor reads it, so
        // a write and read loses it; Forge writes it when not empty.
        if (stackTagCompound != null) nbt.setTag("tag", stackTagCompound.copy());
        return nbt;
    }
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) { return func_77955_b(nbt); }

    // ---- enchantments ----
    public NBTTagList getEnchantmentTagList() {
        return stackTagCompound != null ? stackTagCompound.getTagList("ench", 10) : new NBTTagList();
    }
    public boolean isItemEnchanted() { return stackTagCompound != null && getEnchantmentTagList().tagCount() > 0; }
    public void func_77966_a(Enchantment ench, int level) {
        if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
        if (!stackTagCompound.hasKey("ench", 9)) stackTagCompound.setTag("ench", new NBTTagList());
        NBTTagList list = stackTagCompound.getTagList("ench", 10);
        NBTTagCompound entry = new NBTTagCompound();
        entry.setShort("id", (short) Enchantment.getEnchantmentID(ench));
        entry.setShort("lvl", (short) level);
        list.appendTag(entry);
    }
    public void addEnchantment(Enchantment ench, int level) { func_77966_a(ench, level); }

    // ---- names ----
    public String func_77977_a() { return getItem().getUnlocalizedName(this); }
    public String getUnlocalizedName() { return func_77977_a(); }
    public String getTranslationKey() { return getUnlocalizedName(); }
    public String func_82833_r() {
        NBTTagCompound display = getSubCompound("display");
        // A LocName key is ignored; Minecraft falls back to translating it when Name is absent.
        if (display != null && display.hasKey("Name", 8)) return display.getString("Name");
        return getItem().getItemStackDisplayName(this);
    }
    public String getDisplayName() { return func_82833_r(); }
    public ItemStack func_151001_c(String name) { getOrCreateSubCompound("display").setString("Name", name); return this; }
    public ItemStack setStackDisplayName(String name) { return func_151001_c(name); }
    public boolean func_82837_s() {
        NBTTagCompound display = getSubCompound("display");
        return display != null && display.hasKey("Name", 8);
    }
    public boolean hasDisplayName() { return func_82837_s(); }
    public void clearCustomName() {
        NBTTagCompound display = getSubCompound("display");
        // Leaves an empty display compound and tag in place; Minecraft removes both when emptied,
        // which matters to areItemStackTagsEqual.
        if (display != null) display.removeTag("Name");
    }
    /**
     * Plain text only; Minecraft adds rarity colour, italics for a custom name and a hover event
     * showing the item.
     */
    public ITextComponent getTextComponent() { return new TextComponentString("[" + getDisplayName() + "]"); }
    public EnumRarity getRarity() { return getItem().getRarity(this); }
    public boolean hasEffect() { return getItem().hasEffect(this); }

    // ---- comparisons ----
    public boolean func_77969_a(ItemStack other) {
        return !other.isEmpty() && item == other.item && itemDamage == other.itemDamage;
    }
    public boolean isItemEqual(ItemStack other) { return func_77969_a(other); }
    public boolean isItemEqualIgnoreDurability(ItemStack other) {
        return isItemStackDamageable() ? !other.isEmpty() && item == other.item : isItemEqual(other);
    }
    public static boolean areItemsEqual(ItemStack a, ItemStack b) {
        return a == b || (!a.isEmpty() && !b.isEmpty() && a.isItemEqual(b));
    }
    public static boolean areItemsEqualIgnoreDurability(ItemStack a, ItemStack b) {
        return a == b || (!a.isEmpty() && !b.isEmpty() && a.isItemEqualIgnoreDurability(b));
    }
    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() || b.isEmpty()) return false;
        // Capabilities are not compared; Forge also requires them to be compatible here and in
        // areItemStacksEqual.
        if (a.stackTagCompound == null) return b.stackTagCompound == null;
        return a.stackTagCompound.equals(b.stackTagCompound);
    }
    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() || b.isEmpty()) return false;
        return a.stackSize == b.stackSize && a.item == b.item && a.itemDamage == b.itemDamage && areItemStackTagsEqual(a, b);
    }

    // ---- use ----
    public EnumActionResult onItemUse(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Calls the item directly on both sides; Forge sends server-side use through
        // ForgeHooks.onPlaceItemIntoWorld, which posts place events and can undo the placement.
        return getItem().onItemUse(player, world, pos, hand, side, hitX, hitY, hitZ);
    }
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        return isEmpty() ? EnumActionResult.PASS : getItem().onItemUseFirst(player, world, pos, side, hitX, hitY, hitZ, hand);
    }
    public boolean interactWithEntity(EntityPlayer player, EntityLivingBase target, EnumHand hand) { return getItem().itemInteractionForEntity(this, player, target, hand); }
    public void hitEntity(EntityLivingBase target, EntityPlayer attacker) { getItem().hitEntity(this, target, attacker); }
    public ActionResult<ItemStack> useItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        return getItem().onItemRightClick(world, player, hand);
    }
    public ItemStack onItemUseFinish(World world, EntityLivingBase entity) { return getItem().onItemUseFinish(this, world, entity); }
    public void onPlayerStoppedUsing(World world, EntityLivingBase entity, int timeLeft) {
        getItem().onPlayerStoppedUsing(this, world, entity, timeLeft);
    }
    public int func_77988_m() { return getItem().getMaxItemUseDuration(this); }
    public int getMaxItemUseDuration() { return func_77988_m(); }
    public EnumAction getItemUseAction() { return getItem().getItemUseAction(this); }

    // ---- item frame ----
    public boolean isOnItemFrame() { return itemFrame != null; }
    public void setItemFrame(EntityItemFrame frame) { itemFrame = frame; }
    public EntityItemFrame getItemFrame() { return isEmpty ? null : itemFrame; }

    // ---- capabilities ----
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return !isEmpty && capabilities != null && capabilities.hasCapability(capability, facing);
    }
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return isEmpty || capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    @Override public String toString() { return stackSize + "x" + getItem().getUnlocalizedName() + "@" + itemDamage; }
}
