// Stand-in for the host's API (written from the project's callers): net.minecraft.item.Item.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> REGISTRY = new RegistryNamespaced<ResourceLocation, Item>();
    /** The item each block places, filled when its ItemBlock is made. */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
    protected static final Random itemRand = new Random();
    protected static final Random field_77697_d = itemRand;

    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean bFull3D;
    protected boolean hasSubtypes;
    private Item containerItem;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;
    protected boolean canRepair = true;
    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();

    public Item() { }

    // ---- registry look-ups ----
    public static int func_150891_b(Item item) { return item == null ? 0 : REGISTRY.getIDForObject(item); }
    public static int getIdFromItem(Item item) { return func_150891_b(item); }
    public static Item func_150899_d(int id) { return REGISTRY.getObjectById(id); }
    public static Item getItemById(int id) { return func_150899_d(id); }
    /** The block's item; the host's own blocks get their ItemBlock the first time one is asked for. */
    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        // Minecraft's method only reads the map and returns Items.AIR on a miss; this stub also
        // makes an ItemBlock for a "minecraft" block that has none, and registers it under the
        // block's name only while that name is still free in REGISTRY.
        if (item == null && block != null && block != net.minecraft.init.Blocks.AIR) {
            ResourceLocation name = block.getRegistryName();
            if (name != null && "minecraft".equals(name.getNamespace())) {
                item = new ItemBlock(block);
                if (!REGISTRY.containsKey(name)) {
                    item.setRegistryName(name);
                    REGISTRY.putObject(name, item);
                }
            }
        }
        return item == null ? Items.AIR : item;
    }
    public static Item getItemFromBlock(Block block) { return func_150898_a(block); }

    /** By registry name (the host's blocks included) or numeric id; null when unknown. */
    public static Item getByNameOrId(String id) {
        ResourceLocation name = new ResourceLocation(id);
        Item item = REGISTRY.getObject(name);
        // Minecraft's method has no Block.REGISTRY step: it tries the item registry, then the
        // numeric id.
        if (item == null && "minecraft".equals(name.getNamespace()) && Block.REGISTRY.containsKey(name)) {
            item = getItemFromBlock(Block.REGISTRY.getObject(name));
            if (item == Items.AIR) item = null;
        }
        if (item == null) {
            try { item = getItemById(Integer.parseInt(id)); } catch (NumberFormatException e) { return null; }
        }
        return item;
    }

    // ---- properties ----
    public final void addPropertyOverride(ResourceLocation key, IItemPropertyGetter getter) { properties.put(key, getter); }
    public IItemPropertyGetter getPropertyGetter(ResourceLocation key) { return properties.get(key); }

    public Item func_77625_d(int size) { maxStackSize = size; return this; }
    public Item setMaxStackSize(int size) { return func_77625_d(size); }
    public int getItemStackLimit() { return maxStackSize; }
    public int getItemStackLimit(ItemStack stack) { return getItemStackLimit(); }

    public Item setHasSubtypes(boolean value) { hasSubtypes = value; return this; }
    public boolean getHasSubtypes() { return hasSubtypes; }
    public int getMetadata(int damage) { return 0; }

    public Item func_77656_e(int damage) { maxDamage = damage; return this; }
    public Item setMaxDamage(int damage) { return func_77656_e(damage); }
    public int getMaxDamage() { return maxDamage; }
    public int getMaxDamage(ItemStack stack) { return getMaxDamage(); }
    public boolean func_77645_m() { return maxDamage > 0 && (!hasSubtypes || maxStackSize == 1); }
    public boolean isDamageable() { return func_77645_m(); }
    public boolean isDamaged(ItemStack stack) { return stack.itemDamage > 0; }
    public int getDamage(ItemStack stack) { return stack.itemDamage; }
    public void setDamage(ItemStack stack, int damage) { stack.itemDamage = Math.max(0, damage); }
    public Item setNoRepair() { canRepair = false; return this; }
    public boolean isRepairable() { return canRepair && isDamageable(); }

    public Item func_77664_n() { bFull3D = true; return this; }
    public Item setFull3D() { return func_77664_n(); }
    public boolean isFull3D() { return bFull3D; }

    // ---- names ----
    public Item setUnlocalizedName(String name) { unlocalizedName = name; return this; }
    public Item setTranslationKey(String name) { return setUnlocalizedName(name); }
    public String func_77658_a() { return "item." + unlocalizedName; }
    public String getUnlocalizedName() { return func_77658_a(); }
    public String getTranslationKey() { return getUnlocalizedName(); }
    public String func_77667_c(ItemStack stack) { return getUnlocalizedName(); }
    public String getUnlocalizedName(ItemStack stack) { return func_77667_c(stack); }
    public String getTranslationKey(ItemStack stack) { return getUnlocalizedName(stack); }
    public String func_77653_i(ItemStack stack) {
        return net.minecraft.util.text.translation.I18n.translateToLocal(getUnlocalizedName(stack) + ".name").trim();
    }
    public String getItemStackDisplayName(ItemStack stack) { return func_77653_i(stack); }

    // ---- container item ----
    public Item func_77642_a(Item item) { containerItem = item; return this; }
    public Item setContainerItem(Item item) { return func_77642_a(item); }
    public Item func_77668_q() { return containerItem; }
    public Item getContainerItem() { return func_77668_q(); }
    public boolean hasContainerItem() { return containerItem != null; }
    public boolean hasContainerItem(ItemStack stack) { return hasContainerItem(); }
    public ItemStack getContainerItem(ItemStack stack) {
        return hasContainerItem(stack) ? new ItemStack(getContainerItem()) : ItemStack.EMPTY;
    }

    // ---- creative tab ----
    public Item func_77637_a(CreativeTabs tab) { tabToDisplayOn = tab; return this; }
    public Item setCreativeTab(CreativeTabs tab) { return func_77637_a(tab); }
    public CreativeTabs getCreativeTab() { return tabToDisplayOn; }
    public CreativeTabs[] getCreativeTabs() { return new CreativeTabs[]{getCreativeTab()}; }
    protected boolean func_194125_a(CreativeTabs tab) {
        for (CreativeTabs t : getCreativeTabs()) {
            if (t == tab) return true;
        }
        return tab == CreativeTabs.SEARCH && getCreativeTab() != null;
    }
    protected boolean isInCreativeTab(CreativeTabs tab) { return func_194125_a(tab); }
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (isInCreativeTab(tab)) items.add(new ItemStack(this));
    }
    public void getSubItems(CreativeTabs tab, NonNullList<ItemStack> items) { func_150895_a(tab, items); }

    // ---- use ----
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }
    public EnumActionResult onItemUse(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
    }
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        return EnumActionResult.PASS;
    }
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, playerIn.getHeldItem(handIn));
    }
    public ActionResult<ItemStack> onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        return func_77659_a(worldIn, playerIn, handIn);
    }
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) { return stack; }
    public ItemStack onItemUseFinish(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        return func_77654_b(stack, worldIn, entityLiving);
    }
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }
    public EnumAction getItemUseAction(ItemStack stack) { return func_77661_b(stack); }
    public int func_77626_a(ItemStack stack) { return 0; }
    public int getMaxItemUseDuration(ItemStack stack) { return func_77626_a(stack); }
    public void onPlayerStoppedUsing(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) { }
    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) { }
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
    public boolean itemInteractionForEntity(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) { return false; }
    public void onUpdate(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) { }
    public void onCreated(ItemStack stack, World worldIn, EntityPlayer playerIn) { }

    // ---- harvesting and attributes (Forge's tool levels; a weapon's or armour's modifiers) ----
    /** The item's harvest level as the given tool ("pickaxe", ...); -1 when it is no such tool. */
    public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, net.minecraft.block.state.IBlockState blockState) { return -1; }
    /** Whether the item harvests a block that needs a tool but names none. */
    public boolean canHarvestBlock(net.minecraft.block.state.IBlockState state, ItemStack stack) { return false; }

    /** The weapon's attack damage modifier in the main hand (ItemSword, ItemTool). */
    protected static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("71894987-f027-4041-8c24-80757e0b9b64");
    /** The modifiers the item in the slot gives its holder's attributes, by attribute name: none for a plain item. */
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return HashMultimap.create();
    }

    // ---- looks ----
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) { }
    public void addInformation(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    public boolean func_77636_d(ItemStack stack) { return stack.isItemEnchanted(); }
    public boolean hasEffect(ItemStack stack) { return func_77636_d(stack); }
    public EnumRarity func_77613_e(ItemStack stack) { return stack.isItemEnchanted() ? EnumRarity.RARE : EnumRarity.COMMON; }
    public EnumRarity getRarity(ItemStack stack) { return func_77613_e(stack); }
    public EnumRarity getForgeRarity(ItemStack stack) { return getRarity(stack); }
    public boolean showDurabilityBar(ItemStack stack) { return stack.isItemDamaged(); }
    public double getDurabilityForDisplay(ItemStack stack) { return (double) stack.getItemDamage() / (double) stack.getMaxDamage(); }
    public FontRenderer getFontRenderer(ItemStack stack) { return null; }
    public int getItemBurnTime(ItemStack stack) { return -1; }
    public int getItemEnchantability() { return 0; }
    public boolean isEnchantable(ItemStack stack) { return getItemStackLimit(stack) == 1 && isDamageable(); }

    // ---- armour looks (Forge) ----
    public String getArmorTexture(ItemStack stack, Entity entity, net.minecraft.inventory.EntityEquipmentSlot slot, String type) { return null; }
    public net.minecraft.client.model.ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, net.minecraft.inventory.EntityEquipmentSlot armorSlot, net.minecraft.client.model.ModelBiped _default) { return null; }

    // ---- capabilities ----
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) { return null; }

    // ---- ray trace from the player's eyes ----
    protected RayTraceResult func_77621_a(World worldIn, EntityPlayer playerIn, boolean useLiquids) {
        Vec3d eyes = playerIn.getPositionEyes(1.0F);
        // Reach is fixed at 5 blocks here, while Forge's rayTrace reads the player's
        // reach-distance attribute.
        Vec3d end = eyes.add(playerIn.getLookVec().scale(5.0D));
        return worldIn.rayTraceBlocks(eyes, end, useLiquids, !useLiquids, false);
    }
    protected RayTraceResult rayTrace(World worldIn, EntityPlayer playerIn, boolean useLiquids) {
        return func_77621_a(worldIn, playerIn, useLiquids);
    }

    @Override public String toString() { return unlocalizedName == null ? super.toString() : unlocalizedName; }

    public static enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15), STONE(1, 131, 4.0F, 1.0F, 5), IRON(2, 250, 6.0F, 2.0F, 14),
        DIAMOND(3, 1561, 8.0F, 3.0F, 10), GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;
        private final int enchantability;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damageVsEntity, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = damageVsEntity;
            this.enchantability = enchantability;
        }

        public int getMaxUses() { return maxUses; }
        public float getEfficiency() { return efficiency; }
        public float getAttackDamage() { return attackDamage; }
        public int getHarvestLevel() { return harvestLevel; }
        public int getEnchantability() { return enchantability; }
    }
}
