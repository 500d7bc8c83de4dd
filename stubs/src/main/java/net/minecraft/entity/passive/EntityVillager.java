// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityVillager.
package net.minecraft.entity.passive;

import java.util.Random;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

/** A villager with a profession (by id, or Forge's profession object). */
public class EntityVillager extends net.minecraft.entity.EntityAgeable implements net.minecraft.entity.INpc, net.minecraft.entity.IMerchant {
    private int professionId;
    private VillagerProfession prof;

    public EntityVillager(World worldIn) { this(worldIn, 0); }

    public EntityVillager(World worldIn, int professionId) {
        super(worldIn);
        setSize(0.6F, 1.95F);
        setProfession(professionId);
    }

    /** The profession by id, Forge's profession of that id with it. */
    public void setProfession(int professionIdIn) {
        professionId = professionIdIn;
        prof = ((net.minecraftforge.registries.ForgeRegistry<VillagerProfession>) net.minecraftforge.fml.common.registry.ForgeRegistries.VILLAGER_PROFESSIONS).getValue(professionIdIn);
    }
    public void setProfession(VillagerProfession profession) { prof = profession; }
    public int getProfession() { return professionId; }
    public VillagerProfession getProfessionForge() { return prof; }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable ageable) {
        EntityVillager child = new EntityVillager(world);
        child.setProfession(professionId);
        child.prof = prof;
        return child;
    }

    @Override
    public World getWorld() { return world; }

    @Override
    public BlockPos getPos() { return new BlockPos(this); }

    public static interface ITradeList {
    }

    /** Sells the stack for a number of emeralds in the price range. */
    public static class ListItemForEmeralds implements net.minecraft.entity.passive.EntityVillager.ITradeList {
        public final ItemStack itemToBuy;
        public final PriceInfo priceInfo;

        public ListItemForEmeralds(ItemStack stack, PriceInfo priceInfo) {
            this.itemToBuy = stack;
            this.priceInfo = priceInfo;
        }
    }

    /** A price range; getPrice picks from it. */
    public static class PriceInfo {
        private final int min;
        private final int max;

        public PriceInfo(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public int getPrice(Random rand) { return min >= max ? min : min + rand.nextInt(max - min + 1); }
    }
}
