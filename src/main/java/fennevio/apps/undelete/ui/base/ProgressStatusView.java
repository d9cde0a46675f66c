/*
 * Drives a progress panel (a bar plus status, percent and eta text) and mirrors the same values
 * into an optional set of notification builders. Each setter posts its value through one of seven
 * channels on a shared CallbackHandler, where a small setter callback applies it to one widget;
 * the builders are updated directly in the same call. updateProgress also times the job,
 * extrapolating remaining time from elapsed time and progress. markPauseStart and markResume cut
 * out paused intervals, and formatEta turns the estimate into text. The update* methods combine
 * progress, percent, title, content and visibility in a fixed order.
 */
package fennevio.apps.undelete.ui.base;

import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.NotificationCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import fennevio.apps.undelete.R;

import java.util.Iterator;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.CallbackHandler;
import tiny.lib.kt.dialog.CallbackMessage;
import tiny.lib.kt.dialog.ThreadPools;

/**
 * Wraps the view's application context, so getString calls resolve resources without going through
 * the view.
 */
public final class ProgressStatusView extends ContextWrapper {
    public final static KClass kotlinClass = Reflection.getOrCreateKotlinClass(ProgressStatusView.class);

    public ProgressStatusView(View view, Iterable<? extends NotificationCompat.Builder> notifications) {
        super(view.getContext().getApplicationContext());
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.notifications = notifications;
        this.progressBar = (ProgressBar) AsyncKt.findView(this.getView(), R.id.statusProgress);
        this.statusText = (TextView) AsyncKt.findView(this.getView(), R.id.statusText);
        this.progressText = (TextView) AsyncKt.findView(this.getView(), R.id.progressText);
        this.etaText = (TextView) AsyncKt.findView(this.getView(), R.id.etaText);
        this.elapsedBuilder = new StringBuilder();
        // One callback handler backs all seven channels. Each registerCallback call binds a setter
        // that applies a posted value to a single widget, so widget writes go through the handler
        // while builders are changed by the caller directly.
        this.scope = ThreadPools.createCallbackHandler(AsyncContext.instance.getThreadPools(), (Looper) null, 1);
        this.progressChannel = CallbackHandler.registerCallback$default(this.scope, 0, (Function1)(new ProgressSetter(this)), 1);
        this.maxChannel = CallbackHandler.registerCallback$default(this.scope, 0, (Function1)(new MaxSetter(this)), 1);
        this.indeterminateChannel = CallbackHandler.registerCallback$default(this.scope, 0, (Function1)(new IndeterminateSetter(this)), 1);
        this.titleChannel = CallbackHandler.registerCallback$default(this.scope, 0, (Function1)(new StatusTextSetter(this)), 1);
        this.infoChannel = CallbackHandler.registerCallback$default(this.scope, 0, (Function1)(new ProgressTextSetter(this)), 1);
        this.contentChannel = CallbackHandler.registerCallback$default(this.scope, 0, (Function1)(new EtaTextSetter(this)), 1);
        this.visibilityChannel = CallbackHandler.registerCallback$default(this.scope, 0, (Function1)(new VisibilitySetter(this)), 1);
        // -1 marks the remaining time as unknown; getRemainingTime also maps 0 and any negative
        // value to -1.
        this.remainingTime = -1L;
    }

    // Default-argument bridge: bit 2 of the mask means no notifications were passed.
    public ProgressStatusView(View view, Iterable notifications, int mask, DefaultConstructorMarker marker) {
        this(view, (mask & 2) != 0 ? (Iterable)null : notifications);
    }

    /**
     * Replacing the iterable changes which builders the following setters touch; null means only
     * the widgets are updated.
     */
    public final void setNotifications(Iterable<? extends NotificationCompat.Builder> notifications) {
        this.notifications = notifications;
    }

