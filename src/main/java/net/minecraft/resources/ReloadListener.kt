package net.minecraft.resources

/**
 * A reload reads everything first (prepare) and then publishes it (apply), so a listener's
 * readers see either the old data or the new data, never half of it.
 */
abstract class ReloadListener<T> {
    protected abstract fun prepare(resourceManager: ResourceManager): T

    protected abstract fun apply(value: T, resourceManager: ResourceManager)

    fun reload(resourceManager: ResourceManager) {
        apply(prepare(resourceManager), resourceManager)
    }
}
