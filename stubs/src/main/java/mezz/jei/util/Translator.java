// Stand-in for the host's API (written from the project's callers): mezz.jei.util.Translator.
package mezz.jei.util;

public class Translator {
}
