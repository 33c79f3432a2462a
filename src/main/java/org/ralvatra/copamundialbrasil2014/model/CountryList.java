/*
 * Parses a JSON array text into a list of countries, then looks one up by its code name with a
 * linear scan.
 */
package org.ralvatra.copamundialbrasil2014.model;

import java.util.ArrayList;

import libs.faustoiocchi.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public class CountryList {

	private ArrayList<Country> countries;

	public CountryList(String codes) {
		countries = new ArrayList<Country>();
		JSONArray array = null;
		try {
			array = new JSONArray(codes);
			for (int i = 0; i < array.length(); ++i) {
				// A bad element is logged and skipped, while text that is not a JSON array leaves
				// the list empty.
				try {
					countries.add(new Country(array.getJSONObject(i)));
				} catch (Exception ex) {
					Logger.logException(ex);
				}
			}
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}

    /**
     * Returns the first match in array order, or null when none matches.
     */
    public Country findByCodeName(final String codeName) {
        for (Country c : countries) {
            if (c.codeName.equals(codeName)) {
                return c;
            }
        }
        return null;
    }
}
