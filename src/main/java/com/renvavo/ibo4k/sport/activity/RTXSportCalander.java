/*
 * Shows a sports calendar in three lists: sports, a 21-day date strip and the events for the
 * chosen day and sport. onCreate saves today's date and an empty sport filter, then Grab loads the
 * sports, Grabdate builds the dates, and GrabEvent fetches the events, each step starting the
 * next. Clicking a sport or a date overwrites its saved query fragment and calls GrabEvent again,
 * which rebuilds the request URL from both saved values. The adapters are built on shared lists in
 * Utilits, and the tmp lists collect each parse before it is handed to an adapter.
 */
package com.renvavo.ibo4k.sport.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvavo.ibo4k.sport.api;
import com.renvavo.ibo4k.sport.modle.CalanderDateAdapter;
import com.renvavo.ibo4k.sport.modle.CalanderDatePortal;
import com.renvavo.ibo4k.sport.modle.CalanderEventAdapter;
import com.renvavo.ibo4k.sport.modle.CanalderEventportal;
import com.renvavo.ibo4k.sport.modle.SportNameAdapterCalander;
import com.renvavo.ibo4k.sport.modle.SportPortalcalander;
import com.renvavo.ibo4k.sport.task.SportsAsyncTask;
import com.renvavo.ibo4k.sport.utilis.Utilits;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RTXSportCalander extends Activity {
    public ListView mDatelist ,mSportList,mEventlist;
    public ImageView commonbg;
    /**
     * Scratch lists refilled on every fetch and passed to the adapters' update methods; they are
     * separate from the Utilits lists the adapters were constructed with.
     */
    public ArrayList<SportPortalcalander> tmpSportname = new ArrayList<>();
    public ArrayList<CalanderDatePortal> tmpCalanderdate = new ArrayList<>();
    public ArrayList<CanalderEventportal> tmpCalanderdateevent = new ArrayList<>();
    public SportNameAdapterCalander sportAdaptercalander;
    public CalanderDateAdapter calanderDateAdapter;
    public CalanderEventAdapter calanderEventAdapter;
    public RelativeLayout mNamePanel,mNoEvent;
    public TextView mNoeventText;
    /**
     * Produces the yyyy-MM-dd text sent as the d parameter; the US locale keeps the digits ASCII
     * whatever the device language.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Taken once when the activity is created; the date strip and the default date are both
     * centred on this moment.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * First link of the load chain; the date strip and events are only requested after the sports
     * list parses.
     */
    public void Grab(){
        commonbg.setVisibility(View.INVISIBLE);
        Log.d("testfaild",api.all_sports);
        new SportsAsyncTask(api.all_sports, new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                Log.d("testfaild", "onTaskCompleted: "+result);
                // A null result or the literal text "null" is ignored, so nothing further loads
                // and the chain stops here.
                if(result!=null) {
                    if (!result.equals("null")) {
                        try {
                            // Convert the result to a JSONObject
                            JSONObject jsonObject = new JSONObject(result);

                            // Parse the "sports" array
                            Utilits.Sportnamecalander.clear();
                            tmpSportname.clear();
                            // getJSONArray throws if "sports" is missing or not an array, which
                            // lands in the catch below.
                            JSONArray jsonArray = jsonObject.getJSONArray("sports");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject sport = jsonArray.getJSONObject(i);
                                int idSport = sport.getInt("idSport");
                                String strSport = sport.getString("strSport");
                                String strSportThumb = sport.getString("strSportThumb");
                                String strSportIconGreen = sport.getString("strSportIconGreen");
                                // The constructor takes the green icon before the thumb, which is
                                // not the order the fields are read in.
                                SportPortalcalander sp = new SportPortalcalander(idSport,strSport,strSportIconGreen,strSportThumb);
                                tmpSportname.add(sp);
                                Log.d("test**", "onTaskCompleted: "+idSport);
                            }
                            // The adapter is attached before it is updated, then Grabdate
                            // continues the chain.
                            setupSportname();
                            sportAdaptercalander.updatesports(tmpSportname);
                            Grabdate();
                        } catch (JSONException e) {
                            // Handle JSON parsing exception
                            e.printStackTrace();
                            // After a parse failure both lists are emptied and Grabdate is never
                            // reached, so no dates or events load.
                            Utilits.Sportnamecalander.clear();
                            tmpSportname.clear();
                            Log.e("MainActivity", "JSON Parsing Error: " + e.getMessage());
                        }
                    }

                }
             }
        }).execute();
    }
    /**
     * Date fragment first, sport second, e.g. calander_event + "?d=yyyy-MM-dd" + "&s=Name", or
     * with no sport part while the sport is still "".
     */
    public String calanderlink(){
        return api.calander_event + getcalanderdata(2) + getcalanderdata(1);
    }

    /**
     * mod 1 returns the saved sport fragment; any other value returns the saved date fragment.
     */
    public String getcalanderdata(int mod){
        String sport = Utilits.getData(RTXSportCalander.this,"calandersport");
        String date = Utilits.getData(RTXSportCalander.this,"calanderdate");
        if (mod == 1){
            return sport;
        }
        return date;
    }

    /**
     * Called after the date strip is built and again on every sport or date click; the URL is
     * rebuilt each call, so it reflects the latest saved choices.
     */
    public void GrabEvent(){

        Log.d("testfaild",calanderlink());
        new SportsAsyncTask(calanderlink(), new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                Log.d("testfaild", "onTaskCompleted: "+result);
                if(result!=null) {
                    if (!result.equals("null")) {
                        try {
                            // Convert the result to a JSONObject
                            JSONObject jsonObject = new JSONObject(result);

                            // Parse the "events" array
                            Utilits.CalandermEvent.clear();
                            tmpCalanderdateevent.clear();
                            // isNull is true both when "events" is absent and when it is JSON
                            // null, which the service returns for a day with nothing on.
                            if(!jsonObject.isNull("events")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("events");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject event = jsonArray.getJSONObject(i);
                                    // getString and getInt throw when a key is missing, so one
                                    // incomplete event aborts the whole list; the optString fields
                                    // fall back to "" instead.
                                    int idEvent = event.getInt("idEvent");
                                    String idAPIfootball = event.getString("idAPIfootball");
                                    String strEvent = event.getString("strEvent");
                                    String strEventAlternate = event.getString("strEventAlternate");
                                    String strFilename = event.getString("strFilename");
                                    String strSport = event.getString("strSport");
                                    String idLeague = event.getString("idLeague");
                                    String strLeague = event.getString("strLeague");
                                    String strLeagueBadge = event.getString("strLeagueBadge");
                                    String strSeason = event.getString("strSeason");
                                    String strDescriptionEN = event.getString("strDescriptionEN");
                                    String strHomeTeam = event.getString("strHomeTeam");
                                    String strAwayTeam = event.getString("strAwayTeam");
                                    String intHomeScore = event.getString("intHomeScore");
                                    String intRound = event.getString("intRound");
                                    String intAwayScore = event.getString("intAwayScore");
                                    String intSpectators = event.optString("intSpectators", "");
                                    String strOfficial = event.getString("strOfficial");
                                    String strTimestamp = event.getString("strTimestamp");
                                    String dateEvent = event.getString("dateEvent");
                                    String dateEventLocal = event.getString("dateEventLocal");
                                    String strTime = event.getString("strTime");
                                    String strTimeLocal = event.getString("strTimeLocal");
                                    String strGroup = event.getString("strGroup");
                                    String idHomeTeam = event.getString("idHomeTeam");
                                    String strHomeTeamBadge = event.getString("strHomeTeamBadge");
                                    String idAwayTeam = event.getString("idAwayTeam");
                                    String strAwayTeamBadge = event.getString("strAwayTeamBadge");
                                    String intScore = event.optString("intScore", "");
                                    String intScoreVotes = event.optString("intScoreVotes", "");
                                    String strResult = event.getString("strResult");
                                    String idVenue = event.getString("idVenue");
                                    String strVenue = event.getString("strVenue");
                                    String strCountry = event.getString("strCountry");
                                    String strCity = event.getString("strCity");
                                    String strPoster = event.getString("strPoster");
                                    String strSquare = event.getString("strSquare");
                                    String strFanart = event.optString("strFanart", "");
                                    String strThumb = event.getString("strThumb");
                                    String strBanner = event.getString("strBanner");
                                    String strMap = event.optString("strMap", "");
                                    String strTweet1 = event.getString("strTweet1");
                                    String strTweet2 = event.getString("strTweet2");
                                    String strTweet3 = event.getString("strTweet3");
                                    String strVideo = event.getString("strVideo");
                                    String strStatus = event.getString("strStatus");
                                    String strPostponed = event.getString("strPostponed");
                                    String strLocked = event.getString("strLocked");

                                    CanalderEventportal tmpcalanderevent = new CanalderEventportal(idEvent,idAPIfootball,strEvent,strEventAlternate,strFilename,strSport,idLeague,strLeague,strLeagueBadge,strSeason,strDescriptionEN,strHomeTeam,strAwayTeam,intHomeScore,intRound,intAwayScore,intSpectators,strOfficial,strTimestamp,dateEvent,dateEventLocal,strTime,strTimeLocal,strGroup,idHomeTeam,strHomeTeamBadge,idAwayTeam,strAwayTeamBadge,intScore,intScoreVotes,strResult,idVenue,strVenue,strCountry,strCity,strPoster,strSquare,strFanart,strThumb,strBanner,strMap,strTweet1,strTweet2,strTweet3,strVideo,strStatus,strPostponed,strLocked);
                                    tmpCalanderdateevent.add(tmpcalanderevent);
                                }
                                // setupevent re-attaches the adapter and listener on every
                                // successful fetch before the new list is pushed.
                                setupevent();
                                calanderEventAdapter.updateEvent(tmpCalanderdateevent);

                            }else {
                                // An empty day still refreshes the adapter with the cleared list,
                                // so events from the previous selection disappear.
                                Utilits.CalandermEvent.clear();
                                tmpCalanderdateevent.clear();
                                calanderEventAdapter.updateEvent(tmpCalanderdateevent);

                            }

                        } catch (JSONException e) {
                            // Handle JSON parsing exception
                            e.printStackTrace();
                            // Unlike the empty-day branch, the adapter is not given the cleared
                            // list here.
                            Utilits.CalandermEvent.clear();
                            tmpCalanderdateevent.clear();
                            Log.e("MainActivity", "JSON Parsing Error: " + e.getMessage());
                        }
                    }else {
                        // A "null" body leaves the previous events on screen.
                        Log.d("testfaild","null event");
                    }

                }else {
                    Log.d("testfaild","null event");
                }
            }
        }).execute();
    }

    public void Grabdate(){
        tmpCalanderdate.clear();
        Utilits.Calanderdate.clear();
        // i runs 5 down to 1, giving offsets -5 to -1, so the strip starts with the oldest day.
        for(int i = 5; i > 0; i--) {
            // Cloning keeps the shared calendar on today; adding to it directly would shift every
            // later date.
            Calendar calendar2 = (Calendar) calendar.clone();
            calendar2.add(Calendar.DAY_OF_YEAR, -i); // Calculate the previous dates
            tmpCalanderdate.add(new CalanderDatePortal(sdf.format(calendar2.getTime())));
        }
        // Add today's date
        tmpCalanderdate.add(new CalanderDatePortal(sdf.format(calendar.getTime())));

// Loop to add the next 15 days
        for(int i = 1; i <= 15; i++) {
            // Offsets +1 to +15; with the five past days and today this makes 21 entries, today at
            // index 5.
            Calendar calendar2 = (Calendar) calendar.clone();
            calendar2.add(Calendar.DAY_OF_YEAR, i); // Calculate the future dates
            tmpCalanderdate.add(new CalanderDatePortal(sdf.format(calendar2.getTime())));
        }

        // The adapter is updated before setupdate attaches it, then GrabEvent fetches events for
        // the saved date.
        calanderDateAdapter.updatedatelist(tmpCalanderdate);
        setupdate();
        GrabEvent();
    }



    /**
     * Views are looked up by resource name through Utilits.getIDS; a name that is not found yields
     * null, which the setup methods check.
     */
    public void installID(){
        mDatelist = findViewById(Utilits.getIDS("id_date",this,Utilits.type_ids));
        mSportList = findViewById(Utilits.getIDS("id_sport",this,Utilits.type_ids));
        mEventlist = findViewById(Utilits.getIDS("id_event",this,Utilits.type_ids));
        commonbg = findViewById(Utilits.getIDS("commonbg",this,Utilits.type_ids));
        mNamePanel = findViewById(Utilits.getIDS("nameleaguepanel",this,Utilits.type_ids));
        mNoEvent = findViewById(Utilits.getIDS("noevent",this,Utilits.type_ids));
        mNoeventText = findViewById(Utilits.getIDS("noevent_text",this,Utilits.type_ids));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is also resolved by name rather than by a compiled R reference.
        setContentView(Utilits.getIDS("activity_rtx_sport_calander",this,Utilits.type_layout));
        installID();
        // Stored with its "?d=" prefix so calanderlink can append it directly; this resets the
        // date to today on every creation.
        Utilits.saveData(RTXSportCalander.this, "calanderdate", "?d="+sdf.format(calendar.getTime()));
        // An empty sport fragment adds nothing to the URL, so the first request is filtered by
        // date only.
        Utilits.saveData(RTXSportCalander.this, "calandersport", "");
        // Each adapter is built on a shared Utilits list, and the click handlers read positions
        // from those same lists.
        sportAdaptercalander = new SportNameAdapterCalander(this, Utilits.Sportnamecalander);
        calanderDateAdapter = new CalanderDateAdapter(this,Utilits.Calanderdate);
        calanderEventAdapter = new CalanderEventAdapter(this,Utilits.CalandermEvent);
        Grab();
    }

    /**
     * Attaches the sports adapter; a missing ListView only logs, which leaves the sports
     * unclickable.
     */
    public void setupSportname() {
        if (mSportList == null) {
            Log.e("RTXSport", "Sport ListView (portal_list_name) not found");
            return;
        }
        mSportList.setAdapter(sportAdaptercalander);


        // Single-choice mode lets the list keep the clicked sport marked.
        mSportList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mSportList.setClickable(true);
        mSportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the shared list behind the adapter, not tmpSportname.
                String sportName = Utilits.Sportnamecalander.get(position).getSportname();
                // Saved with an "&s=" prefix because it always follows the "?d=" date fragment in
                // the URL.
                Utilits.saveData(RTXSport.RTXActivity, "calandersport","&s="+sportName);
                sportAdaptercalander.updatesports(tmpSportname);
                GrabEvent();
            }
        });
    }

    public void setupdate() {
        if (mDatelist == null) {
            Log.e("RTXSport", "Sport ListView (portal_list_name) not found");
            return;
        }
        mDatelist.setAdapter(calanderDateAdapter);


        mDatelist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mDatelist.setClickable(true);
        mDatelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored date replaces the default from onCreate, and the saved sport is kept,
                // so both filters apply together.
                String date = Utilits.Calanderdate.get(position).getmDate();
                Utilits.saveData(RTXSport.RTXActivity, "calanderdate","?d="+date);
                GrabEvent();
            }
        });
    }

    /**
     * Attaches the events adapter; its click listener does nothing.
     */
    public void setupevent() {
        if (mEventlist == null) {
            Log.e("RTXSport", "Sport ListView (portal_list_name) not found");
            return;
        }
        mEventlist.setAdapter(calanderEventAdapter);


        mEventlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mEventlist.setClickable(true);
        mEventlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }




}
