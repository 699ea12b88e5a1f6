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
    public ArrayList<SportPortalcalander> tmpSportname = new ArrayList<>();
    public ArrayList<CalanderDatePortal> tmpCalanderdate = new ArrayList<>();
    public ArrayList<CanalderEventportal> tmpCalanderdateevent = new ArrayList<>();
    public SportNameAdapterCalander sportAdaptercalander;
    public CalanderDateAdapter calanderDateAdapter;
    public CalanderEventAdapter calanderEventAdapter;
    public RelativeLayout mNamePanel,mNoEvent;
    public TextView mNoeventText;
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public Calendar calendar = Calendar.getInstance();

    public void Grab(){
        commonbg.setVisibility(View.INVISIBLE);
        Log.d("testfaild",api.all_sports);
        new SportsAsyncTask(api.all_sports, new SportsAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                Log.d("testfaild", "onTaskCompleted: "+result);
                if(result!=null) {
                    if (!result.equals("null")) {
                        try {
                            // Convert the result to a JSONObject
                            JSONObject jsonObject = new JSONObject(result);

                            // Parse the "sports" array
                            Utilits.Sportnamecalander.clear();
                            tmpSportname.clear();
                            JSONArray jsonArray = jsonObject.getJSONArray("sports");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject sport = jsonArray.getJSONObject(i);
                                int IDSport = sport.getInt("idSport");
                                String NameSport = sport.getString("strSport");
                                String IMG_Spot = sport.getString("strSportThumb");
                                String IMG_Sport_ICON = sport.getString("strSportIconGreen");
                                SportPortalcalander sp = new SportPortalcalander(IDSport,NameSport,IMG_Sport_ICON,IMG_Spot);
                                tmpSportname.add(sp);
                                Log.d("test**", "onTaskCompleted: "+IDSport);
                            }
                            setupSportname();
                            sportAdaptercalander.updatesports(tmpSportname);
                            Grabdate();
                        } catch (JSONException e) {
                            // Handle JSON parsing exception
                            e.printStackTrace();
                            Utilits.Sportnamecalander.clear();
                            tmpSportname.clear();
                            Log.e("MainActivity", "JSON Parsing Error: " + e.getMessage());
                        }
                    }

                }
             }
        }).execute();
    }
    public String calanderlink(){
        String link1 = api.calander_event;
        String link2 = getcalanderdata(2);
        String link3 = getcalanderdata(1);
        String link = link1 + link2 + link3;
        return link;
    }

    public String getcalanderdata(int mod){
        String getlink1 = Utilits.getData(RTXSportCalander.this,"calandersport");
        String getlink2 = Utilits.getData(RTXSportCalander.this,"calanderdate");
        if (mod == 1){
            return getlink1;
        }
        return getlink2;
    }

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
                            if(!jsonObject.isNull("events")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("events");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject sport = jsonArray.getJSONObject(i);
                                    int idEvent = sport.getInt("idEvent");
                                    String idAPIfootball = sport.getString("idAPIfootball");
                                    String strEvent = sport.getString("strEvent");
                                    String strEventAlternate = sport.getString("strEventAlternate");
                                    String strFilename = sport.getString("strFilename");
                                    String strSport = sport.getString("strSport");
                                    String idLeague = sport.getString("idLeague");
                                    String strLeague = sport.getString("strLeague");
                                    String strLeagueBadge = sport.getString("strLeagueBadge");
                                    String strSeason = sport.getString("strSeason");
                                    String strDescriptionEN = sport.getString("strDescriptionEN");
                                    String strHomeTeam = sport.getString("strHomeTeam");
                                    String strAwayTeam = sport.getString("strAwayTeam");
                                    String intHomeScore = sport.getString("intHomeScore");
                                    String intRound = sport.getString("intRound");
                                    String intAwayScore = sport.getString("intAwayScore");
                                    String intSpectators = sport.optString("intSpectators", "");
                                    String strOfficial = sport.getString("strOfficial");
                                    String strTimestamp = sport.getString("strTimestamp");
                                    String dateEvent = sport.getString("dateEvent");
                                    String dateEventLocal = sport.getString("dateEventLocal");
                                    String strTime = sport.getString("strTime");
                                    String strTimeLocal = sport.getString("strTimeLocal");
                                    String strGroup = sport.getString("strGroup");
                                    String idHomeTeam = sport.getString("idHomeTeam");
                                    String strHomeTeamBadge = sport.getString("strHomeTeamBadge");
                                    String idAwayTeam = sport.getString("idAwayTeam");
                                    String strAwayTeamBadge = sport.getString("strAwayTeamBadge");
                                    String intScore = sport.optString("intScore", "");
                                    String intScoreVotes = sport.optString("intScoreVotes", "");
                                    String strResult = sport.getString("strResult");
                                    String idVenue = sport.getString("idVenue");
                                    String strVenue = sport.getString("strVenue");
                                    String strCountry = sport.getString("strCountry");
                                    String strCity = sport.getString("strCity");
                                    String strPoster = sport.getString("strPoster");
                                    String strSquare = sport.getString("strSquare");
                                    String strFanart = sport.optString("strFanart", "");
                                    String strThumb = sport.getString("strThumb");
                                    String strBanner = sport.getString("strBanner");
                                    String strMap = sport.optString("strMap", "");
                                    String strTweet1 = sport.getString("strTweet1");
                                    String strTweet2 = sport.getString("strTweet2");
                                    String strTweet3 = sport.getString("strTweet3");
                                    String strVideo = sport.getString("strVideo");
                                    String strStatus = sport.getString("strStatus");
                                    String strPostponed = sport.getString("strPostponed");
                                    String strLocked = sport.getString("strLocked");

                                    CanalderEventportal tmpcalanderevent = new CanalderEventportal(idEvent,idAPIfootball,strEvent,strEventAlternate,strFilename,strSport,idLeague,strLeague,strLeagueBadge,strSeason,strDescriptionEN,strHomeTeam,strAwayTeam,intHomeScore,intRound,intAwayScore,intSpectators,strOfficial,strTimestamp,dateEvent,dateEventLocal,strTime,strTimeLocal,strGroup,idHomeTeam,strHomeTeamBadge,idAwayTeam,strAwayTeamBadge,intScore,intScoreVotes,strResult,idVenue,strVenue,strCountry,strCity,strPoster,strSquare,strFanart,strThumb,strBanner,strMap,strTweet1,strTweet2,strTweet3,strVideo,strStatus,strPostponed,strLocked);
                                    tmpCalanderdateevent.add(tmpcalanderevent);
                                }
                                setupevent();
                                calanderEventAdapter.updateEvent(tmpCalanderdateevent);

                            }else {
                                Utilits.CalandermEvent.clear();
                                tmpCalanderdateevent.clear();
                                calanderEventAdapter.updateEvent(tmpCalanderdateevent);

                            }

                        } catch (JSONException e) {
                            // Handle JSON parsing exception
                            e.printStackTrace();
                            Utilits.CalandermEvent.clear();
                            tmpCalanderdateevent.clear();
                            Log.e("MainActivity", "JSON Parsing Error: " + e.getMessage());
                        }
                    }else {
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
        for(int i = 5; i > 0; i--) {
            Calendar calendar2 = (Calendar) calendar.clone(); // Clone here
            calendar2.add(Calendar.DAY_OF_YEAR, -i); // Calculate the previous dates
            tmpCalanderdate.add(new CalanderDatePortal(sdf.format(calendar2.getTime())));
        }
        // Add today's date
        tmpCalanderdate.add(new CalanderDatePortal(sdf.format(calendar.getTime()))); // Use calendar directly

// Loop to add the next 15 days
        for(int i = 1; i <= 15; i++) {
            Calendar calendar2 = (Calendar) calendar.clone(); // Clone here
            calendar2.add(Calendar.DAY_OF_YEAR, i); // Calculate the future dates
            tmpCalanderdate.add(new CalanderDatePortal(sdf.format(calendar2.getTime())));
        }

        calanderDateAdapter.updatedatelist(tmpCalanderdate);
        setupdate();
        GrabEvent();
    }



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
        setContentView(Utilits.getIDS("activity_rtx_sport_calander",this,Utilits.type_layout));
        installID();
        Utilits.saveData(RTXSportCalander.this, "calanderdate", "?d="+sdf.format(calendar.getTime()));
        Utilits.saveData(RTXSportCalander.this, "calandersport", "");
        sportAdaptercalander = new SportNameAdapterCalander(this, Utilits.Sportnamecalander);
        calanderDateAdapter = new CalanderDateAdapter(this,Utilits.Calanderdate);
        calanderEventAdapter = new CalanderEventAdapter(this,Utilits.CalandermEvent);
        Grab();
    }

    public void setupSportname() {
        if (mSportList == null) {
            Log.e("RTXSport", "Sport ListView (portal_list_name) not found");
            return;
        }
        mSportList.setAdapter(sportAdaptercalander);


        mSportList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mSportList.setClickable(true);
        mSportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String idSport = Utilits.Sportnamecalander.get(position).getSportname();
                Utilits.saveData(RTXSport.RTXActivity, "calandersport","&s="+idSport);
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
                String date = Utilits.Calanderdate.get(position).getmDate();
                Utilits.saveData(RTXSport.RTXActivity, "calanderdate","?d="+date);
                GrabEvent();
            }
        });
    }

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
