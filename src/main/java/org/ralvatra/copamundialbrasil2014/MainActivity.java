/*
 * Main screen: a navigation drawer switches between list sections hosted in content_frame, plus a
 * banner and interstitial ads. Drawer ids below 100 create a section fragment, always tagged
 * "FRAGMENT_ACTIVE", which the refresh menu and task cancelling look up later. Ids of 100 and
 * above run one-off actions such as sharing or opening the store. currentPosition records the
 * shown section so that repeated taps are ignored and the highlight can be restored after an
 * action.
 */
package org.ralvatra.copamundialbrasil2014;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import libs.faustoiocchi.ads.InterstitialAd;
import libs.faustoiocchi.ads.banner.AdBannerView;
import libs.faustoiocchi.log.Logger;
import libs.faustoiocchi.util.ShareIntents;

import org.ralvatra.copamundialbrasil2014.fragments.BaseListFragment;
import org.ralvatra.copamundialbrasil2014.fragments.DefaultFragment;
import org.ralvatra.copamundialbrasil2014.fragments.GroupsFragment;
import org.ralvatra.copamundialbrasil2014.fragments.MatchesFragment;
import org.ralvatra.copamundialbrasil2014.fragments.NewsFragment;
import org.ralvatra.copamundialbrasil2014.fragments.PhotosFragment;
import org.ralvatra.copamundialbrasil2014.fragments.ShootersFragment;
import org.ralvatra.copamundialbrasil2014.fragments.VideosFragment;
import org.ralvatra.copamundialbrasil2014.util.Prefs;
import org.ralvatra.copamundialbrasil2014.util.VersionChecker;

public class MainActivity extends SherlockFragmentActivity {
    
    private NavigationDrawer drawer;
    /**
     * -1 means no section has been shown yet, so the first selection of any position passes the
     * check in selectDrawerItem.
     */
    private int currentPosition = -1;
    private RefreshActionHelper refreshController;
    private RelativeLayout baseLayout;
    /**
     * Set on every onCreate, so getInstance returns the most recently created MainActivity.
     */
    private static MainActivity instance;

    	private static final String BannerId = "YOUR_BANNER_AD_UNIT_ID";
    	private static final String BannerUrl = "http://ads.example/_android/get.adsense.320x50.php";
    	private static final String Interstitialad = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    	private AdBannerView adBanner;
    	InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	instance = this;
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        baseLayout = (RelativeLayout)findViewById(R.id.layoutBase);
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        drawer = new NavigationDrawer(this);
        refreshController = new RefreshActionHelper(this, this);
 
        adBanner = new AdBannerView(this, BannerId, BannerUrl,R.id.layoutAD);
        interstitialAd = new InterstitialAd(this, Interstitialad);

        AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
    	AdBuddiz.cacheAds(this);
    	AdBuddiz.setDelegate(new AdBuddizCallback(this));

