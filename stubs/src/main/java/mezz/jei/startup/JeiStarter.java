// Stand-in for the host's API (written from the project's callers): mezz.jei.startup.JeiStarter.
package mezz.jei.startup;

public class JeiStarter {
}
