package tiny.lib.billing.v3;

/**
 * A purchase as Play returned it: the JSON data and its signature (may be null).
 */
public class PurchaseInfo {
	public final String responseData;
	public final String signature;

	public PurchaseInfo(String responseData, String signature) {
		this.responseData = responseData;
		this.signature = signature;
	}
}
