/*
 * Shows a configurable overlay message on top of the current activity's decor view, then lays it
 * out, animates it and removes it again, all driven by a JSON config whose optional
 * "template_layout" part becomes a TemplateLayout. show() checks the activity, the decor view and
 * the impression limit, then posts a ShowRunnable 200 ms later. The inflating, layout-param,
 * margin, background and close-button helpers prepare the view, and startInapp() fades it in.
 * dismiss() (animated) and closeInapp() (immediate) send at most one seen event per show, restore
 * system bars and release views, runnables and listeners. isShowing, dimensions and clickLogs are
 * shared state across these calls, and createLayoutParams() must run before applyLayout() and
 * setupCloseButton() so that dimensions[2] holds the screen width.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belneza.kompas.official.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance handles one message. It is the fade animation's listener, so the end of a fade-out
 * can trigger cleanup, and it is the close button's click listener.
 */
public final class InappView implements Animation.AnimationListener, View.OnClickListener {

    /**
     * Set by dismiss() just before the fade-out starts, so it is in place by the time the
     * animation ends.
     */
    public InappListener listener;

    public View inflatedLayout;

    public LayoutInflater inflater;

    public Activity activity;

    public ViewGroup decorView;

    /**
     * True only from startInapp() until dismiss() or closeInapp(). It gates the seen event in
     * dismiss(), close clicks in onClick(), and the post-fade cleanup in onAnimationEnd().
     */
    public boolean isShowing;

    public KeyboardLayoutListener keyboardLayoutListener;

    public View keyboardRootView;

    /**
     * Holds Map.Entry items of question to answer, which getSurveyAnswers() turns into JSON
     * objects.
     */
    public final ArrayList surveyAnswers = new ArrayList<>();

    /**
     * Each seen-event parameter map is appended here, with click logs attached when there were
     * any.
     */
    public final ArrayList seenLogs = new ArrayList<>();

    /**
     * With limitImpressions set, any value above zero blocks a show that is not event-triggered.
     * The control-group path in show() increments it.
     */
    public int impressionCount;

    /**
     * Sent as "dismiss_type" in the seen event: 5 by default and after a close click, 8 for the
     * control group.
     */
    public int dismissType;

    /**
     * Added to the bottom margin for bottom-row positions in arrangeCustomScreenMargins().
     */
    public int bottomMarginOffset;

    /**
     * Milliseconds, derived from the configured seconds in the constructor.
     */
    public int displayDelay;

    /**
     * Kept so destroyObjects() can cancel a show that has been posted but has not yet run.
     */
    public ShowRunnable showRunnable;

    /* width, height, screen width, screen height */
    public int[] dimensions;

    /**
     * Buffer that is attached to the next seen event and then replaced with an empty array.
     */
    public JSONArray clickLogs;

    /**
     * When true, the overlay fills its parent, margins are zeroed and only the bottom inset is
     * padded, instead of the sized and positioned layout.
     */
    public boolean ignoreSafeZone;

    /* whether the host window already used FLAG_FULLSCREEN */
    public boolean wasFullScreen;

    /**
     * Ensures only one seen event per show; show() resets it.
     */
    public boolean seenEventSent;

    public ViewParams viewParams;

    public boolean ignoreInappBlocking;

    /**
     * target holds the raw JSON config; state holds the TemplateLayout, or null when the config
     * has no "template_layout".
     */
    public MultiRoleHolder config;

    /**
     * -1 when the config lacks an integer "type"; show() treats that as the control group.
     */
    public int type;

    public int animationDuration;

