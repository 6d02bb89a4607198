package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView
        implements AdapterView.OnItemSelectedListener {

    protected SelectableScrollView() {
        // A null Context is passed up, and subclasses supply the item-selection callbacks.
        super(null);
    }
}
