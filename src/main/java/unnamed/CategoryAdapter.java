/*
 * Supplies the appreciation screen's RecyclerView rows from the fragment view model's item list.
 * The list is re-read on every count, view-type and bind call, so this adapter keeps no copy.
 * onCreateViewHolder inflates a different layout per view type and checks the child views it
 * needs. Section holders get listeners that refer back to this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.appreciation.AppreciationFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final AppreciationFragment fragment;
    public final AppreciationViewHelper viewHelper;

    public CategoryAdapter(AppreciationFragment appreciationFragment) {
        this.fragment = appreciationFragment;
        // Created here, one per adapter, and not shared with other adapters.
        this.viewHelper = new AppreciationViewHelper();
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before the items are loaded.
        List list = (List) this.fragment.getViewModel().items.d();
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        List list = (List) this.fragment.getViewModel().items.d();
        if (list != null) {
            RowItem rowItem = (RowItem) list.get(position);
            // A null row reports view type 0, which onCreateViewHolder serves with the error
            // layout, as it does any unhandled type such as 2.
            if (rowItem != null) {
                return rowItem.getViewType();
            }
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppreciationItemViewHolder itemViewHolder = (AppreciationItemViewHolder) holder;
        itemViewHolder.getClass();
        List list = (List) this.fragment.getViewModel().items.d();
        // With a null list the holder is left as it was, not cleared.
        if (list != null) {
            itemViewHolder.bind((RowItem) list.get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        String concat;
        viewGroup.getClass();
        // Type 1 needs both the card and the inner list. missingId is moved forward before each
        // lookup, so the failure message names the first view that was not found.
        if (viewType == 1) {
            View view = AnalyticsLogger.inflate(viewGroup, R.layout.appreciation_categories_item, viewGroup, false);
            int missingId = R.id.categoriesMCV;
            MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.categoriesMCV, view);
            if (materialCardView != null) {
                missingId = R.id.categoriesRV;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.categoriesRV, view);
                if (recyclerView != null) {
                    SystemContext systemContext = new SystemContext((LinearLayout) view, materialCardView, recyclerView, 10);
                    SectionViewHolder sectionViewHolder = new SectionViewHolder(systemContext);
                    // Listener kind 0 marks the categories section; the amounts section below uses
                    // kind 1.
                    sectionViewHolder.listener = new FeedUpdater(this, 0);
                    return sectionViewHolder;
                }
            }
            // The message uses the resource's full name from the inflated view's resources;
            // ErrorReporter.fail is expected to stop here, and null is returned only to satisfy
            // the signature.
            concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        } else if (viewType == 3) {
            View view = AnalyticsLogger.inflate(viewGroup, R.layout.appreciation_amounts_item, viewGroup, false);
            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(R.id.amountsRV, view);
            if (recyclerView2 != null) {
                TopPicksBinding topPicksBinding = new TopPicksBinding((LinearLayout) view, recyclerView2);
                SectionViewHolder sectionViewHolder2 = new SectionViewHolder(topPicksBinding);
                sectionViewHolder2.listener = new FeedUpdater(this, 1);
                return sectionViewHolder2;
            }
            concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.amountsRV));
        } else {
            // Type 4 has no child views to check, only a non-null root.
            if (viewType == 4) {
                View view = AnalyticsLogger.inflate(viewGroup, R.layout.appreciation_policy_message_item, viewGroup, false);
                if (view != null) {
                    return new StaticViewHolder(1, (LinearLayout) view);
                }
                ErrorReporter.fail("rootView");
                return null;
            }
            // Type 5 wraps the benefits list; unlike types 1 and 3, no listener is attached.
            if (viewType == 5) {
                View view = AnalyticsLogger.inflate(viewGroup, R.layout.appreciation_benefits_item, viewGroup, false);
                RecyclerView recyclerView3 = (RecyclerView) ViewFinder.findChildViewById(R.id.benefitsRV, view);
                if (recyclerView3 != null) {
                    return new BenefitsViewHolder(new BenefitsBinding((LinearLayout) view, recyclerView3));
                }
                concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.benefitsRV));
            } else if (viewType == 6) {
                // Type 6 checks four views in order: the switch, the edit text, its layout and the
                // privacy text. The layout is checked for presence but not kept in the binding.
                View view = AnalyticsLogger.inflate(viewGroup, R.layout.appreciation_message_item, viewGroup, false);
                int missingId = R.id.anonimSwitch;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(R.id.anonimSwitch, view);
                if (checkBox != null) {
                    missingId = R.id.messageET;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(R.id.messageET, view);
                    if (textInputEditText != null) {
                        missingId = R.id.messageTIl;
                        if (((TextInputLayout) ViewFinder.findChildViewById(R.id.messageTIl, view)) != null) {
                            missingId = R.id.privacyPolicy;
                            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.privacyPolicy, view);
                            if (textView != null) {
                                Object defaultBinding = ReportCommentBinding2.DEFAULT;
                                ReportCommentBinding2 reportCommentBinding2 = new ReportCommentBinding2((LinearLayout) view, checkBox, textInputEditText, textView, 3);
                                MessageViewHolder messageViewHolder = new MessageViewHolder(reportCommentBinding2);
                                // Touch and key handling both route back to this adapter, so the
                                // message input can react to events on the surrounding list.
                                messageViewHolder.onTouchListener = new MessageTouchHandler(this, 3);
                                messageViewHolder.onKeyListener = new LambdaDispatcher2(this, 1);
                                return messageViewHolder;
                            }
                        }
                    }
                }
                concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            } else {
                // Any other type, including 0 from a null row, gets the error layout's root
                // wrapped in a StaticViewHolder of kind 0.
                RelativeLayout root = ErrorLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).root;
                root.getClass();
                return new StaticViewHolder(0, root);
            }
        }
        ErrorReporter.fail(concat);
        return null;
    }
}
