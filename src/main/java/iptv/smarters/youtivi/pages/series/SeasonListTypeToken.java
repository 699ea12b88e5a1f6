/*
 * Captures the generic type List<Season> so Gson can turn a JSON array into Season objects.
 */
package iptv.smarters.youtivi.pages.series;

import iptv.smarters.youtivi.models.Season;

import java.util.List;

class SeasonListTypeToken extends com.google.gson.reflect.TypeToken<List<Season>> {
    public SeasonListTypeToken() {
        super();
    }
}
