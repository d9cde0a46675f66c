/*
 * Multi-step wizard view that keeps an ordered list of WizardPresenter steps, the index of the
 * shown step and a stack of earlier indices. Back and next clicks go to goBack and goNext, which
 * consult step callbacks and then call showPage. showPage sets button labels, runs the exit or
 * finish action for indices outside the list, skips steps whose enable check fails, records
 * history, builds a step's views on first display and animates them in through the title and
 * content SlidePresenters. Navigation is ignored while either presenter is animating.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import fennevio.apps.undelete.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

import tiny.lib.misc.layout.LayoutBuilder;

public final class Wizard extends RelativeLayout {
    public final static kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Wizard.class);

    final private static kotlin.reflect.KProperty[] CONTROL_PROPERTIES = new kotlin.reflect.KProperty[]{
            new kotlin.jvm.internal.PropertyReference1Impl(Wizard.class, "backButton", "getBackButton()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(Wizard.class, "nextButton", "getNextButton()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(Wizard.class, "titlePresenter", "getTitlePresenter()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(Wizard.class, "contentPresenter", "getContentPresenter()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(Wizard.class, "layoutInflater", "getLayoutInflater()Ljava/lang/Object;", 0),
    };

    /**
     * Steps in page order; a step's position in this list is its page number.
     */
    final private List<WizardPresenter> steps = (List<WizardPresenter>) new ArrayList<WizardPresenter>();
    /**
     * Index of the shown step, -1 until the first page is shown, in which case goNext goes to page
     * 0.
     */
    private int pos = -1;

    public Wizard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final List<WizardPresenter> getSteps() {
        return steps;
    }


    public final int getPos() {
        return pos;
    }


    public final void setPos(int value) {
        pos = value;
    }


    /**
     * Runs when navigation moves before the first page or Back has no history. It holds a
     * placeholder action until set through setExitClosure or onExit.
     */
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> exitClosure = (kotlin.jvm.functions.Function0) WizardIdleAction.INSTANCE;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getExitClosure() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) exitClosure;
    }


    public final void setExitClosure(kotlin.jvm.functions.Function0<? extends kotlin.Unit> value) {
        exitClosure = value;
    }


    /**
     * Runs when showPage receives an index at or past the end of steps.
     */
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> finishClosure = (kotlin.jvm.functions.Function0) WizardBackgroundIdleAction.INSTANCE;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getFinishClosure() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) finishClosure;
    }


    public final void setFinishClosure(kotlin.jvm.functions.Function0<? extends kotlin.Unit> value) {
        finishClosure = value;
    }


    /**
     * Page history: showPage pushes the page it leaves unless told to skip it, and goBack pops
     * from here.
     */
    final private Stack<Integer> pageStack = new Stack<Integer>();

    public final Stack<Integer> getPageStack() {
        return pageStack;
    }


    /**
     * Looked up by ID on every call rather than cached, and cast without a check.
     */
    public final fr.castorflex.android.smoothprogressbar.SmoothProgressBar getProgressBar() {
        View findViewById = findViewById(R.id.wizardProgress);
        return (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) findViewById;
    }


    @Override
    protected void onFinishInflate() {
        // Each button gets its listener once inflation finishes; reading the lazy button here
        // resolves and caches it.
        super.onFinishInflate();

        getBackButton().setOnClickListener(new WizardBackClickListener(this));
        getNextButton().setOnClickListener(new WizardNextClickListener(this));
    }


    /**
     * init configures the new step before it is appended, so its page number is the list size at
     * the time of the call.
     */
    public final WizardPresenter addStep(kotlin.jvm.functions.Function1<? super WizardPresenter, ? extends kotlin.Unit> init) {
        WizardPresenter wizardPresenter = new WizardPresenter();
        init.invoke(wizardPresenter);

        steps.add(wizardPresenter);

        return wizardPresenter;
    }


    public final void onExit(kotlin.jvm.functions.Function0<? extends kotlin.Unit> exit) {
        exitClosure = exit;
    }


    public final void goNext() {
        // Ignored when Next is disabled or either presenter is animating, so clicks cannot start a
        // second transition.
        if (getNextButton().isEnabled() &&
                !getTitlePresenter().getIsAnimating() &&
                !getContentPresenter().getIsAnimating()) {
            if (pos < 0) {
                showPage$default(this, pos + 1, false, 2);
                return;
            }
            final WizardPresenter step = steps.get(pos);
            // The step's nextVisibleCheck decides whether Next advances, and a stepIndex of 0 or
            // more jumps to that page instead of the next one. isPending is passed as
            // skipPrevious, so a pending step is not pushed to history and Back will not return to
            // it.
            if ((Boolean) step.getNextVisibleCheck().invoke(step)) {
                if (step.getStepIndex() >= 0)
                    showPage(step.getStepIndex(), step.isPending());
                else
                    showPage(getPos() + 1, step.isPending());
            }
        }
    }


    public final void goToPage(int page) {
        showPage$default(this, page, false, 2);
    }


    public final void goBack() {
        if (getBackButton().isEnabled() &&
                !getTitlePresenter().getIsAnimating() &&
                !getContentPresenter().getIsAnimating()) {

            // With a page shown, its backEnabledCheck can block Back entirely. Otherwise the
            // previous page is popped, or the exit action runs when history is empty.
            if (pos >= 0) {
                final WizardPresenter step = steps.get(pos);
                if ((Boolean) step.getBackEnabledCheck().invoke(step))
                    if (!((Collection<?>) getPageStack()).isEmpty()) {
                        // The popped page is shown with skipPrevious true, so the page being left
                        // is not pushed and back-and-forth moves do not grow the stack.
                        final Object peek = getPageStack().pop();
                        showPage(((Number) peek).intValue(), true);
                    } else {
                        getExitClosure().invoke();
                    }
            } else if (!((Collection<?>) pageStack).isEmpty()) {
                // With no page shown there is no back check, but history and exit are handled the
                // same way.
                final Object peek = pageStack.pop();
                showPage(((Number) peek).intValue(), true);
            } else {
                exitClosure.invoke();
            }
        }
    }


    public final boolean isHistoryEmpty() {
        return pageStack.isEmpty();
    }


    public final void reset() {
        // Clears history only; pos and the steps are kept, and Back is relabelled Exit.
        pageStack.clear();
        getBackButton().setText(R.string.wizardExit);
    }


    /**
     * Mask bit 2 defaults skipPrevious to false.
     */
    public static void showPage$default(Wizard wizard, int pageIndex, boolean skipPrevious, int mask) {
        if ((mask & 2) != 0) {
            skipPrevious = false;
        }
        wizard.showPage(pageIndex, skipPrevious);
    }

    public final void showPage(int pageIndex, boolean skipPrevious/* = false*/) {
        if (tiny.lib.log.AdLogger.enabled)
            tiny.lib.kt.async.AsyncKt.logInfo(this, "going to page " +
                    pageIndex +
                    ", noHistory: " +
                    skipPrevious, null);

        // A page change requested during a running transition is dropped, not deferred.
        if (getTitlePresenter().getIsAnimating() || getContentPresenter().getIsAnimating()) {
            return;
        }

        // Example with 3 steps: page 1 gets Back/Next, page 2 gets Back/Finish, page 0 gets
        // Exit/Next, -1 runs exitClosure and 3 runs finishClosure.
        final boolean isPageInBounds = (pageIndex >= 1) & (pageIndex <= (steps.size() - 2));
        if (isPageInBounds) {
            getBackButton().setText(R.string.wizardBack);
            getNextButton().setText(R.string.wizardNext);
        } else if (pageIndex == 0) {
            getBackButton().setText(R.string.wizardExit);
            getNextButton().setText(R.string.wizardNext);
        } else if (pageIndex == (steps.size() - 1)) {
            getBackButton().setText(R.string.wizardBack);
            getNextButton().setText(R.string.wizardFinish);
        } else if (pageIndex < 0) {
            // Out-of-range indices leave pos and history unchanged and only run the exit or finish
            // action.
            exitClosure.invoke();
            return;
        } else if (pageIndex >= steps.size()) {
            finishClosure.invoke();
            return;
        } else {
            final int currentPos = pos;
            if (pageIndex == currentPos) {
                return;
            }
        }

        final WizardPresenter nextStep = steps.get(pageIndex);
        // pos is moved one step toward pageIndex before goBack or goNext, so the skipped page
        // counts as current. Example: at page 1, going to a disabled page 2 sets pos to 2, and
        // goNext then uses step 2's checks, normally landing on page 3. Going back, goBack pops
        // the next history entry instead.
        if (!(Boolean) nextStep.getNextEnabledCheck().invoke(nextStep)) {
            // The page is skipped: continue in the same direction
            if (pageIndex < pos) {
                pos -= 1;
                goBack();
            } else {
                pos += 1;
                goNext();
            }
        } else {

            // Example: moving from page 1 to page 2 pushes 1; Back then pops 1 and shows it with
            // skipPrevious true, so 2 is not pushed.
            if (pos >= 0 && !skipPrevious) {
                pageStack.push(pos);
                if (tiny.lib.log.AdLogger.enabled)
                    tiny.lib.kt.async.AsyncKt.logInfo(this, "Writing page " +
                            getPos() +
                            " to stack", null);
            }

            // Every shown page starts with a determinate, empty progress bar and both buttons
            // enabled and visible, undoing whatever the previous page set.
            getProgressBar().setIndeterminate(false);
            getProgressBar().setProgress(0);
            getBackButton().setEnabled(true);
            getNextButton().setEnabled(true);
            getBackButton().setVisibility(View.VISIBLE);
            getNextButton().setVisibility(View.VISIBLE);

            // oldStep is read before pos changes and is handed, together with the new step, to the
            // content transition's end task.
            final WizardPresenter oldStep = (pos >= 0) ? steps.get(pos) : null;
            nextStep.setWizard(this);

            // isBusy marks a step whose views were already built. Title, content and custom view
            // are created, and onShow runs, only on its first display; later visits reuse them.
            if (!nextStep.isBusy()) {

                // Inflated without attaching, so the presenters add the views through showView
                // with their own layout params.
                final View view = getLayoutInflater().inflate(R.layout.wizard_title, (ViewGroup) getTitlePresenter(), false);
                nextStep.setTitleView((ViewGroup) view);

                final View contentRoot = getLayoutInflater().inflate(R.layout.wizard_content, (ViewGroup) getContentPresenter(), false);
                nextStep.setContentView((ViewGroup) contentRoot);


                final View customView = (View) nextStep.getCustomViewFactory().invoke(nextStep);
                if (customView != null) {
                    nextStep.getCustomView().addView(customView);
                }

                nextStep.getOnShow().invoke(nextStep);
                nextStep.setBusy(true);
            }

            // Restores the default animations on both presenters in case other animations were
            // installed.
            getTitlePresenter().resetDefaultAnimations();
            getContentPresenter().resetDefaultAnimations();

            nextStep.getTextSwitcher().setVisibility(View.VISIBLE);
            // onCancel runs on every display, after onShow on the first one.
            nextStep.getOnCancel().invoke(nextStep);

            // The direction is pageIndex < pos while pos still holds the old page, so moving to a
            // lower index plays the reversed slide.
            getTitlePresenter().showView((View) nextStep.getTitleView(),
                    (kotlin.jvm.functions.Function0) WizardDefaultIdleAction.INSTANCE, (pageIndex < pos),
                    LayoutBuilder.of(LayoutBuilder.MATCH_PARENT, LayoutBuilder.WRAP_CONTENT).toFrameParams());


            // Only the content transition carries a real end action; the title transition uses a
            // placeholder.
            getContentPresenter().showView((View) nextStep.getContentView(),
                    (kotlin.jvm.functions.Function0) new WizardFinishTask(nextStep, oldStep), (pageIndex < pos), null);

            // pos is updated last because the direction checks above compare against the old
            // value.
            pos = pageIndex;
        }
    }


    /**
     * Each control is resolved once on first use by its provider and then cached by the Kotlin
     * lazy delegate.
     */
    public final android.widget.Button getBackButton() {
        return backButtonDelegate.getValue();
    }

    private final kotlin.Lazy<? extends Button>
            backButtonDelegate = kotlin.LazyKt.lazy(
            (kotlin.jvm.functions.Function0) new BackButtonProvider(this));


    public final SlidePresenter getContentPresenter() {
        return contentPresenterDelegate.getValue();
    }

    private final kotlin.Lazy<? extends SlidePresenter>
            contentPresenterDelegate = kotlin.LazyKt.lazy(
            (kotlin.jvm.functions.Function0) new ContentPresenterProvider(this));


    public final android.view.LayoutInflater getLayoutInflater() {
        return layoutInflaterDelegate.getValue();
    }

    private final kotlin.Lazy<? extends LayoutInflater>
            layoutInflaterDelegate = kotlin.LazyKt.lazy(
            (kotlin.jvm.functions.Function0) new LayoutInflaterProvider(this));


    public final android.widget.Button getNextButton() {
        return nextButtonDelegate.getValue();
    }

    private final kotlin.Lazy<? extends Button>
            nextButtonDelegate = kotlin.LazyKt.lazy(
            (kotlin.jvm.functions.Function0) new NextButtonProvider(this));


    public final SlidePresenter getTitlePresenter() {
        return titlePresenterDelegate.getValue();
    }

    private final kotlin.Lazy<? extends SlidePresenter>
            titlePresenterDelegate = kotlin.LazyKt.lazy(
            (kotlin.jvm.functions.Function0) new TitlePresenterProvider(this));


}
