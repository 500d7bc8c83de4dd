// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.LanguageManager.
package net.minecraft.client.resources;

/** Loads the client's translations (en_us) whenever its resources load. */
public class LanguageManager implements IResourceManagerReloadListener {
    public String getCurrentLanguage() { return "en_us"; }

    @Override
    public void onResourceManagerReload(IResourceManager resourceManager) {
        I18n.load(resourceManager);
    }
}
