// Stand-in for the host's API (written from the project's callers): mezz.jei.startup.JeiHelpers.
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableBuilder;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.ingredients.IIngredientBlacklist;
import mezz.jei.api.recipe.IStackHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

/** The helpers given to plugins: drawables (sized, drawing nothing), stack expansion and the ingredient blacklist. */
public class JeiHelpers implements IJeiHelpers, IGuiHelper, IStackHelper, IIngredientBlacklist {
    public final List<Object> blacklist = new ArrayList<>();

    @Override public IGuiHelper getGuiHelper() { return this; }
    @Override public IStackHelper getStackHelper() { return this; }
    @Override public IIngredientBlacklist getIngredientBlacklist() { return this; }

    @Override
    public IDrawableBuilder drawableBuilder(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        return new Drawable(resourceLocation, u, v, width, height, 0, null);
    }

    @Override
    public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        return new Drawable(resourceLocation, u, v, width, height, 0, null);
    }

    @Override
    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        // Only the size of the given drawable is kept here, so nothing of it is ever drawn, unlike
        // JEI, whose animated drawable draws it revealed step by step over ticksPerCycle ticks.
        return new Drawable(null, 0, 0, drawable.getWidth(), drawable.getHeight(), ticksPerCycle, startDirection);
    }

    /**
     * This gives a blank 16 by 16 drawable, whereas JEI draws the ingredient itself in that
     * square.
     */
    @Override
    public <V> IDrawable createDrawableIngredient(V ingredient) { return new Drawable(null, 0, 0, 16, 16, 0, null); }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) { return new Drawable(null, 0, 0, width, height, 0, null); }

    @Override
    public List<List<ItemStack>> expandRecipeItemStackInputs(List<?> inputs) {
        List<List<ItemStack>> expanded = new ArrayList<>();
        for (Object input : inputs) expanded.add(expand(input));
        return expanded;
    }

    private static List<ItemStack> expand(Object input) {
        if (input instanceof ItemStack) return Collections.singletonList((ItemStack) input);
        if (input instanceof Ingredient) return Arrays.asList(((Ingredient) input).getMatchingStacks());
        List<ItemStack> stacks = new ArrayList<>();
        if (input instanceof Iterable) for (Object element : (Iterable<?>) input) stacks.addAll(expand(element));
        return stacks;
    }

    @Override public <V> void addIngredientToBlacklist(V ingredient) { blacklist.add(ingredient); }
    @Override public <V> void removeIngredientFromBlacklist(V ingredient) { blacklist.removeIf(o -> same(o, ingredient)); }
    @Override public <V> boolean isIngredientBlacklisted(V ingredient) { return blacklist.stream().anyMatch(o -> same(o, ingredient)); }

    private static boolean same(Object a, Object b) {
        if (a instanceof ItemStack && b instanceof ItemStack) {
            ItemStack x = (ItemStack) a;
            ItemStack y = (ItemStack) b;
            return x.getItem() == y.getItem() && x.getMetadata() == y.getMetadata();
        }
        return a.equals(b);
    }

    /** A texture region of a fixed size, optionally animated; drawing does nothing. */
    public static final class Drawable implements IDrawableStatic, IDrawableAnimated, IDrawableBuilder {
        public final ResourceLocation texture;
        public final int u, v;
        private int width, height;
        public final int ticksPerCycle;
        public final StartDirection startDirection;

        Drawable(ResourceLocation texture, int u, int v, int width, int height, int ticksPerCycle, StartDirection startDirection) {
            this.texture = texture;
            this.u = u;
            this.v = v;
            this.width = width;
            this.height = height;
            this.ticksPerCycle = ticksPerCycle;
            this.startDirection = startDirection;
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        /**
         * Both draw methods do nothing in this stub, unlike JEI, which renders the texture region
         * at the given offset.
         */
        @Override public void draw(Minecraft minecraft, int xOffset, int yOffset) {}
        @Override public void draw(Minecraft minecraft, int xOffset, int yOffset, int maskTop, int maskBottom, int maskLeft, int maskRight) {}
        /**
         * The texture size is ignored here, while JEI uses it to map u, v, width and height onto
         * textures that are not 256 by 256.
         */
        @Override public IDrawableBuilder setTextureSize(int textureWidth, int textureHeight) { return this; }

        @Override
        public IDrawableBuilder addPadding(int paddingTop, int paddingBottom, int paddingLeft, int paddingRight) {
            width += paddingLeft + paddingRight;
            height += paddingTop + paddingBottom;
            return this;
        }

        @Override public IDrawableStatic build() { return this; }

        @Override
        public IDrawableAnimated buildAnimated(int ticks, StartDirection direction, boolean inverted) {
            return new Drawable(texture, u, v, width, height, ticks, direction);
        }
    }
}
