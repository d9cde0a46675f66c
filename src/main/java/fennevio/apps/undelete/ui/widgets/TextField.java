/*
 * A RelativeLayout that adds no behaviour of its own. Each constructor forwards to init, which is
 * empty, and onFinishInflate only calls super.
 */
package fennevio.apps.undelete.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TextField extends RelativeLayout {
	
	public TextField(Context context) {
		super(context);
		init(context, null, 0);
	}

	public TextField(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}
	
	/**
	 * The three-argument RelativeLayout constructor is annotated for Honeycomb (API 11).
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public TextField(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	/**
	 * Called last in each constructor, after the RelativeLayout setup. The shorter constructors
	 * pass null attrs and defStyle 0.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {
		
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

}
