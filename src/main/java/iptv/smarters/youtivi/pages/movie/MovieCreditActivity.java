package iptv.smarters.youtivi.pages.movie;

import android.content.Intent;
import android.os.Bundle;

import iptv.smarters.youtivi.base.BaseActivity;
import iptv.smarters.youtivi.models.MovieCreditModel;

public class MovieCreditActivity extends BaseActivity {
    public static int code = 0;
    public MovieCreditModel selectedCredit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new UnsupportedOperationException("not built yet");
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
