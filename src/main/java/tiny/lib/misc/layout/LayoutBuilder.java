/*
 * Collects a size, a weight and four margins, then turns them into LinearLayout or FrameLayout
 * params. Each static factory returns a new builder, while weight and margins return the same
 * builder for chaining. build and toFrameParams can be called repeatedly, and each call makes new
 * params from the current values.
 */
package tiny.lib.misc.layout;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Fluent builder of layout params: size, weight and margins.
 */
public class LayoutBuilder {

    public static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static final int MATCH_PARENT = MATCH;
    public static final int WRAP_CONTENT = WRAP;
    /**
     * The no-argument factories use these defaults: full parent width, height fitting the content.
     */
    public static final int DEFAULT_WIDTH = MATCH;
    public static final int DEFAULT_HEIGHT = WRAP;
    public static final int DEFAULT_SIZE = WRAP;

    private final int width, height;
    /**
     * Stays 0 unless weight is called; toFrameParams ignores it.
     */
    private float weight;
    /**
     * Each margin stays 0 until margins is called, and a later call replaces all four.
     */
    private int left, top, right, bottom;

    protected LayoutBuilder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static LayoutBuilder of(int width, int height) {
        return new LayoutBuilder(width, height);
    }

    public static LayoutBuilder create(int width, int height) {
        return of(width, height);
    }

    public static LayoutBuilder params(int width, int height) {
        return of(width, height);
    }

    public static LayoutBuilder withSize(int width, int height) {
        return of(width, height);
    }

    /** Default size: DEFAULT_WIDTH by DEFAULT_HEIGHT. */
    public static LayoutBuilder create() {
        return of(DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    public static LayoutBuilder createDefault() {
        return create();
    }

    public static LayoutBuilder defaults() {
        return create();
    }

    public LayoutBuilder weight(float weight) {
        this.weight = weight;
        return this;
    }

    public LayoutBuilder margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }

    public LinearLayout.LayoutParams build() {
        // Example: of(MATCH, WRAP).weight(1f).margins(8, 0, 8, 0).build() fills the width, wraps
        // the height, takes weight 1 and has 8 px left and right margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        params.setMargins(left, top, right, bottom);
        return params;
    }

    public FrameLayout.LayoutParams toFrameParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.setMargins(left, top, right, bottom);
        return params;
    }
}
