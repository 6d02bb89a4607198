package unnamed;

import android.widget.TextView;

import com.belneza.kompas.official.index.data.IndexItemUiModel;
import com.google.android.material.card.MaterialCardView;

public final class IndexTickerViewHolder extends IndexItemViewHolder {
    public final DispatchWrapper binding;
    public ItemClickHandler clickHandler;

    public IndexTickerViewHolder(DispatchWrapper dispatchWrapper) {
        super((MaterialCardView) dispatchWrapper.delegate);
        this.binding = dispatchWrapper;
    }

    @Override
    public final void bind(IndexItemUiModel indexItemUiModel) {
        // A null model throws here. A model that is not a Ticker throws ClassCastException at the
        // cast, so only Ticker items may be bound.
        indexItemUiModel.getClass();
        IndexItemUiModel.Ticker ticker = (IndexItemUiModel.Ticker) indexItemUiModel;
        DispatchWrapper dispatchWrapper = this.binding;
        ((TextView) dispatchWrapper.payload).setText(ticker.getTitle());
        ((MaterialCardView) dispatchWrapper.delegate).setOnClickListener(new ClickDispatcher2(ticker, this, dispatchWrapper, 7));
    }
}
