/*
 * Handles asynchronous results, dispatched on kind. Kind 0 fills a MovieInfoFragment from a
 * MovieInfoResponse: backdrops, poster, trailer button state, text fields and the rating icon. It
 * also sends a credits request whose reply goes to CastCallback. Kind 1 renders one element for a
 * BaseCollection's text form. Any other kind fills a SeriesFragment from an InfoSerie and then
 * loads its seasons, or blanks the screen and shows a toast when the result is null. Each branch
 * writes straight into the owner's fields and view binding, so the owner needs a live binding when
 * invoke runs.
 */
package app.player.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.InfoSerie;
import iptv.smarters.youtivi.models.MovieInfo;
import iptv.smarters.youtivi.models.MovieInfoResponse;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.pages.series.SeriesFragment;
import iptv.smarters.youtivi.pages.series.SeriesScrollRunnable;

import java.util.ArrayList;

import app.collections.BaseCollection;
import app.functions.ValueFunction;
import api.ApiClient;
import fragments.FragmentTransactions;
import utils.DateTimeUtils;

public final class ResultCallback implements ValueFunction {
    public final int kind;
    /**
     * Cast to MovieInfoFragment, BaseCollection or SeriesFragment according to kind, so the two
     * must be paired correctly at construction.
     */
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        // Starts at 1, the index the second switch maps to the R icon. The "R" case leaves it
        // untouched, so 1 stands for R.
        int ratingIndex = 1;
        switch (this.kind) {
            case 0:
                MovieInfoFragment fragment = (MovieInfoFragment) this.owner;
                MovieInfoResponse response = (MovieInfoResponse) arg;
                // The switcher advances before the null check, so the view changes for both
                // outcomes.
                fragment.binding.contentSwitcher.showNext();
                // A null response clears the fragment's movie details and returns; nothing below
                // runs.
                if (response == null) {
                    fragment.clearMovieInfo();
                    return null;
                }
                fragment.movieInfo = response;
                MovieInfo info = response.getInfo();
                MovieModel movie = fragment.movie;
                ArrayList<String> imageUrls = new ArrayList<>();
                // Image priority is the whole backdrop list, then the big cover, then the movie
                // image. With no info at all the stream icon is used. If info exists but all three
                // sources are empty, the list stays empty.
                if (info != null) {
                    if (info.getBackdropPath() != null && !info.getBackdropPath().isEmpty()) {
                        imageUrls.addAll(info.getBackdropPath());
                    } else if (info.getCoverBig() != null && !info.getCoverBig().isEmpty()) {
                        imageUrls.add(info.getCoverBig());
                    } else if (info.getMovieImage() != null && !info.getMovieImage().isEmpty()) {
                        imageUrls.add(info.getMovieImage());
                    }
                } else {
                    imageUrls.add(movie.getStreamIcon());
                }
                // Replaces the list that kind 0 of BackdropRunnable rotates through, so the first
                // URL shown here is where the rotation starts from.
                fragment.backdropUrls = imageUrls;
                // Images load only while a context is attached. The first URL is shown at once, or
                // the default poster when there are no URLs.
                if (fragment.getContext() != null) {
                    if (!imageUrls.isEmpty()) {
                        com.bumptech.glide.Glide.with(fragment.getContext()).load(imageUrls.get(0)).into(fragment.binding.thumbImage);
                    } else {
                        fragment.binding.thumbImage.setImageResource(R.drawable.default_poster);
                    }
                }
                // The poster loads through Realm's application context rather than the fragment's.
                // It is sized to 900 by 1600, center-cropped and given 40 px rounded corners.
                Glide.with(io.realm.Realm.getApplicationContext()).load(movie.getStreamIcon()).placeholder(R.drawable.no_image_credit_header).error(R.drawable.no_image_credit).override(900, 1600).transform(new CenterCrop(), new RoundedCorners(40)).into(fragment.binding.badgeImage);
                // The favorite state is copied from the movie model before updateFavoriteIcon
                // draws it.
                fragment.isFavorite = movie.isIs_favorite();
                fragment.updateFavoriteIcon();
                fragment.binding.arrowImage.setVisibility(View.VISIBLE);
                fragment.binding.nameText.setText(movie.getName());
                // Everything below needs info. When info is null, the screen keeps only the
                // backdrop, poster, name and favorite state set above.
                if (info != null) {
                    String youtube_trailer = info.getYoutube_trailer();
                    // A null or empty trailer makes cancelButton unfocusable and unclickable,
                    // including in touch mode, and gives it the disabled background.
                    boolean noTrailer = youtube_trailer == null || youtube_trailer.isEmpty();
                    fragment.binding.cancelButton.setFocusable(!noTrailer);
                    fragment.binding.cancelButton.setClickable(!noTrailer);
                    fragment.binding.cancelButton.setFocusableInTouchMode(!noTrailer);
                    fragment.binding.cancelButton.setBackgroundResource(noTrailer ? R.drawable.bg_trailer_disabled : R.drawable.bg_trailer_button);
                    fragment.binding.detailText.setText(info.getPlot());
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        // Removing before posting leaves one queued copy of the self-reposting
                        // scroll runnable, so a repeated result does not start a second parallel
                        // loop.
                        BackdropRunnable runnable = fragment.scrollRunnable;
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            fragment.handler.post(fragment.scrollRunnable);
                        }
                    }
                    // getGenre is read without a null check, so info is expected to carry a genre
                    // string, possibly an empty one, which hides the toolbar.
                    if (info.getGenre().isEmpty()) {
                        fragment.binding.toolbarLayout.setVisibility(View.GONE);
                    } else {
                        fragment.binding.toolbarLayout.setVisibility(View.VISIBLE);
                        fragment.binding.statusText.setText(info.getGenre());
                    }
                    // The year is the text before the first '-'; for example "2019-05-03" gives
                    // "2019". A null date or one starting with '-' leaves the field blank.
                    fragment.binding.hintText.setText((info.getReleasedate() == null || info.getReleasedate().split("-")[0].isEmpty()) ? "" : info.getReleasedate().split("-")[0]);
                    // "01:45:00" splits into three parts and shows "1h 45m", because parseInt
                    // drops leading zeros and the seconds are ignored. With two or fewer parts,
                    // such as "105 min", the raw duration is shown as it is.
                    String[] split = info.getDuration() != null ? info.getDuration().split(":") : new String[0];
                    if (split.length > 2) {
                        DateTimeUtils.applyText(fragment.binding.errorText, Integer.parseInt(split[0]) + "h " + Integer.parseInt(split[1]) + "m");
                    } else {
                        DateTimeUtils.applyText(fragment.binding.errorText, info.getDuration());
                    }
                    DateTimeUtils.applyText(fragment.binding.subtitleText, info.getAge());
                    DateTimeUtils.applyText(fragment.binding.loadingText, info.getRating());
                    DateTimeUtils.applyText(fragment.binding.titleText, info.getActors());
                    DateTimeUtils.applyText(fragment.binding.clockText, info.getDirector());
                    // A null MPAA rating hides the logo; any non-null rating shows some icon.
                    if (info.getRatingMpaa() == null) {
                        fragment.binding.logoImage.setVisibility(View.GONE);
                    } else {
                        ImageView imageView = fragment.binding.logoImage;
                        String ratingMpaa = info.getRatingMpaa();
                        int iconRes = R.drawable.ic_rating_unknown;
                        if (ratingMpaa != null) {
                            // Known ratings map to indexes 0 to 9, and the second switch turns
                            // each index into its drawable; for example "TV-14" gives 6, then
                            // ic_rating_tv14. Unlisted strings get -1, which matches no case and
                            // keeps ic_rating_unknown.
                            switch (ratingMpaa) {
                                case "G":
                                    ratingIndex = 0;
                                    break;
                                case "PG":
                                    ratingIndex = 2;
                                    break;
                                case "TV-G":
                                    ratingIndex = 3;
                                    break;
                                case "NC-17":
                                    ratingIndex = 4;
                                    break;
                                case "PG-13":
                                    ratingIndex = 5;
                                    break;
                                case "TV-14":
                                    ratingIndex = 6;
                                    break;
                                case "TV-MA":
                                    ratingIndex = 7;
                                    break;
                                case "TV-PG":
                                    ratingIndex = 8;
                                    break;
                                case "TV-Y7":
                                    ratingIndex = 9;
                                    break;
                                case "R":
                                    break;
                                default:
                                    ratingIndex = -1;
                                    break;
                            }
                            switch (ratingIndex) {
                                case 0:
                                    iconRes = R.drawable.ic_rating_g;
                                    break;
                                case 1:
                                    iconRes = R.drawable.ic_rating_r;
                                    break;
                                case 2:
                                    iconRes = R.drawable.ic_rating_pg;
                                    break;
                                case 3:
                                    iconRes = R.drawable.ic_rating_tv_g;
                                    break;
                                case 4:
                                    iconRes = R.drawable.ic_rating_nc17;
                                    break;
                                case 5:
                                    iconRes = R.drawable.ic_rating_pg13;
                                    break;
                                case 6:
                                    iconRes = R.drawable.ic_rating_tv14;
                                    break;
                                case 7:
                                    iconRes = R.drawable.ic_rating_tv_ma;
                                    break;
                                case 8:
                                    iconRes = R.drawable.ic_rating_tv_pg;
                                    break;
                                case 9:
                                    iconRes = R.drawable.ic_rating_tv_y7;
                                    break;
                            }
                        }
                        imageView.setImageResource(iconRes);
                    }
                    // getTmdb_id is read without a null check. An empty id skips the credits
                    // request and leaves fragment.tmdbId as it was.
                    if (!info.getTmdb_id().isEmpty()) {
                        fragment.tmdbId = info.getTmdb_id();
                        AppInfoModel appInfoModel = fragment.appData.getAppInfo();
                        // The relative path is "<id>/credits?api_key=<key>", with the key taken
                        // from the app info that SearchResultHandler reloads. The base URL comes
                        // from _PanelURL.setting for "tmdb_url".
                        String creditsPath = fragment.tmdbId + "/credits?api_key=" + appInfoModel.getTmdbKey();
                        // The request runs asynchronously, and CastCallback later fills the cast
                        // list or empties it on failure.
                        ApiClient.create(_PanelURL.setting("tmdb_url", AdultIds.tmdbUrl)).getCredits(creditsPath).enqueue(new CastCallback(fragment));
                    }
                    // Focus moves to searchButton only when info was present.
                    fragment.binding.searchButton.requestFocus();
                }
                return null;
            case 1:
                // A collection that appears among its own elements is written as the "(this
                // Collection)" marker instead of being formatted again, which would recurse
                // endlessly.
                return arg == ((BaseCollection) this.owner) ? "(this Collection)" : String.valueOf(arg);
            default:
                SeriesFragment seriesFragment = (SeriesFragment) this.owner;
                InfoSerie infoSerie = (InfoSerie) arg;
                // Series results step the switcher back, before the null check, so both outcomes
                // change the view.
                seriesFragment.binding.contentSwitcher.showPrevious();
                if (infoSerie != null) {
                    seriesFragment.seriesInfo = infoSerie;
                    SeriesModel seriesModel = seriesFragment.seriesModel;
                    ArrayList imageUrls2 = new ArrayList();
                    // Backdrops are gathered only when the series model is set: the info's
                    // backdrop list first, then the model image, then the stream icon. getInfo()
                    // and getBackdrop_path() are read without null checks.
                    if (seriesModel != null) {
                        imageUrls2.addAll(infoSerie.getInfo().getBackdrop_path());
                        if (imageUrls2.isEmpty()) {
                            if (seriesModel.getImage() == null || seriesModel.getImage().isEmpty()) {
                                if (seriesModel.getStream_icon() != null && !seriesModel.getStream_icon().isEmpty()) {
                                    imageUrls2.add(seriesModel.getStream_icon());
                                }
                            } else {
                                imageUrls2.add(seriesModel.getImage());
                            }
                        }
                    }
                    // With no model the list stays empty, so the default poster is shown below.
                    seriesFragment.backdropUrls = imageUrls2;
                    if (seriesFragment.getContext() != null) {
                        if (!imageUrls2.isEmpty()) {
                            com.bumptech.glide.Glide.with(seriesFragment.getContext()).load((String) imageUrls2.get(0)).into(seriesFragment.binding.backdropImage);
                        } else {
                            seriesFragment.binding.backdropImage.setImageResource(R.drawable.default_poster);
                        }
                    }
                    // The loading view is hidden whether or not a model exists.
                    seriesFragment.binding.loadingView.setVisibility(View.GONE);
                    if (seriesModel != null) {
                        seriesFragment.isFavorite = seriesModel.isIs_favorite();
                        seriesFragment.updateFavoriteIcon();
                        // The poster goes through Realm's application context, sized to 900 by
                        // 1350 with the same crop and 40 px corners as the movie badge.
                        Glide.with(io.realm.Realm.getApplicationContext()).load(seriesModel.getStream_icon()).placeholder(R.drawable.no_image_credit_header).error(R.drawable.no_image_credit).override(900, 1350).transform(new CenterCrop(), new RoundedCorners(40)).into(seriesFragment.binding.posterImage);
                        seriesFragment.binding.nameText.setText(seriesModel.getName());
                        seriesFragment.binding.plotText.setText(seriesModel.getPlot());
                        Handler handler2 = seriesFragment.handler;
                        if (handler2 != null) {
                            // The same remove-then-post step as the movie branch, which keeps a
                            // single queued backdrop runnable.
                            SeriesScrollRunnable runnable2 = seriesFragment.backdropRunnable;
                            if (runnable2 != null) {
                                handler2.removeCallbacks(runnable2);
                                seriesFragment.handler.post(seriesFragment.backdropRunnable);
                            }
                        }
                        if (seriesModel.getGenre().isEmpty()) {
                            seriesFragment.binding.genreLayout.setVisibility(View.GONE);
                        } else {
                            seriesFragment.binding.genreLayout.setVisibility(View.VISIBLE);
                            seriesFragment.binding.genreText.setText(seriesModel.getGenre());
                        }
                        // The year is the text before the first '-', passed with " •" to
                        // FragmentTransactions.appendToString. A null date or empty year leaves
                        // the field blank.
                        seriesFragment.binding.yearText.setText((seriesModel.getReleaseDate() == null || seriesModel.getReleaseDate().split("-")[0].isEmpty()) ? "" : FragmentTransactions.appendToString(new StringBuilder(), seriesModel.getReleaseDate().split("-")[0], " •"));
                        // With no season list the text still shows "1" with the singular word, so
                        // a loaded series reports at least one season.
                        if (infoSerie.getSeasons() == null || infoSerie.getSeasons().isEmpty()) {
                            seriesFragment.binding.seasonsText.setVisibility(View.VISIBLE);
                            seriesFragment.binding.seasonsText.setText("1 " + seriesFragment.wordModels.getSeason());
                        } else {
                            seriesFragment.binding.seasonsText.setVisibility(View.VISIBLE);
                            TextView textView = seriesFragment.binding.seasonsText;
                            int size = infoSerie.getSeasons().size();
                            String seasonLabel = " " + seriesFragment.wordModels.getSeason();
                            String seasonsLabel = " " + seriesFragment.wordModels.getSeasons();
                            StringBuilder sb = new StringBuilder();
                            sb.append(size);
                            // Any count other than 1 takes the plural word. For example, three
                            // seasons give "3", a space, the plural word and a trailing space.
                            if (size != 1) {
                                seasonLabel = seasonsLabel;
                            }
                            sb.append(seasonLabel);
                            sb.append(" ");
                            textView.setText(sb.toString());
                        }
                        // The quality label is fixed, not read from the model.
                        seriesFragment.binding.qualityText.setText("HD");
                        DateTimeUtils.applyText(seriesFragment.binding.ageText, seriesModel.getAge());
                        // The rating is converted with String.valueOf before display, whatever its
                        // type.
                        DateTimeUtils.applyText(seriesFragment.binding.ratingText, String.valueOf(seriesModel.getRating()));
                        DateTimeUtils.applyText(seriesFragment.binding.castText, seriesModel.getCast());
                        DateTimeUtils.applyText(seriesFragment.binding.directorText, seriesModel.getDirector());
                    }
                    // Seasons load whenever a result arrived, even when there is no series model.
                    seriesFragment.loadSeasons();
                } else {
                    // A null result blanks every detail field, hides the episodes layout and shows
                    // the no-episode word as a short toast.
                    seriesFragment.binding.backdropImage.setImageResource(R.drawable.default_poster);
                    seriesFragment.binding.loadingView.setVisibility(View.GONE);
                    seriesFragment.binding.nameText.setText("");
                    seriesFragment.binding.plotText.setText("");
                    seriesFragment.binding.genreLayout.setVisibility(View.GONE);
                    seriesFragment.binding.yearText.setText("");
                    seriesFragment.binding.qualityText.setText("");
                    seriesFragment.binding.seasonsText.setText("");
                    seriesFragment.binding.ageText.setText("");
                    seriesFragment.binding.ratingText.setText("");
                    seriesFragment.binding.castText.setText("");
                    seriesFragment.binding.directorText.setText("");
                    seriesFragment.binding.episodesLayout.setVisibility(View.GONE);
                    Toast.makeText(seriesFragment.getContext(), seriesFragment.wordModels.getNo_episode(), Toast.LENGTH_SHORT).show();
                }
                return null;
        }
    }
}
