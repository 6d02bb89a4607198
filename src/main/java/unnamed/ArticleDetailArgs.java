/*
 * Carries an article's title, channel and link, plus a login prompt text, to the destination
 * reached by the navigateToDetail action.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

/**
 * Opens an article from the article option sheet, by its title, channel and link.
 */
public final class ArticleDetailArgs implements NavDirections {
    public final String title;
    public final String channel;
    public final String link;
    public final String loginPrompt;

    public ArticleDetailArgs(String title, String channel, String link, String loginPrompt) {
        this.title = title;
        this.channel = channel;
        this.link = link;
        this.loginPrompt = loginPrompt;
    }

    @Override
    public int getActionId() {
        return R.id.navigateToDetail;
    }

    @Override
    public Bundle getArguments() {
        // Each field goes under the key of the same name for the destination to read; a null field
        // is stored as a null string.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("channel", channel);
        bundle.putString("link", link);
        bundle.putString("loginPrompt", loginPrompt);
        return bundle;
    }
}
