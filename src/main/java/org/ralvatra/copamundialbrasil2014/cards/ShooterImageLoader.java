/*
 * Downloads a scorer's photo on a background thread, decodes it and writes it as JPEG into the
 * scorer's photo folder, then on the main thread clears the owner's pending task and asks it to
 * reload from disk. doInBackground and onPostExecute only delegate to loadBitmap and
 * onImageLoaded.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import libs.faustoiocchi.log.Logger;

import org.ralvatra.copamundialbrasil2014.util.AppUtils;

class ShooterImageLoader extends AsyncTask<Void, Void, Void> {
	final ShooterCardItem owner;
	
	ShooterImageLoader(ShooterCardItem owner) {
		super();
		this.owner = owner;
	}
	
	protected Void loadBitmap(Void...params) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(this.owner.shooter.photo);
			URLConnection connection = url.openConnection();
			connection.connect();
			
			InputStream is = connection.getInputStream();
			
			BufferedInputStream inputStream = new BufferedInputStream(is);
			
			// A null bitmap, from a failed decode or any caught error, still reaches saveBitmap,
			// which then only logs.
			bitmap = BitmapFactory.decodeStream(inputStream);
			
			inputStream.close();
			is.close();
		} catch (MalformedURLException e) {
			Logger.log("URL de la foto mal formada: " + this.owner.shooter.photo);
		} catch (FileNotFoundException e) {
			Logger.log("Imagen no encontrada: " + this.owner.shooter.photo);
		} catch (IOException e) {
			Logger.logError(e);
		} catch (Exception e) {
			Logger.logError(e);
		} finally {
			// guardar en disco
			saveBitmap(bitmap);
		}

		return null;
	}
	
	protected void onImageLoaded(Void noUsed) {
		// Clearing the task first lets a later view creation start a new download, while
		// loadPhoto(false) only reads the saved file.
		this.owner.imageTask = null;
		this.owner.loadPhoto(false);
	}
	
	
	private void saveBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			File file = new File(AppUtils.getDirectory(this.owner.shooter.photoFolder),  this.owner.shooter.photoFile);
			
			// An existing file is removed so the new image replaces it.
			if (file.exists())
				file.delete();
			
			try {
				FileOutputStream out = new FileOutputStream(file);
				// Quality 90 on the 0 to 100 JPEG scale.
				bitmap.compress( Bitmap.CompressFormat.JPEG, 90, out);

				out.flush();
				out.close();
			} catch (Exception e) {
				Logger.logError(e);
			}
		} else {
			// algo salió mal
			Logger.log("Sin guardar imagen... es nula");
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return this.loadBitmap(params);
	}


	@Override
	protected void onPostExecute(Void result) {
		this.onImageLoaded(result);
	}
}
