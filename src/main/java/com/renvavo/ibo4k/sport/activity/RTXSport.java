/*
 * Drives a sports browser screen built from three linked lists (sports, leagues and events), plus
 * a channel dialog for each event. On create it binds the views, then builds adapters over the
 * static Utilits lists. When an API key is set, it chains the loads: sports first, then all
 * leagues, then hot leagues appended to the same staging list. Tapping a sport filters the league
 * list, and tapping a league loads its header and upcoming events (or today's TV events for the
 * pseudo-league -41). Tapping an event fetches its channels into a dialog. Each network step runs
 * through SportsAsyncTask, and most report progress through the overlay that loadingbalance
 * controls.
 */
package com.renvavo.ibo4k.sport.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavo.ibo4k.sport.api;
import com.renvavo.ibo4k.sport.modle.ChannelAdapter;
import com.renvavo.ibo4k.sport.modle.ChannelPortal;
import com.renvavo.ibo4k.sport.modle.EventAdapter;
import com.renvavo.ibo4k.sport.modle.EventPortal;
import com.renvavo.ibo4k.sport.modle.LeaguesAdapter;
import com.renvavo.ibo4k.sport.modle.LeaguesPortal;
import com.renvavo.ibo4k.sport.modle.SportNameAdapter;
import com.renvavo.ibo4k.sport.modle.SportPortal;
import com.renvavo.ibo4k.sport.modle.TVEventAdapter;
import com.renvavo.ibo4k.sport.modle.TVEventPortal;
import com.renvavo.ibo4k.sport.task.SportsAsyncTask;
import com.renvavo.ibo4k.sport.utilis.FavoritesManager;
import com.renvavo.ibo4k.sport.utilis.ImageLoader;
import com.renvavo.ibo4k.sport.utilis.Utilits;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view references, staging lists and adapters that every load method and click handler
 * below shares. The tmp lists collect parsed rows before they are handed to an adapter's update
 * call. The adapters themselves are built over the static Utilits lists, which the click handlers
 * index by position.
 */
public class RTXSport extends Activity {
    public ListView Event_list, League_list, Sportname_list;
    public TextView     mLoading,legName,legSport,legSeason;
    public RelativeLayout   mLoadlayout,leaguepanel,mNoevent;
    public ImageView    legLogo,commonbg;
    /**
     * Static reference set in onCreate; the image loaders and the calendar launch below use it as
     * their context.
     */
    public static Activity  RTXActivity;
    public EditText         mSearchSports,mSearchLeauge,mSearchEvent;
    /**
     * Staging lists: each load method clears and refills one before passing it to its adapter,
     * except Grabhotleagus, which appends to what Grableagus left.
     */
    public ArrayList<ChannelPortal> tmpchannel = new ArrayList<>();
    public ArrayList<SportPortal> tmpSportname = new ArrayList<>();
    public ArrayList<LeaguesPortal> tmpLeaguesname = new ArrayList<>();
    public ArrayList<EventPortal> tmpEventname = new ArrayList<>();
    public ArrayList<TVEventPortal> tmpTVEventname = new ArrayList<>();
    public SportNameAdapter sportAdapter;
    public ChannelAdapter channelAdapter;
    public LeaguesAdapter leaguesAdapter;
    public EventAdapter eventAdapter;
    public TVEventAdapter   tvEventAdapter;
    public ProgressDialog progressDialog;
    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always shows
     * the toast.
     */
    private long backPressedTime;
    private Toast backToast;

