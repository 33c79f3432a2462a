/*
 * Holds one news entry's fields and renders it as a card with title, subtitle and an optional
 * picture. The picture is fetched separately by loadImage, so a view built before it has loaded
 * hides the image slot.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import libs.faustoiocchi.log.Logger;

import org.ralvatra.copamundialbrasil2014.R;

public class NewsCardItem extends CardItem {
	public String title;
	public String subtitle;
	public String description;
	public String guid;
	/**
	 * Starts empty so loadImage skips the download when no URL has been set.
	 */
	public String imageUrl = "";
	public String link;
	
	public ArrayList<String> paragraphs = new ArrayList<String>();
	
	private Drawable image;
	
	
	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.card_news_item, null);
		
		// Hiding with GONE rather than INVISIBLE lets the text take the space the image would use.
		if (this.image == null) {
			view.findViewById(R.id.image).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.image).setVisibility(View.VISIBLE);
			((ImageView)view.findViewById(R.id.image)).setImageDrawable(this.image);
		}
		
		this.setText(view, R.id.text1, this.title);
		this.setText(view, R.id.text2, this.subtitle);
		
		return view;
	}
	
	@Override
	public boolean isSelectable() { return true; }
	
	public Drawable getImage() { return this.image; }
	
	/**
	 * Blocks on network I/O, so it has to run off the main thread; the stream is closed even when
	 * decoding throws.
	 */
	public void loadImage() throws IOException {
		if (!TextUtils.isEmpty(this.imageUrl)) {
			Logger.log("IMAGEN: " + this.imageUrl);
			
			InputStream stream = (InputStream)new URL(this.imageUrl).getContent();
			
			try {
				this.image = Drawable.createFromStream(stream, "src");
			} finally {
				stream.close();
			}
		}
	}

}
