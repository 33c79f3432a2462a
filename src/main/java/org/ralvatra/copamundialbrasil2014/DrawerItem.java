/*
 * Immutable drawer entry that holds an id, a display title and the owning activity, all set once
 * at construction.
 */
package org.ralvatra.copamundialbrasil2014;

class DrawerItem {
	final MainActivity activity;
    
	public final int id;
    public final String title;
    
    // Items with id 0 are shown as section headers
    public DrawerItem(MainActivity activity, String title) {
        this(activity, 0, title);
    }
    
    /**
     * The id is taken as given, so passing 0 here also produces a header.
     */
    public DrawerItem(MainActivity activity, int id, String title) {
    	this.activity = activity;
        this.id = id;
        this.title = title;
    }
}
