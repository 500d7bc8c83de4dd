// Stand-in for the host's API (written from the project's callers): mezz.jei.api.ingredients.VanillaTypes.
package mezz.jei.api.ingredients;

public class VanillaTypes {
}
