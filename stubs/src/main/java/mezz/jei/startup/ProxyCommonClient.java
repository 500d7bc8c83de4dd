// Stand-in for the host's API (written from the project's callers): mezz.jei.startup.ProxyCommonClient.
package mezz.jei.startup;

public class ProxyCommonClient extends mezz.jei.startup.ProxyCommon {
}
