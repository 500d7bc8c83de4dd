// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.ILayoutStyle.
package mcjty.theoneprobe.api;

/** How a horizontal or vertical group lays out its elements. */
public interface ILayoutStyle {
    ILayoutStyle alignment(ElementAlignment alignment);

    ElementAlignment getAlignment();

    ILayoutStyle spacing(int spacing);

    int getSpacing();
}
