// Stand-in for the host's API (written from the project's callers): baubles.api.BaublesApi.
package baubles.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The bauble slots of each player (seven, empty until filled), kept by player id. */
public class BaublesApi {
    private static final int SLOTS = 7;
    /** The bauble slots by player id. */
    public static final Map<UUID, ItemStack[]> BAUBLES = new HashMap<>();

    private static ItemStack[] slots(EntityPlayer player) {
        return BAUBLES.computeIfAbsent(player.getUniqueID(), id -> {
            ItemStack[] slots = new ItemStack[SLOTS];
            for (int i = 0; i < SLOTS; i++) slots[i] = ItemStack.EMPTY;
            return slots;
        });
    }

    /** The first slot holding the item, or -1. */
    public static int isBaubleEquipped(EntityPlayer player, Item bauble) {
        ItemStack[] slots = slots(player);
        for (int i = 0; i < slots.length; i++) {
            if (!slots[i].isEmpty() && slots[i].getItem() == bauble) return i;
        }
        return -1;
    }
}
