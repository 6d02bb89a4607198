/*
 * Inflates the foryou_recyclerview_item layout and binds its RecyclerView and divider view. If
 * either ID is missing, its resource name is reported through ErrorReporter and null is returned,
 * so callers must check for null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;

final public class ForYouItemBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView foryouRecyclerView;

  public final View viewLine;

  public ForYouItemBinding(
      ConstraintLayout rootView,
      RecyclerView foryouRecyclerView,
      View viewLine) {
    this.rootView = rootView;
    this.foryouRecyclerView = foryouRecyclerView;
    this.viewLine = viewLine;
  }

  public static ForYouItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // returned root itself.
    View rootView = inflater.inflate(R.layout.foryou_recyclerview_item, parent, false);
    RecyclerView foryouRecyclerView = (RecyclerView) ViewFinder.find(R.id.foryou_recyclerview, rootView);
    if (foryouRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.foryou_recyclerview);
      ErrorReporter.report("Missing required view with ID: ".concat(missingId));
      return null;
    }

    View viewLine = ViewFinder.find(R.id.view_line, rootView);
    if (viewLine == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_line);
      ErrorReporter.report("Missing required view with ID: ".concat(missingId));
      return null;
    }

    // The root is cast to ConstraintLayout only here, after both lookups have succeeded.
    return new ForYouItemBinding(
        (ConstraintLayout) rootView,
        foryouRecyclerView,
        viewLine);
  }
}
