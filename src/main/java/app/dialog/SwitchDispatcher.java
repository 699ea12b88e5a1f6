/*
 * Routes two-argument callbacks to one of several dialogs, chosen by caseId, with owner cast to
 * that dialog's type. Most cases take an index and a boolean and update the dialog's selection
 * fields. Cases 7 and 9 act at once, dismissing the dialog and passing the index on. The default
 * case instead searches text for delimiter characters held in owner. A caseId paired with an owner
 * of another type fails with a ClassCastException at the cast.
 */
package app.dialog;

import android.graphics.Color;

import app.lists.MultiTypeMediaAdapter;
import checks.NullChecks;
import functions.PairFunction;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.pages.series.SeriesMobilePlayerActivity;
import iptv.smarters.youtivi.pages.series.SeriesMobilePlayerCallback;
import text.StringSearch;
import common.ValuePair;

import java.util.Collections;

public final class SwitchDispatcher implements PairFunction {

    /**
     * Picks the branch in handle and so fixes the type that owner must have.
     */
    public final int caseId;
    public final Object owner;

    public SwitchDispatcher(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object handle(Object t1, Object t2) {
        switch (caseId) {

            case 0: {
                ClearHistoryDialog dialog = (ClearHistoryDialog) owner;
                Integer i = (Integer) t1;
                Boolean isChecked = (Boolean) t2;
                // A true flag removes the item and a false flag adds it, the reverse of case 3;
                // removeAll with a singleton list also drops any duplicates.
                if (isChecked) {
                    if (dialog.selectedItems.contains(dialog.items[i])) {
                        dialog.selectedItems.removeAll(Collections.singletonList(dialog.items[i]));
                    }
                } else if (!dialog.selectedItems.contains(dialog.items[i])) {
                    dialog.selectedItems.add(dialog.items[i]);
                }
                return null;

            }
            case 1: {
                EpisodeListDialog dialog = (EpisodeListDialog) owner;
                EpisodeModel episode = (EpisodeModel) t1;
                int position = (Integer) t2;
                SeriesMobilePlayerCallback callback = dialog.episodeCallback;
                SeriesMobilePlayerActivity activity = callback.activity;
                activity.episodeDialog.dismiss();
                // The episode dialog is dismissed on every choice, but playback is stopped and
                // restarted only when a different episode is picked.
                if (activity.currentEpisode != position) {
                    activity.currentEpisode = position;
                    activity.stopPlayback();
                    activity.playEpisode(activity.currentEpisode);
                }
                return null;
            }
            case 2: {
                ChoiceDialog dialog = (ChoiceDialog) owner;
                Integer i = (Integer) t1;
                Boolean isFocused = (Boolean) t2;
                if (isFocused) {
                    dialog.selectedIndex = i;
                }
                return null;
            }

            case 3: {
                MultiChoiceDialog dialog = (MultiChoiceDialog) owner;
                Integer i = (Integer) t1;
                Boolean isChecked = (Boolean) t2;
                if (isChecked) {
                    if (!dialog.selectedItems.contains(dialog.items[i])) {
                        dialog.selectedItems.add(dialog.items[i]);
                    }
                } else if (dialog.selectedItems.contains(dialog.items[i])) {
                    dialog.selectedItems.removeAll(Collections.singletonList(dialog.items[i]));
                }
                return null;
            }

            case 4: {
                CategorySelectDialog dialog = (CategorySelectDialog) owner;
                Integer i = (Integer) t1;
                Boolean isFocused = (Boolean) t2;
                if (isFocused) {
                    MultiTypeMediaAdapter adapter = dialog.adapter;
                    int selected = dialog.selectedCategory;
                    ((boolean[]) adapter.checked)[selected] ^= true;
                    adapter.notifyItemChanged(selected);
                    dialog.selectedCategory = i;
                }
                return null;
            }

            case 5: {
                LanguageSelectDialog dialog = (LanguageSelectDialog) owner;
                Integer i = (Integer) t1;
                Boolean isFocused = (Boolean) t2;
                if (isFocused) {
                    dialog.selectedIndex = i;
                }
                return null;
            }

            case 6: {
                SelectionDialogFragment dialog = (SelectionDialogFragment) owner;
                Integer i = (Integer) t1;
                Boolean isFocused = (Boolean) t2;
                if (isFocused) {
                    dialog.selectedIndex = i;
                }
                return null;
            }

            case 7: {
                ResolutionDialogFragment dialog = (ResolutionDialogFragment) owner;
                Integer i = (Integer) t1;
                Boolean isFocused = (Boolean) t2;
                if (isFocused) {
                    // Dismisses first, then stores the index and hands it to the listener, so one
                    // focus event both chooses and closes.
                    dialog.dismiss();
                    dialog.selectedIndex = i;
                    dialog.listener.onSelected(i);
                }
                return null;
            }

            case 8: {
                SubtitleColorFragment dialog = (SubtitleColorFragment) owner;
                Integer i = (Integer) t1;
                Boolean isFocused = (Boolean) t2;
                if (isFocused) {
                    dialog.selectedIndex = i;
                    // Focus previews the color at once, taken from the text or background color
                    // table depending on the mode; Color.parseColor throws on a string it cannot
                    // parse.
                    if (dialog.isTextColorMode) {
                        dialog.previewView.setTextColor(Color.parseColor(dialog.colorValues[i]));
                    } else {
                        dialog.previewView.setBackgroundColor(Color.parseColor(dialog.bgColorValues[i]));
                    }
                } else {
                    // When the flag is false, the index is stored as the background choice with no
                    // preview.
                    dialog.selectedBgIndex = i;
                }
                return null;
            }
            case 9: {
                TrackSelectFragment dialog = (TrackSelectFragment) owner;
                Integer i = (Integer) t1;
                Boolean isFocused = (Boolean) t2;
                if (isFocused) {
                    // Same order as case 7, with onIndexSelected as the listener call.
                    dialog.dismiss();
                    dialog.selectedIndex = i;
                    dialog.listener.onIndexSelected(i);
                }
                return null;
            }
            default: {
                // Here owner is the delimiter array, t1 the text and t2 the index where the search
                // starts.
                char[] delimiters = (char[]) owner;
                CharSequence text = (CharSequence) t1;
                int startIndex = (Integer) t2;
                NullChecks.checkParameter(text, "$this$DelimitedRangesSequence");
                int index = StringSearch.indexOfAny(text, delimiters, startIndex, false);
                // Returns the match index with a length of 1, or null when no delimiter remains;
                // for example, text a,b with a comma delimiter from index 0 gives (1, 1).
                return index < 0 ? null : new ValuePair(Integer.valueOf(index), Integer.valueOf(1));
            }
        }
    }
}
