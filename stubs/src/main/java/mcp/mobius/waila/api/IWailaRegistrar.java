// Stand-in for the host's API (written from the project's callers): mcp.mobius.waila.api.IWailaRegistrar.
package mcp.mobius.waila.api;

/** Where plugins register their providers by block or entity class. */
public interface IWailaRegistrar {
    void registerStackProvider(IWailaDataProvider dataProvider, Class<?> block);

    void registerOverrideEntityProvider(IWailaEntityProvider dataProvider, Class<?> entity);
}
