package tiny.lib.misc.app.view;

/**
 * The page header view under the name some callers use.
 */
public interface HeaderViewFactory extends PageHeaderView {
}
