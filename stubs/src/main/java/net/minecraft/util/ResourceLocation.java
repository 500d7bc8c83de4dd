// Stand-in for the host's API (written from the project's callers): net.minecraft.util.ResourceLocation.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String namespace;
    protected final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace.toLowerCase(java.util.Locale.ROOT);
        this.path = path.toLowerCase(java.util.Locale.ROOT);
    }

    public ResourceLocation(String location) {
        this(split(location)[0], split(location)[1]);
    }

    private static String[] split(String location) {
        int i = location.indexOf(':');
        // For a one-character namespace, as in "a:b", the host drops the prefix and gives
        // minecraft:b; this stub gives a:b.
        return i < 0 ? new String[]{"minecraft", location} : new String[]{i == 0 ? "minecraft" : location.substring(0, i), location.substring(i + 1)};
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public String func_110624_b() { return namespace; }
    public String getResourceDomain() { return func_110624_b(); }
    public String func_110623_a() { return path; }
    public String getResourcePath() { return func_110623_a(); }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation && namespace.equals(((ResourceLocation) o).namespace) && path.equals(((ResourceLocation) o).path);
    }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public int compareTo(ResourceLocation o) {
        int c = namespace.compareTo(o.namespace);
        return c != 0 ? c : path.compareTo(o.path);
    }
}