    public InappView(ViewParams viewParams) {
        // Local accumulator, so the field only becomes true when the key is present and its value
        // is true.
        boolean ignoreSafeZone = false;
        this.impressionCount = 0;
        this.dismissType = 5;
        this.bottomMarginOffset = 0;
        this.displayDelay = 0;
        this.showRunnable = null;
        this.dimensions = new int[]{0, 0, 0, 0};
        this.clickLogs = new JSONArray();
        this.ignoreSafeZone = false;
        this.wasFullScreen = false;
        this.seenEventSent = false;
        // Any failure here is logged and leaves the defaults assigned above, so the object is
        // always constructed.
        try {
            this.viewParams = viewParams;
            this.ignoreInappBlocking = viewParams.ignoreInappBlocking;
            JSONObject jSONObject = (JSONObject) viewParams.config;
            MultiRoleHolder holder = new MultiRoleHolder(29, false);
            // state stays null without "template_layout". Several methods cast and dereference it,
            // and their catch blocks absorb the resulting failure.
            holder.state = null;
            try {
                holder.target = jSONObject;
                if (jSONObject.has("template_layout")) {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("template_layout");
                    holder.state = new TemplateLayout(jSONObject2);
                }
            } catch (Exception exc) {
                AppInitializer.instance.logException(exc);
            }
            this.config = holder;
            // For example, 3 seconds gives 3000.
            this.displayDelay = this.viewParams.displayDelaySeconds * 1000;
            // A missing or non-integer "type" keeps -1 and sends show() down the control-group
            // path.
            int type = -1;
            try {
                type = ((JSONObject) this.config.target).getInt("type");
            } catch (Exception unused) {
            }
            this.type = type;
            // A parse failure is logged and treated as false rather than aborting construction.
            if (this.config.hasJsonKey("ignoreSafeZone")) {
                JSONObject target = (JSONObject) this.config.target;
                boolean value;
                try {
                    if (target.has("ignoreSafeZone")) {
                        value = target.getBoolean("ignoreSafeZone");
                    } else {
                        value = false;
                    }
                } catch (Exception exc) {
                    AppInitializer.instance.logException(exc);
                    value = false;
                }
                if (value) {
                    ignoreSafeZone = true;
                }
            }
            this.ignoreSafeZone = ignoreSafeZone;
            this.animationDuration = 400;
            this.clickLogs = new JSONArray();
        } catch (Exception exc2) {
            AppInitializer.instance.logException(exc2);
        }
    }

    /* middle and bottom rows of the position grid */
    public static boolean isLowerPosition(TemplateLayout templateLayout) {
        if (templateLayout != null) {
            try {
                int i = templateLayout.position;
                if (i == 6 || i == 7 || i == 8 || i == 3 || i == 5 || i == 4) {
                    return true;
                }
            } catch (Exception exc) {
                AppInitializer.instance.logException(exc);
            }
        }
        return false;
    }

    /**
     * True only for 100% width and 100% height with no fixed dp size. A null layout throws inside
     * the try and yields false.
     */
    public static boolean isFullScreen(TemplateLayout templateLayout) {
        try {
            if (templateLayout.width != 100.0f || templateLayout.height != 100.0f || templateLayout.heightDp != 0.0f || templateLayout.widthDp != 0.0f) {
                return false;
            }
            return true;
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
            return false;
        }
    }

