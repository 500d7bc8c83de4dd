// Stand-in for the host's API (written from the project's callers): mezz.jei.startup.ModRegistry.
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;
import net.minecraft.inventory.Container;

/** Records what plugins register, in plain lists and maps a caller can read. */
public class ModRegistry implements IModRegistry, IRecipeCategoryRegistration, IRecipeTransferRegistry {
    private final IJeiHelpers jeiHelpers;
    public final List<IRecipeCategory<?>> recipeCategories = new ArrayList<>();
    public final Map<String, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<Class<?>, IRecipeWrapperFactory<?>> wrapperFactories = new LinkedHashMap<>();
    public final Map<Class<?>, String> wrapperCategories = new LinkedHashMap<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();
    public final List<TransferHandler> transferHandlers = new ArrayList<>();
    public final Map<String, List<Object>> catalysts = new LinkedHashMap<>();

    public ModRegistry(IJeiHelpers jeiHelpers) {
        this.jeiHelpers = jeiHelpers;
    }

    @Override public IJeiHelpers getJeiHelpers() { return jeiHelpers; }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... categories) { recipeCategories.addAll(Arrays.asList(categories)); }

    @Override
    public void addRecipes(Collection<?> recipeList, String recipeCategoryUid) {
        // There is no null check here, unlike JEI, which rejects a null recipe collection or
        // category uid before adding anything.
        recipes.computeIfAbsent(recipeCategoryUid, k -> new ArrayList<>()).addAll(recipeList);
    }

    @Override
    public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) {
        wrapperFactories.put(recipeClass, factory);
        wrapperCategories.put(recipeClass, recipeCategoryUid);
    }

    /** The recipe itself when it is a wrapper, else the wrapper made by the factory of its class (or superclass); null when none. */
    @SuppressWarnings("unchecked")
    public IRecipeWrapper wrap(Object recipe) {
        if (recipe instanceof IRecipeWrapper) return (IRecipeWrapper) recipe;
        for (Class<?> c = recipe.getClass(); c != null; c = c.getSuperclass()) {
            IRecipeWrapperFactory<Object> factory = (IRecipeWrapperFactory<Object>) wrapperFactories.get(c);
            if (factory != null) return factory.getRecipeWrapper(recipe);
        }
        return null;
    }

    /** The wrappers of every recipe added to the category. */
    public List<IRecipeWrapper> getRecipeWrappers(String recipeCategoryUid) {
        List<IRecipeWrapper> wrappers = new ArrayList<>();
        for (Object recipe : recipes.getOrDefault(recipeCategoryUid, new ArrayList<>())) {
            IRecipeWrapper wrapper = wrap(recipe);
            if (wrapper != null) wrappers.add(wrapper);
        }
        return wrappers;
    }

    @Override
    public void addRecipeClickArea(Class<? extends net.minecraft.client.gui.inventory.GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids) {
        clickAreas.add(new ClickArea(guiContainerClass, xPos, yPos, width, height, Arrays.asList(recipeCategoryUids)));
    }

    @Override
    public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
        for (String uid : recipeCategoryUids) catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(catalystIngredient);
    }

    @Override public IRecipeTransferRegistry getRecipeTransferRegistry() { return this; }

    @Override
    public <C extends Container> void addRecipeTransferHandler(Class<C> containerClass, String recipeCategoryUid, int recipeSlotStart, int recipeSlotCount,
                                                               int inventorySlotStart, int inventorySlotCount) {
        // This stub only records the slot ranges, while JEI builds a transfer handler from them
        // that moves the items when the player uses the recipe transfer button.
        transferHandlers.add(new TransferHandler(containerClass, recipeCategoryUid, recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
    }

    /** A region of a screen that opens recipe categories when clicked. */
    public static final class ClickArea {
        public final Class<?> guiClass;
        public final int x, y, width, height;
        public final List<String> categoryUids;

        ClickArea(Class<?> guiClass, int x, int y, int width, int height, List<String> categoryUids) {
            this.guiClass = guiClass;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.categoryUids = categoryUids;
        }
    }

    /** Which container slots take a category's recipe, and which hold the player's inventory. */
    public static final class TransferHandler {
        public final Class<?> containerClass;
        public final String categoryUid;
        public final int recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount;

        TransferHandler(Class<?> containerClass, String categoryUid, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
            this.containerClass = containerClass;
            this.categoryUid = categoryUid;
            this.recipeSlotStart = recipeSlotStart;
            this.recipeSlotCount = recipeSlotCount;
            this.inventorySlotStart = inventorySlotStart;
            this.inventorySlotCount = inventorySlotCount;
        }
    }
}
