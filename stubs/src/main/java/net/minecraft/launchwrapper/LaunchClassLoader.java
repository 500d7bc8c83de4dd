// Stand-in for the host's API (written from the project's callers): net.minecraft.launchwrapper.LaunchClassLoader.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the game's and the mods' classes itself (child first) and passes each through the
 * registered class transformers; libraries and the launcher's own classes come from the parent.
 */
public class LaunchClassLoader extends URLClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "sun.", "jdk.", "kotlin.", "org.objectweb.asm.", "com.google.",
            "org.apache.", "it.unimi.", "io.netty.", "org.lwjgl.", "com.ibm.", "org.jetbrains.", "org.junit.", "net.minecraft.launchwrapper.",
            "net.minecraftforge.fml.relauncher.ServerLaunchWrapper"};

    private final List<IClassTransformer> transformers = new ArrayList<>();

    /** The coremod plugins still to load, named by "fml.coreMods.load". */
    private String pendingCoreMods;

    public LaunchClassLoader(URL[] sources, ClassLoader parent) {
        super(sources, parent);
    }

    /**
     * As the JVM's own class loader (-Djava.system.class.loader), over the class path: the coremod
     * plugins that "fml.coreMods.load" names are loaded on the first class asked for, as FML loads
     * them in a development run.
     */
    public LaunchClassLoader(ClassLoader parent) {
        super(classPath(), parent);
        pendingCoreMods = System.getProperty("fml.coreMods.load");
    }

    private static URL[] classPath() {
        List<URL> urls = new ArrayList<>();
        try {
            for (String p : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) urls.add(new java.io.File(p).toURI().toURL());
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        return urls.toArray(new URL[0]);
    }

    public void registerTransformer(String transformerClassName) {
        try {
            transformers.add((IClassTransformer) loadClass(transformerClassName).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create class transformer " + transformerClassName, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (pendingCoreMods != null) {
            String plugins = pendingCoreMods;
            pendingCoreMods = null;
            try {
                for (String plugin : plugins.split(",")) net.minecraftforge.fml.relauncher.ServerLaunchWrapper.loadCoreMod(this, plugin.trim(), null);
            } catch (Exception e) {
                throw new IllegalStateException("Can't load coremod " + plugins, e);
            }
        }
        for (String prefix : PARENT_FIRST) if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                URL url = getResource(name.replace('.', '/') + ".class");
                if (url == null || "jrt".equals(url.getProtocol())) return super.loadClass(name, resolve);
                byte[] bytes;
                try (InputStream in = url.openStream()) {
                    bytes = readAll(in);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
