// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.VanillaRecipeCategoryUid.
package mezz.jei.api.recipe;

/** The ids of the game's own recipe categories. */
public final class VanillaRecipeCategoryUid {
    public static final String CRAFTING = "minecraft.crafting";
    public static final String SMELTING = "minecraft.smelting";
    public static final String FUEL = "minecraft.fuel";
    public static final String BREWING = "minecraft.brewing";
    public static final String ANVIL = "minecraft.anvil";
    public static final String INFORMATION = "minecraft.information";

    private VanillaRecipeCategoryUid() {}
}
