/*
 * The constructor reads the stored JSON object into the map once. After that, reads come only from
 * the map, and each put, remove and clear rewrites the whole map through BillingPrefs.saveString,
 * so storage matches memory after every change. Every method that touches the map is synchronized,
 * and save runs under its caller's lock.
 */
package tiny.lib.billing.v3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tiny.lib.log.AdLogger;

/**
 * Owned items of one kind, each with its purchase data and signature, kept as one JSON value in
 * the billing preferences.
 */
class BillingCache {
	private final BillingPrefs prefs;
	private final String key;
	private final Map<String, PurchaseInfo> items = new HashMap<String, PurchaseInfo>();

	BillingCache(BillingPrefs prefs, String cacheKey) {
		this.prefs = prefs;
		// With package a.b and cacheKey x, the key is a.b_preferencesx.
		this.key = prefs.getPreferencesBaseKey() + cacheKey;
		try {
			// loadString gives "{}" when nothing is stored or the value does not decrypt, so the
			// cache starts empty.
			JSONObject o = new JSONObject(prefs.loadString(key, "{}"));
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String id = it.next();
				JSONObject p = o.getJSONObject(id);
				// save leaves out a null signature through putOpt, and optString reads a missing
				// one back as null, so the round trip keeps it.
				items.put(id, new PurchaseInfo(p.getString("data"), p.optString("signature", null)));
			}
		} catch (JSONException e) {
			AdLogger.exception("Billing", e);
		}
	}

	synchronized int getSize() {
		return items.size();
	}

	synchronized PurchaseInfo getDetails(String productId) {
		return items.get(productId);
	}

	synchronized List<String> getContents() {
		return new ArrayList<String>(items.keySet());
	}

	synchronized void clear() {
		items.clear();
		save();
	}

	synchronized void put(String productId, String json, String signature) {
		items.put(productId, new PurchaseInfo(json, signature));
		save();
	}

	synchronized void remove(String productId) {
		items.remove(productId);
		save();
	}

	private void save() {
		try {
			JSONObject o = new JSONObject();
			for (Map.Entry<String, PurchaseInfo> e : items.entrySet())
				o.put(e.getKey(), new JSONObject().put("data", e.getValue().responseData).putOpt("signature", e.getValue().signature));
			prefs.saveString(key, o.toString());
		} catch (JSONException e) {
			AdLogger.exception("Billing", e);
		}
	}
}
