// Stand-in for the host's API (written from the project's callers): mezz.jei.api.IGuiHelper.
package mezz.jei.api;

public interface IGuiHelper {
}
