/*
 * Holds int constants used as Android integer resource IDs, which code passes to resource lookups
 * by name rather than by value.
 */
package tiny.lib.views;

public final class R$integer
{
	/**
	 * Each ID packs the package byte 0x7f, the type byte 0x0b and a 16-bit entry index, so
	 * 0x7f0b0000 is entry 0 of this type.
	 */
	public final static int abc_max_action_buttons = 0x7f0b0000;
	public final static int abc_config_activityDefaultDur = 0x7f0b0001;
	public final static int abc_config_activityShortDur = 0x7f0b0002;
	public final static int default_circle_indicator_orientation = 0x7f0b0006;
	public final static int default_title_indicator_footer_indicator_style = 0x7f0b0007;
	public final static int default_title_indicator_line_position = 0x7f0b0008;
	public final static int default_underline_indicator_fade_delay = 0x7f0b0009;
	public final static int default_underline_indicator_fade_length = 0x7f0b000a;
}
