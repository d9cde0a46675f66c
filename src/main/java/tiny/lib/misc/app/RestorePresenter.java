package tiny.lib.misc.app;

/**
 * Activity base of short-lived screens driven by their intent extras.
 */
public class RestorePresenter extends BaseActivity {

    protected String getStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }
}
