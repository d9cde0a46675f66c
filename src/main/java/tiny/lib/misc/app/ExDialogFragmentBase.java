/*
 * Base dialog fragment that sets up its content either at once or lazily on a background thread.
 * onCreateView first asks PreferenceBase for a view and otherwise keeps the default view as the
 * main container. onViewCreated either binds and calls onLazyViewCreated directly or hands the
 * view to a LazyDialogViewTask on BackgroundExecutor; onActivityCreated likewise either calls
 * onLazyActivityCreated or stores the bundle and notifies threads waiting on activityCreated.
 * setLoading posts a LoadingDialogTask to the main thread, and the LazyLoadView setters store the
 * loading view, the lazy flag and the real layout id.
 */
package tiny.lib.misc.app;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.concurrent.atomic.AtomicBoolean;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.preference.PreferenceBase;
import tiny.lib.misc.embedded.BackgroundExecutor;

class ExDialogFragmentBase extends DialogFragment implements View.OnClickListener, LazyLoadView {

    /**
     * Flag and monitor shared with the lazy path; set to true once onActivityCreated has run in
     * lazy mode.
     */
    final AtomicBoolean activityCreated = new AtomicBoolean(false);
    int realViewResId;
    boolean isLazy;
    View lazyView;
    /**
     * In lazy mode the bundle is stored here in place of calling onLazyActivityCreated.
     */
    Bundle activityCreatedBundle;
    ViewGroup containerView;

    public ExDialogFragmentBase() {
    }

    /**
     * The args constructor only chains to the no-arg one and stores the arguments with
     * setArguments.
     */
    public ExDialogFragmentBase(Bundle args) {
        this();
        setArguments(args);
    }

    protected Animation getFadeAnimation(float fromAlpha, float toAlpha, long duration) {
        final AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        // Eases in and out over duration milliseconds; e.g. getFadeAnimation(0, 1, 300) fades in
        // over 300 ms.
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Показать/скрыть состояние загрузки (выполняется в UI потоке)
     *
     * @param flag      true - показать/false - скрыть
     * @param fromAlpha прозрачность
     */
    protected void setLoading(boolean flag, float fromAlpha) {
        // Always posted, even when called on the main thread, so the change runs after the main
        // thread's current work.
        ExFactory.post(new LoadingDialogTask(this, flag, fromAlpha));
    }

    /**
     * Показать/скрыть состояние загрузки
     *
     * @param flag true - показать/false - скрыть
     */
    protected void setLoading(boolean flag) {

        // Starts from full opacity.
        setLoading(flag, 1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on the calling thread before either path, so subclasses can prepare what the
        // content setup reads.
        onBeforeApplyContent(savedInstanceState);
        if (isLazy)
            BackgroundExecutor.execute(new LazyDialogViewTask(this, view, savedInstanceState));
        else{
            // On the direct path binding comes before onLazyViewCreated, so the callback sees
            // views that are already bound.
            PreferenceBase.bindView(this, view, ExDialogFragmentBase.class);
            onLazyViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isLazy) {
            activityCreatedBundle = savedInstanceState;
            // Setting the flag and notifying while holding the monitor means a thread that checks
            // the flag and then waits on it cannot miss the signal.
            synchronized (activityCreated) {
                activityCreated.set(true);
                activityCreated.notify();
            }
        } else
            onLazyActivityCreated(savedInstanceState);
    }

    public <T extends View> T findViewByIdEx(int id){
        // Returns null before a view exists; the cast is unchecked, so a wrong T fails only where
        // the caller uses the result.
        return (getView() != null ? (T) getView().findViewById(id) : null);
    }

    public <T extends View> T findViewByIdEx(View view, int id){
        return (view == null ? null : (T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = PreferenceBase.inflateView(this, inflater, container, savedInstanceState);
        // A view from PreferenceBase is returned as it is, without passing through setMainView.
        if (view != null)
            return view;

        view = super.onCreateView(inflater, container, savedInstanceState);
        setMainView(view);
        return view;
    }

    /**
     * Вызывается в onViewCreated() до применения содержимого.
     * @param savedInstanceState Bundle
     */
    protected void onBeforeApplyContent(Bundle savedInstanceState) {

    }

    /**
     * Вызывается после создания view.
     *
     * @param v              Основной view
     * @param savedInstanceState Bundle
     */
    protected void onLazyViewCreated(View v, Bundle savedInstanceState) {

    }

    /**
     * Вызывается после onActivityCreated().
     *
     * @param savedInstanceState Bundle
     */
    protected void onLazyActivityCreated(Bundle savedInstanceState) {

    }
    /**
     * Шорткат к ExFactory.post
     */
    public void post(Runnable r) {
        ExFactory.post(r);
    }

    /**
     * Шорткат к ExFactory.postDelayed
     */
    public void postDelayed(Runnable r, long m) {
        ExFactory.postDelayed(r, m);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setLoadingView(View v) {
        lazyView = v;
    }

    public void setErrorView(View v) {

    }

    public void setMainView(View v) {
        // The cast requires a ViewGroup; a null view is stored as null.
        containerView = (ViewGroup) v;
    }

    @Override
    public void setLazy(boolean flag) {
        isLazy = flag;
    }

    @Override
    public void setRealViewResId(int resId) {
        this.realViewResId = resId;
    }
}
