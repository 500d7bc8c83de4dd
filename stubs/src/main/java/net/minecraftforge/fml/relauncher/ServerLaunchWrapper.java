// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.relauncher.ServerLaunchWrapper.
package net.minecraftforge.fml.relauncher;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.LaunchClassLoader;

/**
 * FML's part of starting a dedicated server, as far as a coremod needs it: takes the plugin that
 * the mod's jar manifest names (FMLCorePlugin), hands it its location, registers its class
 * transformers on the class loader that loads the game, then starts the game (ServerStart) with
 * the plugin's mod container. Usage: ServerLaunchWrapper &lt;mod jar or classes folder&gt;.
 */
public class ServerLaunchWrapper {
    public static void main(String[] args) throws Exception {
        File mod = new File(args.length > 0 ? args[0] : System.getProperty("loader.mod", "mod.jar")).getAbsoluteFile();
        LaunchClassLoader loader = new LaunchClassLoader(classPath(mod), ServerLaunchWrapper.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        String container = loadCoreMod(loader, mod);
        loader.loadClass("net.minecraftforge.fml.common.launcher.ServerStart")
                .getMethod("start", String.class, File.class, java.io.InputStream.class)
                .invoke(null, container, mod, System.in);
    }

    /** Creates the coremod's plugin, hands it its location and registers its transformers; returns its mod container's class name. */
    public static String loadCoreMod(LaunchClassLoader loader, File mod) throws Exception {
        Manifest manifest = readManifest(mod);
        String pluginName = manifest == null ? null : manifest.getMainAttributes().getValue("FMLCorePlugin");
        if (pluginName == null) throw new IllegalStateException(mod + " names no FMLCorePlugin in its manifest");
        return loadCoreMod(loader, pluginName, mod);
    }

    /** The same for a plugin named outright; a null mod location is the folder or jar that holds the plugin. */
    public static String loadCoreMod(LaunchClassLoader loader, String pluginName, File mod) throws Exception {
        Class<?> pluginClass = loader.loadClass(pluginName);
        if (mod == null) {
            String classFile = pluginName.replace('.', '/') + ".class";
            String url = loader.getResource(classFile).toString();
            url = url.startsWith("jar:") ? url.substring(4, url.indexOf("!/")) : url.substring(0, url.length() - classFile.length());
            mod = new File(new java.net.URI(url));
        }
        Object plugin = pluginClass.getConstructor().newInstance();
        Map<String, Object> data = new HashMap<>();
        data.put("coremodLocation", mod);
        data.put("runtimeDeobfuscationEnabled", false);
        pluginClass.getMethod("injectData", Map.class).invoke(plugin, data);
        String[] transformers = (String[]) pluginClass.getMethod("getASMTransformerClass").invoke(plugin);
        if (transformers != null) for (String t : transformers) loader.registerTransformer(t);
        return (String) pluginClass.getMethod("getModContainerClass").invoke(plugin);
    }

    private static Manifest readManifest(File mod) throws IOException {
        if (mod.isDirectory()) {
            File f = new File(mod, "META-INF/MANIFEST.MF");
            if (!f.isFile()) return null;
            try (java.io.InputStream in = new java.io.FileInputStream(f)) {
                return new Manifest(in);
            }
        }
        try (JarFile jar = new JarFile(mod)) {
            return jar.getManifest();
        }
    }

    private static URL[] classPath(File mod) throws MalformedURLException {
        List<URL> urls = new ArrayList<>();
        urls.add(mod.toURI().toURL());
        ClassLoader own = ServerLaunchWrapper.class.getClassLoader();
        if (own instanceof URLClassLoader) {
            for (URL u : ((URLClassLoader) own).getURLs()) urls.add(u);
        } else {
            for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(p).toURI().toURL());
        }
        return urls.toArray(new URL[0]);
    }

    static {
        // Keeps the interface on the parent loader, shared by the launcher and the transformers.
        IClassTransformer.class.getName();
    }
}
