/*
 * Renders a brief card in the index list and keeps its listen button in step with shared audio
 * playback. bind takes a WPAIO item, stores its reference id, variant and button title, and styles
 * the card. It then restarts the job from BriefCardUpdates.collectAudioState and redraws the
 * button. updateState moves the card among the PlaybackState2 constants and draws the form of the
 * one it lands in; a change of state makes syncProgressUpdates start or stop progress updates on
 * the shared store.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.databinding.IndexItemWpaioV2Binding;
import com.belneza.kompas.official.index.data.IndexItemUiModel;

import java.util.Arrays;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlin.text.StringsKt;

public final class BriefCardViewHolder extends IndexItemViewHolder {
    public final IndexItemWpaioV2Binding binding;
    public final CoroutineScope scope;
    public IndexItemUiModel.BriefVariant variant;
    public String buttonTitle;
    public String refId;
    public final Analytics analytics;
    /**
     * Assigned from outside; while null, every playback check returns false and updateState shows
     * the idle button.
     */
    public TerpopulerStore playbackViewModel;
    public PlaybackState2 state;
    /**
     * The collector started by the latest bind; it is cancelled on each rebind so a recycled
     * holder stops following the previous item.
     */
    public Job progressJob;
    /**
     * Window attachment as seen at bind time; syncProgressUpdates starts progress updates when
     * true and stops them when false.
     */
    public boolean attached;

    public BriefCardViewHolder(IndexItemWpaioV2Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Job job = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        this.variant = IndexItemUiModel.BriefVariant.BRIEF_UPDATE;
        this.buttonTitle = "Dengarkan";
        this.analytics = Analytics.INSTANCE;
        this.state = PlaybackState2.IDLE;
    }

    @Override
    public final void bind(IndexItemUiModel item) {
        IndexItemUiModel.WPAIO waItem;
        if (item instanceof IndexItemUiModel.WPAIO) {
            waItem = (IndexItemUiModel.WPAIO) item;
        } else {
            waItem = null;
        }
        // Items other than WPAIO are ignored, leaving the card as it was last bound.
        if (waItem == null) {
            return;
        }
        this.refId = waItem.getRefId();
        this.variant = waItem.getVariant();
        String btnTitle = waItem.getBtnTitle();
        if (StringsKt.isBlank(btnTitle)) {
            btnTitle = "Dengarkan";
        }
        this.buttonTitle = btnTitle;
        this.attached = this.itemView.isAttachedToWindow();
        // The state starts over from the current playback on each bind, so a recycled holder does
        // not carry the previous item's state.
        this.state = isActivePlayback() ? PlaybackState2.ACTIVE : PlaybackState2.IDLE;
        final boolean isMorning = waItem.getVariant() == IndexItemUiModel.BriefVariant.MORNING_BRIEF;
        IndexItemWpaioV2Binding binding = this.binding;
        View cardContainer = binding.cardContainer;
        View btnBrief = binding.btnBrief;
        cardContainer.setBackgroundResource(isMorning ? R.drawable.bg_morning_brief_card : R.drawable.bg_wpaio_v2_card);
        btnBrief.setBackgroundResource(isMorning ? R.drawable.bg_morning_brief_button : R.drawable.bg_wpaio_v2_button);
        ImageView ivThumbnail = binding.ivThumbnail;
        btnBrief.setVisibility(StringsKt.isBlank(waItem.getRefId()) ? View.GONE : View.VISIBLE);
        if (!StringsKt.isBlank(waItem.getThumb())) {
            com.bumptech.glide.Glide.with(this.itemView.getContext()).load(waItem.getThumb()).placeholder(R.drawable.logo_karin)
                    .transform(new RoundedCorners(10)).into(ivThumbnail);
        } else {
            ivThumbnail.setImageResource(R.drawable.logo_karin);
        }
        binding.tvHeadline.setText(waItem.getTitle());
        // Flag 0 is Html's legacy mode, so markup in the description becomes styled spans.
        binding.tvDescription.setText(Html.fromHtml(waItem.getDescription(), 0));
        applyTextStyle(binding.tvTitle);
        // The button opens the brief's episode on the audio screen.
        btnBrief.setOnClickListener(v -> BriefCardUpdates.openEpisode(this));
        // The old collector must be cancelled before a new one starts, otherwise two jobs would
        // keep updating this one view.
        Job previousJob = this.progressJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        TerpopulerStore viewModel = this.playbackViewModel;
        if (viewModel != null) {
            this.progressJob = BriefCardUpdates.collectAudioState(this.scope, viewModel, this);
        }
        // syncProgressUpdates is called here unconditionally because updateState calls it only
        // when the state changes, and bind has already reset the state.
        updateState();
        syncProgressUpdates();
    }

    /**
     * Morning briefs get a flat accent color with any earlier gradient removed. Other variants get
     * a horizontal gradient of four fixed colors at stops 0, 0.35, 0.7 and 1 spanning the measured
     * text width. Text that measures zero wide returns early and keeps whatever shader the paint
     * already had.
     */
    public final void applyTextStyle(TextView target) {
        if (this.variant == IndexItemUiModel.BriefVariant.MORNING_BRIEF) {
            target.getPaint().setShader(null);
            target.setTextColor(resolveAccentColor());
            target.invalidate();
            return;
        }
        float measureText = target.getPaint().measureText(target.getText().toString());
        if (measureText <= 0.0f) {
            return;
        }
        target.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, 0.0f, new int[]{-9201693, -7312933, -2586931, -1139528}, new float[]{0.0f, 0.35f, 0.7f, 1.0f}, Shader.TileMode.CLAMP));
        target.invalidate();
    }

    /**
     * True when the loaded audio is this card's item, not completed, and either playing or showing
     * any duration or position, so a track paused midway still counts as active.
     */
    public final boolean isActivePlayback() {
        TerpopulerStore viewModel = this.playbackViewModel;
        if (viewModel != null) {
            AudioStateHolder audioDetail = viewModel.audioDetail;
            if (audioDetail != null) {
                AudioDetailState audioState = audioDetail.state.getValue();
                if (audioState != null && !audioState.isCompleted && isCurrentItem() && (audioState.isPlaying || audioState.duration > 0L || audioState.position > 0L)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when this card's item is loaded, not playing, and both position and duration are zero;
     * updateState uses it to leave the third state.
     */
    public final boolean isIdlePlayback() {
        TerpopulerStore viewModel = this.playbackViewModel;
        if (viewModel != null) {
            AudioStateHolder audioDetail = viewModel.audioDetail;
            if (audioDetail != null) {
                AudioDetailState audioState = audioDetail.state.getValue();
                if (audioState != null && isCurrentItem() && !audioState.isPlaying && audioState.position == 0L && audioState.duration == 0L) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isFinished() {
        TerpopulerStore viewModel = this.playbackViewModel;
        if (viewModel != null) {
            AudioStateHolder audioDetail = viewModel.audioDetail;
            if (audioDetail != null) {
                AudioDetailState audioState = audioDetail.state.getValue();
                if (audioState != null && isCurrentItem() && audioState.isCompleted) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the playback audio id with this card's reference id; a null store or a null
     * reference id gives false.
     */
    public final boolean isCurrentItem() {
        TerpopulerStore viewModel = this.playbackViewModel;
        if (viewModel != null) {
            String refId = this.refId;
            if (refId != null) {
                return viewModel.audioDetail.state.getValue().audioId.equals(refId);
            }
        }
        return false;
    }

    /**
     * Transitions come first. From the first or second constant the card moves to ACTIVE when
     * isActivePlayback holds; from the third it moves to IDLE when playback is idle, finished or
     * on another item. The landing state then picks the drawing: first is the idle button, second
     * the loading spinner, third the play/pause icon with a countdown.
     */
    public final void updateState() {
        TerpopulerStore viewModel = this.playbackViewModel;
        if (viewModel == null) {
            showIdle();
            return;
        }
        AudioDetailState audioState = viewModel.audioDetail.state.getValue();
        PlaybackState2 previousState = this.state;
        int ordinal = previousState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalStateException();
                }
                if (isIdlePlayback() || isFinished() || !isCurrentItem()) {
                    this.state = PlaybackState2.IDLE;
                }
            } else if (isActivePlayback()) {
                this.state = PlaybackState2.ACTIVE;
            }
        } else if (isActivePlayback()) {
            this.state = PlaybackState2.ACTIVE;
        }
        int currentOrdinal = this.state.ordinal();
        if (currentOrdinal != 0) {
            if (currentOrdinal != 1) {
                if (currentOrdinal != 2) {
                    throw new IllegalStateException();
                }
                boolean playing = audioState.isPlaying;
                IndexItemWpaioV2Binding binding = this.binding;
                View btnBrief = binding.btnBrief;
                TextView tvDuration = binding.tvDuration;
                btnBrief.setEnabled(true);
                binding.btnBrief.setGravity(Gravity.CENTER);
                binding.progressLoading.setVisibility(View.GONE);
                binding.ivHeadphone.setVisibility(View.GONE);
                binding.tvTitle.setVisibility(View.GONE);
                ImageView ivPlayPause = binding.ivPlayPause;
                ivPlayPause.setVisibility(View.VISIBLE);
                ivPlayPause.setImageResource(playing ? R.drawable.ic_pause_gradient : R.drawable.ic_play_gradient);
                if (this.variant == IndexItemUiModel.BriefVariant.MORNING_BRIEF) {
                    ivPlayPause.setColorFilter(resolveAccentColor());
                } else {
                    ivPlayPause.clearColorFilter();
                }
                tvDuration.setVisibility(View.VISIBLE);
                applyTextStyle(tvDuration);
                // Remaining time is duration minus position, held at 0 when the duration is
                // unknown or the position has run past it; e.g. duration 185000 ms and position
                // 60000 ms leave 125000 ms, shown as "-02:05" (125000 / 60000 = 2, 125 % 60 = 5).
                long position = audioState.position;
                long duration = audioState.duration;
                long remaining = 0L;
                if (duration > 0L) {
                    long diff = duration - position;
                    if (diff >= 0L) {
                        remaining = diff;
                    }
                }
                Object[] args = new Object[2];
                args[0] = remaining / 60000L;
                args[1] = remaining / 1000L % 60L;
                tvDuration.setText(String.format("-%02d:%02d", Arrays.copyOf(args, 2)));
                // Styled again after setText so the gradient width matches the new text; the first
                // call measured the old text.
                applyTextStyle(tvDuration);
            } else {
                showLoading();
            }
        } else {
            showIdle();
        }
        // Progress updates are resynced only on a real change, so repeated calls in one state do
        // not restart them.
        if (this.state != previousState) {
            syncProgressUpdates();
        }
    }

    public final void showIdle() {
        IndexItemWpaioV2Binding binding = this.binding;
        binding.btnBrief.setEnabled(true);
        binding.btnBrief.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        binding.progressLoading.setVisibility(View.GONE);
        ImageView ivHeadphone = binding.ivHeadphone;
        ivHeadphone.setVisibility(View.VISIBLE);
        ivHeadphone.setImageResource(R.drawable.ic_headphone_gradient);
        if (this.variant == IndexItemUiModel.BriefVariant.MORNING_BRIEF) {
            ivHeadphone.setColorFilter(resolveAccentColor());
        } else {
            ivHeadphone.clearColorFilter();
        }
        TextView tvTitle = binding.tvTitle;
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(this.buttonTitle);
        applyTextStyle(tvTitle);
        binding.ivPlayPause.setVisibility(View.GONE);
        binding.tvDuration.setVisibility(View.GONE);
    }

    public final void showLoading() {
        IndexItemWpaioV2Binding binding = this.binding;
        binding.btnBrief.setEnabled(false);
        binding.btnBrief.setGravity(Gravity.CENTER);
        binding.ivHeadphone.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.ivPlayPause.setVisibility(View.GONE);
        binding.tvDuration.setVisibility(View.GONE);
        ProgressBar progressLoading = binding.progressLoading;
        progressLoading.setVisibility(View.VISIBLE);
        // Non-morning variants tint the spinner with a fixed color that is also one of the
        // gradient stops in applyTextStyle.
        progressLoading.setIndeterminateTintList(ColorStateList.valueOf(this.variant == IndexItemUiModel.BriefVariant.MORNING_BRIEF ? resolveAccentColor() : -7312933));
    }

    /**
     * Resolves the theme's morningAccentColor attribute, following references, and returns the raw
     * data of the result, which is the packed color when the attribute holds a color.
     */
    public final int resolveAccentColor() {
        TypedValue typedValue = new TypedValue();
        this.itemView.getContext().getTheme().resolveAttribute(R.attr.morningAccentColor, typedValue, true);
        return typedValue.data;
    }

    /**
     * Does nothing while the store's holdCount is above zero or when this card is not the loaded
     * item; otherwise it starts the store's progress updates for an attached card and stops them
     * for a detached one.
     */
    public final void syncProgressUpdates() {
        TerpopulerStore viewModel = this.playbackViewModel;
        if (viewModel != null) {
            if (viewModel.holdCount > 0) {
                return;
            }
            if (isCurrentItem()) {
                if (this.attached) {
                    viewModel.startProgressUpdates();
                    return;
                }
                viewModel.stopProgressUpdates();
            }
        }
    }
}
