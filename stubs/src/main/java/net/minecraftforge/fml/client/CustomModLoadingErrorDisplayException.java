// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.CustomModLoadingErrorDisplayException.
package net.minecraftforge.fml.client;

public abstract class CustomModLoadingErrorDisplayException extends net.minecraftforge.fml.client.EnhancedRuntimeException {
}
