package iptv.smarters.youtivi.pages.movie;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import api.ApiClient;
import app.lists.CatalogAdapter;
import app.player.listeners.CreditListener;

import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.BaseActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;
import iptv.smarters.youtivi.models.MovieCreditModel;
import iptv.smarters.youtivi.models.MovieCreditResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieCreditActivity extends BaseActivity implements Callback {
    public static int code = 0;
    public MovieCreditModel selectedCredit;
    public CatalogAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_credit);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        LiveVerticalGridView grid = findViewById(R.id.credit_grid);
        if (LocaleHelper.isTvDevice(this)) {
            grid.setNumColumns(5);
        } else {
            grid.setLayoutManager(new GridLayoutManager(this, 3));
        }
        adapter = new CatalogAdapter(0);
        adapter.data = new ArrayList<>();
        adapter.source = this;
        adapter.listener = new CreditListener(this);
        grid.setAdapter(adapter);
        String path = "../person/" + getIntent().getIntExtra("person_id", 0) + "/movie_credits?api_key=" + new AppPreferences(this, 0).getAppInfo().getTmdbKey();
        ApiClient.create(_PanelURL.setting("tmdb_url", AdultIds.tmdbUrl)).getMovieCredits(path).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            adapter.data = new ArrayList<>(((MovieCreditResponse) response.body()).getCast());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    public final void onCreditSelected(MovieCreditModel item) {
        selectedCredit = item;
    }

    public final void showCredit(MovieCreditModel item) {
        Intent data = new Intent();
        data.putExtra("search_key", item.getTitle());
        setResult(RESULT_OK, data);
        finish();
    }
}
