/*
 * Card for a top scorer showing name, country, goal count and a photo. The photo is read from
 * local storage first; if absent, one background download is started, which saves the file and
 * then calls back to retry the local read without downloading again. A weak reference to the
 * activity lets that callback skip the image update once the activity is gone or finishing.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.lang.ref.WeakReference;

import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.model.Player;
import org.ralvatra.copamundialbrasil2014.util.AppUtils;

public class ShooterCardItem extends CardItem {
	Player shooter;
	private ImageView imageView;
	private final WeakReference<SherlockFragmentActivity> activityRef;
	
	ShooterImageLoader imageTask;
	
	public ShooterCardItem(SherlockFragmentActivity activity, Player shooter) {
		this.activityRef = new WeakReference<SherlockFragmentActivity>(activity);
		this.shooter = shooter;
	}
	
	@Override
	public int getOrder() { return this.shooter.playerId; }

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater inflater) {
		View view = null;
		try {
			view = inflater.inflate(R.layout.card_shooter_item, null);
		
			this.imageView = (ImageView)view.findViewById(R.id.image);
		
			this.setText(view, R.id.text1, this.shooter.name + "\n" + this.shooter.country);
			this.setText(view, R.id.text2, String.valueOf(this.shooter.goals));
		
			// The image view is kept in a field so the download callback sets the photo on the
			// most recently created view.
			this.loadPhoto(true);
		} catch (Exception e) {
			// error creando vista
			view = null;
		}
		
		return view;
	}
	
	protected boolean isActivityAlive() {
		return this.activityRef.get() != null && !this.activityRef.get().isFinishing();
	}
	
	void loadPhoto(boolean canDownload) {
		Bitmap bitmap = AppUtils.loadBitmap(this.shooter.photoFolder, this.shooter.photoFile);
		if (bitmap != null) {
			// establecer imagen
			if (this.isActivityAlive() && this.imageView != null)
				this.imageView.setImageBitmap(bitmap);
			
		} else {
			// disparar bajada de foto
			if (this.imageTask == null && canDownload) {
				this.imageTask = new ShooterImageLoader(this);
				this.imageTask.execute((Void)null);
			}
		}
	}

}