    public View getView() {
        return this.view;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final TextView getStatusText() {
        return this.statusText;
    }

    public final TextView getProgressText() {
        return this.progressText;
    }

    public final TextView getEtaText() {
        return this.etaText;
    }

    public final void setContentText(CharSequence content) {
        // The widget text goes through the content channel, but each builder gets the text
        // directly within this call.
        this.contentChannel.post(content);

        Iterable<? extends NotificationCompat.Builder> notifications = this.notifications;
        if (notifications != null) {
            Iterator<? extends NotificationCompat.Builder> iterator = notifications.iterator();

            NotificationCompat.Builder builder;
            while(iterator.hasNext()) {
                builder = iterator.next();
                builder.setContentText((CharSequence) content);
            }
        }
    }

    public final void setContentTextRes(int res) {
        String text = this.getString(res);
        this.setContentText((CharSequence)text);
    }

    public final void setTitle(CharSequence title) {
        this.titleChannel.post(title);
        Iterable<? extends NotificationCompat.Builder> notifications = this.notifications;
        if (notifications != null) {
            Iterator<? extends NotificationCompat.Builder> iterator = notifications.iterator();

            while(iterator.hasNext()) {
                NotificationCompat.Builder builder = iterator.next();
                builder.setContentTitle(title);
            }
        }
    }

    public final void setTitleRes(int res) {
        String text = this.getString(res);
        this.setTitle((CharSequence)text);
    }

    /**
     * With a maximum of exactly 100, the value is shown as an integer percent and negatives show
     * as 0. Any other maximum is rescaled by setPercentInfoFloat; for example, max 400 and value
     * 100 give 25.0.
     */
    public final void setPercentInfo(int percent) {
        if (this.getMax() == 100) {
            String info;
            if (percent < 0) {
                info = this.getString(R.string.status_percents_int, Integer.valueOf(0));
                this.infoChannel.post(info);
                Iterable<? extends NotificationCompat.Builder> notifications = this.notifications;
                if (notifications != null) {
                    Iterator<? extends NotificationCompat.Builder> iterator = notifications.iterator();

                    while(iterator.hasNext()) {
                        NotificationCompat.Builder builder = iterator.next();
                        builder.setContentInfo((CharSequence)info);
                    }
                }
            } else {
                info = this.getString(R.string.status_percents_int, Integer.valueOf(percent));
                this.infoChannel.post(info);
                Iterable<? extends NotificationCompat.Builder> notifications = this.notifications;
                if (notifications != null) {
                    Iterator<? extends NotificationCompat.Builder> iterator = notifications.iterator();

                    while(iterator.hasNext()) {
                        NotificationCompat.Builder builder = iterator.next();
                        builder.setContentInfo((CharSequence)info);
                    }
                }
            }
        } else {
            // Widening to float keeps the raw count; the division by the maximum happens in
            // setPercentInfoFloat.
            this.setPercentInfoFloat((float)percent);
        }

    }

    /**
     * percent is a raw progress value, not a percentage: it is divided by getMax and multiplied by
     * 100, so 50 of 200 yields 25.0. Any negative value shows as 0.0.
     */
    public final void setPercentInfoFloat(float percent) {
        String info;
        float p;
        if (percent < 0) {
            info = this.getString(R.string.status_percents_float, Float.valueOf(0.0F));
            this.infoChannel.post(info);
            Iterable<? extends NotificationCompat.Builder> notifications = this.notifications;
            if (notifications != null) {
                Iterator<? extends NotificationCompat.Builder> iterator = notifications.iterator();

                while(iterator.hasNext()) {
                    NotificationCompat.Builder builder = iterator.next();
                    builder.setContentInfo((CharSequence)info);
                }
            }
        } else {
            p = percent / (float)this.getMax() * 100F;
            info = this.getString(R.string.status_percents_float, Float.valueOf(p));
            this.infoChannel.post(info);
            Iterable<? extends NotificationCompat.Builder> notifications = this.notifications;
            if (notifications != null) {
                Iterator<? extends NotificationCompat.Builder> iterator = notifications.iterator();

                while(iterator.hasNext()) {
                    NotificationCompat.Builder builder = iterator.next();
                    builder.setContentInfo((CharSequence)info);
                }
            }
        }

    }

    public final boolean isVisible() {
        // 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden.
        return this.getView().getVisibility() == 0;
    }

    public final void setVisible(boolean visible) {
        // The value is posted rather than applied here; VisibilitySetter skips the change when the
        // state already matches.
        this.visibilityChannel.post(visible);
    }

    public final boolean isIndeterminate() {
        return this.progressBar.isIndeterminate();
    }

    public final void setIndeterminate(boolean indeterminate) {
        this.indeterminateChannel.post(indeterminate);
    }

    /**
     * Reads the bar itself, so a value passed to setMax counts here only once MaxSetter has
     * applied it.
     */
    public final int getMax() {
        return this.progressBar.getMax();
    }

    public final void setMax(int max) {
        this.maxChannel.post(max);
    }

    /**
     * Zero and negative estimates are folded into -1, which formatEta treats as not yet known.
     */
    public final long getRemainingTime() {
        return this.remainingTime > 0L ? this.remainingTime : -1L;
    }

    public final void markPauseStart() {
        this.pauseStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Shifts startTime forward by the length of the pause so that paused time is left out of the
     * estimate. For example, a start at 10000 ms and a pause from 20000 to 25000 moves the start
     * to 15000. Nothing moves while startTime is 0, because no timing run is active then.
     * markPauseStart must come first; otherwise pauseStartTime still holds 0 or the time of an
     * earlier pause.
     */
    public final void markResume() {
        if (this.startTime != 0L) {
            this.startTime += SystemClock.elapsedRealtime() - this.pauseStartTime;
        }
    }

    /**
     * Remaining milliseconds are divided by 1000 and formatted by DateUtils.formatElapsedTime into
     * the reused builder, so 30000 ms becomes 30 seconds. While the estimate is unknown, the
     * calculating string is returned instead.
     */
    public final CharSequence formatEta() {
        CharSequence eta;
        if (this.getRemainingTime() >= 0L) {
            eta = (CharSequence) DateUtils.formatElapsedTime(this.elapsedBuilder, this.getRemainingTime() / 1000L);
            Intrinsics.checkExpressionValueIsNotNull(eta, "DateUtils.formatElapsedT\u2026ilder, remaining / 1000L)");
        } else {
            eta = (CharSequence)this.getString(R.string.calculating);
            Intrinsics.checkExpressionValueIsNotNull(eta, "getString(R.string.calculating)");
        }
        return eta;
    }

    public final void updateEta() {
        // The formatted estimate fills the eta string resource and is sent as content text, so it
        // overwrites any content set earlier.
        this.setContentText((CharSequence)this.getString(R.string.eta, this.formatEta()));
    }

    public final int getProgress() {
        // -1 stands for indeterminate, which matches the reset value that updateProgress accepts.
        return this.progressBar.isIndeterminate() ? -1 : this.progressBar.getProgress();
    }

    public final void updateProgress(int progress) {
        // Any negative value makes the bar indeterminate, but only -1 also resets the bar and the
        // timer.
        boolean indeterminate = progress < 0;

        this.setIndeterminate(indeterminate);
        // The reset posts 0, pushes 0 to every builder and zeroes startTime, so the next real
        // value starts timing again.
        if (progress == -1) {
            this.progressChannel.post(Integer.valueOf(0));
            Iterable<? extends NotificationCompat.Builder> notifications = this.notifications;
            if (notifications != null) {
                Iterator<? extends NotificationCompat.Builder> iterator = notifications.iterator();

                while(iterator.hasNext()) {
                    NotificationCompat.Builder builder = iterator.next();
                    builder.setProgress(this.progressBar.getMax(), 0, indeterminate);
                }
            }

            this.startTime = 0L;
        } else if (progress != this.getProgress()) {
            // The first value after a reset, or a value of 0, starts the clock and marks the
            // estimate as unknown; later values extrapolate. Example: with max 100, progress 25
            // reached 10000 ms after the start gives 75 * 10000 / 25 = 30000 ms left.
            if (this.startTime != 0L && progress != 0) {
                // Extrapolate the time spent so far over the remaining progress.
                double total = (double)this.getMax();
                double cur = (double)progress;
                double remaining = total - cur;
                this.remainingTime = Math.round(remaining * (double)(SystemClock.elapsedRealtime() - this.startTime) / cur);
            } else {
                this.startTime = SystemClock.elapsedRealtime();
                this.remainingTime = -1L;
            }

            this.progressChannel.post(Integer.valueOf(progress));

            Iterable<? extends NotificationCompat.Builder> notifications = this.notifications;
            if (notifications != null) {
                Iterator<? extends NotificationCompat.Builder> iterator = notifications.iterator();

                while(iterator.hasNext()) {
                    NotificationCompat.Builder builder = iterator.next();
                    builder.setProgress(this.progressBar.getMax(), progress, indeterminate);
                }
            }
        }

    }

    /**
     * updateEta reads the remainingTime that updateProgress just computed, so it must run after
     * updateProgress. Every update method ends by posting visible.
     */
    public final void updateWithOptionalEta(int progress, boolean withEta) {
        this.updateProgress(progress);
        this.setPercentInfo(progress);
        if (withEta) {
            this.updateEta();
        }

        this.setVisible(true);
    }

    public final void updateStatus(int progress, CharSequence status, boolean withEta) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.updateProgress(progress);
        this.setPercentInfo(progress);
        this.setTitle(status);
        if (withEta) {
            this.updateEta();
        }

        this.setVisible(true);
    }

    /**
     * The caller's eta text is used as content as given, in place of the computed estimate; the
     * estimate is still updated by updateProgress.
     */
    public final void updateStatusEta(int progress, CharSequence status, CharSequence eta) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(eta, "eta");
        this.updateProgress(progress);
        this.setPercentInfo(progress);
        this.setTitle(status);
        this.setContentText(eta);
        this.setVisible(true);
    }

