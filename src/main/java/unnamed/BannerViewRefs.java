/*
 * Bundles several unrelated pieces of app plumbing behind six Object slots whose meaning depends
 * on the constructor used: composition defaults, an in-app message registry, drawable tint tables,
 * package and device details, bound views of inflated list items, key parameters, a content index
 * with id allocation and persistence, a scroll adapter, and media period trackers. Instance
 * methods cast the slots back to the types their constructor stored, so each method only works on
 * an instance built the matching way. For example, getTintForResource needs the int-array variant
 * and startInApp needs the registry variant. Static helpers cover view binding, rating and tint
 * drawables, and matching queued periods against player state. They also cover a length-prefixed
 * byte bundle format, and a SharedPreferences JSON map of per-template display expiry times that
 * isFrequencyBlocked, recordFrequency and pruneFrequency read and rewrite.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Multi-purpose holder: the meaning of its six slots depends on the constructor that filled them.
 */
public final class BannerViewRefs implements Scrollable {

    public static BannerViewRefs instance;

    public static final Object lock = new Object();

    /**
     * first is final, so every constructor assigns it exactly once. second to sixth are mutable,
     * and flush and the recompute methods reassign sixth and third after construction.
     */
    public final Object first;

    public Object second;

    public Object third;

    public Object fourth;

    public Object fifth;

    public Object sixth;

