// Stand-in for the host's API (written from the project's callers): net.minecraft.item.EnumRarity.
package net.minecraft.item;

public enum EnumRarity {
    COMMON("Common"), UNCOMMON("Uncommon"), RARE("Rare"), EPIC("Epic");

    public final String rarityName;

    EnumRarity(String name) { this.rarityName = name; }

    public String getName() { return rarityName; }
}