    public final void updateTitle(int progress, int title, boolean withEta) {
        this.updateProgress(progress);
        this.setPercentInfo(progress);
        this.setTitleRes(title);
        if (withEta) {
            this.updateEta();
        }

        this.setVisible(true);
    }

    public final void updateTitleEta(int progress, int title, CharSequence eta) {
        Intrinsics.checkParameterIsNotNull(eta, "eta");
        this.updateProgress(progress);
        this.setPercentInfo(progress);
        this.setTitleRes(title);
        this.setContentText(eta);
        this.setVisible(true);
    }

    /**
     * Both title and status are string resources, and no eta text is produced here.
     */
    public final void updateAll(int progress, int title, int status) {
        this.updateProgress(progress);
        this.setPercentInfo(progress);
        this.setTitleRes(title);
        this.setContentTextRes(status);
        this.setVisible(true);
    }

    /**
     * Null when the bridge constructor gets mask bit 2 or when null is set later; every loop
     * checks for null first.
     */
    private Iterable<? extends NotificationCompat.Builder> notifications;
    private final View view;
    private final ProgressBar progressBar;
    private final TextView statusText;
    private final TextView progressText;
    private final TextView etaText;
    /**
     * Elapsed-realtime milliseconds at which timing began; 0 means no timing run is active.
     */
    private long startTime;
    private long remainingTime;
    /**
     * Reused by every formatEta call as the output buffer for formatElapsedTime.
     */
    private final StringBuilder elapsedBuilder;
    private long pauseStartTime;
    private final CallbackHandler scope;
    private final CallbackMessage<Integer> progressChannel;
    private final CallbackMessage<Integer> maxChannel;
    private final CallbackMessage<Boolean> indeterminateChannel;
    private final CallbackMessage<CharSequence> titleChannel;
    private final CallbackMessage<CharSequence> infoChannel;
    private final CallbackMessage<CharSequence> contentChannel;
    private final CallbackMessage<Boolean> visibilityChannel;
}
