/*
 * Click handler that asks the host's navigator to open a small article item. Mode 0 opens the
 * detail view by guid, and any other mode opens a dialog built from the item's fields.
 */
package unnamed;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {

    public final int mode;
    public final SmallArticleItem articleItem;

    public final DetailHost host;

    public DetailClickListener(DetailHost detailHost, SmallArticleItem articleItem, int mode) {
        this.mode = mode;
        this.host = detailHost;
        this.articleItem = articleItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SmallArticleItem item = this.articleItem;
        DetailHost host = this.host;
        if (i != 0) {
            // The item's date string is parsed and passed on as the getTime() value of the parsed
            // date.
            host.navigator.openDialog(item.guid, item.channel, item.title, DateUtils.parseDate(item.date).getTime(), item.thumbnailUrl, item.url);
        } else {
            host.navigator.openDetail(item.guid);
        }
    }
}
