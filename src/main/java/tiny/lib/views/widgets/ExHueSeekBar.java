/*
 * Hue slider built on ExSeekBar: its value runs from 0 to 360 and the hue shown is 360 minus the
 * value, so the thumb color follows the track gradient's direction. The thumb paints take the
 * current hue at full saturation and brightness whenever the value or the gradient changes.
 * setColor keeps only the hue of the color it is given.
 */
package tiny.lib.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

public class ExHueSeekBar extends ExSeekBar
{

    /**
     * Seven colors are spread evenly along the track with no explicit positions; the first and
     * last are equal, so both ends show the same hue.
     */
    private static final int[] hueColors = {0xffff0000, 0xffff00ff, 0xff0000ff, 0xff00ffff, 0xff00ff00, 0xffffff00, 0xffff0000};

    private float[] hsv;

    public ExHueSeekBar(Context context)
    {
        super(context);
    }

    public ExHueSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    public ExHueSeekBar(Context context, AttributeSet attrs, int defStyle)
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

        // set sensible defaults
        setMin(0f);
        setMax(360f);
        setValue(0f);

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
                    hueColors,
                    null,
                    Shader.TileMode.CLAMP);

            barPaint.setShader(shader);
            activeBarPaint.setShader(shader);

        }
    }

    @Override
    protected void onValueChanged(float value)
    {
        super.onValueChanged(this.value);

        // hsv is still null when the base constructor's setStep call reaches this method, because
        // onInitAttributes runs afterwards.
        if (hsv != null)
        {
            // Example: value 90 gives hue 270.
            value = 360f - value;
            hsv[0] = value;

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

    public float getHue()
    {
        return hsv[0];
    }

    public int getColor()
    {
        return Color.HSVToColor(hsv);
    }

    public void setColor(int color)
    {

        Color.colorToHSV(color, hsv);
        // for now, assume saturation and value are 1f
        hsv[1] = 1f;
        hsv[2] = 1f;

        // Example: a color with hue 120 sets the value to 240, which onValueChanged turns back
        // into hue 120.
        setValue(360f - hsv[0]); // invalidates

    }

}
