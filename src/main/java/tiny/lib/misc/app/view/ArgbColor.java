/*
 * Mutable holder that splits a packed ARGB int into four 0-255 channels and packs them back
 * together.
 */
package tiny.lib.misc.app.view;

import android.graphics.Color;

class ArgbColor {
	public int alpha, red, green, blue;
	
	ArgbColor(int argb) {
		setColor(argb);
	}

	public void setColor(int argb ) {
		alpha = Color.alpha(argb);
		red = Color.red(argb);
		green = Color.green(argb);
		blue = Color.blue(argb);
	}

	public int toArgb() {
		return Color.argb(alpha, red, green, blue);
	}

	/**
	 * Uses alpha2 for the result only; the stored alpha is left unchanged.
	 */
	public int toArgbWithAlpha(int alpha2) {
		return Color.argb(alpha2, red, green, blue);
	}

	/**
	 * Keeps bgColor's RGB and swaps in alpha; for example, alpha 128 on 0xFF102030 gives
	 * 0x80102030.
	 */
	public static int replaceAlpha(int alpha, int bgColor) {
		return Color.argb(alpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor));
	}
	
}
