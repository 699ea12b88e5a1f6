/*
 * Builds the request URLs and image addresses used by the sport screens. The API key comes from
 * saved data under "sport_api", and the base URL comes from panel settings with a default. The URL
 * fields are static initializers, so key() and sports() run once when the class is first loaded,
 * and the fields keep those values unless reassigned.
 */
package com.renvavo.ibo4k.sport;

import com.renvavo.ibo4k._PanelURL;
import com.renvavo.ibo4k.sport.activity.RTXSport;
import com.renvavo.ibo4k.sport.utilis.Utilits;

public class api {
    public static String key() {
        return Utilits.getData(RTXSport.RTXActivity, "sport_api");
    }
    public static String sports() {
        return _PanelURL.setting("sports_url", "https://www.thesportsdb.com/api/v1/json/");
    }
    public static String today_img = "https://i.ibb.co/n8Z02Nfw/tv-today.png";
    public static String today_banner = "https://i.ibb.co/PZLTDvbP/today-sp.png";
    /**
     * Each endpoint is base URL, then key, then path, e.g. with key K it ends in
     * "K/all_sports.php".
     */
    public static String all_sports = sports()+key()+"/all_sports.php";
    public static String all_leagues = sports()+key()+"/all_leagues.php";
    public static String events_nextleague = sports()+key()+"/eventsnextleague.php?id=";
    public static String lookup_league = sports()+key()+"/lookupleague.php?id=";
    public static String lookup_tv = sports()+key()+"/lookuptv.php?id=";
    public static String hot_league = _PanelURL.PanelURL()+"hot.php";
    /**
     * The date is fixed when the class loads, not when the request is made.
     */
    public static String events_tv = sports()+key()+"/eventstv.php?d="+ Utilits.getCurrentDateAndTime();
    /**
     * Has no query string of its own; the calendar screen appends "?d=" and "&s=" fragments.
     */
    public static String calander_event = sports()+key()+"/eventsday.php";
    public static String image_today = "https://i.ibb.co/wZGRsdsx/today.png";
    public static String image_allsport = "https://i.ibb.co/20jNW3gH/sports-shoes-1-svgrepo-com.png";
    public static String image_day = "https://i.ibb.co/fdqwdP8w/day.png";
    public static String image_calander = "https://i.ibb.co/5XJhCpyD/date-alt-calender-svgrepo-com.png";
    public static String image_favorts = "https://i.ibb.co/nqcRgQhx/favorite-round-svgrepo-com.png";
    public static String image_tv = "https://i.ibb.co/4H9C9TQ/tv-svgrepo-com.png";
    public static String image_events = "https://i.ibb.co/3mvQC7Fb/event-svgrepo-com.png";
    public static String image_hot = "https://i.ibb.co/k2CjLV5V/fire.png";


}
