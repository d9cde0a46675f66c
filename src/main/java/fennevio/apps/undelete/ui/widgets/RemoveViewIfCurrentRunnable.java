/*
 * Posted when a nineoldandroids shrink ends. It removes the view without animation only if the
 * view's tag is still that animator, and then posts endAction.
 */
package fennevio.apps.undelete.ui.widgets;

class RemoveViewIfCurrentRunnable implements Runnable {

	@Override
	public void run() {
		// An identity check against the animator that finished, not against any animator in the
		// tag.
		if (owner.view.getTag() == owner.anim) {
			owner.layout.removeViewDirectly(owner.view);
			
			// endAction is posted only when the removal actually happens.
			if (owner.endAction != null) {
				owner.layout.post(owner.endAction);
			}
		}
		// if tag changed, removal cancelled by adding it again
	}

	RemoveViewIfCurrentRunnable(
			GrowingLayoutAnimationCallback growingLayoutAnimationCallback) {
		super();
		this.owner = growingLayoutAnimationCallback;
	}

	final GrowingLayoutAnimationCallback owner;

}
