/*
 * Sends analytics events identified by fixed integer ids: each public reportEvent method hands its
 * id to logEvent, which forwards it with no parameters to logEventWithParams, where the event goes
 * first to EventHelper and then to AnalyticsLogger along with a millisecond timestamp. The Context
 * given at construction is kept and passed to both sinks on every call. The probe methods call
 * each other in the chain Six to Eight to Five to Seven, and each returns the runtime class's
 * simple name doubled.
 */
package app.main.module.feature.stats.report.tracker;

import android.content.Context;

import app.track.AnalyticsLogger;

import common.EventHelper;
import app.ui.StringDecoder3;

import java.util.HashMap;

public class StatsTracker { // 이벤트 아이디 단위로 리포트 내보낸다

    private final Context context;
    private final String decodedEmpty = StringDecoder3.decode("");

    public StatsTracker(Context appContext) {
        context = appContext;
    }
    
    
    // ========================================================================================
    private void logEvent(int eventId) {
        // Passes null as the parameter map, so every reportEvent call records an event id with no
        // extra key-value data.
        logEventWithParams(eventId, null);
    }

    private void logEventWithParams(int eventId, HashMap<String, String> params) {
        // Recording happens in this order, so if EventHelper throws, AnalyticsLogger is not
        // reached for that event.
        EventHelper.recordEvent(context, eventId, params);
        // The timestamp is read here, after EventHelper returns, as milliseconds since the Unix
        // epoch.
        AnalyticsLogger.logEvent(context, eventId, java.lang.System.currentTimeMillis(), params);
    }
    // ========================================================================================
    
    // ========================================================================================
    public void reportEvent310002() {
        // Each method in this block passes only its own literal id, with no parameters; ids are
        // not checked or deduplicated here.
        logEvent(310002);
    }

    public void reportEvent310037() {
        logEvent(310037);
    }

    public void reportEvent310038() {
        logEvent(310038);
    }

    public void reportEvent310039() {
        logEvent(310039);
    }

    public void reportEvent310040() {
        logEvent(310040);
    }

    public void reportEvent310005() {
        logEvent(310005);
    }

    public void reportEvent310001() {
        logEvent(310001);
    }

    public void reportEvent310003() {
        logEvent(310003);
    }

    public void reportEvent310004() {
        logEvent(310004);
    }

    public void reportEvent310032() {
        logEvent(310032);
    }

    public void reportEvent310035() {
        logEvent(310035);
    }

    public void reportEvent310033() {
        logEvent(310033);
    }

    public void reportEvent310034() {
        logEvent(310034);
    }

    public void reportEvent310031() {
        logEvent(310031);
    }

    public void reportEvent310036() {
        logEvent(310036);
    }
    // ========================================================================================
    

    public String probeNameFive() {
    	probeNameSeven(); // probeFive → probeSeven
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }

    public String probeNameSix() {
        probeNameEight(); // probeSix → probeEight
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }

    public String probeNameSeven() {
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }

    public String probeNameEight() {
        probeNameFive(); // probeEight → probeFive
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }
    
    public void idleLoop96() {
    	
        for (int idleCounter = 0; idleCounter < 96; idleCounter++) {}
        
    }
    
    public void idleLoop8() {
    	
    	for (int idleCounter = 0; idleCounter < 8; idleCounter++) {}
       
    }
}
