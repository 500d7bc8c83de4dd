// Stand-in for the host's API (written from the project's callers): mezz.jei.api.recipe.VanillaRecipeCategoryUid.
package mezz.jei.api.recipe;

public class VanillaRecipeCategoryUid {
}
