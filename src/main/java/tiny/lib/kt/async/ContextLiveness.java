/*
 * Counts a weakly held target as alive only if it is still reachable and is not a finishing
 * Activity. A Fragment must also still have an activity and be added; any other non-null object
 * counts as alive.
 */
package tiny.lib.kt.async;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class ContextLiveness
{
	public static boolean isAlive(ContextRef $receiver)
	{
		Object target = $receiver.getRef().get();
		boolean alive;

		if(target != null)
		{
			if(target instanceof Activity && ((Activity)target).isFinishing())
			{
				alive = false;
			}else if(target instanceof Fragment && (((Fragment)target).getActivity() == null || !((Fragment)target).isAdded()))
			{
				alive = false;
			}else{
				alive = true;
			}
		}else{
			alive = false;
		}
		return alive;
	}
}
