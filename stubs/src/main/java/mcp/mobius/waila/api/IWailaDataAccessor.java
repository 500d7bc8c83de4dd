// Stand-in for the host's API (written from the project's callers): mcp.mobius.waila.api.IWailaDataAccessor.
package mcp.mobius.waila.api;

public interface IWailaDataAccessor {
}
