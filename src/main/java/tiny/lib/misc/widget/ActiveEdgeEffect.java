/*
 * Extends the platform edge glow so callers can tell whether the glow came from an absorbed fling
 * rather than a finger pull. onAbsorb sets a flag, and pull, release and finish clear it.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.widget.EdgeEffect;

class ActiveEdgeEffect extends EdgeEffect {

    private boolean active;

    public ActiveEdgeEffect(Context context) {
        super(context);
    }

    @Override
    public void onAbsorb(int velocity) {
        active = true;
        super.onAbsorb(velocity);
    }

    @Override
    public void finish() {
        active = false;
        super.finish();
    }

    @Override
    public void onPull(float deltaDistance) {
        // A pull takes over from any absorb glow, so from here on the effect is not counted as
        // active.
        active = false;
        super.onPull(deltaDistance);
    }

    @Override
    public void onRelease() {
        active = false;
        super.onRelease();
    }

    // True while an effect started by onAbsorb() is still running.
    public boolean isActive() {
        if (active) {
            // The flag is dropped lazily on query once the platform effect reports it has
            // finished, so no end-of-animation callback is needed.
            if (isFinished()) active = false;
            return active;
        } else {
            return false;
        }
    }

}
