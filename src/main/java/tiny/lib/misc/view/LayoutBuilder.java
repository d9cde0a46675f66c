package tiny.lib.misc.view;

/**
 * The layout params builder under its older package.
 */
public class LayoutBuilder extends tiny.lib.misc.layout.LayoutBuilder {

    protected LayoutBuilder(int width, int height) {
        super(width, height);
    }
}
