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
            ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.d(context).n(imageUrl.trim()).j(2131230914)).a(((Z1.e_2) new Z1.e_2().i(width, height)).r(new R1.i_2(), true)).e(2131230914)).A(poster);
         } catch (Exception e) {
            poster.setImageResource(2131230914);
         }
      }

      return true;
   }
}
