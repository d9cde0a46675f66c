/*
 * FrameLayout that switches between child views using paired enter and exit animations. The
 * constructor loads four default animations from XML attributes, falling back to slide resources,
 * and copies them into the current set; callers can replace that set and restore it with
 * resetDefaultAnimations. showView adds or reuses the target view, attaches the incoming and
 * outgoing animations and makes it visible. The animating flag rejects new transitions until it is
 * cleared through setAnimating. Static accessors expose the private view, flag and end-closure
 * fields to other classes.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import fennevio.apps.undelete.R;

import tiny.lib.misc.layout.LayoutBuilder;

public class SlidePresenter extends FrameLayout {
    public final static kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SlidePresenter.class);

    /**
     * Property references handed to the not-null delegates. Indices 0 to 3 name the current
     * animations and 4 to 7 the defaults, and each getter and setter must use the index of its own
     * property.
     */
    final private static kotlin.reflect.KProperty[] ANIM_PROPERTIES = new kotlin.reflect.KProperty[]{
            new kotlin.jvm.internal.PropertyReference1Impl(SlidePresenter.class, "inAnim", "getInAnim()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(SlidePresenter.class, "inAnimReversed", "getInAnimReversed()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(SlidePresenter.class, "outAnim", "getOutAnim()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(SlidePresenter.class, "outAnimReversed", "getOutAnimReversed()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(SlidePresenter.class, "defInAnimation", "getDefInAnimation()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(SlidePresenter.class, "defInAnimationReversed", "getDefInAnimationReversed()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(SlidePresenter.class, "defOutAnimation", "getDefOutAnimation()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(SlidePresenter.class, "defOutAnimationReversed", "getDefOutAnimationReversed()Ljava/lang/Object;", 0)
    };

    /**
     * Action for the transition in progress, starting as a no-op; showView replaces it with onEnd,
     * and getEndClosure exposes it.
     */
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> endClosure = (kotlin.jvm.functions.Function0) NoOpActionOne.INSTANCE;
    /**
     * Set when showView accepts a transition and cleared in this class only through setAnimating;
     * while it is set, showView returns false and Wizard ignores navigation.
     */
    private boolean animating;

    public SlidePresenter(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each lookup below falls back to a slide resource both when the attribute is absent and
        // when array is null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SlidePresenter);

        int defInAnimation = (array != null) ? array.getResourceId(R.styleable.SlidePresenter_inAnimation, R.anim.slide_from_right) : R.anim.slide_from_right;
        int defInAnimationReversed = (array != null) ? array.getResourceId(R.styleable.SlidePresenter_inAnimationReversed, R.anim.slide_from_left) : R.anim.slide_from_left;
        int defOutAnimation = (array != null) ? array.getResourceId(R.styleable.SlidePresenter_outAnimation, R.anim.slide_to_left) : R.anim.slide_to_left;
        int defOutAnimationReversed = (array != null) ? array.getResourceId(R.styleable.SlidePresenter_outAnimationReversed, R.anim.slide_to_right) : R.anim.slide_to_right;

        // Defaults must be stored before the getters below read them, because the not-null
        // delegates throw IllegalStateException when read before any value is set.
        setDefInAnimation(AnimationUtils.loadAnimation(getContext(), defInAnimation));
        setDefInAnimationReversed(AnimationUtils.loadAnimation(getContext(), defInAnimationReversed));
        setDefOutAnimation(AnimationUtils.loadAnimation(getContext(), defOutAnimation));
        setDefOutAnimationReversed(AnimationUtils.loadAnimation(getContext(), defOutAnimationReversed));

        // The current set starts as the same Animation objects as the defaults, so
        // resetDefaultAnimations later reinstalls exactly these instances.
        setInAnimations(getDefInAnimation(), getDefInAnimationReversed());
        setOutAnimations(getDefOutAnimation(), getDefOutAnimationReversed());

        // Recycled only after all four resource IDs have been read.
        if (array != null)
            array.recycle();
    }

    /**
     * Static accessors that let other classes read and write the private transition state;
     * SlideAnimationListener, attached to the in animations, is constructed with this presenter.
     */
    public static final View getOutgoingView(SlidePresenter presenter) {
        return presenter.outgoingView;
    }

    public static final void setOutgoingView(SlidePresenter presenter, View view) {
        presenter.outgoingView = view;
    }

    public static final void setAnimating(SlidePresenter presenter, boolean animating) {
        presenter.animating = animating;
    }

    public static final View getCurrentView(SlidePresenter presenter) {
        return presenter.currentView;
    }

    public static final kotlin.jvm.functions.Function0<kotlin.Unit> getEndClosure(SlidePresenter presenter) {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) presenter.endClosure;
    }

    /**
     * outgoingView is the view the next transition animates out; currentView is the view from the
     * latest accepted showView call.
     */
    private View outgoingView;
    private View currentView;

    /**
     * One listener instance serves both in animations and the out animations get none, so
     * transition events come only from the incoming animation.
     */
    private final SlideAnimationListener listener = new SlideAnimationListener(this);

    /**
     * Current animations, each behind a not-null delegate, so reading one before it is assigned
     * throws.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, Animation>
            inAnimDelegate = kotlin.properties.Delegates.INSTANCE.notNull(),
            inAnimReversedDelegate = kotlin.properties.Delegates.INSTANCE.notNull(),
            outAnimDelegate = kotlin.properties.Delegates.INSTANCE.notNull(),
            outAnimReversedDelegate = kotlin.properties.Delegates.INSTANCE.notNull();

    public final Animation getInAnim() {
        return inAnimDelegate.getValue(this, ANIM_PROPERTIES[0]);
    }

    public final Animation getInAnimReversed() {
        return inAnimReversedDelegate.getValue(this, ANIM_PROPERTIES[1]);
    }

    public final Animation getOutAnim() {
        return outAnimDelegate.getValue(this, ANIM_PROPERTIES[2]);
    }

    public final Animation getOutAnimReversed() {
        return outAnimReversedDelegate.getValue(this, ANIM_PROPERTIES[3]);
    }

    public final void setInAnim(Animation value) {
        inAnimDelegate.setValue(this, ANIM_PROPERTIES[0], value);
    }

    public final void setInAnimReversed(Animation value) {
        inAnimReversedDelegate.setValue(this, ANIM_PROPERTIES[1], value);
    }

    public final void setOutAnim(Animation value) {
        outAnimDelegate.setValue(this, ANIM_PROPERTIES[2], value);
    }

    public final void setOutAnimReversed(Animation value) {
        outAnimReversedDelegate.setValue(this, ANIM_PROPERTIES[3], value);
    }

    /*
        Configure the animations.
     */

    public final void setInAnimations(Animation def, Animation reversed) {
        setInAnim(def);
        setInAnimReversed(reversed);

        // The listener is attached here, so any pair installed through this method reports
        // transition events; assigning through setInAnim alone does not attach it.
        getInAnim().setAnimationListener(listener);
        getInAnimReversed().setAnimationListener(listener);
    }

    public final void setOutAnimations(Animation def, Animation reversed) {
        setOutAnim(def);
        setOutAnimReversed(reversed);
    }

    /**
     * Reset default animations.
     */
    public final void resetDefaultAnimations() {
        // Reinstalling the defaults through setInAnimations also reattaches the listener to the
        // default in animations.
        setInAnimations(
                getDefInAnimation(),
                getDefInAnimationReversed());

        setOutAnimations(
                getDefOutAnimation(),
                getDefOutAnimationReversed());
    }


    /**
     * Default animations; their private setters are called only from the constructor.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, Animation>
            defInAnimDelegate = kotlin.properties.Delegates.INSTANCE.notNull(),
            defInAnimReversedDelegate = kotlin.properties.Delegates.INSTANCE.notNull(),
            defOutAnimDelegate = kotlin.properties.Delegates.INSTANCE.notNull(),
            defOutAnimReversedDelegate = kotlin.properties.Delegates.INSTANCE.notNull();

    private final Animation getDefInAnimation() {
        return defInAnimDelegate.getValue(this, ANIM_PROPERTIES[4]);
    }

    private final Animation getDefInAnimationReversed() {
        return defInAnimReversedDelegate.getValue(this, ANIM_PROPERTIES[5]);
    }

    private final Animation getDefOutAnimation() {
        return defOutAnimDelegate.getValue(this, ANIM_PROPERTIES[6]);
    }

    private final Animation getDefOutAnimationReversed() {
        return defOutAnimReversedDelegate.getValue(this, ANIM_PROPERTIES[7]);
    }

    private final void setDefInAnimation(Animation value) {
        defInAnimDelegate.setValue(this, ANIM_PROPERTIES[4], value);
    }

    private final void setDefInAnimationReversed(Animation value) {
        defInAnimReversedDelegate.setValue(this, ANIM_PROPERTIES[5], value);
    }

    private final void setDefOutAnimation(Animation value) {
        defOutAnimDelegate.setValue(this, ANIM_PROPERTIES[6], value);
    }

    private final void setDefOutAnimationReversed(Animation value) {
        defOutAnimReversedDelegate.setValue(this, ANIM_PROPERTIES[7], value);
    }

    /*
        Show a view with current animations.
     */

    public final boolean showView(View v, kotlin.jvm.functions.Function0<? extends kotlin.Unit> onEnd, boolean reversed, FrameLayout.LayoutParams lp) {
        // A second call while animating returns false and changes nothing, including endClosure
        // and currentView.
        if (animating) {
            return false;
        } else
            animating = true;

        // reversed picks the mirror pair; Wizard passes true when moving to a lower page index,
        // which by default gives slide-from-left and slide-to-right.
        final Animation animIn = (reversed) ? getInAnimReversed() : getInAnim();
        final Animation animOut = (reversed) ? getOutAnimReversed() : getOutAnim();

        endClosure = onEnd;
        currentView = v;

        // Resetting clears any state left from a previous run, so the same Animation objects can
        // be reused for every transition.
        animOut.reset();
        animIn.reset();

        // A view that is not yet a child is added, and the addView override makes it INVISIBLE. A
        // view already hosted here is hidden explicitly, so both paths leave it invisible until
        // its animation is attached.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(v.getParent(), SlidePresenter.this)) {
            // Layout params are chosen in this order: the lp argument, then the view's own params,
            // then LayoutBuilder defaults as frame params.
            final ViewGroup.LayoutParams params = (lp != null) ? lp : v.getLayoutParams();
            addView(v, (params != null) ? params : LayoutBuilder.defaults().toFrameParams());
        } else {
            v.setVisibility(View.INVISIBLE);
        }

        // A start time of -1 is Animation.START_ON_FIRST_FRAME, so each animation begins when its
        // view is next drawn.
        animIn.setStartTime(-1);
        animOut.setStartTime(-1);


        // When the view to show is also the outgoing one, the outgoing reference is dropped so the
        // view is not given both animations. Otherwise an existing outgoing view gets the out
        // animation.
        if (kotlin.jvm.internal.Intrinsics.areEqual(outgoingView, currentView)) {
            outgoingView = null;
        } else {
            if (outgoingView != null) {
                View outgoing = outgoingView;
                outgoing.setAnimation(animOut);
            }
        }

        View current = currentView;
        if (current != null) {
            current.setAnimation(animIn);
        }


        // Visibility is restored last, after setAnimation, so the first frame drawn already runs
        // the in animation.
        current = currentView;
        if (current != null) {
            current.setVisibility(View.VISIBLE);
        }

        // true means the transition was accepted, not that it finished.
        return true;
    }

    /**
     * Default-argument form: mask bit 2 replaces onEnd with a no-op, bit 4 sets reversed to false
     * and bit 8 sets the layout params to null. The view has no default. For example, showChild
     * passes 8, so only lp is defaulted.
     */
    public static boolean showView$default(SlidePresenter receiver, View view, kotlin.jvm.functions.Function0 action, boolean reversed, FrameLayout.LayoutParams layoutParams, int mask) {
        if ((mask & 2) != 0) {
            action = (kotlin.jvm.functions.Function0) NoOpActionFour.INSTANCE;
        }
        if ((mask & 4) != 0) {
            reversed = false;
        }
        if ((mask & 8) != 0) {
            layoutParams = null;
        }
        return receiver.showView(view, action, reversed, layoutParams);
    }

    /**
     * Show the current child, with a view change assuming this presenter has ONLY a single child.
     */
    public final void showChild(boolean reversed) {
        // Requires at least one child: with none, getChildAt returns null and showView fails on
        // v.getParent().
        View childAt = getChildAt(0);
        showView$default(this, childAt, (kotlin.jvm.functions.Function0) NoOpActionTwo.INSTANCE, reversed, null, 8);
    }

    /**
     * Mask bit 1 defaults reversed to false.
     */
    public static void showChild$default(SlidePresenter receiver, boolean reversed, int mask) {
        if ((mask & 1) != 0) {
            reversed = false;
        }
        receiver.showChild(reversed);
    }

    /**
     * Shows the first child with a view change if it is not visible, assuming this presenter has ONLY a single child.
     */
    public final void hideChild(boolean reversed) {
        // Starts a transition only when the first child is not VISIBLE; when it already is, the
        // call does nothing.
        if (getChildAt(0).getVisibility() != View.VISIBLE) {
            View childAt = getChildAt(0);
            showView$default(this, childAt, (kotlin.jvm.functions.Function0) NoOpActionThree.INSTANCE, reversed, null, 8);
        }
    }

    public static void hideChild$default(SlidePresenter receiver, boolean reversed, int mask) {
        if ((mask & 1) != 0) {
            reversed = false;
        }
        receiver.hideChild(reversed);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other FrameLayout addView overloads end in this one, so every added child starts
        // INVISIBLE and appears only when showView makes it visible with its animation.
        child.setVisibility(View.INVISIBLE);

        super.addView(child, index, params);
    }

    public final boolean getIsAnimating() {
        return animating;
    }
}
