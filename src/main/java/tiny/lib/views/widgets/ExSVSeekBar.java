/*
 * Saturation and brightness slider for one fixed hue, built on ExSeekBar with a value from 0 to 1.
 * The lower half raises saturation from 0 to 1 at full brightness, and the upper half lowers
 * brightness from 1 to 0 at full saturation, matching a track gradient from white through the pure
 * hue to black. setHue and setColor fill the middle gradient color and rebuild the shader, while
 * onValueChanged recolors the thumb.
 */
package tiny.lib.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

public class ExSVSeekBar extends ExSeekBar
{

    private float[] hsv;
    /**
     * It is kept at full saturation and brightness, so the gradient's middle stop is always the
     * pure hue, whatever the current selection.
     */
    private float[] hueHsv;

    private final int[] gradientColors = {-1/*white*/, 0, -16777216/*black*/};

    public ExSVSeekBar(Context context)
    {
        super(context);
    }

    public ExSVSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    public ExSVSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onInitAttributes(Context context, AttributeSet attrs, int defStyle)
    {

        super.onInitAttributes(context, attrs, defStyle);

        hsv = new float[3];
        hsv[0] = 0f; // hue (0..360)
        hsv[1] = 1f; // saturation (0..1)
        hsv[2] = 1f; // value (brightness) (0..1)

        hueHsv = new float[3];
        hueHsv[0] = 0f; // hue (0..360)
        hueHsv[1] = 1f; // saturation (0..1)
        hueHsv[2] = 1f; // value (brightness) (0..1)

        setMin(0);
        setMax(1f);
        setValue(0);

    }

    @Override
    protected void onValueChanged(float value)
    {
        super.onValueChanged(this.value);

        // hsv is null while the base constructor runs, before onInitAttributes creates it.
        if (hsv != null)
        {
            // Example: 0.25 gives saturation 0.5 at brightness 1, and 0.75 gives brightness 0.5 at
            // saturation 1.
            if (value >= 0.5)
            {
                hsv[1] = 1f; // saturation
                hsv[2] = (1f - value) * 2;   // value
            } else
            {
                hsv[1] = 2 * (value); // saturation
                hsv[2] = 1f;   // value
            }

            int col = Color.HSVToColor(hsv);
            if (thumbPaint != null)
            {
                thumbPaint.setColor(col);
            }

            if (activeBarPaint != null)
            {
                activeThumbPaint.setColor(col);
            }

        }

    }

    public void setHue(float hue)
    {

        hsv[0] = hue;
        hueHsv[0] = hue;
        gradientColors[1] = Color.HSVToColor(hueHsv);
        updateGradient();
        invalidate();
    }

    public void setColor(int color)
    {

        Color.colorToHSV(color, hsv);
        hueHsv[0] = hsv[0];
        gradientColors[1] = Color.HSVToColor(hueHsv);
        updateGradient();
        // This maps the color back onto the slider path, and setValue then rewrites saturation and
        // brightness from that value: brightness 0.5 at full saturation gives 0.75, and saturation
        // 0.5 at full brightness gives 0.25.
        setValue(hsv[1] >= 1f && hsv[2] < 1f
                ? 1f - hsv[2] / 2f
                : Math.max(0, ((hsv[1] + hsv[2]) - 1f) / 2f));
    }

    public int getColor()
    {
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void updateGradient()
    {
        super.updateGradient();

        int col = Color.HSVToColor(hsv);
        thumbPaint.setColor(col);
        activeThumbPaint.setColor(col);


        if (trackRect.width() > 1)
        {
            Shader shader = new LinearGradient(
                    trackRect.left, trackRect.top,
                    trackRect.right, trackRect.bottom,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP);


            barPaint.setShader(shader);
            activeBarPaint.setShader(shader);

        }
    }

}