    /**
     * Does nothing useful without an inflated layout. When showing is globally disabled, it logs
     * and reports the block; it only continues if this message ignores blocking.
     */
    public static void startInapp(InappView inappView) {
        boolean ignoreBlocking = inappView.ignoreInappBlocking;
        ViewParams viewParams = inappView.viewParams;
        try {
            if (inappView.inflatedLayout != null) {
                if (!AppState.inappEnabled) {
                    InsiderLogger.logInfo("inapp", "Inapp blocked in startInapp", new JSONObject().put("ignore_inapp_blocking", ignoreBlocking).put("inapp_id", viewParams.inappId).put("variant_id", viewParams.variantId).toString(), "Inapp-startInapp");
                    if (!ignoreBlocking) {
                        AppInitializer.instance.reportBlocked(viewParams.inappId, viewParams.variantId);
                        return;
                    }
                }
                // Set before the fade-in so onAnimationEnd() does not treat this animation's end
                // as a dismissal.
                inappView.isShowing = true;
                inappView.startAnimation(R.anim.ins_anim_xcv_fadein, 0);
                InsiderLogger.logInfoObject("inapp", "Template added to decorview successfully", new JSONObject().put("inapp_id", viewParams.inappId).put("variant_id", viewParams.variantId).put("width", inappView.inflatedLayout.getWidth()).put("height", inappView.inflatedLayout.getHeight()), "Inapp-startInapp");
                return;
            }
            InsiderLogger.logInfoObject("inapp", "Inflated layout not suitable", new JSONObject().put("inapp_id", viewParams.inappId).put("variant_id", viewParams.variantId), "Inapp-startInapp");
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Sends only if no event was sent yet for this show, the message id is positive, and tracking
     * is not suppressed. It does not check isShowing, so closeInapp() also reaches it for the
     * control group.
     */
    public final void sendSeenEvent() {
        ViewParams viewParams = this.viewParams;
        try {
            if (!this.seenEventSent && viewParams.inappId > 0 && !AppState.suppressTracking) {
                HashMap hashMap = new HashMap<>();
                hashMap.put("inapp_id", viewParams.inappId);
                hashMap.put("variant_id", viewParams.variantId);
                hashMap.put("dismiss_type", this.dismissType);
                AppInitializer appInitializer = AppInitializer.instance;
                Event createEvent = appInitializer.createEvent("inapp_seen");
                createEvent.setParams(hashMap);
                createEvent.send();
                // Set after send(), so a throwing send leaves the flag clear and a later call can
                // retry.
                this.seenEventSent = true;
                // The click logs are put into the same map after send() and then reset, so the
                // next show starts with an empty buffer.
                if (this.clickLogs.length() > 0) {
                    hashMap.put("click_logs", this.clickLogs);
                    this.clickLogs = new JSONArray();
                }
                this.seenLogs.add(hashMap);
                // Failures of the tracker callback are reported to the tracker itself, not to the
                // general log.
                try {
                    if (appInitializer.isInitialized()) {
                        appInitializer.tracker.onDismissed(this);
                    }
                } catch (Exception exc) {
                    appInitializer.tracker.logFailure(exc);
                }
            }
        } catch (Exception exc2) {
            AppInitializer.instance.logException(exc2);
        }
    }

    /**
     * Needs activity and inflater, which show() sets. The layout is inflated without a parent; if
     * inflation throws, inflatedLayout keeps its previous value, which startInapp() checks for
     * null.
     */
    public final void inflateLayout() {
        ViewParams viewParams = this.viewParams;
        try {
            int layoutId = StaticUtils.getLayoutId(this.activity, "ins_lay_xcv_sty_inapp");
            this.inflatedLayout = this.inflater.inflate(layoutId, null);
            InsiderLogger.logInfo("web_view", "Inflated layout created.", new StringBuilder("{'inapp_id': '").append(viewParams.inappId).append("', 'variant_id': '").append(viewParams.variantId).append("', 'is_null_inflated_layout': '").append(String.valueOf(this.inflatedLayout == null)).append("' }").toString(), "Inapp-setInflatedLayout");
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * For example, 16 dp at a density of 2.75 gives 44 px. Without an activity, or if reading
     * resources fails, the result is 0.
     */
    public final float dpToPx(float value) {
        Context context = this.activity;
        if (context != null && context.getResources() != null) {
            float density;
            try {
                density = this.activity.getResources().getDisplayMetrics().density;
            } catch (Exception exc) {
                AppInitializer.instance.logException(exc);
                return 0.0f;
            }
            return value * density;
        }
        return 0.0f;
    }

    /**
     * A non-zero fixed dp offset wins over the ratio. Otherwise, a 1080 px wide decor with a ratio
     * of 0.05 gives 54 px. Without a decor view the offset is 0.
     */
    public final int getHorizontalOffset(TemplateLayout templateLayout) {
        try {
            float horizontalDp = templateLayout.horizontalDp;
            if (horizontalDp != 0.0f) {
                return (int) dpToPx(horizontalDp);
            }
            View view = this.decorView;
            if (view != null) {
                return (int) (view.getWidth() * templateLayout.horizontalRatio);
            }
            return 0;
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
            return 0;
        }
    }

    /**
     * Runs the animation through the main executor so view changes happen on the main thread. show
     * uses mode 0 and dismiss uses mode 4.
     */
    public final void startAnimation(int animationRes, int mode) {
        try {
            ((Executor) MainHandlerHolder.mainExecutor.get()).execute(new AnimateTask(this, mode, animationRes, this));
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Applies the params to the inner frame, pads it for system bars, paints the button container,
     * and hands the view to the callback. Any failure before the callback means the callback is
     * never reached.
     */
    public final void applyLayout(FrameLayout.LayoutParams layoutParams, ReadyCallback readyCallback) {
        View frameLayout;
        boolean ignoreSafeZone;
        try {
            // If the frame cannot be found, the method returns early and the callback is not
            // called.
            frameLayout = (FrameLayout) this.inflatedLayout.findViewById(R.id.insiderLayout);
            frameLayout.setLayoutParams(layoutParams);
            ignoreSafeZone = this.ignoreSafeZone;
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
            return;
        }
        MultiRoleHolder config = this.config;
        try {
            if (ignoreSafeZone) {
                if (isLowerPosition((TemplateLayout) config.state)) {
                    int bottomInset = 0;
                    boolean insetFound = false;
                    try {
                        WeakHashMap viewMap = ViewStateRegistry.views;
                        // Reads the bottom inset from the root window insets first. If they are
                        // unavailable or reading them throws, the navigation bar height of the
                        // decor view is used instead.
                        InsetsHolder insetsHolder = RootInsetsReader.getRootInsets(frameLayout);
                        if (insetsHolder != null) {
                            bottomInset = insetsHolder.impl.getInsets(519).bottom;
                            insetFound = true;
                        }
                    } catch (Exception exc) {
                        AppInitializer.instance.logException(exc);
                    }
                    if (!insetFound) {
                        ViewGroup viewGroup = this.decorView;
                        bottomInset = viewGroup != null ? StaticUtils.getNavigationBarHeight(viewGroup) : 0;
                    }
                    frameLayout.setPadding(0, 0, 0, bottomInset);
                } else {
                    frameLayout.setPadding(0, 0, 0, 0);
                }
            }
            View buttonContainer = this.inflatedLayout.findViewById(R.id.buttonContainer);
            float borderRadius;
            // An absent key gives square corners.
            if (config.hasJsonKey("borderRadius")) {
                try {
                    borderRadius = (float) ((JSONObject) config.target).getDouble("borderRadius");
                } catch (Exception exc) {
                    AppInitializer.instance.logException(exc);
                    borderRadius = -1.0f;
                }
            } else {
                borderRadius = 0.0f;
            }
            float screenWidth = this.dimensions[2];
            String backgroundColor = config.getJsonString("backgroundColor");
            // The radius is a percentage of screen width. With a width of 1080 and a radius of 2,
            // it is 21.6 px. dimensions must already be filled by createLayoutParams().
            float cornerRadius = screenWidth * borderRadius / 100.0f;
            try {
                // An empty color leaves the background unchanged, and "clear" maps to 0
                // (transparent). A bad color string is logged and layout continues.
                if (!backgroundColor.equals("")) {
                    int color = !backgroundColor.equals("clear") ? Color.parseColor(backgroundColor) : 0;
                    PaintDrawable drawable = new PaintDrawable(color);
                    drawable.setCornerRadius(cornerRadius);
                    buttonContainer.setBackground(drawable);
                }
            } catch (Exception exc) {
                AppInitializer.instance.logException(exc);
            }
            if (this.inflatedLayout.findViewById(R.id.htmlView) != null) {
                throw new ClassCastException();
            }
            readyCallback.setView(this.inflatedLayout);
            readyCallback.onReady();
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Only the top margin is zeroed when the safe zone is ignored; the other margins keep their
     * values.
     */
    public final void arrangeCustomScreenMargins(FrameLayout.LayoutParams layoutParams, TemplateLayout templateLayout) {
        try {
            if (this.ignoreSafeZone) {
                layoutParams.topMargin = 0;
                return;
            }
            ViewGroup viewGroup = this.decorView;
            if (viewGroup == null) {
                InsiderLogger.logInfoObject("web_view", "Decorview is null.", new JSONObject(), "Inapp-arrangeCustomScreenMargins");
                return;
            }
            int statusBarHeight = StaticUtils.getStatusBarHeight(viewGroup);
            int i = templateLayout.position;
            boolean z = true;
            // The first flag marks the bottom row (6, 7, 8) and the second the right column (2, 5,
            // 8).
            boolean z2 = i == 6 || i == 7 || i == 8;
            if (i != 2 && i != 5 && i != 8) {
                z = false;
            }
            // A full-screen template sits just below the status bar. With a status bar of 63 px,
            // the top margin is 63 and the bottom margin is 0.
            if (isFullScreen(templateLayout)) {
                layoutParams.topMargin = statusBarHeight;
                layoutParams.bottomMargin = 0;
                return;
            }
            if (z2) {
                // With an offset of 0 and a vertical offset of 30 px, the bottom margin is -30.
                layoutParams.bottomMargin = this.bottomMarginOffset + (-getVerticalOffset(templateLayout));
            } else {
                // With a status bar of 63 and a vertical offset of 30, the top margin is 93.
                layoutParams.topMargin = statusBarHeight + getVerticalOffset(templateLayout);
            }
            if (z) {
                // The right column negates the offset into rightMargin. The left and centre
                // columns use leftMargin directly.
                layoutParams.rightMargin = -getHorizontalOffset(templateLayout);
            } else {
                layoutParams.leftMargin = getHorizontalOffset(templateLayout);
            }
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * The seen event is sent only if the message was actually showing. The listener is stored
     * before the fade-out, whose end then schedules the delayed cleanup.
     */
    public final void dismiss(InappListener listener) {
        try {
            if (this.isShowing) {
                sendSeenEvent();
            }
            restoreSystemBars();
            // Must run here, while activity is still set; destroyObjects() later clears it and the
            // shake detector would then be left registered.
            destroyShakeDetector();
            this.isShowing = false;
            this.listener = listener;
            startAnimation(R.anim.ins_anim_xcv_fadeout, 4);
            RoomDatabaseFactory.showing = false;
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Does not attach anything directly. After the checks below, it stores the activity and
     * inflater and posts a ShowRunnable on the decor view.
     */
    public final void show(boolean limitImpressions, Activity activity) {
        ViewParams viewParams = this.viewParams;
        try {
            String ids = "{'inapp_id': '" + viewParams.inappId + "', 'variant_id': '" + viewParams.variantId + "'}";
            InsiderLogger.logInfo("web_view", "Webview has been initialized.", ids, "Inapp-show");
            this.seenEventSent = false;
            // Control group: nothing is displayed, but an impression is counted and closeInapp()
            // sends a seen event with dismiss type 8.
            if (this.type == -1) {
                this.dismissType = 8;
                this.impressionCount++;
                closeInapp();
                InsiderLogger.logInfo("web_view", "Control group displayed.", ids, "Inapp-show");
                return;
            }
            if (activity == null) {
                InsiderLogger.logInfoObject("inapp", "Current activity not suitable", new JSONObject().put("inapp_id", viewParams.inappId).put("variant_id", viewParams.variantId), "InsiderCore-show");
                return;
            }
            this.decorView = (ViewGroup) activity.getWindow().getDecorView();
            // Recorded so restoreSystemBars() will not clear full-screen mode that the host window
            // already had.
            this.wasFullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
            // Rejects a window that already contains this overlay's frame, so one window shows at
            // most one such overlay at a time.
            if (!isDecorViewSuitable()) {
                InsiderLogger.logInfoObject("inapp", "Decorview or Insider layout not suitable", new JSONObject().put("inapp_id", viewParams.inappId).put("variant_id", viewParams.variantId), "InsiderCore-show");
                return;
            }
            // Event-triggered messages bypass the limit. For example, with triggerType "event" and
            // impressionCount 1, the show still proceeds.
            if (!((String) viewParams.triggerType).equals("event") && this.impressionCount > 0 && limitImpressions) {
                InsiderLogger.logInfoObject("inapp", "Impression or increment count is incorrect", new JSONObject().put("inapp_id", viewParams.inappId).put("variant_id", viewParams.variantId), "InsiderCore-show");
                return;
            }
            // The activity is stored only after every check has passed, so an early return leaves
            // the previous activity reference untouched.
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
            ShowRunnable runnable = this.showRunnable = new ShowRunnable(this, limitImpressions, ids);
            // The runnable is kept in a field so destroyObjects() can cancel it before it runs.
            this.decorView.postDelayed(runnable, 200L);
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Returns {width, height, screenWidth, screenHeight}. On any failure it returns all zeros,
     * which later gives zero sizes, radius and close-button size.
     */
    public final int[] calculateDimensions(TemplateLayout templateLayout) {
        try {
            int width = this.decorView.getWidth();
            int height = this.decorView.getHeight();
            int statusBarHeight = StaticUtils.getStatusBarHeight(this.decorView);
            int navigationBarHeight = StaticUtils.getNavigationBarHeight(this.decorView);
            float widthDp = templateLayout.widthDp;
            // With a decor of 1080 x 2400, a status bar of 63, a navigation bar of 126 and 90%/50%
            // sizes, the result is 972 x 1105, since (2400 - 189) * 0.5 = 1105.5 truncates to
            // 1105. Positive dp sizes override the percentages.
            int viewWidth = (int) (widthDp > 0.0f ? dpToPx(widthDp) : width * templateLayout.width / 100.0f);
            float heightDp = templateLayout.heightDp;
            int viewHeight = (int) (heightDp > 0.0f ? dpToPx(heightDp) : ((float) height - (statusBarHeight + navigationBarHeight)) * templateLayout.height / 100.0f);
            InsiderLogger.logInfo("web_view", "Webview screen calculations.", "{'screen_width': " + width + ",'screen_height': " + height + ",'web_view_width': " + viewWidth + ",'web_view_height': " + viewHeight + ",'status_bar_height': " + statusBarHeight + ",'navigation_bar_height': " + navigationBarHeight + "}", "StaticUtils-getNavigationBarHeight");
            return new int[]{viewWidth, viewHeight, width, height};
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
            return new int[]{0, 0, 0, 0};
        }
    }

    /**
     * Mirrors getHorizontalOffset() using the height. A 2400 px decor with a ratio of 0.01 gives
     * 24 px; a non-zero dp value wins.
     */
    public final int getVerticalOffset(TemplateLayout templateLayout) {
        try {
            float verticalDp = templateLayout.verticalDp;
            if (verticalDp != 0.0f) {
                return (int) dpToPx(verticalDp);
            }
            View view = this.decorView;
            if (view != null) {
                return (int) (view.getHeight() * templateLayout.verticalRatio);
            }
            return 0;
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
            return 0;
        }
    }

    public final boolean isDecorViewSuitable() {
        try {
            View view = this.decorView;
            return view != null && view.findViewById(R.id.insiderLayout) == null;
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
            return false;
        }
    }

    /**
     * Undoes the full-screen mode used by safe-zone-ignoring layouts. It is skipped when the host
     * was already full-screen, and does nothing without an activity, so it must run before
     * destroyObjects() clears that field.
     */
    public final void restoreSystemBars() {
        if (this.ignoreSafeZone && !this.wasFullScreen) {
            Activity activity = this.activity;
            if (activity != null) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int sdkInt = Build.VERSION.SDK_INT;
                // API 30 and later use the insets controller; earlier versions reset the system UI
                // visibility flags.
                if (sdkInt >= 30) {
                    WindowInsetsController insetsController = window.getInsetsController();
                    if (insetsController != null) {
                        insetsController.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    }
                } else {
                    window.getDecorView().setSystemUiVisibility(0);
                }
                if (sdkInt >= 28) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    WindowUtils.applyCutoutMode(attributes, 0);
                    window.setAttributes(attributes);
                }
                // Forces the content view to lay out again under the restored bars.
                View findViewById = window.getDecorView().findViewById(android.R.id.content);
                if (findViewById != null) {
                    findViewById.requestLayout();
                }
            }
        }
    }

    /**
     * Acts only after a fade-out, when isShowing is already false, and schedules the delayed
     * cleanup 100 ms later on the main looper.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            if (!this.isShowing) {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 24), 100L);
            }
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Clicks during the fade-out are ignored because isShowing is already false.
     */
    @Override
    public final void onClick(View view) {
        try {
            if (this.isShowing) {
                this.dismissType = 5;
                AppInitializer.instance.onInappClick(this.activity);
            }
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Wires the close button to this listener and sizes and styles it from the config. The button
     * is only restyled when the icon typeface loads and the computed size is non-zero.
     */
    public final void setupCloseButton() {
        MultiRoleHolder config = this.config;
        try {
            TextView closeButton = (TextView) this.inflatedLayout.findViewById(R.id.closeBt);
            closeButton.setOnClickListener(this);
            Typeface typeface = StaticUtils.getIconTypeface(this.activity);
            float screenWidth = this.dimensions[2];
            float closeSize;
            try {
                closeSize = (float) ((JSONObject) config.target).getDouble("closeSize");
            } catch (Exception exc) {
                AppInitializer.instance.logException(exc);
                closeSize = -1.0f;
            }
            // With a screen width of 1080 and a closeSize of 4, the size is 1080 * 4 / 100 * 5 / 6
            // = 36 px. A missing closeSize gives 0 for an empty dimensions array.
            float textSize = screenWidth * closeSize / 100.0f * 5.0f / 6.0f;
            if (typeface != null && textSize != 0.0f) {
                // Unit 0 means raw pixels, matching the pixel-based formula above.
                closeButton.setTextSize(0, textSize);
                closeButton.setTypeface(typeface);
                if (config.hasJsonKey("closeColor")) {
                    closeButton.setTextColor(Color.parseColor(config.getJsonString("closeColor")));
                }
                if (config.hasJsonKey("closeStyle")) {
                    // Two known style names swap the default glyph; any other style keeps it.
                    String icon = "\ue802";
                    String closeStyle = config.getJsonString("closeStyle");
                    if (closeStyle.equals("fa-times-circle-o")) {
                        icon = "\ue800";
                    } else if (closeStyle.equals("fa-times-circle")) {
                        icon = "\ue801";
                    }
                    closeButton.setText(icon);
                }
                // Keeps the button above the rest of the overlay content.
                closeButton.bringToFront();
            }
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Releases everything one show holds. The pending show runnable is cancelled first so a
     * delayed show cannot attach after teardown.
     */
    public final void destroyObjects() {
        ViewParams viewParams = this.viewParams;
        try {
            View view = this.decorView;
            if (view != null) {
                ShowRunnable runnable = this.showRunnable;
                if (runnable != null) {
                    view.removeCallbacks(runnable);
                    this.showRunnable = null;
                }
            }
            View layout = this.inflatedLayout;
            if (layout != null && this.decorView != null) {
                // Removes the overlay from the window before the references are dropped.
                if (layout.findViewById(R.id.htmlView) == null) {
                    this.decorView.removeView(this.inflatedLayout);
                } else {
                    throw new ClassCastException();
                }
            }
            this.inflatedLayout = null;
            this.decorView = null;
            Activity activity = this.activity;
            // A host activity whose local class name matches the dedicated overlay activity is
            // finished with no transition animation, since it exists only to carry the overlay.
            if (activity != null && activity.getLocalClassName().contains("InsiderInappActivity")) {
                this.activity.finish();
                this.activity.overridePendingTransition(0, 0);
            }
            this.activity = null;
            this.inflater = null;
            // Detaches the keyboard listener, if one was registered, so the root view no longer
            // calls back into this object.
            View rootView = this.keyboardRootView;
            if (rootView != null && this.keyboardLayoutListener != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
                this.keyboardLayoutListener = null;
                InsiderLogger.logInfo("web_view", "Keyboard layout listener is de-initialized.", "{}", "Inapp-destroyObjects");
            }
            InsiderLogger.logInfo("web_view", "Webview has been de-initialized.", "{'inapp_id': '" + viewParams.inappId + "', 'variant_id': '" + viewParams.variantId + "' }", "Inapp-destroyObjects");
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Creates the shared detector lazily so that unregistering always has an instance to work on.
     * It does nothing without an activity.
     */
    public final void destroyShakeDetector() {
        try {
            Context context = this.activity;
            if (context != null) {
                if (ShakeDetector.instance == null) {
                    ShakeDetector.instance = new ShakeDetector();
                }
                ShakeDetector shakeDetector = ShakeDetector.instance;
                // Synchronises on the shared detector so unregistering does not overlap with other
                // users of the same instance.
                synchronized (shakeDetector) {
                    try {
                        SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(shakeDetector);
                        }
                    } catch (Exception exc) {
                        AppInitializer.instance.logException(exc);
                    }
                }
                InsiderLogger.logInfo("web_view", "Shake detector destroyed", "{'inapp_id': '" + this.viewParams.inappId + "', 'variant_id': '" + this.viewParams.variantId + "'}", "Inapp-destroyShakeDetector");
            }
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * Immediate teardown without a fade. System bars are restored first because destroyObjects()
     * clears the activity they need.
     */
    public final void closeInapp() {
        try {
            restoreSystemBars();
            // Cleared before the seen event is sent, and before the global showing flag is reset.
            this.isShowing = false;
            sendSeenEvent();
            RoomDatabaseFactory.showing = false;
            destroyObjects();
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
        }
    }

    /**
     * The default is full width and content height. When the safe zone is ignored, it fills the
     * parent and skips computing dimensions.
     */
    public final FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        try {
            TemplateLayout templateLayout = (TemplateLayout) this.config.state;
            if (this.ignoreSafeZone) {
                layoutParams.width = -1;
                layoutParams.height = -1;
                return layoutParams;
            }
            // Stored in the field because applyLayout() and setupCloseButton() read the screen
            // width from dimensions[2].
            this.dimensions = calculateDimensions(templateLayout);
            arrangeCustomScreenMargins(layoutParams, templateLayout);
            if (isFullScreen(templateLayout)) {
                layoutParams.gravity = 48;
            } else {
                // Each of the nine grid positions gets its own gravity. An unknown position keeps
                // the default gravity.
                switch (templateLayout.position) {
                    case 0:
                        layoutParams.gravity = 8388659;
                        break;
                    case 1:
                        layoutParams.gravity = 49;
                        break;
                    case 2:
                        layoutParams.gravity = 8388661;
                        break;
                    case 3:
                        layoutParams.gravity = 8388627;
                        break;
                    case 4:
                        layoutParams.gravity = 17;
                        break;
                    case 5:
                        layoutParams.gravity = 8388629;
                        break;
                    case 6:
                        layoutParams.gravity = 8388691;
                        break;
                    case 7:
                        layoutParams.gravity = 81;
                        break;
                    case 8:
                        layoutParams.gravity = 8388693;
                        break;
                    default:
                        break;
                }
            }
            int[] dimensions = this.dimensions;
            // Sizes come from calculateDimensions(); a failure there leaves 0 x 0.
            layoutParams.width = dimensions[0];
            layoutParams.height = dimensions[1];
            return layoutParams;
        } catch (Exception exc) {
            AppInitializer.instance.logException(exc);
            return layoutParams;
        }
    }

    /**
     * Returns an empty list until at least one impression is counted and the message id is
     * non-zero. A failure partway through keeps the objects built so far.
     */
    public final ArrayList getSurveyAnswers() {
        ArrayList arrayList = new ArrayList<>();
        if (this.impressionCount > 0) {
            ViewParams viewParams = this.viewParams;
            if (viewParams.inappId != 0) {
                try {
                    ArrayList answers = this.surveyAnswers;
                    int size = answers.size();
                    for (int i = 0; i < size; i++) {
                        Map.Entry entry = (Map.Entry) answers.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("inapp_id", viewParams.inappId);
                        jSONObject.put("variant_id", viewParams.variantId);
                        jSONObject.put("question", entry.getKey());
                        jSONObject.put("answer", entry.getValue());
                        arrayList.add(jSONObject);
                    }
                } catch (Exception exc) {
                    AppInitializer.instance.logException(exc);
                }
            }
        }
        return arrayList;
    }
}
