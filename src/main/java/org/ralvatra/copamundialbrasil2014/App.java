/*
 * Application subclass that loads all tournament data once at startup. onCreate initialises the
 * base application, records the default time zone, builds the team list from the country resource,
 * and then fills a single MatchList from the fixture and second-stage resources in that order.
 * getInstance gives activities typed access to this data.
 */
package org.ralvatra.copamundialbrasil2014;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.TimeZone;

import libs.faustoiocchi.app.BaseApplication;
import libs.faustoiocchi.log.Logger;
import org.ralvatra.copamundialbrasil2014.model.Country;
import org.ralvatra.copamundialbrasil2014.model.CountryList;
import org.ralvatra.copamundialbrasil2014.model.MatchList;

public class App extends BaseApplication {
	
	private MatchList fixtures;
	private CountryList teams;
	private TimeZone timeZone;
    
    @Override
    public void onCreate() {
		// Runs before the loaders so that the base application is set up before any data is read.
		super.init("MUNDIAL 2014", false);
		
		initTimeZone();
		initTeams();
		initFixtures();
	}
	
    /**
     * Devuelve la instancia de la aplicacion ya convertida a App.
     */
	public static App getInstance(){
		return (App)BaseApplication.getApp(); 
	}
	
	public MatchList getFixtures(){
		return fixtures;
	}
	
	/**
	 * Resolves a team by its code through the list built in initTeams, so it depends on onCreate
	 * having run.
	 */
	public Country getTeam(String code){
		return teams.findByCodeName(code);
	}

	private void initTeams() {
		teams = new CountryList( readRawResource(R.raw.country));
	}
	
	private void initFixtures() {
		fixtures = new MatchList();
		// Both resources are loaded into the same MatchList, so group and knockout matches share
		// one list.
		fixtures.load(readRawResource(R.raw.fixture));
		fixtures.load(readRawResource(R.raw.second_stage));
	}
	
	private void initTimeZone(){
		timeZone = TimeZone.getDefault();
		Logger.debug("TimeZone: "+timeZone);
	}
    
    /**
     * Reads a whole raw resource as text, line by line, adding "\n" after each line. A read error
     * is logged and the text read so far is returned, possibly empty.
     */
    public String readRawResource(int res_id){
		InputStream raw= null;
		StringBuilder jsonString = new StringBuilder();
		BufferedReader br = null;
		
	    try {
	    	raw = getResources().openRawResource(res_id);
			br = new BufferedReader(new InputStreamReader(raw));
	        String readLine;
	        
	        while ((readLine = br.readLine()) != null)
	        	jsonString.append(readLine+"\n");
        } catch (Exception e) {
			Logger.error(e);
        } finally {
        	// If openRawResource failed, br and raw are still null; each close then throws, and
        	// that exception is caught and logged separately.
        	try { br.close();
			} catch (Exception e) {
				Logger.error(e);
			}
        	try { raw.close();
        	} catch (Exception e) {
            	Logger.error(e);
			}
        }
	    
	    return jsonString.toString();
	}
}
