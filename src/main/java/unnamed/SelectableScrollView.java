package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView
        implements AdapterView.OnItemSelectedListener {

    protected SelectableScrollView(Context context) {
        // The subclass's Context is passed up, and subclasses supply the item-selection callbacks.
        super(context);
    }
}
