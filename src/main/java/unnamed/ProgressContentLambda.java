/*
 * Compose content lambda that takes a visibility flag, a GroupComposer and change flags. When
 * visible it draws a BusyIndicator in the stored color with 16 padding and 2.5 stroke width.
 * Otherwise it remembers a ProgressEffect for the content and launches it with the color. Each
 * branch runs in its own replace group, and the whole body is skipped when shouldExecute refuses.
 */
package unnamed;

import kotlin.Unit;

public final class ProgressContentLambda implements ClickCallback2 {
    public final long color;
    public final ContentState content;

    @Override
    public final Object invoke(Object visible, Object composerRaw, Object changedFlags) {
        boolean isVisible = (Boolean) visible;
        GroupComposer composer = (GroupComposer) composerRaw;
        int bitmask = ((Number) changedFlags).intValue();

        // When neither bit of mask 6 is set, the caller gave no answer about isVisible, so the
        // composer is asked and the result is recorded as 4 (changed) or 2 (same).
        if ((bitmask & 6) == 0) {
            bitmask |= composer.changed(isVisible) ? 4 : 2;
        }

        // The second argument is false only when the 0x13 bits are exactly 18, as with flags 2 and
        // 16 and bit 0 clear; flag 4 always makes it true.
        if (composer.shouldExecute(bitmask & 1, (bitmask & 0x13) != 18)) {
            if (isVisible) {
                // Each branch has its own group key, so the remembered ProgressEffect is stored
                // apart from the indicator's group when visibility flips.
                composer.startReplaceGroup(-499784343);
                float progressWidth = 2.5f;
                BusyIndicator.draw(
                        LayoutModifiersKt.paddingAll(BaseModifier.INSTANCE, 16.0f),
                        this.color,
                        progressWidth,
                        0L,
                        0,
                        0.0f,
                        composer,
                        390,
                        56
                );
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-499540745);
                ContentState content = this.content;
                boolean contentChanged = composer.changedInstance(content);
                Object progress = composer.rememberedValue();
                // Reuse the remembered effect unless the content changed or nothing is stored yet
                if (contentChanged || progress == RememberedSlot.EMPTY) {
                    progress = new ProgressEffect(content);
                    composer.updateRememberedValue(progress);
                }
                CoroutineLauncher.launch((ProgressEffect) progress, this.color, composer, 0);
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public ProgressContentLambda(long j, ContentState contentState) {
        this.color = j;
        this.content = contentState;
    }
}
