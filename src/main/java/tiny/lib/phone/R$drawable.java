/*
 * Holds integer resource identifiers for save and contact-picture icons, each in a dark and a
 * light variant, for code that looks drawables up by ID.
 */
package tiny.lib.phone;

public final class R$drawable {
	
	public static final int ic_action_content_save_holo_dark = 0x7f0200be;
	public static final int ic_action_content_save_holo_light = 0x7f0200bf;
	public static final int ic_contact_picture_180_holo_dark = 0x7f0200ce;
	public static final int ic_contact_picture_180_holo_light = 0x7f0200cf;
	public static final int ic_contact_picture_holo_dark = 0x7f0200d0;
	public static final int ic_contact_picture_holo_light = 0x7f0200d1;
}
