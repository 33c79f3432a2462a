/*
 * Base type for one card in the list: subclasses inflate their own view, while the helpers here
 * fill image and text slots by id, turn team codes into display names and flag drawables, and look
 * up view ids by name at run time.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.ralvatra.copamundialbrasil2014.App;
import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.model.Country;

public abstract class CardItem {
	public final int viewType;
	
	public CardItem() { this(0); }
	public CardItem(int viewType) {
		this.viewType = viewType;
	}
	
	public int getOrder() { return 0; }
	
	public String getTitle() { return ""; }
	
	public abstract View createView(LayoutInflater inflater);
	public boolean isSelectable() { return false; }
	
	/**
	 * A slot the layout lacks is skipped, so a layout may leave out any image or text view.
	 */
	protected void setImage(View view, int idImage, int resId) {
		ImageView image = (ImageView)view.findViewById(idImage);
		if (image != null)
			image.setImageResource(resId);
	}
	
	protected void setText(View view, int idText, String s) {
		TextView text = (TextView)view.findViewById(idText);
		if (text != null)
			text.setText(s);
	}
	
	protected String getTeamName(String name) {
		name = normalizeTeamCode(name);
		
		Country country = App.getInstance().getTeam(name); 
		return (country != null) ? country.countryName : name;
	}
	
	private String normalizeTeamCode(String name) {
		// fix bosnia team id
		if (name.equals("bosnia_and_herzegovina"))
			name = "bosnia-herzegovina";
		
		return name;
	}
	
	/**
	 * Flag drawables are found by name, e.g. team id "x-y" becomes "flag_x_y"; when no drawable of
	 * that name exists, getIdentifier gives 0 and the unknown flag is used.
	 */
	protected int getFlagResId(String teamId) {
		// fix bosnia team id
		String fileResName = teamId.equals("bosnia_and_herzegovina") ? "flag_bosnia_herzegovina" : "flag_" + teamId.replace('-', '_');
		
		int id = App.getInstance().getResources().getIdentifier(fileResName, "drawable", App.getInstance().getPackageName());
		
		return id == 0 ? R.drawable.flag_unknow : id;
	}
	
	/**
	 * Resolves a generated name such as "text_team2" to its view id; 0 means no id of that name
	 * exists.
	 */
	protected int getResourceId(String id) {
		return App.getInstance().getResources().getIdentifier(id, "id", App.getInstance().getPackageName());
	}

}
