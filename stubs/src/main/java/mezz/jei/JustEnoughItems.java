// Stand-in for the host's API (written from the project's callers): mezz.jei.JustEnoughItems.
package mezz.jei;

public class JustEnoughItems {
}
