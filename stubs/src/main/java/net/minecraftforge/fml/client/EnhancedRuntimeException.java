// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.EnhancedRuntimeException.
package net.minecraftforge.fml.client;

/** A runtime exception that FML shows with extra detail. */
public abstract class EnhancedRuntimeException extends RuntimeException {
    public EnhancedRuntimeException() {}

    public EnhancedRuntimeException(String message) { super(message); }

    public EnhancedRuntimeException(String message, Throwable cause) { super(message, cause); }
}
