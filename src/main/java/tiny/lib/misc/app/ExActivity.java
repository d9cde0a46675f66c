package tiny.lib.misc.app;

/**
 * Activity whose content is the layout named by its annotation; see BaseActivity.
 */
public class ExActivity extends BaseActivity {
}
