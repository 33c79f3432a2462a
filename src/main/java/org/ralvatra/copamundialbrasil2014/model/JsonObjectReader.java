/*
 * Base class whose helpers read typed values from a JSONObject without throwing. A null object, a
 * missing key or a failing getter each yields a fallback, and JSON errors are logged.
 */
package org.ralvatra.copamundialbrasil2014.model;

import libs.faustoiocchi.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectReader {

	// Falls back to the key itself when the value is missing
	protected String optString(final String key, final JSONObject jsonObject) {
		return optStringOr(key, jsonObject, key);
	}

	/**
	 * Returns fallback for a null object or an absent key, and also after logging a JSONException
	 * from getString.
	 */
	protected String optStringOr(final String key, final JSONObject jsonObject, final String fallback) {
		if (jsonObject != null && jsonObject.has(key)) {
			try {
				return jsonObject.getString(key);
			} catch (JSONException e) {
				Logger.logException(e);
                return fallback;
			}
        }
        return fallback;
	}

	protected int optInt(final String key, final JSONObject jsonObject) {
		if (jsonObject != null && jsonObject.has(key)) {
			try {
				// Goes through optString, so text "12" gives 12, while text that Integer.parseInt
				// rejects, such as "1.5", is logged and gives 0; a stored 0 looks the same as an
				// absent key.
				return Integer.parseInt(optString(key, jsonObject));
			} catch (Exception e) {
				Logger.logException(e);
                return 0;
			}
        }
        return 0;
	}

	/**
	 * Null for a null object, an absent key or a value getJSONArray rejects, so callers must check
	 * for null.
	 */
	protected JSONArray optArray(final String key, final JSONObject jsonObject) {
		if (jsonObject != null && jsonObject.has(key)) {
			try {
				return jsonObject.getJSONArray(key);
			} catch (JSONException e) {
				Logger.logException(e);
                return null;
			}
        }
        return null;
	}

	protected JSONObject optObject(final String key, final JSONObject jsonObject) {
		if (jsonObject != null && jsonObject.has(key)) {
			try {
				return jsonObject.getJSONObject(key);
			} catch (JSONException e) {
				Logger.logException(e);
                return null;
			}
        }
        return null;
	}
}
