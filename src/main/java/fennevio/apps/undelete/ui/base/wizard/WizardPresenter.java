/*
 * Holds the state and behaviour of one wizard page. Closures decide what happens on show, next,
 * cancel and finish, and whether back and next are enabled or visible. Setters drive the owning
 * Wizard's buttons, progress bar and the title and text switchers. Views live in not-null
 * delegates, which must be set before they are read, and in lazy delegates, which find child views
 * on first access. Most UI setters check for the main thread and either change the view at once or
 * post a small task carrying the same arguments. stepIndex starts at -1, and navigateTo sets it to
 * chain pages.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.misc.ExFactory;

public final class WizardPresenter {

 /**
  * Property descriptors passed to the not-null delegates as the property key. Index 0 is the
  * wizard, 1 the title view and 2 the content view, and each getter and setter must use the same
  * index for its delegate.
  */
 private static final kotlin.reflect.KProperty[] viewIds;

 /**
  * Reading the wizard before setWizard throws IllegalStateException. The setters for buttons,
  * progress, resources and page switching all read it.
  */
 private final kotlin.properties.ReadWriteProperty<? super Object, Wizard> wizardDelegate;

 /**
  * The instance initializer installs shared default instances for these page closures. The setOn
  * and set-Check methods that exist replace them after a null check.
  */
 private Function1<? super WizardPresenter, ? extends Boolean> nextEnabledCheck;

 private Function1<? super WizardPresenter, ? extends kotlin.Unit> onShow;

 private Function1<? super WizardPresenter, ? extends kotlin.Unit> onNext;

 private Function1<? super WizardPresenter, ? extends kotlin.Unit> onCancel;

 private Function1<? super WizardPresenter, ? extends kotlin.Unit> onFinish;

 private Function1<? super WizardPresenter, ? extends Boolean> backEnabledCheck;

 private Function1<? super WizardPresenter, ? extends Boolean> nextVisibleCheck;

 /**
  * Produces the page's custom view from the presenter. The default yields null, and
  * setCustomViewFactory replaces it with a layout inflater.
  */
 private Function1<? super WizardPresenter, ? extends View> customViewFactory;

 /**
  * Starts at -1. navigateTo sets it on chained pages to the index of the page that follows, and
  * setStepIndex may overwrite it.
  */
 private int stepIndex;

 private boolean busy;

 /**
  * Also the animate value used by showStep$default when bit 1 of its mask is set.
  */
 private boolean pending;

 private final kotlin.properties.ReadWriteProperty<? super Object, ViewGroup> titleViewHolder;

 private final kotlin.properties.ReadWriteProperty<? super Object, ViewGroup> contentViewHolder;

 /**
  * Each lazy lookup finds its view on the first getter call and keeps it. CustomViewFinder reads
  * the content view, so setContentView must come before the first getCustomView.
  */
 private final kotlin.Lazy<? extends TextSwitcher> textSwitcherDelegate;

 private final kotlin.Lazy<? extends ViewGroup> customViewDelegate;

 private final kotlin.Lazy<? extends TextSwitcher> titleSwitcherDelegate;

 private final kotlin.Lazy<? extends TextView> helpTextDelegate;

 public static final KClass $kotlinClass;

 // Default-argument bridge: bit 0 of mask selects the default value.
 public static void setPending$default(WizardPresenter presenter, boolean set, int mask)
 {
  // Example: mask 1 always stores true, while mask 0 stores set as passed.
  presenter.setPending((mask & 0x1) != 0 ? true : set);
 }

 // Default-argument bridge: bit 0 of mask selects the default value (not busy).
 public static void setBusy$default(WizardPresenter presenter, boolean busy, int mask)
 {
  // Example: mask 1 clears busy whatever busy holds, while mask 0 stores the passed value.
  presenter.setBusy((mask & 0x1) != 0 ? false : busy);
 }

 // Default-argument bridge: bit 0 of mask selects the default value.
 public static void setProgressIndeterminate$default(WizardPresenter presenter, boolean indeterminate, int mask)
 {
  presenter.setProgressIndeterminate((mask & 0x1) != 0 ? true : indeterminate);
 }

 // Default-argument bridge: bit 1 of mask makes the animation follow the pending flag.
 public static void showStep$default(WizardPresenter presenter, int stepIndex, boolean animate, int mask)
 {
  // Example: mask 2 with animate false animates on a pending page. Mask 0 uses animate as passed.
  presenter.showStep(stepIndex, (mask & 0x2) != 0 ? presenter.pending : animate);
 }

 public final Function1<WizardPresenter, Boolean> getNextEnabledCheck()
 {
  // The unchecked cast only narrows the stored wildcard type to exactly WizardPresenter. The
  // closure itself is returned unchanged.
  return (Function1<WizardPresenter, Boolean>) nextEnabledCheck;
 }

 public final Function1<WizardPresenter, kotlin.Unit> getOnShow()
 {
  return (Function1<WizardPresenter, kotlin.Unit>) onShow;
 }

 public final Function1<WizardPresenter, kotlin.Unit> getOnNext()
 {
  return (Function1<WizardPresenter, kotlin.Unit>) onNext;
 }

 public final Function1<WizardPresenter, kotlin.Unit> getOnCancel()
 {
  return (Function1<WizardPresenter, kotlin.Unit>) onCancel;
 }

 public final Function1<WizardPresenter, kotlin.Unit> getOnFinish()
 {
  return (Function1<WizardPresenter, kotlin.Unit>) onFinish;
 }

 public final Function1<WizardPresenter, Boolean> getBackEnabledCheck()
 {
  return (Function1<WizardPresenter, Boolean>) backEnabledCheck;
 }

 public final Function1<WizardPresenter, Boolean> getNextVisibleCheck()
 {
  return (Function1<WizardPresenter, Boolean>) nextVisibleCheck;
 }

 public final Function1<WizardPresenter, View> getCustomViewFactory()
 {
  return (Function1<WizardPresenter, View>) customViewFactory;
 }

 public final int getStepIndex()
 {
  return stepIndex;
 }

 public final void setBusy(boolean value)
 {
  busy = value;
 }

 public final boolean isBusy()
 {
  return busy;
 }

 public final boolean isPending()
 {
  return pending;
 }

 public final void setOnShow(Function1<? super WizardPresenter, ? extends kotlin.Unit> closure)
 {
  Intrinsics.checkParameterIsNotNull(closure, "closure");
  onShow = closure;
 }

 public final void setCustomViewFactory(int layoutRes)
 {
  // Each call makes a new inflater for layoutRes. The view is inflated only when the factory is
  // invoked, and it is not attached to the container.
  customViewFactory = (Function1) (new CustomViewInflater(layoutRes));
 }

 public final Function1<WizardPresenter, kotlin.Unit> setOnNext(Function1<? super WizardPresenter, ? extends kotlin.Unit> closure)
 {
  Intrinsics.checkParameterIsNotNull(closure, "closure");
  onNext = closure;
  // Returns the same closure it stored, typed for WizardPresenter.
  return (Function1<WizardPresenter, kotlin.Unit>) closure;
 }

 public final void hideText()
 {
  // GONE, unlike INVISIBLE, frees the switcher's layout space. This setter has no main-thread
  // check, so it must be called on the main thread.
  this.getTextSwitcher().setVisibility(View.GONE);
 }

 public final void invokeOnNext()
 {
  // Runs whatever onNext currently holds with this page. Until setOnNext is called, that is the
  // shared default instance.
  onNext.invoke(this);
 }

 public final void setOnCancel(Function1<? super WizardPresenter, ? extends kotlin.Unit> closure)
 {
  Intrinsics.checkParameterIsNotNull(closure, "closure");
  onCancel = closure;
 }

 public final void setOnFinish(Function1<? super WizardPresenter, ? extends kotlin.Unit> closure)
 {
  Intrinsics.checkParameterIsNotNull(closure, "closure");
  onFinish = closure;
 }

 public final void setBackEnabledCheck(Function1<? super WizardPresenter, ? extends Boolean> closure)
 {
  Intrinsics.checkParameterIsNotNull(closure, "closure");
  backEnabledCheck = closure;
 }

 public final void setNextVisibleCheck(Function1<? super WizardPresenter, ? extends Boolean> closure)
 {
  Intrinsics.checkParameterIsNotNull(closure, "closure");
  nextVisibleCheck = closure;
 }

 public final void setStepIndex(int value)
 {
  stepIndex = value;
 }

 public final void setPending(boolean value)
 {
  pending = value;
 }

 // Chains the given pages: each listed page gets the following one as its step index.
 public final void navigateTo(int... pages)
 {
  Intrinsics.checkParameterIsNotNull(pages, "pages");
  // The first listed page starts the chain. An empty array fails here with
  // ArrayIndexOutOfBoundsException, and every listed index must exist in the wizard's steps.
  WizardPresenter step = (WizardPresenter) this.getWizard().getSteps().get(pages[0]);
  int index = 1;
  int last = pages.length - 1;
  // With a single page, last is 0, so the loop is skipped and nothing is assigned.
  if (1 <= last) {
   while (true) {
    // Example: pages 2, 5, 7 give step 2 the index 5 and step 5 the index 7. Step 7 keeps its
    // previous value.
    step.stepIndex = pages[index];
    step = (WizardPresenter) this.getWizard().getSteps().get(pages[index]);
    if (index == last) {
     return;
    }

    index++;
   }
  }

 }

 public final void setTitleText(CharSequence text)
 {
  Intrinsics.checkParameterIsNotNull(text, "text");
  AsyncContext.instance.getThreadPools();
  // Views are changed only on the main thread. There the title changes at once; elsewhere a
  // PageTitleSetTask carrying the same text goes to ExFactory.post. The thread-checked setters
  // below follow the same split with their own task classes.
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   this.getTitleSwitcher().setText(text);
  } else {
   ExFactory.post((Runnable) (new PageTitleSetTask(this, text)));
  }
 }

 public final void setHelp(int titleRes, int msgRes)
 {
  // This setter has no main-thread check. It shows the help view and gives its click listener both
  // resource ids.
  this.getHelpTextView().setVisibility(View.VISIBLE);
  ((View) this.getHelpTextView()).setOnClickListener((View.OnClickListener) (new MessageDialogClickListener(titleRes, msgRes)));
 }

 public final void setTitleResource(int textRes)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   TextSwitcher switcher = this.getTitleSwitcher();
   Context context = this.getWizard().getContext();
   // A null wizard context throws NullPointerException before the title changes.
   if (context == null) {
    Intrinsics.throwNpe();
   }

   switcher.setText((CharSequence) context.getString(textRes));
  } else {
   ExFactory.post((Runnable) (new PageTitleResTask(this, textRes)));
  }
 }

 public final void setAnimations(int inAnimRes, int outAnimRes)
 {
  // This setter has no thread check either. Each animation is loaded with the wizard's context,
  // which is read and checked for null separately for the in and out animation.
  TextSwitcher switcher = this.getTextSwitcher();
  Context context = this.getWizard().getContext();
  if (context == null) {
   Intrinsics.throwNpe();
  }

  switcher.setInAnimation(context, inAnimRes);
  switcher = this.getTextSwitcher();
  context = this.getWizard().getContext();
  if (context == null) {
   Intrinsics.throwNpe();
  }

  switcher.setOutAnimation(context, outAnimRes);
 }

 public final void showStep(int stepIndex, boolean animate)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   // The wizard receives this call's stepIndex argument, which shadows the field; the field is
   // neither read nor changed.
   this.getWizard().showPage(stepIndex, animate);
  } else {
   ExFactory.post((Runnable) (new WizardPageSelectTask(this, stepIndex, animate)));
  }
 }

 public final void setContentText(CharSequence text)
 {
  Intrinsics.checkParameterIsNotNull(text, "text");
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   this.getTextSwitcher().setText(text);
  } else {
   ExFactory.post((Runnable) (new PageTextSetTask(this, text)));
  }
 }

 public final void setContentResource(int textRes)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   TextSwitcher switcher = this.getTextSwitcher();
   Context context = this.getWizard().getContext();
   if (context == null) {
    Intrinsics.throwNpe();
   }

   switcher.setText((CharSequence) context.getString(textRes));
  } else {
   ExFactory.post((Runnable) (new PageTextResTask(this, textRes)));
  }
 }

 public final void setNextEnabled(boolean enabled)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   // Off the main thread, NextButtonEnabledTask carries the flag to ExFactory.post instead.
   this.getWizard().getNextButton().setEnabled(enabled);
  } else {
   ExFactory.post((Runnable) (new NextButtonEnabledTask(this, enabled)));
  }
 }

 public final void setBackEnabled(boolean enabled)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   this.getWizard().getBackButton().setEnabled(enabled);
  } else {
   ExFactory.post((Runnable) (new SetBackEnabledRunnable(this, enabled)));
  }
 }

 public final void setNextLabel(int textRes)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   Button button = this.getWizard().getNextButton();
   Context context = this.getWizard().getContext();
   if (context == null) {
    Intrinsics.throwNpe();
   }

   // The label is resolved through the wizard's context, which must be non-null, or
   // NullPointerException is thrown.
   button.setText((CharSequence) context.getString(textRes));
  } else {
   ExFactory.post((Runnable) (new NextButtonTextTask(this, textRes)));
  }
 }

 public final void setBackLabel(int textRes)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   Button button = this.getWizard().getBackButton();
   Context context = this.getWizard().getContext();
   if (context == null) {
    Intrinsics.throwNpe();
   }

   // Off the main thread, SetBackTextRunnable does this same lookup later with the captured
   // resource id.
   button.setText((CharSequence) context.getString(textRes));
  } else {
   ExFactory.post((Runnable) (new SetBackTextRunnable(this, textRes)));
  }
 }

 public final void setNextVisible(boolean visible)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   // A false value gives INVISIBLE, so the button keeps its place in the layout while hidden.
   this.getWizard().getNextButton().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  } else {
   ExFactory.post((Runnable) (new NextButtonVisibilityTask(this, visible)));
  }
 }

 public final void setProgressIndeterminate(boolean indeterminate)
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   this.getWizard().getProgressBar().setIndeterminate(indeterminate);
  } else {
   ExFactory.post((Runnable) (new ProgressIndeterminateTask(this, indeterminate)));
  }
 }

 public final void refreshWizard()
 {
  AsyncContext.instance.getThreadPools();
  if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
   this.getWizard().reset();
  } else {
   ExFactory.post((Runnable) (new RefreshWizardRunnable(this)));
  }
 }

 public final Wizard getWizard()
 {
  // Throws IllegalStateException if setWizard has not run yet.
  return this.wizardDelegate.getValue(this, viewIds[0]);
 }

 public final void setTitleView(ViewGroup group)
 {
  // A null group is rejected before the delegate is touched, so the previous value stays.
  Intrinsics.checkParameterIsNotNull(group, "<set-?>");
  this.titleViewHolder.setValue(this, viewIds[1], group);
 }

 public final void setWizard(Wizard wizard)
 {
  Intrinsics.checkParameterIsNotNull(wizard, "<set-?>");
  this.wizardDelegate.setValue(this, viewIds[0], wizard);
 }

 public final void setContentView(ViewGroup group)
 {
  Intrinsics.checkParameterIsNotNull(group, "<set-?>");
  this.contentViewHolder.setValue(this, viewIds[2], group);
 }

 public final ViewGroup getTitleView()
 {
  return this.titleViewHolder.getValue(this, viewIds[1]);
 }

 public final ViewGroup getContentView()
 {
  return this.contentViewHolder.getValue(this, viewIds[2]);
 }

 public final TextSwitcher getTextSwitcher()
 {
  return this.textSwitcherDelegate.getValue();
 }

 public final ViewGroup getCustomView()
 {
  return this.customViewDelegate.getValue();
 }

 public final TextSwitcher getTitleSwitcher()
 {
  return this.titleSwitcherDelegate.getValue();
 }

 public final TextView getHelpTextView()
 {
  return this.helpTextDelegate.getValue();
 }

 static {
  // Only indices 0 to 2 are read in this class, and their order must match the indices used by the
  // delegate accessors.
  kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(WizardPresenter.class, "wizard", "getWizard()Ljava/lang/Object;", 0),
   new kotlin.jvm.internal.PropertyReference1Impl(WizardPresenter.class, "titleView", "getTitleView()Ljava/lang/Object;", 0),
   new kotlin.jvm.internal.PropertyReference1Impl(WizardPresenter.class, "contentView", "getContentView()Ljava/lang/Object;", 0),
   new kotlin.jvm.internal.PropertyReference1Impl(WizardPresenter.class, "textView", "getTextView()Ljava/lang/Object;", 0),
   new kotlin.jvm.internal.PropertyReference1Impl(WizardPresenter.class, "customView", "getCustomView()Ljava/lang/Object;", 0),
   new kotlin.jvm.internal.PropertyReference1Impl(WizardPresenter.class, "titleTextView", "getTitleTextView()Ljava/lang/Object;", 0),
   new kotlin.jvm.internal.PropertyReference1Impl(WizardPresenter.class, "helpTextView", "getHelpTextView()Ljava/lang/Object;", 0)};
  viewIds = properties;
  $kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WizardPresenter.class);
 }

 {
  // These field initializers run for every constructor, so each page starts with the shared
  // defaults and with unset wizard, title view and content view.
  this.wizardDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
  this.nextEnabledCheck = (Function1) WizardAllowPredicate.INSTANCE;
  this.onShow = (Function1) NoOpPresenterCallback.INSTANCE;
  this.onNext = (Function1) WizardRefreshAction.INSTANCE;
  this.onCancel = (Function1) NoOpPresenterAction.INSTANCE;
  this.onFinish = (Function1) WizardResetAction.INSTANCE;
  this.backEnabledCheck = (Function1) WizardEnabledPredicate.INSTANCE;
  this.nextVisibleCheck = (Function1) WizardTruePredicate.INSTANCE;
  this.customViewFactory = (Function1) NullViewProvider.INSTANCE;
  this.stepIndex = -1;
  this.titleViewHolder = kotlin.properties.Delegates.INSTANCE.notNull();
  this.contentViewHolder = kotlin.properties.Delegates.INSTANCE.notNull();
  // The lazy delegates only store their lookup closures here. No view is searched until the
  // matching getter runs.
  this.textSwitcherDelegate = kotlin.LazyKt.lazy((Function0) (new PageTextSwitcherProvider(this)));
  this.customViewDelegate = kotlin.LazyKt.lazy((Function0) (new CustomViewFinder(this)));
  this.titleSwitcherDelegate = kotlin.LazyKt.lazy((Function0) (new PageTitleSwitcherProvider(this)));
  this.helpTextDelegate = kotlin.LazyKt.lazy((Function0) (new WizardHelpButtonProvider(this)));
 }
}
