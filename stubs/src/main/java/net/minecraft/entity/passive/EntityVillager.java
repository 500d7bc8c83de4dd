// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityVillager.
package net.minecraft.entity.passive;

public class EntityVillager extends net.minecraft.entity.EntityAgeable implements net.minecraft.entity.INpc, net.minecraft.entity.IMerchant {
    public static interface ITradeList {
    }

    public static class ListItemForEmeralds implements net.minecraft.entity.passive.EntityVillager.ITradeList {
    }

    public static class PriceInfo {
    }

}