    /**
     * Chooses one of three fixed layouts from variant. 13 fills the composition-state slots with
     * their empty defaults and leaves sixth null, and 16 builds the in-app registry. Every other
     * value, including zero or negative numbers, loads the drawable resource tables.
     */
    public BannerViewRefs(int variant) {
        switch (variant) {
            case 13:
                this.first = LayoutSpec.DEFAULT.withKey(LayoutKeys.DEFAULT);
                this.second = SlotState.EMPTY;
                this.third = RememberState.EMPTY;
                this.fourth = ArrayFrozenList.EMPTY;
                this.fifth = Bundle.EMPTY;
                this.sixth = null;
                return;
            case 16:
                // In-app registry: templates, active views, paused views and view records.
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                this.third = new HashMap<>();
                this.fourth = new ArrayList<>();
                // The observer and handler are created after the four collections, so they receive
                // this with its maps already assigned.
                this.fifth = new InappActivityObserver(this);
                this.sixth = new InappEventHandler(this, 0);
                return;
            default:
                // Drawable resource groups used to pick a tint in getTintForResource.
                this.first = new int[]{2131230853, 2131230851, 2131230777};
                // getTintForResource reads second, fifth and sixth. A resource in second gets the
                // theme colorControlNormal list, one in fifth the default tint, and one in sixth
                // the checkable-button tint.
                this.second = new int[]{2131230801, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.third = new int[]{2131230850, 2131230852, 2131230794, R.drawable.abc_text_cursor_material, 2131230847, 2131230848, 2131230849};
                this.fourth = new int[]{2131230826, R.drawable.abc_cab_background_internal_bg, 2131230825};
                this.fifth = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                this.sixth = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
        }
    }

    /**
     * Collects package and device details once. first holds the version name, sixth the version
     * code, third and fourth whether NFC and telephony are reported, fifth the display metrics,
     * and second the context. Any value that cannot be read stays null rather than failing the
     * constructor.
     */
    public BannerViewRefs(Context context) {
        this.second = context;
        PackageManager packageManager = context.getPackageManager();
        Integer versionCode = null;
        String versionName = null;
        try {
            // Flags 0 requests only the basic package record. If the package cannot be found, a
            // warning is logged and version name and code remain null.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = Integer.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            ComposeItemHost.warn("MixpanelAPI.SysInfo", "System information constructed with a context that apparently doesn't exist.");
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        this.first = versionName;
        this.sixth = versionCode;
        // The application label is resolved but not retained.
        if (labelRes == 0) {
            CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
            if (null != nonLocalizedLabel) {
                nonLocalizedLabel.toString();
            }
        } else {
            context.getString(labelRes);
        }
        // hasSystemFeature is looked up and called reflectively. If the lookup fails, both feature
        // flags stay null. A failed invocation logs a warning and leaves null any flag not yet
        // assigned, so NFC can be set while telephony is not.
        Class<?> packageManagerClass = packageManager.getClass();
        Method hasSystemFeatureMethod = null;
        try {
            hasSystemFeatureMethod = packageManagerClass.getMethod("hasSystemFeature", String.class);
        } catch (NoSuchMethodException e) {
        }
        Boolean hasNFC = null;
        Boolean hasTelephony = null;
        if (hasSystemFeatureMethod != null) {
            try {
                hasNFC = (Boolean) hasSystemFeatureMethod.invoke(packageManager, "android.hardware.nfc");
                hasTelephony = (Boolean) hasSystemFeatureMethod.invoke(packageManager, "android.hardware.telephony");
            } catch (InvocationTargetException e) {
                ComposeItemHost.warn("MixpanelAPI.SysInfo", "System version appeared to support PackageManager.hasSystemFeature, but we were unable to call it.");
            } catch (IllegalAccessException e) {
                ComposeItemHost.warn("MixpanelAPI.SysInfo", "System version appeared to support PackageManager.hasSystemFeature, but we were unable to call it.");
            }
        }
        this.third = hasNFC;
        this.fourth = hasTelephony;
        // The metrics object is stored before it is filled, and both branches below write into
        // that same instance.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.fifth = displayMetrics;
        // Reads the context back from second, which was assigned at the start of the constructor;
        // without that order this cast would see null.
        DisplayManager displayManager = (DisplayManager) ((Context) this.second).getSystemService(Context.DISPLAY_SERVICE);
        Display display;
        if (displayManager != null) {
            display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        } else {
            display = null;
        }
        // When there is no display service or default display, the metrics are copied from the
        // context's resources instead.
        if (display != null) {
            display.getMetrics(displayMetrics);
        } else {
            displayMetrics.setTo(((Context) this.second).getResources().getDisplayMetrics());
        }
    }

    /**
     * Keeps the six child views in order from primaryButton to extraView; the root layout
     * parameter is accepted but not stored.
     */
    public BannerViewRefs(ConstraintLayout rootView, MaterialButton primaryButton, Button button, ImageView imageView, TextView firstText, TextView secondText, View extraView) {
        this.first = primaryButton;
        this.second = button;
        this.third = imageView;
        this.fourth = firstText;
        this.fifth = secondText;
        this.sixth = extraView;
    }

    /**
     * Stores the key parameters as given and, in second, the encoded form of the type URL.
     * createKey is the checked entry point that validates the prefix type against idRequirement
     * before calling this.
     */
    public BannerViewRefs(String typeUrl, SerializedValue value, KeyMaterialKind status, PrefixType outputPrefixType, Integer idRequirement) {
        this.first = typeUrl;
        this.second = TypeUrlUtil.encode(typeUrl);
        this.third = value;
        this.fourth = status;
        this.fifth = outputPrefixType;
        this.sixth = idRequirement;
    }

    /**
     * Stores six arbitrary values in order. The view binders use this constructor because six
     * arguments of view types match its signature, which puts the root layout in first.
     */
    public BannerViewRefs(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    /**
     * Sets up a content index. first maps key to entry, second maps id to key, third holds removed
     * ids that are still reserved, fourth holds ids created since the last store, and fifth is the
     * current storage. sixth is a second storage backed by cached_content_index.exi and its .bak
     * backup in cacheDir; flush migrates from it when the current storage is empty, then deletes
     * it.
     */
    public BannerViewRefs(StorageProvider storageProvider, File cacheDir) {
        this.first = new HashMap<>();
        this.second = new SparseArray<>();
        this.third = new SparseBooleanArray();
        this.fourth = new SparseBooleanArray();
        ParallelJob storage = new ParallelJob(storageProvider);
        File file = new File(cacheDir, "cached_content_index.exi");
        AnimationHolder legacyStorage = new AnimationHolder();
        legacyStorage.primary = null;
        legacyStorage.secondary = null;
        ExtractorSupplier indexFile = new ExtractorSupplier();
        indexFile.baseFile = file;
        String path = file.getPath();
        indexFile.backupFile = new File(path + ".bak");
        legacyStorage.storageFile = indexFile;
        this.fifth = storage;
        this.sixth = legacyStorage;
    }

    /**
     * Scroll adapter. first is the function that receives fling velocities, second a scope adapter
     * bound to this, and third a mutation guard. fourth to sixth are three
     * androidx.compose.runtime state holders that all start false, and isScrolling reads fourth.
     */
    public BannerViewRefs(Function1 onDelta) {
        this.first = onDelta;
        this.second = new ScrollScopeAdapter(this);
        this.third = new MutationGuard();
        Boolean initial = Boolean.FALSE;
        this.fourth = androidx.compose.runtime.d.h(initial);
        this.fifth = androidx.compose.runtime.d.h(initial);
        this.sixth = androidx.compose.runtime.d.h(initial);
    }

    /**
     * Starts period tracking with an empty period list in second and an empty period-to-timeline
     * map in third. fourth to sixth keep their default null until assigned elsewhere, and
     * recomputeActions reads them.
     */
    public BannerViewRefs(PeriodSnapshotCompat period) {
        this.first = period;
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        this.second = ArrayFrozenList.EMPTY;
        this.third = FrozenMap.EMPTY;
    }

    /**
     * Same initial state as the constructor above, for the non-compat period types used by
     * recomputeTargets.
     */
    public BannerViewRefs(PeriodSnapshot period) {
        this.first = period;
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        this.second = ArrayFrozenList.EMPTY;
        this.third = FrozenMap.EMPTY;
    }

    /**
     * Takes the composition pieces as given; a null stateBundle becomes Bundle.EMPTY, so fifth is
     * never null from this path.
     */
    public BannerViewRefs(LayoutSpec composition, SlotState slots, RememberState rememberManager, FrozenList pendingApplier, Bundle stateBundle, ModifierHead modifierLocalHead) {
        this.first = composition;
        this.second = slots;
        this.third = rememberManager;
        this.fourth = pendingApplier;
        this.fifth = stateBundle == null ? Bundle.EMPTY : stateBundle;
        this.sixth = modifierLocalHead;
    }

    /**
     * Inflates the header item without attaching it to parent, then binds its children. Each
     * required child is looked up in a fixed order. The first missing one is reported by its
     * resource name and the method returns null, so later children are not checked.
     */
    public static BannerViewRefs bindGlobalHeader(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.global_header_item, parent, false);
        Button actionButton = (Button) ViewLookup.findChildViewById(R.id.headerActionButton, root);
        if (actionButton == null) {
            int id = R.id.headerActionButton;
            ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            return null;
        } else {
            TextView actionText = (TextView) ViewLookup.findChildViewById(R.id.headerActionText, root);
            if (actionText == null) {
                int id = R.id.headerActionText;
                ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                return null;
            } else {
                View divider = ViewLookup.findChildViewById(R.id.headerSplitter, root);
                if (divider == null) {
                    int id = R.id.headerSplitter;
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                    return null;
                } else {
                    TextView subtitle = (TextView) ViewLookup.findChildViewById(R.id.headerSubtitle, root);
                    if (subtitle == null) {
                        int id = R.id.headerSubtitle;
                        ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                        return null;
                    } else {
                        TextView title = (TextView) ViewLookup.findChildViewById(R.id.headerTitle, root);
                        if (title == null) {
                            int id = R.id.headerTitle;
                            ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            return null;
                        } else {
                            ConstraintLayout rootView = (ConstraintLayout) root;
                            // The six arguments resolve to the six-Object constructor. first gets
                            // the root layout, followed by the action button, action text,
                            // divider, subtitle and title.
                            return new BannerViewRefs(rootView, actionButton, actionText, divider, subtitle, title);
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the playlist item and binds children with the same fail-fast rule as
     * bindGlobalHeader. All eight children must exist, checked from playlistCard to
     * playlistMasterTotalVideo, and the first missing one yields a report and null.
     */
    public static BannerViewRefs bindPlaylistMaster(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.video_playlist_master_item, parent, false);
        MaterialCardView playlistCard = (MaterialCardView) ViewLookup.findChildViewById(R.id.playlistCard, root);
        if (playlistCard == null) {
            int id = R.id.playlistCard;
            ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            return null;
        } else {
            TextView playlistDescription = (TextView) ViewLookup.findChildViewById(R.id.playlistDescription, root);
            if (playlistDescription == null) {
                int id = R.id.playlistDescription;
                ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                return null;
            } else {
                TextView playlistDescriptionShowMore = (TextView) ViewLookup.findChildViewById(R.id.playlistDescriptionShowMore, root);
                if (playlistDescriptionShowMore == null) {
                    int id = R.id.playlistDescriptionShowMore;
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                    return null;
                } else {
                    Guideline playlistGuideline = (Guideline) ViewLookup.findChildViewById(R.id.playlistGuideline, root);
                    if (playlistGuideline == null) {
                        int id = R.id.playlistGuideline;
                        ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                        return null;
                    } else {
                        ImageView playlistMasterThumb = (ImageView) ViewLookup.findChildViewById(R.id.playlistMasterThumb, root);
                        if (playlistMasterThumb == null) {
                            int id = R.id.playlistMasterThumb;
                            ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            return null;
                        } else {
                            MaterialCardView playlistMasterThumbCardView = (MaterialCardView) ViewLookup.findChildViewById(R.id.playlistMasterThumbCardView, root);
                            if (playlistMasterThumbCardView == null) {
                                int id = R.id.playlistMasterThumbCardView;
                                ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                                return null;
                            } else {
                                TextView playlistMasterTitle = (TextView) ViewLookup.findChildViewById(R.id.playlistMasterTitle, root);
                                if (playlistMasterTitle == null) {
                                    int id = R.id.playlistMasterTitle;
                                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                                    return null;
                                } else {
                                    TextView playlistMasterTotalVideo = (TextView) ViewLookup.findChildViewById(R.id.playlistMasterTotalVideo, root);
                                    if (playlistMasterTotalVideo == null) {
                                        int id = R.id.playlistMasterTotalVideo;
                                        ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                                        return null;
                                    } else {
                                        ConstraintLayout rootView = (ConstraintLayout) root;
                                        // Only the root and five of the eight looked-up children
                                        // are stored; the two cards and the guideline must exist
                                        // but are not kept.
                                        return new BannerViewRefs(rootView, playlistDescription, playlistDescriptionShowMore, playlistMasterThumb, playlistMasterTitle, playlistMasterTotalVideo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a three-layer star drawable sized to one star of dimensionResId pixels. Full stars
     * form the background and, tiled horizontally, the progress layer; half stars form the
     * secondary progress.
     */
    public static LayerDrawable createRatingDrawable(DrawableLoader drawableLoader, Context context, int dimensionResId) {
        // getDimensionPixelSize rounds the dimension to whole pixels, and the star bitmaps below
        // are square at that size.
        int pxSize = context.getResources().getDimensionPixelSize(dimensionResId);
        Drawable fullStar = drawableLoader.loadDrawable(R.drawable.abc_star_black_48dp, context);
        Drawable halfStar = drawableLoader.loadDrawable(R.drawable.abc_star_half_black_48dp, context);

        BitmapDrawable emptyStars;
        BitmapDrawable primaryStars;
        // A loaded bitmap of exactly the right size is reused as is. Anything else, such as a
        // vector or a bitmap of another size, is drawn onto a new ARGB_8888 bitmap of pxSize by
        // pxSize. Example: with pxSize 24, a 48-pixel bitmap takes the else branch and is drawn
        // into 24 by 24.
        if ((fullStar instanceof BitmapDrawable) && fullStar.getIntrinsicWidth() == pxSize && fullStar.getIntrinsicHeight() == pxSize) {
            emptyStars = (BitmapDrawable) fullStar;
            primaryStars = new BitmapDrawable(emptyStars.getBitmap());
        } else {
            Bitmap emptyStarsBmp = Bitmap.createBitmap(pxSize, pxSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(emptyStarsBmp);
            fullStar.setBounds(0, 0, pxSize, pxSize);
            fullStar.draw(canvas);
            emptyStars = new BitmapDrawable(emptyStarsBmp);
            primaryStars = new BitmapDrawable(emptyStarsBmp);
        }
        // Only the progress layer is set to repeat along x; the background layer shares the same
        // bitmap but keeps its default tile mode.
        primaryStars.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable secondaryStars;
        if ((halfStar instanceof BitmapDrawable) && halfStar.getIntrinsicWidth() == pxSize && halfStar.getIntrinsicHeight() == pxSize) {
            secondaryStars = (BitmapDrawable) halfStar;
        } else {
            Bitmap secondaryStarsBmp = Bitmap.createBitmap(pxSize, pxSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(secondaryStarsBmp);
            halfStar.setBounds(0, 0, pxSize, pxSize);
            halfStar.draw(canvas);
            secondaryStars = new BitmapDrawable(secondaryStarsBmp);
        }
        // Layer order and ids follow the ids ProgressBar looks up: index 0 is background, 1 is
        // secondaryProgress and 2 is progress.
        LayerDrawable ratingDrawable = new LayerDrawable(new Drawable[]{emptyStars, secondaryStars, primaryStars});
        ratingDrawable.setId(0, android.R.id.background);
        ratingDrawable.setId(1, android.R.id.secondaryProgress);
        ratingDrawable.setId(2, android.R.id.progress);
        return ratingDrawable;
    }

    /**
     * Finds the queued media period the player is in now. A period is identified by the current
     * period uid plus either the ad group and ad index being played, or, for content, the next ad
     * group after the current position. The first matching entry of mediaPeriods wins.
     * mediaPeriodId is tried only when the list is empty, and null is returned if nothing matches.
     */
    public static MediaPeriodId findCurrentPeriodId(PlayerControl player, FrozenList mediaPeriods, MediaPeriodId mediaPeriodId, PeriodSnapshot period) {
        TimelineSnapshot2 timeline = player.currentTimeline();
        int currentPeriodIndex = player.currentPeriodIndex();
        // An empty timeline has no period uid, so currentPeriodUid is null and isMatching then
        // rejects every candidate with a uid set.
        Object currentPeriodUid = timeline.isEmpty() ? null : timeline.uidOfPeriod(currentPeriodIndex);
        int adGroupIndex;
        if (!player.isPlayingAd() && !timeline.isEmpty()) {
            PeriodSnapshot currentPeriod = timeline.period(currentPeriodIndex, period, false);
            // timeline.period fills the period argument, so positionInWindowUs is read from the
            // current period. The position is converted from milliseconds to microseconds and made
            // relative to that period. Example: 5000 ms and positionInWindowUs 1,000,000 give
            // 4,000,000 us.
            long positionUs = ExoUtil.msToUs(player.getCurrentPosition()) - period.positionInWindowUs;
            adGroupIndex = currentPeriod.adPlaybackState.adGroupIndexAfterPositionUs(positionUs, currentPeriod.durationUs);
        } else {
            // -1 means no next ad group. While an ad plays, the ad group and ad index are compared
            // instead.
            adGroupIndex = -1;
        }

        for (int i = 0; i < mediaPeriods.size(); i++) {
            MediaPeriodId candidate = (MediaPeriodId) mediaPeriods.get(i);
            if (isMatching(candidate, currentPeriodUid, player.isPlayingAd(), player.currentAdGroupIndex(), player.currentAdIndexInAdGroup(), adGroupIndex)) {
                return candidate;
            }
        }

        if (mediaPeriods.isEmpty() && mediaPeriodId != null && isMatching(mediaPeriodId, currentPeriodUid, player.isPlayingAd(), player.currentAdGroupIndex(), player.currentAdIndexInAdGroup(), adGroupIndex)) {
            return mediaPeriodId;
        }
        return null;
    }

    /**
     * Same lookup as findCurrentPeriodId, for the compat player and period types.
     */
    public static MediaPeriodIdCompat findCurrentPeriodIdCompat(PlayerControlCompat player, FrozenList mediaPeriods, MediaPeriodIdCompat mediaPeriodId, PeriodSnapshotCompat period) {
        TimelineSnapshotCompat timeline = player.currentTimeline();
        int currentPeriodIndex = player.currentPeriodIndex();
        Object currentPeriodUid = timeline.isEmpty() ? null : timeline.uidOfPeriod(currentPeriodIndex);
        // The receiver timeline.period(...) is evaluated before its argument, so period is already
        // filled when positionInWindowUs is read. Splitting this into separate statements must
        // keep that order.
        int adGroupIndex = !player.isPlayingAd() && !timeline.isEmpty()
                ? timeline.period(currentPeriodIndex, period, false).adGroupIndexAfterPositionUs(ExoUtilCompat.msToUs(player.getCurrentPosition()) - period.positionInWindowUs)
                : -1;

        for (int i = 0; i < mediaPeriods.size(); i++) {
            MediaPeriodIdCompat candidate = (MediaPeriodIdCompat) mediaPeriods.get(i);
            if (isMatchingCompat(candidate, currentPeriodUid, player.isPlayingAd(), player.currentAdGroupIndex(), player.currentAdIndexInAdGroup(), adGroupIndex)) {
                return candidate;
            }
        }

        if (mediaPeriods.isEmpty() && mediaPeriodId != null && isMatchingCompat(mediaPeriodId, currentPeriodUid, player.isPlayingAd(), player.currentAdGroupIndex(), player.currentAdIndexInAdGroup(), adGroupIndex)) {
            return mediaPeriodId;
        }
        return null;
    }

    /**
     * Tests one candidate against the player state. The uid must match. Then either an ad is
     * playing and both the ad group and the index within it match, or content is playing, the
     * candidate is not an ad (adGroupIndex -1) and its next ad group equals nextAdGroupIndex.
     * Example: content with next ad group 2 matches a candidate with nextAdGroupIndex 2 but not
     * one with 1.
     */
    public static boolean isMatching(MediaPeriodId mediaPeriodId, Object periodUid, boolean playingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        Object uid = mediaPeriodId.periodUid;
        int groupIndex = mediaPeriodId.adGroupIndex;
        // equals is called on the candidate's uid, so periodUid may be null and simply yields
        // false.
        if (!uid.equals(periodUid)) {
            return false;
        }
        return playingAd && groupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup
                || !playingAd && groupIndex == -1 && mediaPeriodId.nextAdGroupIndex == nextAdGroupIndex;
    }

    /**
     * Compat twin of isMatching with the same rules.
     */
    public static boolean isMatchingCompat(MediaPeriodIdCompat mediaPeriodId, Object periodUid, boolean playingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        Object uid = mediaPeriodId.periodUid;
        int groupIndex = mediaPeriodId.adGroupIndex;
        if (!uid.equals(periodUid)) {
            return false;
        }
        return playingAd && groupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup
                || !playingAd && groupIndex == -1 && mediaPeriodId.nextAdGroupIndex == nextAdGroupIndex;
    }

    /**
     * mutate gives the drawable its own state before the filter is set, so other drawables loaded
     * from the same resource keep their look. A null mode falls back to ColorFilters.DEFAULT_MODE.
     */
    public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(ColorFilters.create(color, mode == null ? ColorFilters.DEFAULT_MODE : mode));
    }

    /**
     * Removes expired entries from the per-template expiry map, which is stored as a JSON string
     * in the frequency preference. A parse or read failure is logged and leaves the stored value
     * as it was.
     */
    public static void pruneFrequency(SharedPreferences sharedPreferences) {
        try {
            String jsonString = sharedPreferences.getString("insider_inapp_frequency", "{}");
            JSONObject expiryJson = new JSONObject(jsonString);
            // The map is parsed twice: keys are iterated on one copy and removed from the other,
            // so removal does not disturb the running iterator.
            JSONObject remainingJson = new JSONObject(jsonString);
            // An empty or default map skips the write-back entirely.
            if (expiryJson.length() != 0 && !jsonString.equals("{}")) {
                Iterator<String> keys = expiryJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    long expiryTimeMillis = expiryJson.getLong(key);
                    // An entry counts as expired once the current time reaches its stored expiry
                    // time. The show-once marker (-1) never expires.
                    if (expiryTimeMillis != -1L && System.currentTimeMillis() >= expiryTimeMillis) {
                        remainingJson.remove(key);
                    }
                }
                // apply writes asynchronously, and the map is rewritten even when nothing expired.
                sharedPreferences.edit().putString("insider_inapp_frequency", remainingJson.toString()).apply();
            }
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
        }
    }

    /**
     * Stores the next time this view's template may show again, keyed by the template id as a
     * string. An existing entry for the same template is replaced. A null view does nothing, and
     * failures are logged.
     */
    public static void recordFrequency(InappView inappView, SharedPreferences sharedPreferences) {
        if (inappView == null) {
            return;
        }
        try {
            long frequencyExpiryMillis;
            InappConfig config = inappView.config;
            int templateId = config.templateId;
            int frequencySeconds = config.frequencySeconds;
            // -1 marks a template that may only be shown once.
            boolean infinite = frequencySeconds == -1;
            if (infinite) {
                frequencyExpiryMillis = -1L;
            } else {
                // Multiplying by 1000L makes the product a long, so large second counts do not
                // overflow int. Example: 3600 seconds at now = 1,000,000 ms stores 4,600,000.
                frequencyExpiryMillis = System.currentTimeMillis() + frequencySeconds * 1000L;
            }
            JSONObject frequencyJson = new JSONObject();
            String sharedPrefContent = sharedPreferences.getString("insider_inapp_frequency", "{}");
            // Entries for other templates are kept by parsing the stored map; an empty string or
            // the default starts a fresh object.
            if (sharedPrefContent.length() > 0 && !sharedPrefContent.equals("{}")) {
                frequencyJson = new JSONObject(sharedPrefContent);
            }
            frequencyJson.put(String.valueOf(templateId), frequencyExpiryMillis);
            String frequencyJsonString = String.valueOf(frequencyJson);
            sharedPreferences.edit().putString("insider_inapp_frequency", frequencyJsonString).apply();
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
        }
    }

    /**
     * Reads the format written by writeBundle: an entry count, then for each entry a
     * modified-UTF-8 key, a value length and that many bytes. A negative length is reported and
     * null is returned. A stream that ends early surfaces as an IOException from the reads, and a
     * later duplicate key replaces the earlier value.
     */
    public static ByteMetadata readBundle(DataInputStream input) throws IOException {
        int size = input.readInt();
        HashMap<String, byte[]> entries = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String key = input.readUTF();
            int valueSize = input.readInt();
            if (valueSize < 0) {
                ErrorLogger.fail(HashUtils.format(valueSize, "Invalid value size: "));
                return null;
            }
            int index = 0;
            // Values are read in chunks of at most 10 MiB so a bogus size cannot allocate everything at once.
            int segmentSize = Math.min(valueSize, 10485760);
            byte[] value = ExoUtil.EMPTY_BYTE_ARRAY;
            // The array grows by one segment per pass until index reaches valueSize. Example: a 25
            // MiB value grows to 10, 20 and then 25 MiB, and each pass reads into the new tail. A
            // zero length skips the loop and stores ExoUtil.EMPTY_BYTE_ARRAY.
            while (index != valueSize) {
                int newLength = index + segmentSize;
                value = Arrays.copyOf(value, newLength);
                input.readFully(value, index, segmentSize);
                index = newLength;
                segmentSize = Math.min(valueSize - index, 10485760);
            }
            entries.put(key, value);
        }
        return new ByteMetadata(entries);
    }

    /**
     * Writes each entry in the layout readBundle expects, in the map's iteration order. writeUTF
     * throws for a key whose encoded form exceeds 65535 bytes.
     */
    public static void writeBundle(ByteMetadata bundle, DataOutputStream output) throws IOException {
        Set entries = bundle.values.entrySet();
        output.writeInt(entries.size());
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            output.writeUTF((String) entry.getKey());
            byte[] value = (byte[]) entry.getValue();
            output.writeInt(value.length);
            output.write(value);
        }
    }

    /**
     * Linear scan; an empty array gives false.
     */
    public static boolean contains(int value, int[] values) {
        for (int i : values) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when this view's template must not show now. A -1 entry blocks forever. A
     * missing entry, an expired one or an empty map lets the view show, and records a new expiry
     * through recordFrequency, so each check that allows a show starts the next waiting period. A
     * null view or any exception returns false, which lets the view show.
     */
    public static boolean isFrequencyBlocked(InappView inappView, SharedPreferences sharedPreferences) {
        try {
            if (inappView == null) {
                return false;
            } else {
                String templateId = String.valueOf(inappView.config.templateId);
                String sharedPrefContent = sharedPreferences.getString("insider_inapp_frequency", "{}");
                if (!sharedPrefContent.isEmpty() && !sharedPrefContent.equals("{}")) {
                    JSONObject frequencyJson = new JSONObject(sharedPrefContent);
                    if (!frequencyJson.has(templateId)) {
                        recordFrequency(inappView, sharedPreferences);
                        return false;
                    } else if (frequencyJson.has(templateId)) {
                        if (frequencyJson.getLong(templateId) == -1L) {
                            return true;
                        }
                        // Example: a stored 1,000 at now 1,500 makes this true, so the expiry is
                        // renewed and false is returned; at now 900 the view stays blocked.
                        boolean canFrequencyBeUpdated = System.currentTimeMillis() >= frequencyJson.getLong(templateId);
                        if (canFrequencyBeUpdated) {
                            recordFrequency(inappView, sharedPreferences);
                        }
                        return !canFrequencyBeUpdated;
                    }
                    return false;
                } else {
                    recordFrequency(inappView, sharedPreferences);
                    return false;
                }
            }
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
            return false;
        }
    }

    /**
     * RAW output prefixes must carry no id requirement, and every other prefix type must carry
     * one. A violation is reported through Delay.fail and null is returned instead of a key.
     */
    public static BannerViewRefs createKey(String typeUrl, SerializedValue value, KeyMaterialKind status, PrefixType outputPrefixType, Integer idRequirement) {
        if (outputPrefixType == PrefixType.RAW) {
            if (idRequirement != null) {
                Delay.fail("Keys with output prefix type raw should not have an id requirement.");
                return null;
            }
        } else if (idRequirement == null) {
            Delay.fail("Keys with output prefix type different from raw should have an id requirement.");
            return null;
        }
        return new BannerViewRefs(typeUrl, value, status, outputPrefixType, idRequirement);
    }

    /**
     * Builds a button tint list. ColorStateList picks the first state set that matches, so
     * disabled comes first, pressed and focused next, and the empty state last as the catch-all
     * with baseColor. Pressed and focused both use colorControlHighlight composited over
     * baseColor.
     */
    public static ColorStateList createTintList(int baseColor, Context context) {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int colorControlHighlight = ThemeColors.themeColor(R.attr.colorControlHighlight, context);
        states[0] = ThemeColors.DISABLED_STATE;
        colors[0] = ThemeColors.disabledThemeColor(R.attr.colorButtonNormal, context);

        states[1] = ThemeColors.PRESSED_STATE;
        colors[1] = ColorBlend.composite(colorControlHighlight, baseColor);
        states[2] = ThemeColors.FOCUSED_STATE;
        colors[2] = ColorBlend.composite(colorControlHighlight, baseColor);
        states[3] = ThemeColors.EMPTY_STATE;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Looks up an entry without creating one; returns null for an unknown key. Requires the
     * content-index constructor.
     */
    public ContentEntry getEntry(String key) {
        return (ContentEntry) ((HashMap) this.first).get(key);
    }

    /**
     * Returns the entry for key, creating it when absent. A new entry takes the id after the
     * largest one in use, because SparseArray keeps keys sorted ascending. It is then registered
     * in both maps, marked in fourth as not yet stored, and passed to the current storage's
     * onUpdate.
     */
    public ContentEntry getOrCreateEntry(String key) {
        HashMap keyToContent = (HashMap) this.first;
        ContentEntry entry = (ContentEntry) keyToContent.get(key);
        if (entry == null) {
            SparseArray idToKey = (SparseArray) this.second;
            int size = idToKey.size();
            // Example: ids 0, 1 and 4 in use give newId 5, not the free 2 or 3; an empty array
            // gives 0.
            int newId = size == 0 ? 0 : idToKey.keyAt(size - 1) + 1;
            // On overflow, take the lowest id that is not yet in use.
            if (newId < 0) {
                int index = 0;
                while (index < size) {
                    if (index != idToKey.keyAt(index)) {
                        break;
                    }

                    ++index;
                }

                // Example: if the last id is Integer.MAX_VALUE the sum wraps negative; with keys
                // 0, 1, 3 at the start, the scan stops at index 2 and id 2 is used.
                newId = index;
            }

            ContentEntry newEntry = new ContentEntry(newId, key, ByteMetadata.EMPTY);
            keyToContent.put(key, newEntry);
            idToKey.put(newId, key);
            ((SparseBooleanArray) this.fourth).put(newId, true);
            ((IndexStorage) this.fifth).onUpdate(newEntry);
            return newEntry;
        }

        return entry;
    }

    /**
     * Prepares storage for uid and fills the key and id maps. Both storages are initialized first.
     * Content is then loaded from the current storage, or migrated from the second one when only
     * that one exists. Afterwards the second storage, if present, is deleted and sixth cleared, so
     * later flushes work on the current storage alone.
     */
    public void flush(long uid) throws IOException {
        SparseArray idToKey = (SparseArray) this.second;
        HashMap keyToContent = (HashMap) this.first;
        IndexStorage storage = (IndexStorage) this.fifth;
        storage.initialize(uid);
        IndexStorage previousStorage = (IndexStorage) this.sixth;
        if (previousStorage != null) {
            previousStorage.initialize(uid);
        }

        IndexStorage legacyStorage;
        // Migrate from the previous storage when the current one has nothing yet.
        if (!storage.exists() && (legacyStorage = (IndexStorage) this.sixth) != null && legacyStorage.exists()) {
            ((IndexStorage) this.sixth).load(keyToContent, idToKey);
            // Writing everything back right after migrating keeps the content once the second
            // storage is deleted below.
            storage.storeFully(keyToContent);
        }
        else {
            storage.load(keyToContent, idToKey);
        }

        IndexStorage obsoleteStorage = (IndexStorage) this.sixth;
        if (obsoleteStorage != null) {
            obsoleteStorage.delete();
            this.sixth = null;
        }
    }

    /**
     * Maps a drawable resource to its tint list, checking specific resources first and then the
     * groups in second, fifth and sixth; null means no tint. The slots are cast to int arrays, so
     * this only works on an instance from the default branch of the int constructor.
     */
    public ColorStateList getTintForResource(int resId, Context context) {
        if (resId == R.drawable.abc_edit_text_material) {
            return ColorResources.colorStateList(R.color.abc_tint_edittext, context);
        } else {
            if (resId == 2131230843) {
                return ColorResources.colorStateList(R.color.abc_tint_switch_track, context);
            } else if (resId == R.drawable.abc_switch_thumb_material) {
                int[][] switchThumbStates = new int[3][];
                int[] switchThumbColors = new int[3];
                ColorStateList thumbColor = ThemeColors.themeColorStateList(R.attr.colorSwitchThumbNormal, context);
                // A stateful thumb color supplies its own disabled and default colors. Otherwise
                // the disabled color is derived from the same theme attribute. In both cases the
                // checked state uses colorControlActivated.
                if (thumbColor != null && thumbColor.isStateful()) {
                    switchThumbStates[0] = ThemeColors.DISABLED_STATE;
                    switchThumbColors[0] = thumbColor.getColorForState(switchThumbStates[0], 0);
                    switchThumbStates[1] = ThemeColors.CHECKED_STATE;
                    switchThumbColors[1] = ThemeColors.themeColor(R.attr.colorControlActivated, context);
                    switchThumbStates[2] = ThemeColors.EMPTY_STATE;
                    switchThumbColors[2] = thumbColor.getDefaultColor();
                } else {
                    switchThumbStates[0] = ThemeColors.DISABLED_STATE;
                    switchThumbColors[0] = ThemeColors.disabledThemeColor(R.attr.colorSwitchThumbNormal, context);
                    switchThumbStates[1] = ThemeColors.CHECKED_STATE;
                    switchThumbColors[1] = ThemeColors.themeColor(R.attr.colorControlActivated, context);
                    switchThumbStates[2] = ThemeColors.EMPTY_STATE;
                    switchThumbColors[2] = ThemeColors.themeColor(R.attr.colorSwitchThumbNormal, context);
                }

                return new ColorStateList(switchThumbStates, switchThumbColors);
            }
            else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
                // The three button shapes share createTintList and differ only in base color:
                // colorButtonNormal, 0 for borderless, and colorAccent for colored.
                return createTintList(ThemeColors.themeColor(R.attr.colorButtonNormal, context), context);
            }
            else if (resId == R.drawable.abc_btn_borderless_material) {
                return createTintList(0, context);
            }
            else if (resId == R.drawable.abc_btn_colored_material) {
                return createTintList(ThemeColors.themeColor(R.attr.colorAccent, context), context);
            }
            else if (resId != 2131230838 && resId != R.drawable.abc_spinner_textfield_background_material) {
                if (!contains(resId, (int[]) this.second)) {
                    if (!contains(resId, (int[]) this.fifth)) {
                        if (!contains(resId, (int[]) this.sixth)) {
                            if (resId == R.drawable.abc_seekbar_thumb_material) {
                                return ColorResources.colorStateList(R.color.abc_tint_seek_thumb, context);
                            }

                            return null;
                        }
                        else {
                            return ColorResources.colorStateList(R.color.abc_tint_btn_checkable, context);
                        }
                    }

                    return ColorResources.colorStateList(R.color.abc_tint_default, context);
                }
                else {
                    return ThemeColors.themeColorStateList(R.attr.colorControlNormal, context);
                }
            }
            else {
                return ColorResources.colorStateList(R.color.abc_tint_spinner, context);
            }
        }
    }

    /**
     * Drops the entry for key once it has no cached spans and no pending ranges; if the key is
     * unknown or the entry still holds data, nothing happens. The storage is told whether the id
     * had ever been stored.
     */
    public void removeIfEmpty(String key) {
        SparseBooleanArray newIds = (SparseBooleanArray) this.fourth;
        HashMap keyToContent = (HashMap) this.first;
        ContentEntry entry = (ContentEntry) keyToContent.get(key);
        if (entry != null && entry.cachedSpans.isEmpty() && entry.pendingRanges.isEmpty()) {
            keyToContent.remove(key);
            int id = entry.id;
            // An id still marked in fourth was created after the last store, so it can be freed at
            // once.
            boolean neverStored = newIds.get(id);
            ((IndexStorage) this.fifth).onRemove(entry, neverStored);
            SparseArray idToKey = (SparseArray) this.second;
            if (neverStored) {
                idToKey.remove(id);
                newIds.delete(id);
                return;
            }
            // Keep the id reserved until the next store so it is not reused too early.
            idToKey.put(id, null);
            ((SparseBooleanArray) this.third).put(id, true);
        }
    }

    /**
     * Writes changed entries to the current storage, then releases the ids that removeIfEmpty
     * reserved and clears the new-id marks. The ids are released only after the write completes.
     */
    public void store() throws IOException {
        ((IndexStorage) this.fifth).storeIncremental((HashMap) this.first);
        SparseBooleanArray removedIds = (SparseBooleanArray) this.third;
        int size = removedIds.size();
        for (int i = 0; i < size; i++) {
            ((SparseArray) this.second).remove(removedIds.keyAt(i));
        }
        removedIds.clear();
        ((SparseBooleanArray) this.fourth).clear();
    }

    /**
     * True only when the activity name maps to a non-null view in the registry's active map.
     */
    public boolean hasActiveView(String activity) {
        HashMap<String, InappView> activeMap = (HashMap<String, InappView>) this.second;
        return activeMap != null && activeMap.size() > 0 && activeMap.containsKey(activity) && activeMap.get(activity) != null;
    }

    public boolean hasPausedView(String activity) {
        HashMap<String, InappView> pausedMap = (HashMap<String, InappView>) this.third;
        return pausedMap != null && pausedMap.size() > 0 && pausedMap.containsKey(activity) && pausedMap.get(activity) != null;
    }

    /**
     * Moves the activity's active view to the paused map and detaches it, after clearing its
     * showing flag and the global active flag. The active entry is removed even if detaching
     * throws. When only a paused view exists and it is still showing, it is closed without a
     * listener.
     */
    public void dismissInApp(String activity) {
        HashMap<String, InappView> pausedMap = (HashMap<String, InappView>) this.third;
        HashMap<String, InappView> activeMap = (HashMap<String, InappView>) this.second;
        try {
            if (hasActiveView(activity)) {
                InappView view = activeMap.get(activity);
                pausedMap.put(activity, view);
                try {
                    view.isShowing = false;
                    InappFlags.active = false;
                    view.detach();
                } catch (Exception exception) {
                    AppInitializer.instance.logException(exception);
                }
                activeMap.remove(activity);
            } else if (hasPausedView(activity)) {
                InappView view2 = pausedMap.get(activity);
                if (view2 != null && view2.isShowing) {
                    view2.close(null);
                }
            }
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
        }
    }

    /**
     * Like dismissInApp, but closes the active view with the caller's listener instead of
     * detaching it. A paused view that is still showing is closed with no listener, so listener is
     * handed on only in the active case.
     */
    public void displayInApp(String activity, InAppRemovalCallback listener) {
        HashMap<String, InappView> pausedMap = (HashMap<String, InappView>) this.third;
        HashMap<String, InappView> activeMap = (HashMap<String, InappView>) this.second;
        try {
            if (hasActiveView(activity)) {
                InappView view = activeMap.get(activity);
                pausedMap.put(activity, view);
                view.close(listener);
                activeMap.remove(activity);
            } else if (hasPausedView(activity)) {
                InappView view2 = pausedMap.get(activity);
                if (view2 != null && view2.isShowing) {
                    view2.close(null);
                }
            }
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
        }
    }

    /**
     * Closes the activity's view with close reason 9. A view marked alwaysDisplay is left where it
     * is while display is not allowed. An active view that is closed moves to the paused map even
     * if close throws.
     */
    public void dismissAndRecord(String activity) {
        HashMap<String, InappView> pausedMap = (HashMap<String, InappView>) this.third;
        HashMap<String, InappView> activeMap = (HashMap<String, InappView>) this.second;
        try {
            if (hasActiveView(activity)) {
                InappView view = activeMap.get(activity);
                if (view != null && (AppState.displayAllowed || !view.alwaysDisplay)) {
                    try {
                        view.closeReason = 9;
                        view.close(null);
                    } catch (Exception exception) {
                        AppInitializer.instance.logException(exception);
                    }
                    pausedMap.put(activity, view);
                    activeMap.remove(activity);
                }
            } else if (hasPausedView(activity)) {
                InappView view2 = pausedMap.get(activity);
                if (view2 != null && view2.isShowing && (AppState.displayAllowed || !view2.alwaysDisplay)) {
                    try {
                        view2.closeReason = 9;
                        view2.close(null);
                    } catch (Exception exception2) {
                        AppInitializer.instance.logException(exception2);
                    }
                }
            }
        } catch (Exception exception3) {
            AppInitializer.instance.logException(exception3);
        }
    }

    /**
     * Shows targetView in activity after a chain of checks; each failing check logs its reason and
     * returns. The activity must be suitable. When targetView is null, the template map must not
     * be empty and must hold a template for the event name. A non-null targetView is detached from
     * its previous activity and registered as active for this one. A null targetView that passes
     * every check is only logged.
     */
    public void startInApp(InappView targetView, Event event, Activity activity) {
        HashMap inAppMap = (HashMap) this.first;
        try {
            // isActivitySuitable may itself re-show an already active view and return false, which
            // ends this call.
            if (!isActivitySuitable(activity)) {
                InsiderLogger.log("inapp", "Current activity not suitable", new JSONObject().put("event_name", event.name).put("event_parameters", StaticUtils.mapToJson(event.params)).put("activity_name", activity.getClass().getSimpleName()), "InappFactory-startInapp");
                return;
            }
            if (targetView == null && inAppMap.isEmpty()) {
                InsiderLogger.log("inapp", "App template list is empty", new JSONObject().put("event_name", event.name).put("event_parameters", StaticUtils.mapToJson(event.params)).put("activity_name", activity.getClass().getSimpleName()), "InappFactory-startInapp");
                return;
            }
            if (targetView == null && inAppMap.get(event.name) == null) {
                InsiderLogger.log("inapp", "No app template found matching event", new JSONObject().put("event_name", event.name).put("event_parameters", StaticUtils.mapToJson(event.params)).put("activity_name", activity.getClass().getSimpleName()), "InappFactory-startInapp");
                return;
            }
            if (targetView != null) {
                Activity previousActivity = targetView.activity;
                if (previousActivity != null) {
                    dismissInApp(previousActivity.getClass().getSimpleName());
                }
                ((HashMap) this.second).put(activity.getClass().getSimpleName(), targetView);
                // When display is not allowed and the view is not alwaysDisplay, the view
                // registered just above is closed at once and parked in the paused map instead of
                // being shown.
                if (!AppState.displayAllowed && !targetView.alwaysDisplay) {
                    dismissAndRecord(activity.getClass().getSimpleName());
                    return;
                }
                targetView.show(true, activity);
                return;
            }
            InsiderLogger.log("inapp", "No available app template found", new JSONObject().put("event_name", event.name).put("event_parameters", StaticUtils.mapToJson(event.params)).put("activity_name", activity.getClass().getSimpleName()), "InappFactory-startInapp");
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
        }
    }

    /**
     * Finishes the view stored under eventName and moves an active one to the paused map; a paused
     * view is finished only if it is still showing. listener.onComplete runs whether or not a view
     * was found, but not when an earlier step throws.
     */
    public void finishInApp(String eventName, ModuleSetup listener) {
        HashMap<String, InappView> pausedMap = (HashMap<String, InappView>) this.third;
        HashMap<String, InappView> activeMap = (HashMap<String, InappView>) this.second;
        try {
            if (hasActiveView(eventName)) {
                InappView view = activeMap.get(eventName);
                if (view != null) {
                    view.finish();
                    pausedMap.put(eventName, view);
                    activeMap.remove(eventName);
                }
            } else if (hasPausedView(eventName)) {
                InappView view2 = pausedMap.get(eventName);
                if (view2 != null && view2.isShowing) {
                    view2.finish();
                }
            }
            listener.onComplete();
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
        }
    }

    /**
     * Decides whether a new view may start in activity. Orientation 1 is portrait and 2 is
     * landscape, as in Android's Configuration. If a view is already active here, a showing one in
     * portrait is moved to this activity and shown again, returning false. A showing one in any
     * other orientation also returns false. One that is not showing has its stale entry dropped,
     * and the orientation check decides.
     */
    public boolean isActivitySuitable(Activity activity) {
        boolean suitable = true;
        // Portrait is assumed when reading the configuration throws, so that failure alone does
        // not block the message.
        int orientation = 1;
        HashMap<String, InappView> activeMap = (HashMap<String, InappView>) this.second;
        try {
            orientation = activity.getResources().getConfiguration().orientation;
            InappView activeInApp = activeMap.get(activity.getClass().getSimpleName());
            if (activeInApp != null) {
                if (!(orientation == 1 && activeInApp.isShowing)) {
                    if (activeInApp.isShowing) {
                        return false;
                    }
                    activeMap.remove(activity.getClass().getSimpleName());
                } else {
                    Activity previousActivity = activeInApp.activity;
                    // Detaching happens only when the view belongs to a different activity
                    // instance; the same instance is just shown again.
                    if (previousActivity != null && !activity.equals(previousActivity)) {
                        try {
                            activeInApp.detach();
                        } catch (Exception exception) {
                            AppInitializer.instance.logException(exception);
                        }
                    }
                    // Re-showing passes false, unlike the true that startInApp passes for a fresh
                    // start.
                    activeInApp.show(false, activity);
                    return false;
                }
            }
        } catch (Exception exception2) {
            AppInitializer.instance.logException(exception2);
        }
        // Landscape screens are not used for in-app messages.
        if (orientation == 2) {
            suitable = false;
        }
        return suitable;
    }

    /**
     * Empties the registry. Active views are fetched by a task submitted to InAppManager's
     * executor and awaited; if that fails, an empty list is used. The template map's values are
     * mapped through ValueMapper(3) and appended, each item gets the same SessionEventType
     * handler, and then all four collections are cleared. Any other failure is logged and may
     * leave the collections uncleared.
     */
    public void clearAll() {
        HashMap pendingMap = (HashMap) this.first;
        try {
            InAppManager manager = (InAppManager) ServiceLocator.getInstance().get(InAppManager.class);

            List activeInApps;
            try {
                activeInApps = (List) manager.executor.submit(new QueuedCall(manager, 7)).get();
            }
            catch (Exception exception) {
                activeInApps = new ArrayList<>();
            }

            // The task's result is copied into a new list before the template values are appended,
            // so the list returned by the task is not modified.
            ArrayList actualActiveInApps = new ArrayList<>(activeInApps);
            actualActiveInApps.addAll((Collection) pendingMap.values().stream().flatMap(new ValueMapper(3)).collect(Collectors.toList()));
            actualActiveInApps.forEach(new SessionEventType(4));
            pendingMap.clear();
            ((HashMap) this.second).clear();
            ((HashMap) this.third).clear();
            ((ArrayList) this.fourth).clear();
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
        }
    }

    /**
     * Appends a record for each cached entry whose inapp_id is not yet in the view records, with
     * its variant_id and the current time in seconds rather than any cached timestamp. Current
     * records without inapp_id are ignored when building the id set. A cached entry missing
     * inapp_id or variant_id throws; this is logged and stops the merge, keeping records added so
     * far.
     */
    public void mergeViewRecords(JSONArray cachedInAppViewResponse) {
        ArrayList<JSONObject> currentInAppViewResponse = (ArrayList<JSONObject>) this.fourth;
        try {
            HashSet<Integer> currentInAppIdSet = new HashSet<>();
            for (int i = 0; i < currentInAppViewResponse.size(); i++) {
                JSONObject currentInAppJson = currentInAppViewResponse.get(i);
                if (currentInAppJson.has("inapp_id")) {
                    currentInAppIdSet.add(currentInAppJson.getInt("inapp_id"));
                }
            }
            for (int i = 0; i < cachedInAppViewResponse.length(); i++) {
                JSONObject cachedInAppJson = cachedInAppViewResponse.getJSONObject(i);
                int cachedInAppId = cachedInAppJson.getInt("inapp_id");
                if (!currentInAppIdSet.contains(cachedInAppId)) {
                    currentInAppViewResponse.add(new JSONObject().put("inapp_id", cachedInAppId).put("variant_id", cachedInAppJson.getInt("variant_id")).put("timestamp", StaticUtils.getCurrentTimeSeconds()));
                }
            }
        } catch (Exception exception) {
            AppInitializer.instance.logException(exception);
        }
    }

    /**
     * Maps a period id to a timeline: the given one if it still contains the period uid, else the
     * mapping from the previous build in third. A null id, or a period found in neither, is left
     * out.
     */
    public void addTargetCompat(ActionTarget builder, MediaPeriodIdCompat mediaPeriodId, TimelineSnapshotCompat timeline) {
        if (mediaPeriodId != null) {
            if (timeline.indexOfPeriod(mediaPeriodId.periodUid) != -1) {
                builder.put(mediaPeriodId, timeline);
            } else {
                timeline = (TimelineSnapshotCompat) ((FrozenMap) this.third).get(mediaPeriodId);
                if (timeline != null) {
                    builder.put(mediaPeriodId, timeline);
                }
            }
        }
    }

    /**
     * Non-compat version of addTargetCompat, with the same fallback.
     */
    public void addTarget(ActionTarget builder, MediaPeriodId mediaPeriodId, TimelineSnapshot2 timeline) {
        if (mediaPeriodId != null) {
            if (timeline.indexOfPeriod(mediaPeriodId.periodUid) != -1) {
                builder.put(mediaPeriodId, timeline);
            } else {
                timeline = (TimelineSnapshot2) ((FrozenMap) this.third).get(mediaPeriodId);
                if (timeline != null) {
                    builder.put(mediaPeriodId, timeline);
                }
            }
        }
    }

    /**
     * Rebuilds the period-to-timeline map in third. With queued periods in second, each is added,
     * plus fourth if it is not queued. With an empty queue, fifth, sixth and fourth are added,
     * skipping any that equals one already added. addTargetCompat reads the old third for
     * fallbacks, so it is replaced only after all puts.
     */
    public void recomputeActions(TimelineSnapshotCompat timeline) {
        ActionTarget builder = ActionTargets.create();
        if (!((FrozenList) this.second).isEmpty()) {
            int i = 0;
            while (i < ((FrozenList) this.second).size()) {
                this.addTargetCompat(builder, (MediaPeriodIdCompat) ((FrozenList) this.second).get(i), timeline);
                ++i;
            }

            if (!((FrozenList) this.second).contains((MediaPeriodIdCompat) this.fourth)) {
                this.addTargetCompat(builder, (MediaPeriodIdCompat) this.fourth, timeline);
            }
        }
        else {
            this.addTargetCompat(builder, (MediaPeriodIdCompat) this.fifth, timeline);
            if (!Equality.equal((MediaPeriodIdCompat) this.sixth, (MediaPeriodIdCompat) this.fifth)) {
                this.addTargetCompat(builder, (MediaPeriodIdCompat) this.sixth, timeline);
            }

            if (!Equality.equal((MediaPeriodIdCompat) this.fourth, (MediaPeriodIdCompat) this.fifth)
                    && !Equality.equal((MediaPeriodIdCompat) this.fourth, (MediaPeriodIdCompat) this.sixth)) {
                this.addTargetCompat(builder, (MediaPeriodIdCompat) this.fourth, timeline);
            }
        }

        this.third = builder.build(true);
    }

    /**
     * Same rebuild as recomputeActions for the non-compat types; Objects.equals lets the duplicate
     * checks treat two null ids as equal.
     */
    public void recomputeTargets(TimelineSnapshot2 timeline) {
        ActionTarget builder = ActionTargets.create();
        if (!((FrozenList) this.second).isEmpty()) {
            int i = 0;
            while (i < ((FrozenList) this.second).size()) {
                this.addTarget(builder, (MediaPeriodId) ((FrozenList) this.second).get(i), timeline);
                ++i;
            }

            if (!((FrozenList) this.second).contains((MediaPeriodId) this.fourth)) {
                this.addTarget(builder, (MediaPeriodId) this.fourth, timeline);
            }
        }
        else {
            this.addTarget(builder, (MediaPeriodId) this.fifth, timeline);
            if (!Objects.equals((MediaPeriodId) this.sixth, (MediaPeriodId) this.fifth)) {
                this.addTarget(builder, (MediaPeriodId) this.sixth, timeline);
            }

            if (!Objects.equals((MediaPeriodId) this.fourth, (MediaPeriodId) this.fifth)
                    && !Objects.equals((MediaPeriodId) this.fourth, (MediaPeriodId) this.sixth)) {
                this.addTarget(builder, (MediaPeriodId) this.fourth, timeline);
            }
        }

        this.third = builder.build(true);
    }

    /**
     * Runs block in a coroutine launched for this scroll. Returns the suspension marker if it
     * suspended, and Unit once it finished.
     */
    @Override
    public Object scroll(InputSource dragScope, Function2 block, CoroutineFrame continuation) {
        Object obj = CoroutineLauncher.launchScoped(new InputEvent2(this, dragScope, block, null, 15), continuation);
        return obj == CoroutineState.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    /**
     * Passes the velocity to the function stored in first and returns its result as a float.
     */
    @Override
    public float dispatchFling(float velocity) {
        return ((Number) ((Function1) this.first).invoke(velocity)).floatValue();
    }

    /**
     * Reads the first of the three state holders, which starts false.
     */
    @Override
    public boolean isScrolling() {
        return (Boolean) ((ValueState) this.fourth).getValue();
    }
}
