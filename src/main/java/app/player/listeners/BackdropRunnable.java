/*
 * Drives two self-repeating timers for a MovieInfoFragment through its handler, chosen by kind.
 * Kind 0 rotates the thumb image through the fragment's backdrop URLs every ten seconds. Any other
 * kind animates the scroll container from top to bottom over thirty seconds and starts again one
 * second after each pass ends. Each run reposts this same instance, so the loop continues until
 * the runnable is removed from the handler.
 */
package app.player.listeners;

import android.animation.ObjectAnimator;
import android.content.Context;

import app.binding.screens.GuideScreenBinding;

public final class BackdropRunnable implements Runnable {
    public final int kind;
    public final MovieInfoFragment owner;

    public BackdropRunnable(MovieInfoFragment movieInfoFragment, int kind) {
        this.kind = kind;
        this.owner = movieInfoFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MovieInfoFragment movieInfoFragment = this.owner;
                if (!movieInfoFragment.backdropUrls.isEmpty()) {
                    try {
                        // A linear scan for currentBackdrop that skips null entries. The index
                        // ends at -1 when no entry matches.
                        int index = 0;
                        while (true) {
                            if (index >= movieInfoFragment.backdropUrls.size()) {
                                index = -1;
                                break;
                            } else if (movieInfoFragment.backdropUrls.get(index) != null && ((String) movieInfoFragment.backdropUrls.get(index)).equals(movieInfoFragment.currentBackdrop)) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        // A backdrop that is not in the list restarts at the first URL. Otherwise
                        // the next URL is taken modulo the size: with three URLs and the current
                        // one at index 2, (2 + 1) % 3 = 0 wraps back to the first.
                        if (index == -1) {
                            movieInfoFragment.currentBackdrop = (String) movieInfoFragment.backdropUrls.get(0);
                        } else {
                            movieInfoFragment.currentBackdrop = (String) movieInfoFragment.backdropUrls.get((index + 1) % movieInfoFragment.backdropUrls.size());
                        }
                        Context context = movieInfoFragment.requireContext();
                        com.bumptech.glide.Glide.with(context).load(movieInfoFragment.currentBackdrop).into(movieInfoFragment.binding.thumbImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This reposts even when the list is empty, so the rotation picks up URLs that are
                // assigned later.
                movieInfoFragment.handler.postDelayed(this, 10000L);
                break;
            default:
                MovieInfoFragment movieInfoFragment2 = this.owner;
                GuideScreenBinding guideScreenBinding = movieInfoFragment2.binding;
                // Without a binding this branch does not repost, which ends this loop.
                if (guideScreenBinding != null) {
                    // Scrolls from 0 to the full height of the container's first child.
                    ObjectAnimator animator = ObjectAnimator.ofInt(guideScreenBinding.scrollContainer, "scrollY", 0, guideScreenBinding.scrollContainer.getChildAt(0).getHeight());
                    animator.setDuration(30000L);
                    animator.start();
                    // The 31 s delay is one second longer than the 30 s animation, so each pass
                    // finishes before the next one restarts from the top.
                    movieInfoFragment2.handler.postDelayed(this, 31000L);
                    break;
                }
                break;
        }
    }
}
