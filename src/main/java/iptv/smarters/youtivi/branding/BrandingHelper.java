/*
 * Stores branding values in a private SharedPreferences file and paints them onto screens. The
 * values are a logo image address, a background image address and an overlay effect name.
 * BrandingFetchRunnable feeds server JSON into saveFromDeviceResponse; the apply methods read the
 * stored values back on each call, look up views by resource-id name, load images with Glide and
 * color an overlay. applyForActivity chooses by activity class name and schedules repeat passes
 * through BrandingDelayedApply. The public entry points catch and drop exceptions.
 */
package iptv.smarters.youtivi.branding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

public class BrandingHelper {

    /**
     * Preferences file shared by the save and read paths; its keys are app_logo, app_bg and
     * bg_effect.
     */
    private static final String PREFS = "app_branding_prefs";

    /**
     * Accepts three shapes: a top-level "branding" object, the branding keys directly at top
     * level, or either of those wrapped in "data". For example
     * {"data":{"branding":{"app_logo":"x"}}} fails the first two checks, then saveFromJson unwraps
     * branding and stores x. A response with none of these and no "data" object writes nothing, so
     * earlier values stay.
     */
    public static void saveFromDeviceResponse(Context ctx, JSONObject obj) {
        if (obj == null) return;
        try {
            JSONObject branding = obj.optJSONObject("branding");
            if (branding != null) {
                // Passes the whole object; saveFromJson does the unwrapping.
                saveFromJson(ctx, obj);
                return;
            }
            if (obj.has("app_logo") || obj.has("app_bg")) {
                saveFromJson(ctx, obj);
                return;
            }
            // Branding values may be wrapped in a "data" object
            JSONObject data = obj.optJSONObject("data");
            if (data != null) saveFromJson(ctx, data);
        } catch (Exception ignored) {}
    }

    /**
     * Each call writes all three keys, so a missing field overwrites an older value with an empty
     * string, or with "none" for bg_effect. app_logo falls back to login_logo and app_bg to
     * login_bg when the primary is empty after trimming; the fallback values are stored untrimmed.
     */
    private static void saveFromJson(Context ctx, JSONObject root) {
        try {
            JSONObject branding = root.optJSONObject("branding");
            if (branding == null) branding = root;

            SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            String logo = branding.optString("app_logo", "").trim();
            if (logo.isEmpty()) logo = branding.optString("login_logo", "");
            ed.putString("app_logo", logo);
            String bg = branding.optString("app_bg", "").trim();
            if (bg.isEmpty()) bg = branding.optString("login_bg", "");
            ed.putString("app_bg", bg);
            ed.putString("bg_effect", branding.optString("bg_effect", "none"));
            // apply() writes to disk asynchronously, but getPref sees the new values at once.
            ed.apply();
        } catch (Exception ignored) {}
    }

    /**
     * Variant of the activity pass for a bare view tree. When a background is set, root's own
     * drawable is dropped before the image loads. findIdInView accepts only ids that resolve to a
     * view inside root, so the effect is applied only when root contains branding_overlay.
     */
    public static void applyToRoot(View root, Context ctx) {
        if (root == null || ctx == null) return;
        try {
            String bg = getPref(ctx, "app_bg", "");
            String effect = getPref(ctx, "bg_effect", "");
            String logo = getPref(ctx, "app_logo", "");

            if (!bg.trim().isEmpty()) {
                root.setBackground(null);
                applyKnownBackgroundsInView(root, ctx, bg);
            }

            int overlayId = findIdInView(root, ctx, "branding_overlay");
            if (overlayId > 0) {
                applyEffect(root.findViewById(overlayId), effect);
            }
            applyKnownLogosInView(root, ctx, logo);
        } catch (Throwable ignored) {}
    }

