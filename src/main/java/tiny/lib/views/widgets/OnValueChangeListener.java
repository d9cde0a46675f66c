package tiny.lib.views.widgets;

/**
 * Listener of an ExSeekBar: tracking start and stop around a drag, and each value change.
 */
public interface OnValueChangeListener
{
    void onStartTracking(ExSeekBar seekBar);

    void onStopTracking(ExSeekBar seekBar);

    void onValueChanged(ExSeekBar seekBar, float value, boolean fromUser);
}
