/*
 * Mirrors the focus highlight for touch input: a press enlarges and highlights the credit poster,
 * a release also notifies the host activity, and a cancel restores the resting look.
 */
package app.lists;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.credits.MovieCreditHost;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.MovieCreditModel;

public final class MovieCreditTouchListener implements View.OnTouchListener {
    public final CatalogAdapter owner;
    public final MovieCardHolder holder;
    public final MovieCreditModel item;
   public MovieCreditTouchListener(CatalogAdapter owner, MovieCardHolder holder, MovieCreditModel item, int position) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {


        TextView tvName = holder.title;
        View cvPoster = holder.image;
        // CANCEL is checked on its own before the DOWN/UP chain and then falls through to return
        // false.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            cvPoster.setScaleX(0.95f);
            cvPoster.setScaleY(0.95f);
            tvName.setSelected(false);
            cvPoster.setBackgroundResource(R.drawable.bg_episode_item);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {


            cvPoster.setScaleX(1.0f);
            cvPoster.setScaleY(1.0f);
            tvName.setSelected(true);
            cvPoster.setBackgroundResource(R.drawable.bg_episode_item_selected);
           // Returning true consumes ACTION_DOWN, so the view's own onTouchEvent does not receive
           // it.
           return  true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {


            cvPoster.setScaleX(1.0f);
            cvPoster.setScaleY(1.0f);
            tvName.setSelected(true);
            cvPoster.setBackgroundResource(R.drawable.bg_episode_item_selected);
            ((MovieCreditHost) owner.listener).activity.onCreditSelected(item);
        }
        // UP and every other action return false, leaving the event to the view's own handling as
        // well.
        return false;
    }
}
