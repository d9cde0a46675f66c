/*
 * Abstract activity that hosts a single JobFragment in R.id.mainFrame, reports foreground and
 * background changes to it, and lets it block the back button. onUserLeaveHint marks the state
 * Background and onResume marks it Active; setState passes only real changes to the fragment,
 * which then pauses or resumes its jobs. One wake lock is shared by all instances and is created
 * lazily by WakeLockFactory the first time it is read through WakeLockHolder. acquireWakeLock and
 * releaseWakeLock check isHeld first, so a repeated acquire does not stack.
 */
package fennevio.apps.undelete.ui.base;

import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import fennevio.apps.undelete.R;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.misc.annotation.ContentLayout;

@ContentLayout(value = "R.layout.activity_job")
public abstract class FragmentHostActivity extends AdActivity {
    public static final kotlin.reflect.KClass log2 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FragmentHostActivity.class);

    /**
     * Static, so every host activity reads the same lock through this holder.
     */
    public static final WakeLockHolder wakeLockHolder = WakeLockHolder.create();

    @Deprecated
    public static final WakeLockHolder wakeLockHolderAlias;
    private static final kotlin.Lazy<? extends PowerManager.WakeLock> wakeLockProvider;

    private JobFragment fragment;
    /**
     * Starts as Active, so the setState(Active) in the first onResume does not reach the fragment.
     */
    private ForegroundStatus state = ForegroundStatus.Active;

    public static final kotlin.Lazy<PowerManager.WakeLock> getWakeLockProvider() {
        return (kotlin.Lazy<PowerManager.WakeLock>) wakeLockProvider;
    }

    public final ForegroundStatus getState() {
        return this.state;
    }

    public final void setState(ForegroundStatus v) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(v, "v");
        // Equal states are ignored, so repeated onResume calls do not re-run the fragment's job
        // loops.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, v)) {
            this.state = v;
            JobFragment currentFragment = this.fragment;
            if (currentFragment != null) {
                currentFragment.onStateChanged(v);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().addFlags(128);
        super.onCreate(savedInstanceState);
    }

    /**
     * Until this runs, fragment is null: setState only stores the state, and back presses go
     * straight through.
     */
    protected final void attachFragment(JobFragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
        FragmentTransaction transaction = (FragmentTransaction) AsyncKt.fragmentManager((FragmentActivity) this).beginTransaction();
        transaction.add(R.id.mainFrame, (Fragment) fragment);
        transaction.commit();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction().let {it.block(); it }");
    }

    public final void acquireWakeLock() {
        PowerManager.WakeLock lock = WakeLockHolder.getWakeLock(wakeLockHolder);
        // Acquires only when a lock exists and is not already held. A null lock (no power service)
        // makes this do nothing.
        if (lock == null || !lock.isHeld()) {
            PowerManager.WakeLock currentLock = WakeLockHolder.getWakeLock(wakeLockHolder);
            if (currentLock != null) {
                currentLock.acquire();
            }
        }

    }

    public final void releaseWakeLock() {
        PowerManager.WakeLock lock = WakeLockHolder.getWakeLock(wakeLockHolder);
        boolean held;
        if (lock != null) {
            held = lock.isHeld();
        } else {
            held = false;
        }

        // Only a held lock is released, so calling this without an earlier acquire does nothing.
        if (held) {
            PowerManager.WakeLock currentLock = WakeLockHolder.getWakeLock(wakeLockHolder);
            if (currentLock != null) {
                currentLock.release();
            }
        }

    }

    @Override
    public void onBackPressed() {
        JobFragment currentFragment = this.fragment;
        // With no fragment attached, back works as usual. Otherwise canExit may show an abort
        // dialog and return false, which consumes the press.
        if (currentFragment != null ? currentFragment.canExit() : true) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        this.setState(ForegroundStatus.Background);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.setState(ForegroundStatus.Active);
    }

    static {
        wakeLockHolderAlias = wakeLockHolder;
        // The wake lock is built on the first getValue call, not when the class loads.
        wakeLockProvider = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) WakeLockFactory.INSTANCE);
    }

    public FragmentHostActivity() {
    }
}
