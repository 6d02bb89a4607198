/*
 * Click handler for a track-choice dialog button that applies the chosen track to the player and
 * closes the dialog. When command 29 is unavailable it returns at once and leaves both the
 * parameters and the dialog untouched. Otherwise it replaces the override for the scope with one
 * built from the media id and re-enables the renderer. It then records the label when the holder
 * type is 0 and dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final SettingsItem dialogHolder;
    public final PlayerControl controller;
    public final ScopeProvider scope;
    public final DialogArgs args;

    public DialogButtonListener(SettingsItem dialogHolder, PlayerControl controller, ScopeProvider scope, DialogArgs args) {
        this.dialogHolder = dialogHolder;
        this.controller = controller;
        this.scope = scope;
        this.args = args;
    }

    @Override
    public final void onClick(View v) {
        PlayerControl controller = this.controller;

        if (!controller.isCommandAvailable(29)) {
            return;
        }
        TrackSelectionParametersBuilder builder = controller.getTrackSelectionParameters().buildUpon();
        DialogArgs args = this.args;
        IndexList overrides = TrackListFactory.toMediaItem(args.mediaId);
        ScopeProvider scope = this.scope;

        IndexedTrackSelection override = new IndexedTrackSelection(scope, overrides);

        // Passing false clears any disable flag on this renderer index, so the new override can
        // take effect.
        controller.setTrackSelectionParameters(builder
                .replaceOverride(override)
                .setDisabledTrackType(
                        args.mappingInfo.rendererInfo.rendererIndex, false)
                .build());

        String label = args.label;

        SettingsItem holder = this.dialogHolder;
        int type = holder.type;
        switch (type) {
            case 0:
                holder.settings.config.entries[1] = label;
                break;

            default:
                break;
        }
        holder.dialog.dialogWindow.dismiss();
    }
}
