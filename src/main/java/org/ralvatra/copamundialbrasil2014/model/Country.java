/*
 * Builds an immutable country record from one JSON object, reading each text field through the
 * inherited optString helper.
 */
package org.ralvatra.copamundialbrasil2014.model;

import org.json.JSONObject;

public class Country extends JsonObjectReader {

	public final String code;
    public final String codeName;
    public final String countryName;
    public final String continent;
    public final String memberOf;

    /**
     * A missing key yields the key name itself, so an absent code_name reads as "code_name".
     */
    public Country(final JSONObject jsonObject){
		this.code = optString("code", jsonObject);
		this.codeName = optString("code_name", jsonObject);
		this.countryName = optString("country_name", jsonObject);
		this.continent = optString("continent", jsonObject);
		this.memberOf = optString("member", jsonObject);
	}
}
