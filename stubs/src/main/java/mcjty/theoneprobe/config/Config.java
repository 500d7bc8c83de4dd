// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.config.Config.
package mcjty.theoneprobe.config;

public class Config {
}
