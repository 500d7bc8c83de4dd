// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.TextStyleClass.
package mcjty.theoneprobe.api;

/** A text style written into probe text as "{=code=}"; the client replaces it with the configured formatting. */
public enum TextStyleClass {
    MODNAME("m"),
    NAME("n"),
    INFO("i"),
    INFOIMP("I"),
    WARNING("w"),
    ERROR("e"),
    OBSOLETE("O"),
    LABEL("l"),
    OK("o"),
    PROGRESS("p");

    private final String readableName;

    TextStyleClass(String readableName) { this.readableName = readableName; }

    public String getReadableName() { return readableName; }

    @Override
    public String toString() { return "{=" + readableName + "=}"; }
}
