package tiny.lib.misc.app;

/**
 * Support fragment whose view is the layout named by its @Layout, @FragmentLayout or
 * @ContentLayout annotation; see ExFragmentBase.
 */
public class ExKtFragment extends ExFragmentBase {
}
