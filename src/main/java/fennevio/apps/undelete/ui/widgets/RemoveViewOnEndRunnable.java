/*
 * Posted when a platform-animator shrink ends. It removes the view without animation only if the
 * view's tag is still that animator, and then posts endAction.
 */
package fennevio.apps.undelete.ui.widgets;

class RemoveViewOnEndRunnable implements Runnable {

	@Override
	public void run() {
		// An identity check: a newer animator stored by a re-add makes this false.
		if (owner.view.getTag() == owner.animator) {
			owner.layout.removeViewDirectly(owner.view);
			
			// endAction is posted only when the removal actually happens, so a re-added view never
			// triggers it.
			if (owner.endAction != null) {
				owner.layout.post(owner.endAction);
			}
		}
		// if tag changed, removal cancelled by adding it again
	}

	RemoveViewOnEndRunnable(
			GrowingLayoutAnimatorListener growingLayoutAnimatorListener) {
		super();
		this.owner = growingLayoutAnimatorListener;
	}

	final GrowingLayoutAnimatorListener owner;

}
