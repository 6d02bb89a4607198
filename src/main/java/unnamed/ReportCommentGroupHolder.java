/*
 * Binds a list item of the report-comment screen. When the item is a choices list, it adds one
 * radio button per choice to the reason group and attaches listeners for the selected reason and
 * the free-text comment. Other item types bind nothing.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.reportcomment.ReportCommentFragment;

import java.util.List;

public final class ReportCommentGroupHolder extends BaseItemViewHolder {
    public final ReportCommentFragment fragment;
    public final ReportCommentBinding binding;

    public ReportCommentGroupHolder(ReportCommentFragment reportCommentFragment, ReportCommentBinding reportCommentBinding) {
        super((LinearLayout) reportCommentBinding.root);
        // Calling getClass() on each argument works as a null check and throws before any field is
        // set; bind does the same with its item.
        reportCommentFragment.getClass();
        LinearLayout linearLayout = (LinearLayout) reportCommentBinding.root;
        linearLayout.getClass();
        this.fragment = reportCommentFragment;
        this.binding = reportCommentBinding;
    }

    @Override
    public final void bind(ReportCommentItem item) {
        item.getClass();
        ChoicesList choicesList = item instanceof ChoicesList ? (ChoicesList) item : null;
        if (choicesList != null) {
            List list = choicesList.choices;
            int i = 0;
            // All buttons share one layout params object: wrap-content in both directions (-2) and
            // a 15-pixel top margin.
            ViewGroup.MarginLayoutParams layoutParams = new RadioGroup.LayoutParams(-2, -2);
            layoutParams.setMargins(0, 15, 0, 0);
            int size = list.size();
            ReportCommentBinding reportCommentBinding = this.binding;
            RadioButton radioButton;
            while (i < size) {
                radioButton = new RadioButton(((LinearLayout) reportCommentBinding.root).getContext());
                radioButton.setLayoutParams(layoutParams);
                radioButton.setText(((LinearLayout) reportCommentBinding.root).getResources().getString(R.string.report_comment_rbtext, ((ChoicesItem) list.get(i)).label));
                // The button's view id is the choice's id, so RadioGroup reports that id as the
                // checked id when the choice is picked.
                radioButton.setId(((ChoicesItem) list.get(i)).id);
                ((RadioGroup) reportCommentBinding.reasonGroup).addView(radioButton);
                i++;
            }
            ((RadioGroup) reportCommentBinding.reasonGroup).setOnCheckedChangeListener(new CheckedChangeListener2(0, reportCommentBinding, this));
            ((EditText) reportCommentBinding.commentInput).addTextChangedListener(new MultiTextWatcher(this, 5));
        }
    }
}
