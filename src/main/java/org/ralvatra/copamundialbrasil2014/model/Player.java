/*
 * Reads a player's id, goal count, name, photo path and country, then splits the photo path into a
 * folder and a file name taken from after the /jugadores/ segment.
 */
package org.ralvatra.copamundialbrasil2014.model;

import libs.faustoiocchi.log.Logger;

import org.json.JSONObject;

public class Player extends JsonObjectReader {

	public final int playerId;
	public final String name;
    public final String photo;
    public final String photoFolder;
    public final String photoFile;
    public final String country;
    public final int goals;

	public Player(final JSONObject jsonObject) {
		this.playerId = optInt("id", jsonObject);
		this.goals = optInt("goals", jsonObject);
        this.name = optString("name", jsonObject);
		this.photo = optString("photo", jsonObject);
        this.country = optString("country", jsonObject);

        // For "x/jugadores/ab/12.png" this yields folder "ab" and file "12.png"; a segment at
        // position 0 or absent, or no slash after it, keeps the DUMMY and dummy defaults and logs
        // the path.
        int index = this.photo.indexOf("/jugadores/");
        String folder = "DUMMY";
        String file = "dummy";
        if (index > 0) {
            String fullPhotoInfo = this.photo.substring(index + "/jugadores/".length());
            int slashIndex = fullPhotoInfo.indexOf('/');
            if (slashIndex > 0) {
                file = fullPhotoInfo.substring(slashIndex + 1);
                folder = fullPhotoInfo.substring(0, slashIndex);
            } else {
                Logger.log("SIN FOTO: " + this.photo);
            }
        } else {
            Logger.log("SIN FOTO: " + this.photo);
        }
        photoFolder = folder;
        photoFile = file;
	}

}
