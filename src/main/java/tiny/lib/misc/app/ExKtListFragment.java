package tiny.lib.misc.app;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.app.preference.PreferenceBase;

/**
 * List fragment whose view is the layout named by its annotation, which must hold a list with id
 * android.R.id.list; without an annotation it keeps the default list view.
 */
public class ExKtListFragment extends ListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = PreferenceBase.inflateView(this, inflater, container, savedInstanceState);
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }
}
