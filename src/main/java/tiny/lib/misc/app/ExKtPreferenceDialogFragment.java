package tiny.lib.misc.app;

/**
 * The preference dialog fragment under the name the Kotlin-era fragments use.
 */
public class ExKtPreferenceDialogFragment extends ExPreferenceDialogFragment {
}
