package app.lists;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.renvavo.ibo4k.ibotwake.ibo;

import actions.ConfirmCallback;
import app.dialog.CallbackDispatcher;
import app.dialog.ChannelClickHandler;
import app.dialog.PinEntryFragment;
import app.dialog.SwitchDispatcher;
import app.player.listeners.CreditListener;
import app.player.listeners.MovieListFragment;
import app.api.ApiCallback;
import callbacks.Callback3;
import fragments.FragmentTransactions;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.CastModel;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CatchupModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.MovieCreditModel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.Season;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.pages.MenuAdapter;
import iptv.smarters.youtivi.pages.MenuItem;
import iptv.smarters.youtivi.pages.PageCallbacks;
import iptv.smarters.youtivi.pages.movie.MovieCreditActivity;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;
import iptv.smarters.youtivi.pages.series.SeasonSelectionFunction;
import iptv.smarters.youtivi.pages.series.SeriesFragment;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;
import media.MediaItemCallback;
import players.ExternalPlayerInfo;
import utils.DateTimeUtils;

import java.io.Serializable;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object item;
    public final RecyclerView.Adapter owner;

    public ClickHandler(RecyclerView.Adapter owner, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    public ClickHandler(RecyclerView.Adapter owner, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MultiTypeMediaAdapter a0 = (MultiTypeMediaAdapter) owner;
                CastModel castItem = (CastModel) item;
                ((CallbackDispatcher) a0.listener).dispatch(castItem, position, true);
                break;

            case 1:
                CatchupDateAdapter a1 = (CatchupDateAdapter) owner;
                CatchupModel dateItem = (CatchupModel) item;
                int prev1 = a1.selectedPosition;
                a1.selectedPosition = position;
                if (prev1 != -1) {
                    a1.notifyItemChanged(prev1);
                }
                a1.notifyItemChanged(a1.selectedPosition);
                a1.listener.dispatch(dateItem, position, true);
                break;

            case 2:
                EpisodeAdapter a2 = (EpisodeAdapter) owner;
                EpisodeModel episodeItem = (EpisodeModel) item;
                a2.listener.dispatch(episodeItem, position, true);
                break;

            case 3:
                PlayerEpisodeAdapter a3 = (PlayerEpisodeAdapter) owner;
                EpisodeModel episodeItem2 = (EpisodeModel) item;
                ((CallbackDispatcher) a3.callback).dispatch(episodeItem2, position, true);
                break;

            case 4:
                CatalogAdapter a4 = (CatalogAdapter) owner;
                MovieCreditModel creditItem = (MovieCreditModel) item;
                int prev2 = a4.selectedPosition;
                a4.selectedPosition = position;
                a4.notifyItemChanged(prev2);
                a4.notifyItemChanged(a4.selectedPosition);
                CreditListener creditListener = (CreditListener) a4.listener;
                MovieCreditActivity activity = creditListener.activity;
                activity.showCredit(creditItem);
                break;

            case 5:
                PlayerEpisodeAdapter a5 = (PlayerEpisodeAdapter) owner;
                EpisodeModel episodeItem3 = (EpisodeModel) item;
                ((SwitchDispatcher) a5.callback).handle(episodeItem3, position);
                break;

            case 6:
                CatalogAdapter a6 = (CatalogAdapter) owner;
                CatchUpEpg catchupItem = (CatchUpEpg) item;
                ((Callback3) a6.listener).dispatch(catchupItem, position, true);
                break;

            case 7:
                CatchUpCategoryAdapter a7 = (CatchUpCategoryAdapter) owner;
                CategoryModel categoryItem = (CategoryModel) item;
                int prev3 = a7.selectedPosition;
                a7.selectedPosition = position;
                a7.notifyItemChanged(prev3);
                a7.notifyItemChanged(a7.selectedPosition);
                a7.listener.dispatch(categoryItem, position, true);
                break;

            case 8:
                CatalogAdapter a8 = (CatalogAdapter) owner;
                EPGChannel epgItem = (EPGChannel) item;
                int prev4 = a8.selectedPosition;
                a8.selectedPosition = position;
                a8.notifyItemChanged(prev4);
                a8.notifyItemChanged(a8.selectedPosition);
                ((ChannelClickHandler) a8.listener).onChannelAction(epgItem, position, true, false);
                break;

            case 9:
                MultiTypeMediaAdapter a9 = (MultiTypeMediaAdapter) owner;
                EPGChannel channelItem = (EPGChannel) item;
                ((MediaItemCallback) a9.listener).dispatch(channelItem, position, true);
                break;

            case 10:
                MultiTypeMediaAdapter a10 = (MultiTypeMediaAdapter) owner;
                SeriesModel seriesItem = (SeriesModel) item;
                ((MediaItemCallback) a10.listener).dispatch(seriesItem, position, true);
                break;

            case 11:
                CategoryAdapter a11 = (CategoryAdapter) owner;
                CategoryModel catItem2 = (CategoryModel) item;
                int prev5 = a11.selectedPosition;
                a11.selectedPosition = position;
                a11.notifyItemChanged(prev5);
                a11.notifyItemChanged(a11.selectedPosition);
                a11.listener.dispatch(catItem2, position, true);
                break;

            case 12:
                MultiTypeMediaAdapter a12 = (MultiTypeMediaAdapter) owner;
                MovieModel movieItem = (MovieModel) item;
                ((MediaItemCallback) a12.listener).dispatch(movieItem, position, true);
                break;

            case 13:
                CatalogAdapter a13 = (CatalogAdapter) owner;
                Season seasonItem = (Season) item;
                int prev6 = a13.selectedPosition;
                a13.selectedPosition = position;
                if (prev6 != -1) {
                    a13.notifyItemChanged(prev6);
                }
                a13.notifyItemChanged(a13.selectedPosition);
                ((SeasonSelectionFunction) a13.listener).dispatch(seasonItem, position, true);
                break;

            case 14:
                ContentListAdapter a14 = (ContentListAdapter) owner;
                SeriesModel seriesItem2 = (SeriesModel) item;
                int prev7 = a14.selectedPosition;
                a14.selectedPosition = position;
                a14.notifyItemChanged(prev7);
                a14.notifyItemChanged(position);

                SeriesListFragment seriesFragment = (SeriesListFragment) ((PageCallbacks) a14.host).target;
                seriesFragment.selectedPositions[1] = position;

                String season = seriesFragment.preferences.isM3uMode()
                        ? seriesItem2.getCategory_name()
                        : DateTimeUtils.getSeriesCategoryName(seriesItem2.getCategory_id());

                SeriesFragment seasonFragment = SeriesFragment.newInstance(
                        seriesItem2.getName(),
                        seriesItem2.getSeries_id(),
                        season,
                        seriesFragment.mainActivity
                );

                androidx.fragment.app.FragmentManager fm = seriesFragment.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
                tx.replace(R.id.fragment_container, seasonFragment, null);
                tx.addToBackStack(null);
                tx.commit();
                break;

            case 15:
                ContentListAdapter a15 = (ContentListAdapter) owner;
                MovieModel movieModelItem = (MovieModel) item;
                int prev8 = a15.selectedPosition;
                a15.selectedPosition = position;
                a15.notifyItemChanged(prev8);
                a15.notifyItemChanged(a15.selectedPosition);

                ApiCallback movieApi = (ApiCallback) a15.host;
                MovieListFragment movieList = (MovieListFragment) movieApi.host;

                int[] pos = movieList.selectedPositions;
                int page = pos[0];

                // Only the first pages check for locked adult categories
                boolean isSpecialPage = page <= 1;
                if (isSpecialPage) {
                    String lowerName = movieModelItem.getCategory_name().toLowerCase();
                    String catIdLower = movieModelItem.getCategory_id();
                    boolean flag = false;

                    if (movieList.preferences.isM3uMode()) {
                        flag = lowerName.contains("xxx") ||
                                lowerName.contains("porn") ||
                                lowerName.contains("adult");
                    } else {
                        if (AdultIds.vodIds.contains(catIdLower)) {
                            flag = true;
                        }
                    }

                    if (flag) {
                        androidx.fragment.app.FragmentManager fm2 = movieList.getChildFragmentManager();
                        androidx.fragment.app.FragmentTransaction tx2 = FragmentTransactions.beginTransaction(fm2, fm2);
                        androidx.fragment.app.Fragment old = fm2.findFragmentByTag("fragment_lock");

                        if (old != null) {
                            FragmentTransactions.removeFragment(tx2, old, null, false);
                            return;
                        }

                        PinEntryFragment pinFrag = PinEntryFragment.newInstance(movieList.preferences.getParentalPin());
                        pinFrag.listener = new ConfirmCallback(movieList, position, movieModelItem, 5);
                        pinFrag.show(fm2, "fragment_lock");
                        return;
                    }
                }

                movieList.selectedPositions[1] = position;
                CategoryModel catTag = (CategoryModel) movieList.categories.get(movieList.selectedPositions[0]);

                if (catTag.getId().equalsIgnoreCase("resume_id")) {
                    AppPreferences prefs = movieList.preferences;

                    int mode = 0;
                    try {
                        mode = ((SharedPreferences) prefs.sharedPreferences).getInt("external_player", 0);
                    } catch (Exception ignored) {
                    }

                    String videoUrl = movieList.preferences.isM3uMode()
                            ? movieModelItem.getUrl()
                            : LocaleHelper.buildStreamUrl(
                            movieList.preferences.getServerUrl(),
                            movieList.preferences.getUsername(),
                            movieList.preferences.getPassword(),
                            movieModelItem.getStream_id(),
                            movieModelItem.getExtension()
                    );

                    switch (mode) {
                        case 0:
                            Intent i;
                            Context ctx = movieList.getContext();
                            boolean isTv = LocaleHelper.isTvDevice(ctx);

                            if (isTv) {
                                i = new Intent(movieList.getContext(), MoviePlayerActivity.class);
                            } else {
                                i = new Intent(movieList.getContext(), MovieMobilePlayerActivity.class);
                            }

                            i.putExtra("name", movieModelItem.getName());
                            i.putExtra("stream_id", movieModelItem.getStream_id());
                            i.putExtra("description", "");
                            i.putExtra(
                                    "category_name",
                                    movieList.preferences.isM3uMode()
                                            ? movieModelItem.getCategory_name()
                                            : DateTimeUtils.getMovieCategoryName(movieModelItem.getCategory_id())
                            );
                            movieList.startActivity(i);
                            break;

                        case 1:
                            String pkg = DateTimeUtils.findVlcPackage(movieList.getContext());
                            if (pkg == null) {
                                movieList.showPlayerMissing(1);
                                break;
                            }

                            Uri uri = Uri.parse(videoUrl);
                            Intent i2 = new Intent(Intent.ACTION_VIEW);
                            i2.setPackage("org.videolan.vlc");
                            i2.setDataAndTypeAndNormalize(uri, "video/*");
                            i2.putExtra("title", movieModelItem.getName());
                            i2.putExtra("from_start", true);
                            i2.putExtra("position", 90000L);
                            i2.setComponent(new ComponentName(
                                    "org.videolan.vlc",
                                    "org.videolan.vlc.gui.video.VideoPlayerActivity"
                            ));
                            movieList.startActivity(i2);
                            break;

                        case 2:
                            ExternalPlayerInfo ext = DateTimeUtils.getMxPlayer(movieList.getContext());
                            if (ext != null) {
                                String extPkg = ext.packageName;
                                String extClass = ext.activityName;
                                try {
                                    Uri uri2 = Uri.parse(videoUrl);
                                    Intent i3 = new Intent(Intent.ACTION_VIEW);
                                    i3.setPackage(extPkg);
                                    i3.setClassName(extPkg, extClass);
                                    i3.setDataAndType(uri2, "application/x-mpegURL");
                                    movieList.startActivity(i3);
                                } catch (ActivityNotFoundException ignored) {
                                    movieList.showPlayerMissing(2);
                                }
                            } else {
                                movieList.showPlayerMissing(2);
                            }
                            break;
                    }
                } else {
                    MovieListFragment.openMovie(movieList, movieModelItem);
                }
                break;

            case 16:
                MenuAdapter a16 = (MenuAdapter) owner;
                MenuItem menuItem = (MenuItem) item;
                CallbackDispatcher dispatcher = a16.listener;

                if (position != 8) {
                    dispatcher.dispatch(position, menuItem, true);
                } else {
                    ibo.OpenActivity_without_contex(
                            "iptv.smarters.youtivi.pages.futebol.FutebolActivity"
                    );
                }
                break;

            default:
                MenuAdapter a17 = (MenuAdapter) owner;
                MenuItem menu2 = (MenuItem) item;
                CallbackDispatcher dispatch2 = a17.listener;

                if (position != 6) {
                    dispatch2.dispatch(position, menu2, true);
                    a17.selectedKey = menu2.key;
                    a17.notifyDataSetChanged();
                } else {
                    ibo.OpenActivity_without_contex(
                            "iptv.smarters.youtivi.pages.futebol.FutebolActivity"
                    );
                }
                break;
        }
    }
}
