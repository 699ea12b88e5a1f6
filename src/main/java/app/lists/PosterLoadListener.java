package app.lists;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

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
      if (poster.getWidth() > 0 && poster.getHeight() > 0) {
         Context context = this.owner.context;
         String imageUrl = this.url;
         int width = poster.getWidth();
         int height = poster.getHeight();

         try {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(imageUrl.trim()).placeholder(2131230914)).apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().override(width, height)).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())).error(2131230914)).into(poster);
         } catch (Exception e) {
            poster.setImageResource(2131230914);
         }
      }

      return true;
   }
}
