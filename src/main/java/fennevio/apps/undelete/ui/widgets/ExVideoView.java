package fennevio.apps.undelete.ui.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * SurfaceView that sizes itself to keep the video's aspect ratio within the measure specs. It
 * hands its SurfaceHolder to a callback when the surface is created.
 */
public final class ExVideoView extends SurfaceView {

	private int videoWidth;
	private int videoHeight;

	/** Callback for accessing the video {@link SurfaceHolder}. */
	private kotlin.jvm.functions.Function1<? super SurfaceHolder,? extends Unit> surfaceCallback = EmptySurfaceHolderAction.INSTANCE;

	/** Sets the callback for retrieving the {@link SurfaceHolder}. */
	public final void setSurfaceCallback(kotlin.jvm.functions.Function1<? super SurfaceHolder,? extends Unit> callback) {
		// Only later surfaceCreated calls reach the new callback; a surface that already exists is
		// not passed again.
		surfaceCallback = callback;
	}

	/** Takes the video size from the player and listens for surface and video size changes. */
	public final void setup(MediaPlayer mp) {
		// These sizes may still be 0 before the player knows them. onMeasure then uses default
		// sizing until VideoSizeListener supplies real values.
		videoWidth = mp.getVideoWidth();
		videoHeight = mp.getVideoHeight();

		getHolder().addCallback(new VideoSurfaceCallback(this));
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();

		mp.setOnVideoSizeChangedListener(new VideoSizeListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);

		// If either video dimension is 0, the view keeps the default sizes taken from the specs.
		if (videoWidth > 0 && videoHeight > 0) {
			final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

			final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

			if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
				// the size is fixed
				width = widthSpecSize;
				height = heightSpecSize;

				// adjust size based on aspect ratio
				if (videoWidth * height < width * videoHeight) {
					width = height * videoWidth / videoHeight;
				} else if (videoWidth * height > width * videoHeight) {
					height = width * videoHeight / videoWidth;
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY) {
				// only the width is fixed, adjust the height to match aspect ratio if possible
				width = widthSpecSize;
				height = width * videoHeight / videoWidth;

				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
					// couldn't match aspect ratio within the constraints
					height = heightSpecSize;
				}
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				// only the height is fixed, adjust width to match aspect ratio if possible
				height = heightSpecSize;
				width = height * videoWidth / videoHeight;

				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
					// couldn't match aspect ratio within the constraints
					width = widthSpecSize;
				}
			} else {
				// neither the width nor the height are fixed, try to use actual video size
				width = videoWidth;
				height = videoHeight;

				// Height is capped first, then width. If width still overflows, height is
				// recomputed from the capped width, so both bounds hold.
				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
					// too tall, decrease to meet first
					height = heightSpecSize;
					width = height * videoWidth / videoHeight;
				}

				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
					// too wide, decrease to meet first
					width = widthSpecSize;
					height = width * videoHeight / videoWidth;
				}
			}
		}

		setMeasuredDimension(width, height);
	}

	public static final kotlin.reflect.KClass LOGGER = Reflection.getOrCreateKotlinClass(ExVideoView.class);

	public ExVideoView(Context context) {
		super(context);
	}

	public ExVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ExVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Static accessors used by the listeners in this package.
	 */
	public static final kotlin.jvm.functions.Function1<SurfaceHolder,Unit> getSurfaceCallback(ExVideoView receiver) {
		return (kotlin.jvm.functions.Function1<SurfaceHolder,Unit>) receiver.surfaceCallback;
	}

	public static final void setVideoWidth(ExVideoView receiver, int i) {
		receiver.videoWidth = i;
	}

	public static final void setVideoHeight(ExVideoView receiver, int i) {
		receiver.videoHeight = i;
	}

}