    private static void applyBrandedScreen(Activity a, String bgKey, String effectKey, String logoKey, String imageViewName, String bgImageViewName) {
        try {
            String bg = getPref(a, bgKey, "");
            String effect = getPref(a, effectKey, "");
            String logo = getPref(a, logoKey, "");
            if (!bg.trim().isEmpty()) {
                clearRootBackground(a);
                loadIntoBgImage(a, bg, findId(a, bgImageViewName));
                loadIntoBgImage(a, bg, findId(a, "home_bg_view"));
                loadIntoBgImage(a, bg, findId(a, "login_bg_view"));
                int rootBgId = findId(a, "top_relative_layout");
                if (rootBgId > 0) loadBackgroundUrl(a, bg, a.findViewById(rootBgId));
                int baselayoutId = findId(a, "baselayout");
                if (baselayoutId > 0) loadBackgroundUrl(a, bg, a.findViewById(baselayoutId));
            }
            int overlayId = findId(a, "branding_overlay");
            applyEffect(a.findViewById(overlayId), effect);
            int imgId = findId(a, imageViewName);
            if (imgId > 0) {
                ImageView img = (ImageView) a.findViewById(imgId);
                loadImage(a, logo, img);
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Matching is by exact class name, so subclasses and unlisted activities get nothing. Each
     * match applies once now and schedules later passes with the screen code that
     * BrandingDelayedApply maps back to the same method.
     */
    public static void applyForActivity(Activity a) {
        if (a == null) return;
        try {
            String name = a.getClass().getName();
            if (name.equals("iptv.smarters.youtivi.pages.SplashActivity")) {
                applySplash(a);
                scheduleDelayed(a, 4);
            } else if (name.equals("iptv.smarters.youtivi.pages.MainActivity")) {
                applyHome(a);
                scheduleDelayed(a, 0);
            } else if (name.equals("iptv.smarters.youtivi.pages.playlist.PlaylistActivity")) {
                applyPlaylists(a);
                scheduleDelayed(a, 2);
            } else if (name.equals("com.renvavo.ibo4k.login.activity.login")) {
                applyLogin(a);
                scheduleDelayed(a, 3);
            }
        } catch (Throwable ignored) {}
    }

    // Re-applies the branding a few times, for views that are filled in after the first pass
    public static void scheduleDelayed(Activity a, int screenType) {
        if (a == null) return;
        try {
            Handler h = new Handler(Looper.getMainLooper());
            // Passes run 300, 1000 and 2000 ms after this call, and the activity stays referenced
            // until the last one runs.
            h.postDelayed(new BrandingDelayedApply(a, screenType), 300);
            h.postDelayed(new BrandingDelayedApply(a, screenType), 1000);
            h.postDelayed(new BrandingDelayedApply(a, screenType), 2000);
        } catch (Throwable ignored) {}
    }

    /**
     * All five screen entry points delegate to applyUniversalBranding, so any of them paints the
     * same set of views.
     */
    public static void applySplash(Activity activity) {
        applyUniversalBranding(activity);
    }

    public static void applyLogin(Activity activity) {
        applyUniversalBranding(activity);
    }

    public static void applyHome(Activity activity) {
        applyUniversalBranding(activity);
    }

    public static void applyPlaylists(Activity activity) {
        applyUniversalBranding(activity);
    }

    public static void applyInstructions(Activity activity) {
        applyUniversalBranding(activity);
    }

    /**
     * Reads the three values fresh on each pass. Containers are cleared and the background is
     * loaded only when app_bg is non-blank. The overlay effect is applied on every pass, and logos
     * load only when app_logo is non-blank, which applyKnownLogos checks.
     */
    public static void applyUniversalBranding(Activity activity) {
        if (activity == null) return;
        try {
            String bg = getPref(activity, "app_bg", "");
            String effect = getPref(activity, "bg_effect", "");
            String logo = getPref(activity, "app_logo", "");
            if (!bg.trim().isEmpty()) {
                clearRootBackground(activity);
                applyKnownBackgrounds(activity, bg);
            }
            int overlayId = findId(activity, "branding_overlay");
            applyEffect(activity.findViewById(overlayId), effect);
            applyKnownLogos(activity, logo);
        } catch (Throwable ignored) {}
    }

    /**
     * Removes the background drawable from known container layouts so only the branded image
     * supplies the backdrop. Names missing from the app or from this layout are skipped.
     */
    private static void clearRootBackground(Activity activity) {
        try {
            clearViewBackgroundById(activity, "top_relative_layout");
            clearViewBackgroundById(activity, "drawer_layout");
            clearViewBackgroundById(activity, "linearLayout5");
            clearViewBackgroundById(activity, "fullContainer");
            clearViewBackgroundById(activity, "baselayout");
        } catch (Throwable ignored) {}
    }

    private static void clearViewBackgroundById(Activity activity, String viewId) {
        int id = findId(activity, viewId);
        // An id of 0 means the name is not an id resource. A null view means the id exists but is
        // not in this activity's layout.
        if (id <= 0) return;
        View v = activity.findViewById(id);
        if (v != null) v.setBackground(null);
    }

    /**
     * Loads bg into each of four named views that exist and hides im_gradient_vertical. A view
     * with one of these names must be an ImageView; otherwise the cast in loadIntoBgImage throws
     * and applyUniversalBranding's catch ends the pass before the overlay and logos.
     */
    private static void applyKnownBackgrounds(Activity activity, String bg) {
        if (bg == null || bg.trim().isEmpty()) return;
        loadBgByName(activity, bg, "image_bg");
        loadBgByName(activity, bg, "home_bg_view");
        loadBgByName(activity, bg, "login_bg_view");
        loadBgByName(activity, bg, "im_background");
        int gradientId = findId(activity, "im_gradient_vertical");
        if (gradientId > 0) {
            View g = activity.findViewById(gradientId);
            if (g != null) g.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the logo into up to seven named views, then shows panel_logo_view and hides tv_title.
     * All of this runs only for a non-blank logo, so without one the title stays as laid out.
     */
    private static void applyKnownLogos(Activity activity, String logo) {
        if (logo == null || logo.trim().isEmpty()) return;
        loadLogoByName(activity, logo, "imageView");
        loadLogoByName(activity, logo, "logo_image");
        loadLogoByName(activity, logo, "promlogo");
        loadLogoByName(activity, logo, "image_back");
        loadLogoByName(activity, logo, "im_icon");
        loadLogoByName(activity, logo, "im_profile");
        loadLogoByName(activity, logo, "panel_logo_view");
        int panelLogoId = findId(activity, "panel_logo_view");
        if (panelLogoId > 0) {
            View p = activity.findViewById(panelLogoId);
            if (p != null) p.setVisibility(View.VISIBLE);
        }
        int titleId = findId(activity, "tv_title");
        if (titleId > 0) {
            View t = activity.findViewById(titleId);
            if (t != null) t.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as applyKnownBackgrounds, but ids resolve through findIdInView and views are
     * searched under root.
     */
    private static void applyKnownBackgroundsInView(View root, Context ctx, String bg) {
        if (bg == null || bg.trim().isEmpty()) return;
        loadBgInView(root, ctx, bg, "image_bg");
        loadBgInView(root, ctx, bg, "home_bg_view");
        loadBgInView(root, ctx, bg, "login_bg_view");
        loadBgInView(root, ctx, bg, "im_background");
        int gradientId = findIdInView(root, ctx, "im_gradient_vertical");
        if (gradientId > 0) {
            View g = root.findViewById(gradientId);
            if (g != null) g.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors applyKnownLogos over root's subtree, covering five logo view names instead of seven.
     */
    private static void applyKnownLogosInView(View root, Context ctx, String logo) {
        if (logo == null || logo.trim().isEmpty()) return;
        loadLogoInView(root, ctx, logo, "imageView");
        loadLogoInView(root, ctx, logo, "logo_image");
        loadLogoInView(root, ctx, logo, "promlogo");
        loadLogoInView(root, ctx, logo, "image_back");
        loadLogoInView(root, ctx, logo, "panel_logo_view");
        int panelLogoId = findIdInView(root, ctx, "panel_logo_view");
        if (panelLogoId > 0) {
            View p = root.findViewById(panelLogoId);
            if (p != null) p.setVisibility(View.VISIBLE);
        }
        int titleId = findIdInView(root, ctx, "tv_title");
        if (titleId > 0) {
            View t = root.findViewById(titleId);
            if (t != null) t.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the view visible and center-crops it before loading, matching loadIntoBgImage.
     */
    private static void loadBgInView(View root, Context ctx, String bg, String name) {
        int id = findIdInView(root, ctx, name);
        if (id <= 0) return;
        ImageView img = (ImageView) root.findViewById(id);
        if (img != null) {
            img.setVisibility(View.VISIBLE);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadImage(ctx, bg, img);
        }
    }

    private static void loadLogoInView(View root, Context ctx, String logo, String name) {
        int id = findIdInView(root, ctx, name);
        if (id <= 0) return;
        loadImage(ctx, logo, (ImageView) root.findViewById(id));
    }

    // Returns the resource id only if such a view exists inside root, else 0
    private static int findIdInView(View root, Context ctx, String name) {
        // getIdentifier returns 0 for a name with no id resource in this package.
        int id = ctx.getResources().getIdentifier(name, "id", ctx.getPackageName());
        if (id > 0 && root.findViewById(id) != null) return id;
        return 0;
    }

    private static void loadBgByName(Activity activity, String bg, String name) {
        int id = findId(activity, name);
        if (id > 0) loadIntoBgImage(activity, bg, id);
    }

    /**
     * Guards both the id and the lookup, since findId does not check that the view is in this
     * activity's layout.
     */
    private static void loadIntoBgImage(Activity activity, String bg, int id) {
        if (id <= 0) return;
        ImageView img = (ImageView) activity.findViewById(id);
        if (img == null) return;
        img.setVisibility(View.VISIBLE);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadImage(activity, bg, img);
    }

    private static void loadLogoByName(Activity activity, String logo, String name) {
        int id = findId(activity, name);
        if (id > 0) loadImage(activity, logo, (ImageView) activity.findViewById(id));
    }

    /**
     * Resolves an id resource by name at run time; 0 means no such id exists. It does not check
     * that the current layout contains the view.
     */
    private static int findId(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Reads preferences on every call, so each pass sees the latest saved values.
     */
    private static String getPref(Context ctx, String key, String def) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, def);
    }

    private static boolean hasPanelValue(Context ctx, String key) {
        String v = getPref(ctx, key, "");
        return v != null && !v.trim().isEmpty();
    }

    private static void loadBackground(Activity a, String url, int id) {
        if (url == null || url.trim().isEmpty()) return;
        if (id <= 0) return;
        ImageView img = (ImageView) a.findViewById(id);
        if (img == null) return;
        if (url.startsWith("http")) {
            loadImage(a, url, img);
        } else {
            int res = a.getResources().getIdentifier(url, "drawable", a.getPackageName());
            if (res > 0) img.setImageResource(res);
        }
    }

    private static void loadBackgroundUrl(Context ctx, String url, View v) {
        if (v == null) return;
        if (!(v instanceof ImageView)) return;
        ImageView img = (ImageView) v;
        loadImage(ctx, url, img);
    }

    /**
     * Skips null views and blank addresses and hands the string to Glide as is. Glide failures are
     * swallowed, including the throw Glide.with gives for a destroyed activity, so delayed passes
     * that outlive their screen end quietly.
     */
    private static void loadImage(Context ctx, String url, ImageView img) {
        if (img == null) return;
        if (url == null || url.trim().isEmpty()) return;
        try {
            Glide.with(ctx).load(url).into(img);
        } catch (Throwable ignored) {}
    }

    /**
     * Null counts as "none", and matching ignores case. "none" hides the overlay, and dark, light,
     * gradient and blur show it with a fixed color each. Any other value shows it and leaves its
     * background unchanged, including the empty string getPref returns when nothing is stored.
     */
    private static void applyEffect(View ov, String effect) {
        if (ov == null) return;
        String eff = (effect != null) ? effect.toLowerCase() : "none";
        if (eff.equals("none")) {
            ov.setVisibility(View.GONE);
        } else {
            ov.setVisibility(View.VISIBLE);
            if (eff.equals("dark")) {
                ov.setBackgroundColor(0x99000000);
            } else if (eff.equals("light")) {
                ov.setBackgroundColor(0x2EFFFFFF);
            } else if (eff.equals("gradient")) {
                ov.setBackgroundColor(0xA0FFFFFF);
            } else if (eff.equals("blur")) {
                ov.setBackgroundColor(0xBB000000);
            }
        }
    }

    /**
     * Each call starts its own thread, so two calls run two fetches; results reach the screen
     * through BrandingFetchCompleteRunnable.
     */
    public static void fetch(Context ctx) {
        try {
            new Thread(new BrandingFetchRunnable(ctx)).start();
        } catch (Exception ignored) {}
    }
}
