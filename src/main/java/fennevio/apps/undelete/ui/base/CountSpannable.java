/*
 * A Spanned whose text is the source string, then a space, then a small superscript count. A
 * positive count is drawn in the given colour, while zero or a negative count is appended but
 * coloured transparent. Every Spanned method delegates to the builder, which setCount edits in
 * place, so a view holding this object sees the new count.
 */
package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;

public class CountSpannable implements Spanned {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CountSpannable.class);
    private final Context context;
    private final CharSequence text;
    private final int color;
    /**
     * Holds text + " " + count digits; every read method below forwards to it.
     */
    private final SpannableStringBuilder builder;
    private final SuperscriptSpan superscriptSpan;
    /**
     * Paints the count in the chosen colour, both as text colour and as link colour.
     */
    private final TextAppearanceSpan highlightSpan;
    /**
     * Colour value 0 is fully transparent, so the digits still take up space but cannot be seen.
     */
    private final TextAppearanceSpan hiddenSpan;
    /**
     * Shrinks the count to 70% of the surrounding text size.
     */
    private final RelativeSizeSpan sizeSpan;

    // Default-argument constructor: bit 8 of the mask means no spannable was passed
    public CountSpannable(Context context, CharSequence charSequence, int i, SpannableStringBuilder spannableStringBuilder, int n, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // When the mask has the 8 bit set, a new builder is made from the char sequence. Otherwise
        // the passed builder is used, and it must start with the text, because every offset below
        // assumes that.
        this(context, charSequence, i, (n & 8) != 0 ? new SpannableStringBuilder(charSequence) : spannableStringBuilder);
    }

    public CountSpannable(Context context, CharSequence text, int color, SpannableStringBuilder builder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "srcString");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "spannable");
        this.context = context;
        this.text = text;
        this.color = color;
        this.builder = builder;
        this.superscriptSpan = new SuperscriptSpan();
        this.highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, ColorStateList.valueOf(this.color), ColorStateList.valueOf(this.color));
        this.hiddenSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, ColorStateList.valueOf(0), ColorStateList.valueOf(0));
        this.sizeSpan = new RelativeSizeSpan(0.7f);
        // The space sits at index text.length(), so the count always starts at text.length() + 1.
        this.builder.append(" ");
        // The spans start at zero width at the count's position, and INCLUSIVE_INCLUSIVE makes
        // them grow over text appended there. With text "Files" (length 5) they sit at 6, and
        // appending "12" makes them cover 6 to 8.
        this.builder.setSpan(this.superscriptSpan, this.text.length() + 1, this.text.length() + 1, SPAN_INCLUSIVE_INCLUSIVE);
        this.builder.setSpan(this.hiddenSpan, this.text.length() + 1, this.text.length() + 1, SPAN_INCLUSIVE_INCLUSIVE);
        this.builder.setSpan(this.sizeSpan, this.text.length() + 1, this.text.length() + 1, SPAN_INCLUSIVE_INCLUSIVE);
        // Puts the initial "0" in place under the hidden style.
        setCount(0);
    }

    public final void setCount(int n) {
        // Drops the previous digits and leaves text plus space, so the new number replaces the old
        // one instead of following it.
        this.builder.delete(this.text.length() + 1, this.builder.length());
        // The swap happens only here. A count above zero takes the highlight, and zero or a
        // negative value takes the hidden span; for example, setCount(-3) still appends "-3", but
        // invisibly.
        if(n > 0) {
            this.builder.removeSpan(this.hiddenSpan);
            this.builder.setSpan(this.highlightSpan, this.text.length() + 1, this.text.length() + 1, SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            this.builder.removeSpan(this.highlightSpan);
            this.builder.setSpan(this.hiddenSpan, this.text.length() + 1, this.text.length() + 1, SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Appending at the span boundary extends whichever style span is currently set over the
        // new digits.
        this.builder.append((CharSequence)String.valueOf(n));
    }

    @Override
    public char charAt(int n) {
        return this.builder.charAt(n);
    }

    @Override
    public int getSpanEnd(Object object) {
        return this.builder.getSpanEnd(object);
    }

    @Override
    public int getSpanFlags(Object object) {
        return this.builder.getSpanFlags(object);
    }

    @Override
    public int getSpanStart(Object object) {
        return this.builder.getSpanStart(object);
    }

    @Override
    public <T> T[] getSpans(int n, int n2, Class<T> clazz) {
        return this.builder.getSpans(n, n2, clazz);
    }

    @Override
    public int length() {
        return this.builder.length();
    }

    @Override
    public int nextSpanTransition(int n, int n2, Class clazz) {
        return this.builder.nextSpanTransition(n, n2, clazz);
    }

    @Override
    public CharSequence subSequence(int n, int n2) {
        // Returns a slice of the builder, which includes the space and the digits when the range
        // reaches them.
        CharSequence charSequence = this.builder.subSequence(n, n2);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(charSequence, "subSequence(...)");
        return charSequence;
    }
}
