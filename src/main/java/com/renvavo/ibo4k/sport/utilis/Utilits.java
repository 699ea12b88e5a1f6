/*
 * Static helpers plus public static lists that hold sports data shared between screens. It
 * converts UTC timestamps into local date and time strings and reads and writes strings in the
 * "RTXRebrand" SharedPreferences. It also resolves resources by name, maps sport labels, starts
 * activities by class name and builds an event's channel dialog. Whatever fills the lists decides
 * what getSportIconByName and showchannelDialog see.
 */
package com.renvavo.ibo4k.sport.utilis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import iptv.smarters.youtivi.R;
import com.renvavo.ibo4k.sport.modle.CalanderDatePortal;
import com.renvavo.ibo4k.sport.modle.CanalderEventportal;
import com.renvavo.ibo4k.sport.modle.ChannelAdapter;
import com.renvavo.ibo4k.sport.modle.ChannelPortal;
import com.renvavo.ibo4k.sport.modle.EventPortal;
import com.renvavo.ibo4k.sport.modle.LeaguesPortal;
import com.renvavo.ibo4k.sport.modle.SportPortal;
import com.renvavo.ibo4k.sport.modle.SportPortalcalander;
import com.renvavo.ibo4k.sport.modle.TVEventPortal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utilits {
    /**
     * getSportIconByName searches this list; the size of Channelname sets the channel dialog's
     * header text.
     */
    public static ArrayList<SportPortal> Sportname = new ArrayList<>();
    public static ArrayList<CalanderDatePortal> Calanderdate = new ArrayList<>();
    public static ArrayList<CanalderEventportal> CalandermEvent = new ArrayList<>();
    public static ArrayList<SportPortalcalander> Sportnamecalander = new ArrayList<>();
    public static ArrayList<LeaguesPortal> Leaguesname = new ArrayList<>();
    public static ArrayList<EventPortal> Eventname = new ArrayList<>();
    public static ArrayList<ChannelPortal> Channelname = new ArrayList<>();
    public static ArrayList<TVEventPortal> TVEventname = new ArrayList<>();
    /**
     * These are passed as the type argument of getIdentifier in getIDS.
     */
    public static String type_layout = "layout";
    public static String type_ids = "id";
    public static String type_drawable = "drawable";

    /**
     * Parses the "T"-separated form in UTC and returns the local date and 12-hour time, so
     * 18:30:00 UTC becomes 08:30 PM in a UTC+2 zone. On a parse failure it returns two empty
     * strings rather than null.
     */
    public static String[] convertUTCToLocalDateAndTime(String utcDateTime) {
        try {

            // New formatters are made on each call, so concurrent callers share no
            // SimpleDateFormat state.
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // parse reads from the start and ignores trailing text, so a zone suffix after the
            // seconds is accepted, but a space in place of the T fails.
            Date date = utcFormat.parse(utcDateTime);


            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getDefault());
            String localDate = dateFormat.format(date);


            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
            timeFormat.setTimeZone(TimeZone.getDefault());
            String localTime = timeFormat.format(date);

            return new String[]{localDate, localTime};
        } catch (ParseException e) {
            e.printStackTrace();
            return new String[]{"", ""};
        }
    }

    /**
     * Same conversion for the space-separated form, but it returns null on a parse failure, not
     * empty strings.
     */
    public static String[] convertUTCToLocalDateTime(String utcDateTime) {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // Set to UTC zone

        try {
            // Parse UTC date string to a Date object
            Date date = utcFormat.parse(utcDateTime);

            // Create local date format for the local date
            SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Log.d("test date", "convertUTCToLocalDateTime: " + localDateFormat);
            localDateFormat.setTimeZone(TimeZone.getDefault()); // Set to device's default time zone


            // Create local time format for 12-hour format
            SimpleDateFormat localTimeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            localTimeFormat.setTimeZone(TimeZone.getDefault()); // Set to device's default time zone


            // Format and return the local date and time
            return new String[]{localDateFormat.format(date), localTimeFormat.format(date)};
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null; // Return null if parsing fails
    }

    /**
     * Tries the T form first, where an empty date means parsing failed, then falls back to the
     * space form, which can return null. A valid T-form input is parsed twice.
     */
    public static String[] converttime(String time) {
        if (Utilits.convertUTCToLocalDateAndTime(time)[0].equals("")) {

            return Utilits.convertUTCToLocalDateTime(time);
        } else {

            return Utilits.convertUTCToLocalDateAndTime(time);

        }
    }

    /**
     * Returns only today's date as yyyy-MM-dd in the device time zone, with no time part.
     */
    public static String getCurrentDateAndTime() {
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        return dateFormat.format(currentDate);
    }

    public static String getData(Activity context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("RTXRebrand", Context.MODE_PRIVATE);
        // A missing key returns the literal "Default Name" rather than null, so callers reading a
        // URL get that text when nothing was saved.
        return prefs.getString(key, "Default Name"); // "Default Name" is returned if key is not found
    }

    /**
     * getIdentifier returns 0 when no resource has that name and type, and callers receive that 0
     * unchanged.
     */
    public static int getIDS(String name, Context context, String type) {
        return context.getResources()
                .getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Matching ignores case and the first match wins; null or empty input and an unmatched name
     * all return null.
     */
    public static String getSportIconByName(String sportName) {
        // Check for null or empty input to avoid unnecessary processing
        if (sportName == null || sportName.isEmpty()) {

            Log.e("RTXSport", "Sport name is null or empty");
            return null; // Return null if input is invalid
        }

        // Iterate through the Sportname list to find a match based on Sportname
        for (SportPortal sport : Utilits.Sportname) {
            // Check for null Sportname in the sport object to prevent NullPointerException
            if (sport.getSportname() != null && sport.getSportname().equalsIgnoreCase(sportName)) {
                // Return the Sporticon if a match is found
                return sport.getSporticon();
            }
        }

        // Log a warning if no matching sport is found and return null
        Log.w("RTXSport", "No Sporticon found for Sportname: " + sportName);
        return null; // Return null if no match is found
    }

    /**
     * Maps the all-sports, favorites and hot-leagues labels to short markers, with all-sports
     * mapping to an empty string; any other label is returned unchanged, and a null argument
     * throws.
     */
    public static String getSportname(String sportname) {

        if (sportname.equals("\uD83C\uDF1F All Sports")) {
            return "";
        } else if (sportname.equals("\u2b50 Favorites")) {
            return " \u2b50";
        } else if (sportname.equals("\uD83D\uDD25 Hot Leagues")) {
            return "\uD83D\uDD25";
        }
        return sportname;
    }

    /**
     * The class is found by reflection; an unknown name is only logged, and the calling activity
     * stays open in either case.
     */
    public static void openActivitywithoutfinish(Activity context, String actname) {
        Class<?> activityClass = null;
        try {
            activityClass = Class.forName(actname);
            Intent intent = new Intent(context, activityClass);


            context.startActivity(intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(Activity context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("RTXRebrand", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply writes to disk in the background, but getData in the same process sees the new
        // value at once.
        editor.apply();
    }

    /**
     * Fills the channel_lookup layout with an event's title, league, converted time and logo, plus
     * a banner image and the given channel grid, and shows it centred in a transparent dialog.
     */
    public static void showchannelDialog(Activity context,
                                         ChannelAdapter channelAdapternew,
                                         String title, String league, String time, String pic) {


        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(Utilits.getIDS("channel_lookup",
                context, Utilits.type_layout), null);
        String localdatetime;
        String localtime;
        String channel;
        String[] eventDateTime=Utilits.converttime(time);
        // The fallback parser can return null, so empty strings are used to keep the indexing
        // below from throwing.
        if (eventDateTime == null) {
            eventDateTime = new String[]{"", ""};
        }
        localdatetime=eventDateTime[0];
        localtime=eventDateTime[1];
        // Find the TextView in the layout
        TextView eventname = dialogView.findViewById(Utilits.getIDS("event_name",
                context, Utilits.type_ids));
        TextView eventLeague = dialogView.findViewById(Utilits.getIDS("event_league",
                context, Utilits.type_ids));
        TextView tvchannel = dialogView.findViewById(Utilits.getIDS("tv_channel",
                context, Utilits.type_ids));
        TextView eventDate = dialogView.findViewById(Utilits.getIDS("event_date",
                context, Utilits.type_ids));
        TextView eventTime = dialogView.findViewById(Utilits.getIDS("event_time",
                context, Utilits.type_ids));
        ImageView event_logo = dialogView.findViewById(Utilits.getIDS("event_logo",
                context, Utilits.type_ids));
        ImageView bottombnr = dialogView.findViewById(Utilits.getIDS("bottombnr",
                context, Utilits.type_ids));
        GridView channel_list = dialogView.findViewById(Utilits.getIDS("channe_lst",
                context, Utilits.type_ids));


        // The header reads the static Channelname list, not channelAdapternew, so the two agree
        // only when the caller filled both from the same data.
        if (Utilits.Channelname.size() <= 0) {
            channel = "There are currently no channel details.";
        } else {
            channel = "Channels showing this event";

        }

        tvchannel.setText(channel);
        // Set the event name in the TextView
        eventname.setText(title);
        eventLeague.setText(league);
        eventDate.setText("\ud83d\udcc5 Local Date: " + localdatetime
                + " | \u231a Local Time: "
                + localtime + "");
        eventTime.setText("\ud83d\uddd3\ufe0f UTC Date and Time :" + time);
        // The tag is set before the loader starts, so ImageLoader's tag check passes when the
        // image arrives.
        event_logo.setTag(pic);
        new ImageLoader(context, event_logo).execute(pic);
        // With no saved banner this is "Default Name", which fails as a URL, so the loader shows
        // its fallback drawable.
        String Bottom_banner = getData(context, "bottom_banner");
        bottombnr.setTag(Bottom_banner);
        new ImageLoader(context, bottombnr).execute(Bottom_banner);

        channel_list.setAdapter(channelAdapternew);
        channel_list.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        // Create the AlertDialog with custom styling
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Set dialog position
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        layoutParams.x = 0;
        layoutParams.y = 0;
        dialog.getWindow().setAttributes(layoutParams);

        // Show the dialog
        dialog.show();


    }


}
