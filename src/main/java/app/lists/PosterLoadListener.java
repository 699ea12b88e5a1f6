/*
 * Loads an episode poster once, just before the next draw after it is registered. The image is
 * sized to the view's measured width and height, centre-cropped, and shows a placeholder while
 * loading and on error. The listener removes itself first, so it runs only once per registration.
 * It loads nothing while the view still has a zero width or height.
 */
package app.lists;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import iptv.smarters.youtivi.R;

public final class PosterLoadListener implements ViewTreeObserver.OnPreDrawListener {
   public final EpisodeAdapter owner;
   public final EpisodeViewHolder holder;
   public final String url;

   public PosterLoadListener(EpisodeAdapter owner, EpisodeViewHolder holder, String url) {
      this.owner = owner;
      this.holder = holder;
      this.url = url;
   }

   @Override
   public final boolean onPreDraw() {
      ImageView poster = this.holder.posterImage;
      poster.getViewTreeObserver().removeOnPreDrawListener(this);
      // With a zero dimension nothing is loaded, and because the listener has already been
      // removed, later draws do not retry.
      if (poster.getWidth() > 0 && poster.getHeight() > 0) {
         Context context = this.owner.context;
         String imageUrl = this.url;
         int width = poster.getWidth();
         int height = poster.getHeight();

         // trim strips surrounding whitespace from the URL; a null URL throws here and the catch
         // sets the placeholder instead.
         try {
            Glide.with(context).load(imageUrl.trim()).placeholder(R.drawable.ic_episode_placeholder).apply(new RequestOptions().override(width, height).transform(new CenterCrop())).error(R.drawable.ic_episode_placeholder).into(poster);
         } catch (Exception e) {
            poster.setImageResource(R.drawable.ic_episode_placeholder);
         }
      }

      // Returning true lets the pending draw go ahead.
      return true;
   }
}
