// Stand-in for the host's API (written from the project's callers): mezz.jei.JustEnoughItems.
package mezz.jei;

import mezz.jei.startup.ProxyCommon;
import mezz.jei.startup.ProxyCommonClient;

public class JustEnoughItems {
    private static final ProxyCommon proxy = new ProxyCommonClient();

    public static ProxyCommon getProxy() { return proxy; }
}
