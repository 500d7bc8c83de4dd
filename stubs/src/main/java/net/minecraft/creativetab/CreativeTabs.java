// Stand-in for the host's API (written from the project's callers): net.minecraft.creativetab.CreativeTabs.
package net.minecraft.creativetab;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** A creative-menu tab: a label, an icon and the items that list themselves in it. */
public abstract class CreativeTabs {
    public static CreativeTabs[] CREATIVE_TAB_ARRAY = new CreativeTabs[0];
    public static final CreativeTabs SEARCH = new CreativeTabs("search") {
        @Override public ItemStack createIcon() { return new ItemStack(Items.BOOK); }
    };

    private final int index;
    private final String tabLabel;
    private ItemStack iconItemStack = ItemStack.EMPTY;

    public CreativeTabs(String label) { this(CREATIVE_TAB_ARRAY.length, label); }

    public CreativeTabs(int index, String label) {
        if (index >= CREATIVE_TAB_ARRAY.length) {
            CreativeTabs[] grown = new CreativeTabs[index + 1];
            System.arraycopy(CREATIVE_TAB_ARRAY, 0, grown, 0, CREATIVE_TAB_ARRAY.length);
            CREATIVE_TAB_ARRAY = grown;
        }
        this.index = index;
        this.tabLabel = label;
        CREATIVE_TAB_ARRAY[index] = this;
    }

    public int getIndex() { return index; }
    public String getTabLabel() { return tabLabel; }
    public String getTranslationKey() { return "itemGroup." + tabLabel; }
    public String getTranslatedTabLabel() { return getTranslationKey(); }

    public abstract ItemStack createIcon();

    public ItemStack getIcon() {
        if (iconItemStack.isEmpty()) iconItemStack = createIcon();
        return iconItemStack;
    }

    /** Every registered item adds its stacks for this tab. */
    public void displayAllRelevantItems(NonNullList<ItemStack> items) {
        for (Item item : Item.REGISTRY) item.getSubItems(this, items);
    }
}
