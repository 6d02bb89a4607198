/*
 * Wraps the comment editor's seven arguments in one Bundle under fixed keys and pairs it with the
 * action that opens the editor, so a NavController can read both through NavDirections.
 */
package com.belneza.kompas.official.foryou;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

/**
 * Opens the comment editor for an article from the article option sheet.
 */
public final class EditCommentFragmentArgs implements NavDirections {
    private final Bundle arguments = new Bundle();

    public EditCommentFragmentArgs(String guid, String commentId, int mode, String title, long date,
            String channel, String thumbnail) {
        // Each key must match the name the editor destination reads. A null string is stored as
        // null under its key.
        arguments.putString("guid", guid);
        arguments.putString("commentId", commentId);
        arguments.putInt("mode", mode);
        arguments.putString("title", title);
        arguments.putLong("date", date);
        arguments.putString("channel", channel);
        arguments.putString("thumbnail", thumbnail);
    }

    @Override
    public int getActionId() {
        return R.id.navigateToEditComment;
    }

    @Override
    public Bundle getArguments() {
        // Each call returns this same Bundle, not a copy, so a caller's changes to it carry into
        // the navigation.
        return arguments;
    }
}
