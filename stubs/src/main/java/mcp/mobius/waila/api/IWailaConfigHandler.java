// Stand-in for the host's API (written from the project's callers): mcp.mobius.waila.api.IWailaConfigHandler.
package mcp.mobius.waila.api;

/** The tooltip's settings, by key. */
public interface IWailaConfigHandler {
    boolean getConfig(String key);
}
