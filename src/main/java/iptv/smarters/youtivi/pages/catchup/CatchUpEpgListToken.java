/*
 * Holds the generic type List<CatchUpEpg> so Gson can turn a JSON array into catch-up guide
 * entries.
 */
package iptv.smarters.youtivi.pages.catchup;

import iptv.smarters.youtivi.models.CatchUpEpg;

import java.util.List;

public class CatchUpEpgListToken extends com.google.gson.reflect.TypeToken<List<CatchUpEpg>> {
    public CatchUpEpgListToken() {

    }
}
