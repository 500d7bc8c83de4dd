// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.EnhancedRuntimeException.
package net.minecraftforge.fml.client;

public abstract class EnhancedRuntimeException extends java.lang.RuntimeException {
}
