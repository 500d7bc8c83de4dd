// Stand-in for the host's API (written from the project's callers): WayofTime.bloodmagic.util.helper.NetworkHelper.
package WayofTime.bloodmagic.util.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import WayofTime.bloodmagic.core.data.SoulNetwork;
import net.minecraft.entity.player.EntityPlayer;

/** Finds each player's soul network (made empty on first use) and the capacity of each orb tier. */
public class NetworkHelper {
    private static final int[] TIER_CAPACITY = {0, 5000, 25000, 150000, 1000000, 10000000, 30000000};
    private static final Map<UUID, SoulNetwork> NETWORKS = new HashMap<>();

    public static SoulNetwork getSoulNetwork(EntityPlayer player) {
        return NETWORKS.computeIfAbsent(player.getUniqueID(), id -> new SoulNetwork());
    }

    /** The most LP a network bound to an orb of that tier holds (0 without an orb). */
    public static int getMaximumForTier(int tier) {
        if (tier < 0) return 0;
        return TIER_CAPACITY[Math.min(tier, TIER_CAPACITY.length - 1)];
    }
}
