/*
 * Two self-repeating tasks that post themselves back onto the fragment's handler. Mode 0 advances
 * the header backdrop to the next URL in backdropUrls every 10 seconds and loads it into
 * thumbImage with Glide. Any other mode scrolls the info container from top to bottom over 30
 * seconds and then repeats.
 */
package iptv.smarters.youtivi.pages.series;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;

import app.binding.screens.ChannelScreenBinding;

public final class SeriesScrollRunnable implements Runnable {
    public final int mode;
    public final SeriesFragment fragment;

    public SeriesScrollRunnable(SeriesFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int index = 0;
        switch(mode) {
            case 0:
                SeriesFragment f = this.fragment;
                if (!f.backdropUrls.isEmpty()) {
                    try {
                        // find the backdrop currently shown, -1 if none matches
                        while(true) {
                            // The search ends with -1 when currentBackdrop matches no entry, for
                            // example before any backdrop has been shown.
                            if (index >= this.fragment.backdropUrls.size()) {
                                index = -1;
                                break;
                            }

                            if (this.fragment.backdropUrls.get(index) != null && ((String)this.fragment.backdropUrls.get(index)).equals(this.fragment.currentBackdrop)) {
                                break;
                            }

                            ++index;
                        }

                        if (index == -1) {
                            this.fragment.currentBackdrop = (String)this.fragment.backdropUrls.get(0);
                        } else {
                            f = this.fragment;
                            // Advances with wrap-around: with 3 URLs and the current one at index
                            // 2, (2 + 1) % 3 picks index 0.
                            f.currentBackdrop = (String)f.backdropUrls.get((index + 1) % this.fragment.backdropUrls.size());
                        }

                        f = this.fragment;
                        Context context = f.getContext();
                        com.bumptech.glide.Glide.with(context).load(f.currentBackdrop).into(this.fragment.binding.thumbImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The task reposts even when the list is empty or loading failed, so rotation
                // keeps running until the callback is removed from the handler.
                this.fragment.handler.postDelayed(this, 10000L);
                break;
            default:
                SeriesFragment current = this.fragment;
                ChannelScreenBinding binding = current.binding;
                // A null binding skips both the animation and the repost, which ends the scroll
                // loop.
                if (binding != null) {
                    ViewGroup group = binding.scrollContainer;
                    ObjectAnimator animator = ObjectAnimator.ofInt(group, "scrollY", new int[]{0, group.getChildAt(0).getHeight()});
                    animator.setDuration(30000L);
                    animator.start();
                    // Reposting after 31 seconds lets the 30-second animation finish before the
                    // next run starts again from scrollY 0.
                    current.handler.postDelayed(this, 31000L);
                }
        }
    }
}
