package tiny.lib.billing.v3;

import org.json.JSONObject;

/**
 * One item of the store listing, made from the item's JSON; nothing reads its fields, so none
 * is kept.
 */
public class SkuDetails {

	public SkuDetails(JSONObject o) {
	}
}
