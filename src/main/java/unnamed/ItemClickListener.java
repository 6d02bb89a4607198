package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belneza.kompas.official.MainNavigationDirections;

/**
 * An article row of the interaction list: kind 0 (the row) opens the article, kind 1 (its
 * overflow button) the article's quick actions.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final InteractionAdapter adapter;
    public final ArticleListItem2 item;
    public final int kind;

    public ItemClickListener(InteractionAdapter adapter, ArticleListItem2 item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = NavHostFragment.findNavController(adapter.fragment);
        if (kind == 0) {
            navController.navigate(MainNavigationDirections.navigateToDetail(item.getGuid(), adapter.action));
        } else {
            // The quick actions get the date as epoch milliseconds.
            navController.navigate(MainNavigationDirections.navigateToArticleDialog(true, item.getGuid(), item.getChannel(),
                    item.getTitle(), FormatUtils.parseDate(item.getDate()).getTime(), item.getThumb(), item.getUrl()));
        }
    }
}
