package tiny.lib.billing.v3;

import org.json.JSONObject;

/**
 * One item of the store listing.
 */
public class SkuDetails {
	public final String productId;
	public final String title;
	public final String price;

	public SkuDetails(JSONObject o) {
		productId = o.optString("productId");
		title = o.optString("title");
		price = o.optString("price");
	}
}
