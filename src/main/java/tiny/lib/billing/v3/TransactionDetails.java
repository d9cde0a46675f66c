package tiny.lib.billing.v3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase read from its JSON data.
 */
public class TransactionDetails {
	public final String purchaseToken;

	public TransactionDetails(PurchaseInfo info) throws JSONException {
		purchaseToken = new JSONObject(info.responseData).getString("purchaseToken");
	}
}
