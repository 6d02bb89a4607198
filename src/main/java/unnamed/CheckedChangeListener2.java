/*
 * Reacts to a RadioGroup selection on one of two screens, chosen by kind. For kind 0 it shows or
 * hides the report form's optional section and records the chosen reason on the report fragment.
 * For any other kind it passes the change to the search filter's date handler.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belneza.kompas.official.reportcomment.ReportCommentFragment;
import com.belneza.kompas.official.search.SearchFilterDialogFragment;

public final class CheckedChangeListener2 implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 selects the report-comment branch and any other value selects the search-filter branch;
     * holder and target are cast to match the branch.
     */
    public final int kind;
    public final Object holder;
    public final Object target;

    public CheckedChangeListener2(int kind, Object holder, Object target) {
        super();
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Object target = this.target;
        Object holder = this.holder;
        switch(this.kind) {
            case 0: {
                ReportCommentBinding binding = (ReportCommentBinding)holder;
                ReportCommentGroupHolder groupHolder = (ReportCommentGroupHolder)target;
                // The id is read from the group itself, and the checked button is looked up inside
                // the binding's container to get its label.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                TextView selectedButton = (RadioButton)((LinearLayout)binding.container).findViewById(selectedId);
                View optionalSection = (LinearLayout)binding.optionalSection;

                // Only option 5 shows the optional reason section.
                if(selectedId == 5) {
                    optionalSection.setVisibility(View.VISIBLE);
                }
                else {
                    optionalSection.setVisibility(View.GONE);
                }

                ReportCommentFragment fragment = groupHolder.fragment;
                // The fragment keeps the reason both as the button id and as the label text shown
                // on the button.
                fragment.selectedReasonId = selectedId;
                fragment.reason = selectedButton.getText().toString();
                break;
            }
            default: {
                SearchFilterDialogFragment.onDateOptionChanged(((SearchFilterBinding)holder), ((SearchFilterDialogFragment)target), radioGroup, checkedId);
            }
        }
    }
}