    	// Only on a fresh start, not on recreation after a configuration change, DeferredUpdater
    	// runs one second after creation.
    	if(savedInstanceState == null)
           new Handler().postDelayed(new DeferredUpdater(this), 1000);
    }
    
    @Override 
    protected void onDestroy(){
    	// Releases the banner and the AdBuddiz SDK before the activity is torn down.
    	adBanner.destroy();
    	AdBuddiz.onDestroy();
    	super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawer.onConfigurationChanged(newConfig);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.menu_refresh, menu);
        // Hands the inflated refresh item to the helper that controls the refresh action.
        refreshController.setMenuItem( menu.findItem(R.id.menu_refresh) );
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer gets the first chance at a selected item; if it consumes it, the refresh
        // check is skipped.
        if (drawer.onOptionsItemSelected(item))
            return true;
        if(item.getItemId() == R.id.menu_refresh) {
            refreshContent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onPause() {
    	adBanner.pause();
    	super.onPause();
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawer.syncState();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	adBanner.resume();
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        BaseListFragment fragment = getActiveFragment();
        // Refreshing is enabled only when a tagged fragment exists, it reports that it can
        // refresh, and the drawer is closed.
        boolean enableRefresh = fragment==null?false:fragment.isRefreshable();
        refreshController.setRefreshing(!drawer.isDrawerOpen() && enableRefresh);
        return super.onPrepareOptionsMenu(menu);
    }
    
    private void cancelActiveFragmentTask(){
        // Finds the fragment under the same tag used by the replace in selectDrawerItem; a tagged
        // fragment of another type would make this cast throw.
        BaseListFragment fragment = (BaseListFragment)getSupportFragmentManager().findFragmentByTag("FRAGMENT_ACTIVE");
        if(fragment!=null)
            fragment.cancelTask();
    }

    private BaseListFragment getActiveFragment(){
        return (BaseListFragment)getSupportFragmentManager().findFragmentByTag("FRAGMENT_ACTIVE");
    }
    
    public final static MainActivity getInstance(){
    	return instance;
    }

    /**
     * Maps a drawer id to a fragment class and stores the id in its arguments. For example, id 4
     * gives a MatchesFragment with arg_fragment 4, and ids such as 1 or 18 fall to
     * DefaultFragment. Reflection errors are passed to the caller.
     */
    private BaseListFragment createFragment(int id)throws IllegalAccessException, InstantiationException{
    	Bundle args = new Bundle();
        BaseListFragment fragment;
        
        switch (id) {
            case 17:
                fragment = ShootersFragment.class.newInstance();
                break;
            case 2:
                fragment = GroupsFragment.class.newInstance();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                fragment = MatchesFragment.class.newInstance();
                break;
            case 8:
            case 9:
            case 10:
                fragment = NewsFragment.class.newInstance();
                break;
            case 11:
            case 12:
            case 13:
                fragment = PhotosFragment.class.newInstance();
                break;
            case 14:
            case 15:
            case 16:
                fragment = VideosFragment.class.newInstance();
                break;
            default:
                fragment = DefaultFragment.class.newInstance();
                break;
        }

        // Several ids share one fragment class (3 to 7, 8 to 10, and so on), so this argument is
        // how a fragment tells them apart.
        args.putInt("arg_fragment", id);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    /**
     * Checks the app version on every drawer tap. Action ids run their action and re-highlight the
     * current section; any section id opens a new fragment only when the position changed.
     */
    final void selectDrawerItem(int position) {
        DrawerItem drawerItem = drawer.getDrawerItem(position);
        VersionChecker.checkVersion(this);
        
        // Los items con id >= 100 son acciones, no secciones
        if(drawerItem.id >= 100 ) {
        	switch(drawerItem.id){
	        	case 101:
	        		ShareIntents.openInGooglePlay(MainActivity.this);
	        		break;
	        	case 102:
	        		ShareIntents.shareText(MainActivity.this, null, App.getAppName(), getString(R.string.msg_subject_download)+App.getDownloadLink());
	        		break;
	        	case 103:
	                ShareIntents.searchPublisherApps(MainActivity.this);
	        		break;
	        	case 104:
	        		ShareIntents.shareHtml( 
	        				MainActivity.this, 
	        				new String[]{"master@developer.example"}, 
	        				getString(R.string.msg_subject_comment)+" "+App.getAppName(),
	        				null);
	        		break;
	            // Any other action id, such as 100 or 105, opens the About screen.
	            default:
        			startActivity( new Intent(this, AboutActivity.class) );
	        }
            // Restores the highlight to the section still on screen, since an action does not
            // replace the content.
            drawer.selectItem(currentPosition);
            return;
        }

        drawer.selectItem(position);

        // A non-positive id only moves the highlight, and tapping the section already shown does
        // nothing.
        if(drawerItem.id > 0 && position != currentPosition) {
            // Updated before the transaction, so a failure below still leaves this position
            // recorded as current.
            currentPosition = position;
            BaseListFragment fragment;
            try {
                fragment = createFragment(drawerItem.id);
				// Cancels the outgoing fragment's task, found by the shared tag, before the
				// replacement takes over that tag.
				cancelActiveFragmentTask();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "FRAGMENT_ACTIVE").commit();
                // Saves the choice so it can be restored on a later launch.
                Prefs.setLastChoice(currentPosition);
                baseLayout.setBackgroundResource( fragment.getBackgroundResource() );
            } catch (InstantiationException e) {
				Logger.error(e);
            } catch (IllegalAccessException e) {
				Logger.error(e);
            } catch (ClassCastException e) {
				Logger.error(e);
            } catch (Exception e) {
				Logger.error(e);
			}
            // Offered after every section change, even one whose fragment failed; Prefs decides
            // whether the interstitial is shown.
            maybeShowAd();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sends titles to the drawer instead of calling the base setTitle.
        drawer.setTitle(title);
    }

    private void refreshContent(){
        BaseListFragment fragment = getActiveFragment();
        // Loading starts only for a visible fragment that can refresh; otherwise the menu tap does
        // nothing.
        if(fragment!=null && fragment.isVisible() && fragment.isRefreshable())
            fragment.startLoading();
    }

    public void stopRefreshAnimation(){
        Logger.debug("FINALIZANDO ANIMACION");
    	refreshController.stopRefresh();
    }

    public void startRefreshAnimation(){
    	Logger.debug("INICIANDO ANIMACION");
    	refreshController.startRefresh();
    }

    private void maybeShowAd() {
        if (Prefs.shouldShowInterstitial())
            AdBuddiz.showAd(this);
    }
}
