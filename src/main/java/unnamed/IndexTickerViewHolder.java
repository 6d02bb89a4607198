/*
 * Binds a ticker row by showing the ticker's title in the card's text view and making a tap on the
 * card call TickerClick with the ticker, this holder and the tapped view.
 */
package unnamed;

import android.widget.TextView;

import com.belneza.kompas.official.databinding.IndexItemTickerBinding;
import com.belneza.kompas.official.index.data.IndexItemUiModel;
import com.google.android.material.card.MaterialCardView;

public final class IndexTickerViewHolder extends IndexItemViewHolder {
    public final IndexItemTickerBinding binding;
    public ItemClickHandler clickHandler;

    public IndexTickerViewHolder(IndexItemTickerBinding dispatchWrapper) {
        super(dispatchWrapper.getRoot());
        this.binding = dispatchWrapper;
    }

    @Override
    public final void bind(IndexItemUiModel indexItemUiModel) {
        // A null model throws NullPointerException here, before the cast. A model that is not a
        // Ticker fails the cast with ClassCastException.
        indexItemUiModel.getClass();
        IndexItemUiModel.Ticker ticker = (IndexItemUiModel.Ticker) indexItemUiModel;
        IndexItemTickerBinding dispatchWrapper = this.binding;
        ((TextView) dispatchWrapper.tickerTitle).setText(ticker.getTitle());
        ((MaterialCardView) dispatchWrapper.getRoot()).setOnClickListener(v -> TickerClick.onClick(ticker, this, v));
    }
}
