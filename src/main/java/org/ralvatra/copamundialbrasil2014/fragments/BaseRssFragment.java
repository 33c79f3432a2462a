/*
 * Turns downloaded feed text into cards for one section and year, then hands them to the image
 * loader. onActivityCreated sets the title and click listener and starts loading;
 * BaseTextFragment's task fetches getUrl(), and onTextLoaded rebuilds the adapter from the feed.
 * The imageTask field is shared with ItemLoadTask, which clears it when it finishes, or when it is
 * cancelled while the activity exists.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;

import libs.faustoiocchi.log.Logger;
import libs.faustoiocchi.util.DateFormats;
import libs.faustoiocchi.util.StringUtils;

import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.cards.NewsCardItem;
import org.ralvatra.copamundialbrasil2014.util.AppUtils;
import org.ralvatra.copamundialbrasil2014.util.DateFormatter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * RSS list: it parses the downloaded feed text into news cards, then loads their images in a
 * second task (imageTask).
 */
public abstract class BaseRssFragment extends BaseTextFragment {

	ItemLoadTask imageTask;
		

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		String title = getTitle();
    	// The title is the subclass title, a space, and AppUtils.getYearLabel for the fragment
    	// type.
    	title = title + " " + AppUtils.getYearLabel(getFragmentType());
    	MainActivity.getInstance().setTitle(title);

    	getListView().setOnItemClickListener(createItemClickListener());
    	
        startLoading();
	}


	@Override
	public void cancelTask() {
		// Cancels the feed download first, then the image task; either may already be null.
		super.cancelTask();
		
    	if(MainActivity.getInstance() != null && imageTask != null) {
    		if(!imageTask.isCancelled()) {
    			imageTask.cancel(true);
    		}
    	}
	}


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news, container, false);
        return v;
    }
    
    
    @Override
    protected String getUrl() {
		// Pieces are joined with no separator added: base URL, "worldcup", the year path, the
		// section and "/rss.xml"; for NewsFragment the URL ends in "/news/rss.xml".
		String url = AppUtils.getBaseUrl();

		url += "worldcup";

		url += AppUtils.getYearPath(getFragmentType());

		url += getSection();
				
		url += "/rss.xml";

		return url;
    }


	@Override
	protected void onTextLoaded(boolean noNetwork, boolean timeout, String data) {
		boolean hasError = false;

		// The list is emptied before the network checks, so a no-network or timeout result leaves
		// it empty.
		adapter.clear();
		
		// Cancelling does not null imageTask at once; that happens in the task's cancel callback,
		// and startImageTask below runs only while imageTask is null.
		if(imageTask != null && !imageTask.isCancelled()) {
			imageTask.cancel(true);
		}

		if(!noNetwork && !timeout) {
			try {
				// Any exception while parsing ends the walk; cards added so far stay in the list,
				// but hasError keeps the image task from starting.
				XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
				XmlPullParser parser = xmlFactoryObject.newPullParser();
				parser.setInput(new StringReader(StringUtils.fixEncoding(data)));

				String text;
				boolean eof;
				boolean processNextTag;
				int eventType = parser.getEventType();
				int count = 0;

				// reads at most 15 items
				while (eventType != XmlPullParser.END_DOCUMENT && count < 15) {

					switch (eventType) {
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						if(name.equalsIgnoreCase("item")) {
							// the inner loop already advances past the item
							processNextTag = false;
							NewsCardItem newsItem = new NewsCardItem();
							eventType = parser.next();
							eof = false;
							// Walks the item's children until its end tag; nextText() in the
							// branches below leaves the parser on the child's end tag, so the
							// next() at the bottom moves on to the following child.
							while(eventType != XmlPullParser.END_DOCUMENT && !eof) {

								switch(eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									name = parser.getName();
									if (name.equals("title")) {
										newsItem.title = parser.nextText();
									}
									else if (name.equals("link")) {
										// The link goes through the subclass's resolveLink.
										newsItem.link = resolveLink(parser.nextText());
									}
									else if (name.equals("pubDate")) {
										try {
	                                        // An unparseable date leaves the date unset, and
	                                        // the item is kept.
	                                        newsItem.subtitle = DateFormats.formatDate(DateFormatter.parse(parser.nextText()));
										} catch (ParseException e) {

										}
									}
									else if (name.equalsIgnoreCase("enclosure")) {
										String path = parser.getAttributeValue(null, "url");
										newsItem.imageUrl = path;
										// Moves past the enclosure's end tag; if the enclosure
										// holds child elements, nextText() throws and the whole
										// parse stops.
										parser.nextText();
									}
									else if (name.equals("description")) {
										newsItem.description = parser.nextText().trim();
									}
									else if (name.equals("category")) {
										// Keeps the second "="-separated part: "team=Brazil" gives
										// "Brazil", "Brazil" stays as is, and "a=b=c" gives "b".
										String[] parts = parser.nextText().split("=");
										if(parts.length > 1) {
											text = parts[1];
										}
										else {
											text = parts[0];
										}
										newsItem.paragraphs.add(text);
									}
									else if (name.equals("guid")) {
										newsItem.guid = parser.nextText();
									}
									else {
										// Unhandled tags are only logged; their children are still
										// walked, so a title or link nested inside one would also
										// be read into the card.
										Logger.debug("TAG NO MANEJADO: "+name);
									}
									break;
								case XmlPullParser.END_TAG:
									name = parser.getName();
									if (name.equalsIgnoreCase("item")) {
										// count rises only when an item closes, so an item cut off
										// by the end of the document adds no card.
										adapter.add(newsItem);
										count++;
										
										eof = true;
									}
									break;
								default:
									break;
								}
								eventType = parser.next();
							}
						}
						else {
							processNextTag = true;
						}
						break;

					default:
						processNextTag = true;
						break;

					}

					if(processNextTag) {
						eventType = parser.next();
					}
				}

			} catch (XmlPullParserException e) {
				Logger.error(e);
				hasError = true;
			} catch (IOException e) {
				Logger.error(e);
				hasError = true;
			} catch (Exception e) {
				Logger.error(e);
				hasError = true;
			}

			if(!hasError) {
                // start images loading
                if(imageTask == null) {
                    startImageTask();
                }
            }
		}
	}

    
    private void startImageTask() {
    	// Runs only with the activity present and no image task held; when the network check fails
    	// nothing starts.
    	if(MainActivity.getInstance() != null && imageTask == null) {
    		if(AppUtils.checkNetworkOrWarn()) {
				// The fragment is passed both as the target whose adapter and imageTask field are
				// used and as the list fragment held weakly for the alive check.
				imageTask = new ItemLoadTask(this, this);
				imageTask.execute();
    		}
    	}
    }


	/**
	 * Called once, in onActivityCreated, to get the list's click listener.
	 */
	protected abstract AdapterView.OnItemClickListener createItemClickListener();


	protected abstract String resolveLink(String text);
	

	protected abstract String getTitle();


	/**
	 * Path inserted between the year path and "/rss.xml", such as "/news".
	 */
	protected abstract String getSection();
		

}