    /**
     * Loads the sports list and, only on success, chains into Grableagus, so leagues are fetched
     * after sports have parsed. The overlay is shown with type 1, so it stays up until the
     * callback replaces its message.
     */
    public void Grab() {
        loadingbalance("Loading Sports list. ..", 1);
        Log.d("testfaild", api.all_sports);

        SportsAsyncTask task = new SportsAsyncTask(api.all_sports, new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {

                Log.d("testfaild", "onTaskCompleted: " + result);
                // A body of the literal text "null" is treated like no response; the error message
                // is then shown with type 1, so the overlay keeps it on screen.
                if (result != null && !result.equals("null")) {
                    try {
                        Utilits.Sportname.clear();
                        tmpSportname.clear();
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray sportsArray = jsonObject.getJSONArray("sports");

                        // Seeds the five pseudo-entries first so they sit at the top, ahead of
                        // every sport from the response; adddefult also clears both sport lists
                        // itself.
                        adddefult();
                        for (int i = 0; i < sportsArray.length(); i++) {
                            JSONObject sport = sportsArray.getJSONObject(i);

                            int idSport = sport.getInt("idSport");
                            String strSport = sport.getString("strSport");
                            String strSportThumb = sport.getString("strSportThumb");
                            String strSportIconGreen = sport.getString("strSportIconGreen");

                            SportPortal sportPortal = new SportPortal(idSport, strSport, strSportIconGreen, strSportThumb);
                            tmpSportname.add(sportPortal);

                            Log.d("test**", "onTaskCompleted: " + idSport);
                        }
                        // Binds the sport list and its tap handler to sportAdapter before the
                        // adapter receives the parsed rows.
                        setupSportname();

                        sportAdapter.updatesports(tmpSportname);
                        loadingbalance("Finished Loading.", 0);
                        // Only reached when parsing succeeded; a JSON error ends the chain in the
                        // catch, and no leagues load.
                        Grableagus();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utilits.Sportname.clear();
                        tmpSportname.clear();

                        Log.e("MainActivity", "JSON Parsing Error: " + e.getMessage());
                        loadingbalance("Finished Loading.", 0);
                    }
                }else{
                    loadingbalance("Data is not being retrieved", 1);
                }
            }
        });
        task.execute();
    }
    /**
     * Fetches today's TV events for the -41 pseudo-league and makes tvEventAdapter the adapter of
     * the shared Event_list. Unlike Grabevent, it leaves the regular league event lists and the
     * event search field as they are.
     */
    public void GrabTVevent() {

        SportsAsyncTask task = new SportsAsyncTask(api.events_tv, new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                // Skips all view work once the activity is finishing, since the callback can
                // arrive after the screen has closed.
                if (!isFinishing()) {
                    Log.d("TVeventURL","onTaskCompleted: "+api.events_nextleague);
                    if (result != null && !result.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray eventsArray = jsonObject.getJSONArray("tvevents");

                            // Both copies are cleared only after the "tvevents" array was found,
                            // so a response without it falls to the catch, which clears them there
                            // instead.
                            Utilits.TVEventname.clear();
                            tmpTVEventname.clear();
                            for (int i = 0; i < eventsArray.length(); i++) {
                                JSONObject event = eventsArray.getJSONObject(i);

                                int   idEvent = event.getInt("idEvent");
                                String strSport = event.getString("strSport");
                                String strEvent = event.getString("strEvent");
                                String strEventThumb = event.getString("strEventThumb");
                                String strLogo = event.getString("strLogo");
                                String dateEvent = event.getString("dateEvent");
                                String strTimed = event.getString("strTime");
                                String strTimeStamp = event.getString("strTimeStamp");

                                TVEventPortal tvEventPortal = new TVEventPortal(idEvent,strSport,strEvent,strEventThumb,strLogo,dateEvent,strTimed,strTimeStamp);
                                tmpTVEventname.add(tvEventPortal);
                            }
                            // Hides the empty-state panel, hands the rows to tvEventAdapter, then
                            // rebinds Event_list to it, replacing any league events shown before.
                            mNoevent.setVisibility(View.GONE);
                            tvEventAdapter.updateEvent(tmpTVEventname);
                            setupTVEventename();
                            loadingbalance("Finished Loading.", 0);
                        } catch (JSONException e) {

                            // A missing key in any single row aborts the whole parse: the list is
                            // emptied and the empty-state panel shown, rather than a partial list.
                            mNoevent.setVisibility(View.VISIBLE);
                            Log.e("RTXSport", "JSON Parsing Error: " + e.getMessage(), e);
                            loadingbalance("No event data available", 0);
                            Utilits.TVEventname.clear();
                            tmpTVEventname.clear();
                        }
                    } else {

                        mNoevent.setVisibility(View.VISIBLE);
                        Log.e("RTXSport", "Received null or empty event data");
                        loadingbalance("No event data available", 0);
                        Utilits.TVEventname.clear();
                        tmpTVEventname.clear();
                    }
                }
            }
        });
        task.execute();
    }
    /**
     * Fetches the channels for one event and ends by opening the channel dialog with the event's
     * name, league, time and thumbnail, even when no channels came back. The modal loading dialog
     * shown first is dismissed in each of the three result branches.
     */
    public void Grabchannel(int idEvent,String kEventname,String kEventleague,String kDateandtime,String kThumURL) {
        Log.d("channellink","Grabchannel: "+api.lookup_tv+idEvent);
        // The dialog is non-cancelable, so the user waits until the callback hides it.
        showLoadingDialog();
        SportsAsyncTask task = new SportsAsyncTask(api.lookup_tv+idEvent, new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                if (!isFinishing()) {
                    // Cleared before parsing, so a failed lookup never shows the previous event's
                    // channels.
                    Utilits.Channelname.clear();
                    tmpchannel.clear();
                    if (result != null && !result.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray eventsArray = jsonObject.getJSONArray("tvevent");

                            Set<String> uniqueStrings = new HashSet<>();
                            for (int i = 0; i < eventsArray.length(); i++) {
                                JSONObject event = eventsArray.getJSONObject(i);

                                int  idEvent = event.getInt("idEvent");
                                String strSport = event.getString("strSport");
                                String strEvent = event.getString("strEvent");
                                String strEventThumb = event.getString("strEventThumb");
                                String strLogo = event.getString("strLogo");
                                String strChannel = event.getString("strChannel");
                                String strTimeStamp = event.getString("strTimeStamp");

                                // Adds one ChannelPortal per response row, in response order; each
                                // row's channel name is also logged.
                                ChannelPortal eventsPortal = new ChannelPortal(idEvent,strSport,strEvent,strEventThumb,strLogo,strChannel,strTimeStamp);
                                tmpchannel.add(eventsPortal);

                                Log.d("Duplicate","onTaskCompleted: "+strChannel);

                            }
                            channelAdapter.updateChannel(tmpchannel);
                            // The dialog receives channelAdapter, which has just been given the
                            // new rows.
                            Utilits.showchannelDialog(RTXSport.this,channelAdapter,kEventname,kEventleague,kDateandtime,kThumURL);
                            hideLoadingDialog();
                        } catch (JSONException e) {
                            Utilits.Channelname.clear();
                            tmpchannel.clear();
                            channelAdapter.updateChannel(tmpchannel);
                            Utilits.showchannelDialog(RTXSport.this,channelAdapter,kEventname,kEventleague,kDateandtime,kThumURL);
                            hideLoadingDialog();
                        }
                    } else {
                        Utilits.Channelname.clear();
                        tmpchannel.clear();
                        channelAdapter.updateChannel(tmpchannel);
                        Utilits.showchannelDialog(RTXSport.this,channelAdapter,kEventname,kEventleague,kDateandtime,kThumURL);
                        hideLoadingDialog();
                    }
                }
            }
        });
        task.execute();
    }
    /**
     * Loads upcoming events for one league into eventAdapter and rebinds Event_list to it. The
     * search field is shown up front and hidden again on any failure. Every result path clears
     * both the league event lists and the TV event lists, so TV rows do not outlive a switch to a
     * league.
     */
    public void Grabevent(int id) {

        mSearchEvent.setVisibility(View.VISIBLE);
        // The league id is appended directly onto the events endpoint; for example, id 4328
        // requests api.events_nextleague followed by "4328".
        SportsAsyncTask task = new SportsAsyncTask(api.events_nextleague+id, new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                if (!isFinishing()) {
                    Log.d("eventURL","onTaskCompleted: "+api.events_nextleague+id);
                    if (result != null && !result.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray eventsArray = jsonObject.getJSONArray("events");

                            Utilits.Eventname.clear();
                            tmpEventname.clear();
                            Utilits.TVEventname.clear();
                            tmpTVEventname.clear();
                            for (int i = 0; i < eventsArray.length(); i++) {
                                JSONObject event = eventsArray.getJSONObject(i);

                                int  idEvent = event.getInt("idEvent");
                                String strEvent = event.getString("strEvent");
                                String strLeague = event.getString("strLeague");
                                String strThumb = event.getString("strThumb");
                                String strTimestamp = event.getString("strTimestamp");
                                String dateEvent = event.getString("dateEvent");
                                String strHomeTeamBadge = event.getString("strHomeTeamBadge");
                                String strAwayTeamBadge = event.getString("strAwayTeamBadge");
                                String strLeagueBadge = event.getString("strLeagueBadge");

                                EventPortal eventsPortal = new EventPortal(idEvent,strEvent,strLeague,strThumb,strTimestamp, dateEvent, strHomeTeamBadge, strAwayTeamBadge, strLeagueBadge);
                                tmpEventname.add(eventsPortal);
                            }

                            // On success: hide the empty panel, fill the adapter, then make it
                            // Event_list's adapter so that a tap opens channels for league events.
                            mNoevent.setVisibility(View.GONE);
                            eventAdapter.updateEvent(tmpEventname);
                            setupEventename();
                            loadingbalance("Finished Loading.", 0);
                        } catch (JSONException e) {

                            mNoevent.setVisibility(View.VISIBLE);
                            Log.e("RTXSport", "JSON Parsing Error: " + e.getMessage(), e);
                            loadingbalance("No event data available", 0);
                            // The search field is hidden on failure because there is nothing to
                            // filter.
                            mSearchEvent.setVisibility(View.GONE);
                            Utilits.Eventname.clear();
                            tmpEventname.clear();
                            Utilits.TVEventname.clear();
                            tmpTVEventname.clear();
                        }
                    } else {

                        mNoevent.setVisibility(View.VISIBLE);
                        Log.e("RTXSport", "Received null or empty event data");
                        loadingbalance("No event data available", 0);
                        mSearchEvent.setVisibility(View.GONE);
                        Utilits.Eventname.clear();
                        tmpEventname.clear();
                        Utilits.TVEventname.clear();
                        tmpTVEventname.clear();
                    }
                }
            }
        });
        task.execute();
    }
    /**
     * Appends hot leagues, each name prefixed with a fire emoji, to the tmpLeaguesname built by
     * Grableagus without clearing it first, then pushes the combined list to leaguesAdapter. It
     * runs as the second half of Grableagus, which leaves its own adapter update to this method.
     */
    public void Grabhotleagus() {

        loadingbalance("Loading Host Leagues list. ..", 1);
        SportsAsyncTask task = new SportsAsyncTask(api.hot_league, new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                if (!isFinishing()) {
                    Log.d("RTXSport", "Leagues data: " + (result != null ? result : "null"));
                    if (result != null && !result.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray leaguesArray = jsonObject.getJSONArray("leagues");

                            // Parse leagues and add to tmpLeaguesname list
                            for (int i = 0; i < leaguesArray.length(); i++) {
                                JSONObject league = leaguesArray.getJSONObject(i);
                                int idLeague = league.getInt("idLeague");
                                // The prefix becomes part of the stored league name, so anything
                                // that reads or matches names later sees it.
                                String strLeague = "🔥 " + league.getString("strLeague");
                                String strSport = league.getString("strSport");
                                String strLeagueAlternate = league.getString("strLeagueAlternate");

                                LeaguesPortal leaguesPortal = new LeaguesPortal(idLeague, strLeague, strSport, strLeagueAlternate);
                                tmpLeaguesname.add(leaguesPortal);
                                Log.d("test**", "League: " + idLeague);
                            }


                            // This single update delivers the regular leagues, the -41 entry and
                            // the hot leagues together.
                            leaguesAdapter.updateLeagues(tmpLeaguesname);
                            setupLeaguename();
                            loadingbalance("Finished Loading.", 0);

                        } catch (JSONException e) {
                            // On failure the shared copy is cleared, but tmpLeaguesname still
                            // holds the rows from Grableagus and is pushed anyway, so the regular
                            // leagues stay visible.
                            Utilits.Leaguesname.clear();
                            setupLeaguename();
                            leaguesAdapter.updateLeagues(tmpLeaguesname);
                            Log.e("RTXSport", "JSON Parsing Error: " + e.getMessage(), e);
                            Toast.makeText(RTXSport.this, "Failed to parse leagues data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Utilits.Leaguesname.clear();
                        setupLeaguename();
                        leaguesAdapter.updateLeagues(tmpLeaguesname);
                        Log.e("RTXSport", "Received null or empty leagues data");
                        Toast.makeText(RTXSport.this, "No leagues data available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        task.execute();
    }
    /**
     * Reloads all leagues into tmpLeaguesname, marks favourites, adds the -41 TV pseudo-league,
     * then calls Grabhotleagus to append hot leagues and refresh the adapter. Long-pressing a
     * league calls this again, which is how a favourite toggle shows its new star.
     */
    public  void  Grableagus(){

        loadingbalance("Loading Leagues list. ..", 1);
        Log.d("evet_url",api.all_leagues);
        SportsAsyncTask task = new SportsAsyncTask(api.all_leagues, new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                if (!isFinishing()) {
                    Log.d("RTXSport", "Leagues data: " + (result != null ? result : "null"));
                    if (result != null && !result.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray leaguesArray = jsonObject.getJSONArray("leagues");

                            Utilits.Leaguesname.clear();
                            tmpLeaguesname.clear();

                            // Parse leagues and add to tmpLeaguesname list
                            for (int i = 0; i < leaguesArray.length(); i++) {
                                JSONObject league = leaguesArray.getJSONObject(i);
                                int idLeague = league.getInt("idLeague");
                                String strLeague = league.getString("strLeague");
                                String strSport = league.getString("strSport");
                                String strLeagueAlternate = league.getString("strLeagueAlternate");
                                // Names starting with an underscore are dropped before any
                                // favourite marking.
                                if (strLeague.startsWith("_")) {
                                    continue;
                                }
                                // The favourite check uses the plain name, before the star is
                                // added; for example, "League A" is stored as "⭐ League A" only in
                                // the row shown in the list.
                                if (FavoritesManager.isFavoriteLeague(
                                        new LeaguesPortal(idLeague, strLeague, strSport, strLeagueAlternate)
                                )) {
                                    strLeague = "⭐ " + strLeague;
                                }

                                LeaguesPortal leaguesPortal = new LeaguesPortal(idLeague, strLeague, strSport, strLeagueAlternate);
                                tmpLeaguesname.add(leaguesPortal);
                                Log.d("test**", "League: " + idLeague);
                            }

                            // -41 is the id that leaugelook recognises to show today's TV events
                            // instead of doing a league lookup.
                            LeaguesPortal leaguesPortals = new LeaguesPortal(-41, "💫 Sports On TV today", "💫 Events", "");
                            tmpLeaguesname.add(leaguesPortals);
                            // Success does not update leaguesAdapter here; Grabhotleagus does it
                            // after appending, so the list changes once with all rows.
                            Grabhotleagus();

                        } catch (JSONException e) {
                            Utilits.Leaguesname.clear();
                            tmpLeaguesname.clear();
                            leaguesAdapter.updateLeagues(tmpLeaguesname);
                            Log.e("RTXSport", "JSON Parsing Error: " + e.getMessage(), e);
                            Toast.makeText(RTXSport.this, "Failed to parse leagues data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Utilits.Leaguesname.clear();
                        tmpLeaguesname.clear();
                        leaguesAdapter.updateLeagues(tmpLeaguesname);
                        Log.e("RTXSport", "Received null or empty leagues data");
                        Toast.makeText(RTXSport.this, "No leagues data available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        task.execute();

    }
    /**
     * Resets both sport lists and adds five fixed menu entries with ids 0 to -4, which end up
     * ahead of the real sports. The sport tap handler matches only the Calendar entry by its
     * display text; the others pass through Utilits.getSportname as a filter string.
     */
    public void adddefult(){
        Utilits.Sportname.clear();
        tmpSportname.clear();
        // Arguments are id, name, green icon, then thumb, the same order as the constructor call
        // in Grab.
        SportPortal sportPortal = new SportPortal(0,"🌟 All Sports",api.image_allsport,"strSportThumb");
        tmpSportname.add(sportPortal);

        SportPortal sportPortalf = new SportPortal(-1,"⭐ Favorites",api.image_favorts,"strFavoriteThumb");
        tmpSportname.add(sportPortalf);

        SportPortal sportPortale = new SportPortal(-2,"💫 Events",api.image_events,"strFavoriteThumb");
        tmpSportname.add(sportPortale);

        SportPortal sportPortalhot = new SportPortal(-3,"🔥 Hot Leagues",api.image_hot,"strFavoriteThumb");
        tmpSportname.add(sportPortalhot);

        SportPortal sportPortalcal = new SportPortal(-4,"📅 Calendar",api.image_calander,"strFavoriteThumb");
        tmpSportname.add(sportPortalcal);

    }
    /**
     * Looks up each view by the resource name passed to Utilits.getIDS with type_ids. It must run
     * after setContentView and before any method that touches these fields.
     */
    public void   installID() {

        Event_list = findViewById(Utilits.getIDS("portal_event", this, Utilits.type_ids));
        League_list = findViewById(Utilits.getIDS("portal_leuge_name", this, Utilits.type_ids));
        Sportname_list = findViewById(Utilits.getIDS("portal_list_name", this, Utilits.type_ids));
        mLoading = findViewById(Utilits.getIDS("loading_text", this, Utilits.type_ids));
        mLoadlayout = findViewById(Utilits.getIDS("Loading_base", this, Utilits.type_ids));
        legLogo = findViewById(Utilits.getIDS("lLogo", this, Utilits.type_ids));
        legName = findViewById(Utilits.getIDS("lName", this, Utilits.type_ids));
        legSport = findViewById(Utilits.getIDS("sName", this, Utilits.type_ids));
        legSeason = findViewById(Utilits.getIDS("lseason", this, Utilits.type_ids));
        leaguepanel = findViewById(Utilits.getIDS("nameleaguepanel", this, Utilits.type_ids));
        commonbg = findViewById(Utilits.getIDS("commonbg", this, Utilits.type_ids));
        mNoevent = findViewById(Utilits.getIDS("noevent", this, Utilits.type_ids));
        mSearchSports = findViewById(Utilits.getIDS("search_sports", this, Utilits.type_ids));
        mSearchLeauge = findViewById(Utilits.getIDS("search_leauge", this, Utilits.type_ids));
        mSearchEvent = findViewById(Utilits.getIDS("search_event", this, Utilits.type_ids));

    }

    /**
     * Fills the league header panel, then loads that league's events. The -41 pseudo-league skips
     * the network lookup: it shows a fixed title and image and loads today's TV events. Any other
     * id fetches the league details first and calls Grabevent only if they parse.
     */
    public void leaugelook(int idLeague) {
        leaguepanel.setVisibility(View.VISIBLE);
        commonbg.setVisibility(View.INVISIBLE);
        if(idLeague == -41){
            legName.setText("Sports On TV today");
            legSport.setText("");
            legSeason.setText("");
            legLogo.setTag(api.today_img);
            new ImageLoader(RTXActivity, legLogo).execute(api.today_img);
            loadingbalance("Finished Loading.", 0);
            GrabTVevent();
            // The banner URL is saved under "bottom_banner" in both branches, so the stored value
            // tracks the last selected entry.
            Utilits.saveData(this,"bottom_banner",api.today_banner);
        }else{
            SportsAsyncTask task = new SportsAsyncTask(api.lookup_league + idLeague, new SportsAsyncTask.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(String result) {
                    if (!isFinishing()) {

                        Log.d("look","onTaskCompleted: "+api.lookup_league + idLeague);
                        if (result != null && !result.isEmpty()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray leaguesArray = jsonObject.getJSONArray("leagues");
                                // Only the first league in the response is used; an empty array
                                // makes getJSONObject(0) throw JSONException, which ends in the
                                // catch.
                                JSONObject league = leaguesArray.getJSONObject(0);

                                String strLeague = league.getString("strLeague");
                                String strCurrentSeason = league.getString("strCurrentSeason");
                                String strWebsite = league.getString("strWebsite");
                                String strSport = league.getString("strSport");
                                String strLogo = league.getString("strLogo");
                                String strBanner = league.getString("strBanner");

                                legName.setText(strLeague);
                                legSport.setText(strSport);
                                legSeason.setText("CurrentSeason " +strCurrentSeason);
                                Utilits.saveData(RTXSport.this,"bottom_banner",strBanner);
                                legLogo.setTag(strLogo);
                                new ImageLoader(RTXActivity, legLogo).execute(strLogo);
                                loadingbalance("Finished Loading.", 0);
                                Grabevent(idLeague);
                            } catch (JSONException e) {
                                loadingbalance("No event data available", 0);
                            }
                        } else {
                            Log.e("RTXSport", "Received null or empty event data");
                            loadingbalance("No event data available", 0);
                        }
                    }
                }
            });
                task.execute();
        }

    }
    /**
     * Type 1 shows the overlay with the message and leaves it up. Any other type sets the message
     * and hides the overlay 2000 ms later, so "Finished Loading." stays readable for two seconds.
     * Messages sent with type 1, including the missing-key and no-data errors, therefore stay on
     * screen.
     */
    public void loadingbalance(String message, int type){
        if (type == 1){
            mLoadlayout.setVisibility(View.VISIBLE);
            mLoading.setText(message);
        }else{
            mLoading.setText(message);
            // The hide is posted to the looper of the thread that calls this method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoadlayout.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at 10000 then one at 11500 finishes, since
        // 12000 > 11500; a press at 10000 then one at 12500 shows the toast again.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // If the user pressed back within 2 seconds of the previous press, exit
            if (backToast != null) {
                backToast.cancel();
            }
            // Cancels the toast first so it does not linger after the activity closes.
            finish();
        } else {
            // Show exit toast
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }

        // Updated on every press, including the one that exits.
        backPressedTime = System.currentTimeMillis();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: layout, then installID for the views, then the adapters, because Grab's
        // callbacks and the watchers below use both.
        setContentView(Utilits.getIDS("activity_rtx_sports", this, Utilits.type_layout));
        RTXActivity = this;

        installID();
        FavoritesManager.loadFavorites(getApplicationContext());
        Log.d("time","onCreate: "+Utilits.getCurrentDateAndTime());

        // Each adapter is built over a static Utilits list, and the click handlers later read
        // those same lists by position.
        sportAdapter = new SportNameAdapter(this, Utilits.Sportname);
        leaguesAdapter = new LeaguesAdapter(this, Utilits.Leaguesname);
        eventAdapter = new EventAdapter(this,Utilits.Eventname);
        channelAdapter = new ChannelAdapter(this,Utilits.Channelname);
        tvEventAdapter = new TVEventAdapter(this,Utilits.TVEventname);
        // A missing key leaves the overlay up with the message, and no load starts; the search
        // watchers are still attached.
        if(api.key().equals("") || api.key().isEmpty() || api.key() == null || api.key().equals("Default Name")){
            loadingbalance("API Key Not found please add And Retry",1);
        }else{
            Grab();
        }

        mSearchLeauge.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke refilters the league adapter with the full current text.
                leaguesAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearchEvent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                eventAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearchSports.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                sportAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Makes eventAdapter the adapter of Event_list and sets a tap handler that opens the channel
     * dialog for the tapped event. Event_list is shared with setupTVEventename, so whichever
     * method ran last decides both the rows shown and which list a tap reads.
     */
    public void setupEventename() {

        if (Event_list == null) {
            return;
        }
            Event_list.setAdapter(eventAdapter);
            Event_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            Event_list.setClickable(true);

            // Attach listener *after* setAdapter/setChoiceMode
            Event_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   // Get the selected event object
                    EventPortal eventPortals = Utilits.Eventname.get(position);
                    // Extract the event ID
                    int idEventss = eventPortals.getMidEvent();
                    String kEventname = eventPortals.getMstrEvent();
                    String kEventleague = eventPortals.getMstrLeague();
                    // The event's timestamp string becomes the date and time text in the channel
                    // dialog.
                    String kDateandtime = eventPortals.getMstrTimestamp();
                    String kThumURL = eventPortals.getMstrThumb();
                    Grabchannel(idEventss,kEventname,kEventleague,kDateandtime,kThumURL);
                    Log.d("EventName", "onItemClick: ");


                }
            });

    }
    /**
     * Binds leaguesAdapter to League_list. A tap loads that league; a long press toggles it as a
     * favourite and reloads the whole league list.
     */
    public void setupLeaguename() {
        if (League_list == null) {
          return;
        }
            League_list.setAdapter(leaguesAdapter);
            League_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            League_list.setClickable(true);

            // Attach listener *after* setAdapter/setChoiceMode
            League_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Get the selected league object
                    LeaguesPortal selectedLeague = Utilits.Leaguesname.get(position);
                    // Extract the league ID
                    int idLeague = selectedLeague.getidLeague();
                    String leageName = selectedLeague.getNameLeague();
                    // Shows a persistent overlay naming the league; the callback in leaugelook
                    // later replaces it with a two-second message.
                    loadingbalance("Loading "+leageName+"....",1);
                    leaugelook(idLeague);


                }
            });
        // Long click toggles the league as favorite
        League_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                LeaguesPortal selectedLeague = Utilits.Leaguesname.get(position);

                if (selectedLeague == null) return false;

                // Toggles the favourite state through FavoritesManager and shows a toast with the
                // league name in either case.
                if (FavoritesManager.isFavoriteLeague(selectedLeague)) {
                    FavoritesManager.removeFavoriteLeague(RTXSport.this, selectedLeague);
                    Toast.makeText(RTXSport.this, selectedLeague.getNameLeague() + " ෆේවරිට් ඉවත් කලා!", Toast.LENGTH_SHORT).show();
                } else {
                    FavoritesManager.addFavoriteLeague(RTXSport.this, selectedLeague);
                    Toast.makeText(RTXSport.this, selectedLeague.getNameLeague() + " ෆේවරිට් එකතු කලා!", Toast.LENGTH_SHORT).show();
                }
                // The reload rebuilds every row so the star prefix reflects the new state;
                // returning true marks the long press as handled.
                Grableagus();
                return true;
            }
        });

    }
    /**
     * Binds the sport list. A tap either opens the calendar screen or filters the league list by
     * the chosen sport's name.
     */
    public void setupSportname() {
        if (Sportname_list == null) {
            Log.e("RTXSport", "Sport ListView (portal_list_name) not found");
            return;
        }

        Sportname_list.setAdapter(sportAdapter);
        Sportname_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        Sportname_list.setClickable(true);

        // Attach listener *after* setAdapter/setChoiceMode
        Sportname_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against taps that arrive before onCreate has created the league adapter.
                if (leaguesAdapter == null) {
                    Log.e("RTXSport", "LeaguesAdapter is null during item click");
                    Toast.makeText(RTXSport.this, "Leagues not loaded yet", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Get the sport name filter string
                String sportFilter = Utilits.Sportname.get(position).getSportname();

                if (sportFilter.equals("📅 Calendar")) {

                    // Opens RTXSportCalander by its class name through Utilits, leaving this
                    // screen in place.
                    Utilits.openActivitywithoutfinish(RTXActivity,"com.renvavo.ibo4k.sport.activity.RTXSportCalander");

                } else {
                    // Apply the filter
                    leaguesAdapter.getFilter().filter(Utilits.getSportname(sportFilter));
                    Log.d("RTXSport", "Filtering leagues for sport: " +sportFilter);
                }
            }
        });
    }
    /**
     * Same binding as setupEventename, but for tvEventAdapter. The tap handler reads
     * Utilits.TVEventname and passes the event's sport as the dialog's league text.
     */
    public void setupTVEventename() {

        if (Event_list == null) {
            return;
        }
            Event_list.setAdapter(tvEventAdapter);
            Event_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            Event_list.setClickable(true);

            // Attach listener *after* setAdapter/setChoiceMode
            Event_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Get the selected TV event object
                    TVEventPortal eventPortals = Utilits.TVEventname.get(position);
                    // Extract the event ID
                    int idEventss = eventPortals.getkidEvent();
                    String kEventname = eventPortals.getkstrEvent();
                    String kEventleague = eventPortals.getkstrSport();
                    String kDateandtime = eventPortals.getkstrTimeStamp();
                    String kThumURL = eventPortals.getkstrEventThumb();

                    Grabchannel(idEventss,kEventname,kEventleague,kDateandtime,kThumURL);
                    Log.d("EventName", "onItemClick: ");


                }
            });

    }

    /**
     * Creates a new non-cancelable dialog on each call and keeps it in progressDialog for
     * hideLoadingDialog.
     */
    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideLoadingDialog() {
        // Does nothing if no dialog was created or if it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
