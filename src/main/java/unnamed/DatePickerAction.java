/*
 * A no-argument callback for the index screen whose behaviour is chosen by actionIndex: index 0
 * opens the fragment's date picker, and any other index asks the view model to refresh.
 */
package unnamed;

import com.belneza.kompas.official.index.IndexFragment;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatePickerAction implements Function0 {
    public final int actionIndex;
    public final IndexAdapter fragmentHolder;
    
    public DatePickerAction(final IndexAdapter fragmentHolder, final int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragmentHolder = fragmentHolder;
    }
    
    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            default: {
                this.fragmentHolder.fragment.getViewModel().refresh();
                return Unit.INSTANCE;
            }
            case 0: {
                final IndexFragment fragment = this.fragmentHolder.fragment;
                final MaterialDatePicker calendarConstraints = fragment.getDatePicker();
                // Shows the picker only when it is not already attached, so a second invocation
                // while it is open does not add it again under the same tag.
                if (!calendarConstraints.isAdded()) {
                    calendarConstraints.show(fragment.getParentFragmentManager(), "DATE");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
