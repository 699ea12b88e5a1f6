/*
 * Keeps favourite leagues in a static in-memory list mirrored to favorites.json in the app's files
 * directory. loadFavorites fills the list once until resetInitialization clears the flag, and add
 * and remove change the list and then rewrite the whole file through saveFavorites. Leagues are
 * matched by idLeague alone. Saved entries get a name prefix and a fixed sport label, so leagues
 * read back from the file differ from the objects that were added.
 */
package com.renvavo.ibo4k.sport.utilis;

import android.content.Context;
import android.util.Log;

import com.renvavo.ibo4k.sport.modle.LeaguesPortal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesManager {
    private static final String FAVORITES_FILE = "favorites.json";
    /**
     * Shared by every caller; adding and loading both check the id first, so it holds at most one
     * entry per idLeague.
     */
    private static List<LeaguesPortal> favoriteLeagues = new ArrayList<>();
    private static boolean isInitialized = false; // Flag to track if favorites have been loaded

    public static void addFavoriteLeague(Context context, LeaguesPortal league) {
        // The duplicate check runs first, so the file is rewritten only when the list actually
        // changes.
        if (!isFavoriteLeague(league)) {
            favoriteLeagues.add(league);
            saveFavorites(context);
            Log.d("FavoritesManager", "Added league to favorites: " + league.getNameLeague());
        } else {
            Log.d("FavoritesManager", "League already in favorites: " + league.getNameLeague());
        }
    }

    public static List<LeaguesPortal> getFavoriteLeagues() {
        // Returns a copy, so changing the returned list leaves the stored favourites and the file
        // untouched.
        return new ArrayList<>(favoriteLeagues);
    }

    public static boolean isFavoriteLeague(LeaguesPortal league) {
        for (LeaguesPortal fav : favoriteLeagues) {
            // Only the id is compared; name, sport and alternate name are ignored.
            if (fav.getidLeague() == league.getidLeague()) {
                return true;
            }
        }
        return false;
    }

    public static void loadFavorites(Context context) {
        // After the first load, calls do nothing until resetInitialization, so the file is not
        // re-read even if it has changed.
        if (isInitialized) {
            Log.d("FavoritesManager", "Favorites already loaded, skipping reload.");
            return; // Prevent reloading favorites if already initialized
        }

        // Clearing first means a reload after resetInitialization replaces the list with the file
        // contents instead of appending to it.
        favoriteLeagues.clear(); // Clear Favorites
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, FAVORITES_FILE);
        if (!file.exists()) {
            Log.d("FavoritesManager", "No favorites file found.");
            // A missing file is the normal first-run case and leaves the list empty; the flag
            // stops the check from repeating.
            isInitialized = true;
            return;
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder data = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                data.append(line);
            }
            // Expects an object holding a "leagues" array; a missing array leaves the list empty,
            // and malformed text throws JSONException, which is handled below.
            JSONObject jsonObject = new JSONObject(data.toString());

            JSONArray leaguesArray = jsonObject.optJSONArray("leagues");
            if (leaguesArray != null) {
                for (int i = 0; i < leaguesArray.length(); i++) {
                    JSONObject leagueJson = leaguesArray.getJSONObject(i);
                    // getInt and getString throw if a field is absent, which ends the loop;
                    // leagues read before the bad entry stay in the list.
                    LeaguesPortal league = new LeaguesPortal(
                            leagueJson.getInt("idLeague"),
                            leagueJson.getString("strLeague"),
                            leagueJson.getString("strSport"),
                            leagueJson.getString("strLeagueAlternate")
                    );
                    // Check if the league is already in the list before adding
                    if (!isFavoriteLeague(league)) {
                        favoriteLeagues.add(league);
                    }
                }
            }
            Log.d("FavoritesManager", "Loaded  channels and " + favoriteLeagues.size() + " leagues.");
            isInitialized = true; // Mark as initialized after successful load
        } catch (IOException | JSONException e) {
            Log.e("FavoritesManager", "Error loading favorites: " + e.getMessage());
            // The flag is set on failure too, so a corrupt file is not re-parsed on every call;
            // only resetInitialization allows another attempt.
            isInitialized = true; // Mark as initialized even on error to avoid repeated attempts
        }
    }

    public static void removeFavoriteLeague(Context context, LeaguesPortal league) {
        // Stops at the first match, which is enough because the list holds one entry per id; an
        // unknown id changes nothing and writes no file.
        for (int i = 0; i < favoriteLeagues.size(); i++) {
            if (favoriteLeagues.get(i).getidLeague() == league.getidLeague()) {
                favoriteLeagues.remove(i);
                saveFavorites(context);
                Log.d("FavoritesManager", "Removed league from favorites: " + league.getNameLeague());
                return;
            }
        }
    }

    public static void resetInitialization() {
        isInitialized = false; // Call this when you explicitly want to allow reloading
    }

    /**
     * Rewrites the whole file from the list each time; an empty list writes an empty "leagues"
     * array rather than deleting the file.
     */
    public static void saveFavorites(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray leaguesArray = new JSONArray();

            for (LeaguesPortal league : favoriteLeagues) {
                JSONObject leagueJson = new JSONObject();
                leagueJson.put("idLeague", league.getidLeague());
                // The prefix is added only when the name does not already start with it, so
                // repeated save and load cycles do not stack it. The in-memory object keeps its
                // own name.
                leagueJson.put("strLeague", (league.getNameLeague().startsWith(" \ud83c\udf1f ") ? "" : " \ud83c\udf1f ") + league.getNameLeague());
                // Every saved entry gets this same sport label, whatever its original strSport
                // was.
                leagueJson.put("strSport", "\u2b50 Favorites");
                leagueJson.put("strLeagueAlternate", league.getstrLeagueAlternate());
                leaguesArray.put(leagueJson);
            }
            jsonObject.put("leagues", leaguesArray);

            File filesDir = context.getFilesDir();
            File file = new File(filesDir, FAVORITES_FILE);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // getBytes uses the platform default charset, which is UTF-8 on Android and
                // matches what FileReader uses when the file is loaded.
                fos.write(jsonObject.toString().getBytes());
                Log.d("FavoritesManager", "Favorites saved to: " + file.getAbsolutePath());
            }
        } catch (JSONException | IOException e) {
            Log.e("FavoritesManager", "Error saving favorites: " + e.getMessage());
        }
    }
}
