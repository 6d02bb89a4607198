/*
 * Binds a comment row whose root is a LinearLayout. bind looks up each required child view by ID,
 * one after another. At the first view that is absent, it reports that ID's resource name through
 * ErrorReporter and returns null instead of a binding. The two views inside the reply box are
 * searched within the reply box, then wrapped together with it in a SystemContext. Many views must
 * exist but are not kept: the binding stores thirteen fields, and two of them hold the same root
 * layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

final public class CommentItemBinding {
  /**
   * Same object as rootLayout, because bind passes the cast root view for both.
   */
  public final LinearLayout rootView;

  public final LinearLayout rootLayout;

  public final RecyclerView commentChildRv;

  public final MaterialButton commentDislikeButton;

  public final MaterialButton commentLikeButton;

  public final ImageView commentMoreOption;

  /**
   * Groups the reply-box ConstraintLayout with its input field and submit icon. bind builds it
   * once both inner views are found.
   */
  public final SystemContext commentInputBox;

  public final TextView commentReply;

  public final TextView commentReplyTotal;

  public final TextView commentText;

  public final TextView commentTimeStamp;

  public final TextView commentUserName;

  public final ImageView commentUserPhoto;

  public CommentItemBinding(
      LinearLayout rootView,
      LinearLayout rootLayout,
      RecyclerView commentChildRv,
      MaterialButton commentDislikeButton,
      MaterialButton commentLikeButton,
      ImageView commentMoreOption,
      SystemContext commentInputBox,
      TextView commentReply,
      TextView commentReplyTotal,
      TextView commentText,
      TextView commentTimeStamp,
      TextView commentUserName,
      ImageView commentUserPhoto) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.commentChildRv = commentChildRv;
    this.commentDislikeButton = commentDislikeButton;
    this.commentLikeButton = commentLikeButton;
    this.commentMoreOption = commentMoreOption;
    this.commentInputBox = commentInputBox;
    this.commentReply = commentReply;
    this.commentReplyTotal = commentReplyTotal;
    this.commentText = commentText;
    this.commentTimeStamp = commentTimeStamp;
    this.commentUserName = commentUserName;
    this.commentUserPhoto = commentUserPhoto;
  }

  /**
   * Returns null rather than throwing when a required ID is missing, so callers must check the
   * result.
   */
  public static CommentItemBinding bind(View rootView) {
    // Tracks the ID being looked up, so that after a break the report at the end names exactly the
    // view that was not found.
    int id;
    // Every break leaves this labelled block and falls through to the error report below it. The
    // block can finish normally only by returning a full binding.
    missingId: {
      id = R.id.appreciationAmount;
      // Views like this one only have to exist. Their references are dropped and never reach the
      // returned binding.
      TextView appreciationAmount = (TextView) ViewFinder.findChildViewById(R.id.appreciationAmount, rootView);
      if (appreciationAmount == null) {
        break missingId;
      }

      id = R.id.appreciationAmountCard;
      MaterialCardView appreciationAmountCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.appreciationAmountCard, rootView);
      if (appreciationAmountCard == null) {
        break missingId;
      }

      id = R.id.commentAttributeInfo;
      LinearLayout commentAttributeInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.commentAttributeInfo, rootView);
      if (commentAttributeInfo == null) {
        break missingId;
      }

      // The cast happens here, between lookups. A root that is not a LinearLayout therefore fails
      // with ClassCastException, but only after the first three IDs have been found.
      LinearLayout rootView_ = (LinearLayout)rootView;

      id = R.id.commentCard;
      MaterialCardView commentCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.commentCard, rootView);
      if (commentCard == null) {
        break missingId;
      }

      id = R.id.commentChildRV;
      RecyclerView commentChildRV = (RecyclerView) ViewFinder.findChildViewById(R.id.commentChildRV, rootView);
      if (commentChildRV == null) {
        break missingId;
      }

      id = R.id.commentChildRvRoot;
      LinearLayout commentChildRvRoot = (LinearLayout) ViewFinder.findChildViewById(R.id.commentChildRvRoot, rootView);
      if (commentChildRvRoot == null) {
        break missingId;
      }

      id = R.id.commentDislikeButton;
      MaterialButton commentDislikeButton = (MaterialButton) ViewFinder.findChildViewById(R.id.commentDislikeButton, rootView);
      if (commentDislikeButton == null) {
        break missingId;
      }

      id = R.id.commentGif;
      ImageView commentGif = (ImageView) ViewFinder.findChildViewById(R.id.commentGif, rootView);
      if (commentGif == null) {
        break missingId;
      }

      id = R.id.commentGuideLine;
      Guideline commentGuideLine = (Guideline) ViewFinder.findChildViewById(R.id.commentGuideLine, rootView);
      if (commentGuideLine == null) {
        break missingId;
      }

      id = R.id.commentId;
      TextView commentId = (TextView) ViewFinder.findChildViewById(R.id.commentId, rootView);
      if (commentId == null) {
        break missingId;
      }

      id = R.id.commentLikeButton;
      MaterialButton commentLikeButton = (MaterialButton) ViewFinder.findChildViewById(R.id.commentLikeButton, rootView);
      if (commentLikeButton == null) {
        break missingId;
      }

      id = R.id.commentMoreOption;
      ImageView commentMoreOption = (ImageView) ViewFinder.findChildViewById(R.id.commentMoreOption, rootView);
      if (commentMoreOption == null) {
        break missingId;
      }

      id = R.id.commentParentReplyBox;
      // Kept as a plain View for the nested lookups. It is cast to ConstraintLayout only when the
      // SystemContext is built.
      View commentParentReplyBox = ViewFinder.findChildViewById(R.id.commentParentReplyBox, rootView);
      if (commentParentReplyBox == null) {
        break missingId;
      }

      // views inside the reply box are reported against the reply box itself
      int replyBoxId = R.id.commentInput;
      // These two failures return directly rather than break. At this point id still holds
      // R.id.commentParentReplyBox, so a break would name the wrong view.
      EditText commentInput = (EditText) ViewFinder.findChildViewById(R.id.commentInput, commentParentReplyBox);
      if (commentInput == null) {
        String missingId = commentParentReplyBox.getResources().getResourceName(replyBoxId);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
      }

      replyBoxId = R.id.commentSubmit;
      ImageView commentSubmit = (ImageView) ViewFinder.findChildViewById(R.id.commentSubmit, commentParentReplyBox);
      if (commentSubmit == null) {
        String missingId = commentParentReplyBox.getResources().getResourceName(replyBoxId);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
      }

      // Built as soon as both inner views exist. If a later lookup fails, this object is simply
      // discarded along with the null result.
      SystemContext commentInputBox = new SystemContext(
          (ConstraintLayout) commentParentReplyBox, commentInput, commentSubmit, 24);

      id = R.id.commentPin;
      ImageView commentPin = (ImageView) ViewFinder.findChildViewById(R.id.commentPin, rootView);
      if (commentPin == null) {
        break missingId;
      }

      id = R.id.commentReply;
      TextView commentReply = (TextView) ViewFinder.findChildViewById(R.id.commentReply, rootView);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.commentReplyTotal;
      TextView commentReplyTotal = (TextView) ViewFinder.findChildViewById(R.id.commentReplyTotal, rootView);
      if (commentReplyTotal == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = (TextView) ViewFinder.findChildViewById(R.id.commentText, rootView);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentTimeStamp;
      TextView commentTimeStamp = (TextView) ViewFinder.findChildViewById(R.id.commentTimeStamp, rootView);
      if (commentTimeStamp == null) {
        break missingId;
      }

      id = R.id.commentUserName;
      TextView commentUserName = (TextView) ViewFinder.findChildViewById(R.id.commentUserName, rootView);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.commentUserPhoto;
      ImageView commentUserPhoto = (ImageView) ViewFinder.findChildViewById(R.id.commentUserPhoto, rootView);
      if (commentUserPhoto == null) {
        break missingId;
      }

      id = R.id.likeDislikeComment;
      LinearLayout likeDislikeComment = (LinearLayout) ViewFinder.findChildViewById(R.id.likeDislikeComment, rootView);
      if (likeDislikeComment == null) {
        break missingId;
      }

      id = R.id.likeDislikeToggleGroup;
      MaterialButtonToggleGroup likeDislikeToggleGroup = (MaterialButtonToggleGroup) ViewFinder.findChildViewById(R.id.likeDislikeToggleGroup, rootView);
      if (likeDislikeToggleGroup == null) {
        break missingId;
      }

      id = R.id.photoCardview;
      MaterialCardView photoCardview = (MaterialCardView) ViewFinder.findChildViewById(R.id.photoCardview, rootView);
      if (photoCardview == null) {
        break missingId;
      }

      id = R.id.repliedComment;
      TextView repliedComment = (TextView) ViewFinder.findChildViewById(R.id.repliedComment, rootView);
      if (repliedComment == null) {
        break missingId;
      }

      id = R.id.repliedParent;
      LinearLayout repliedParent = (LinearLayout) ViewFinder.findChildViewById(R.id.repliedParent, rootView);
      if (repliedParent == null) {
        break missingId;
      }

      id = R.id.repliedUsername;
      TextView repliedUsername = (TextView) ViewFinder.findChildViewById(R.id.repliedUsername, rootView);
      if (repliedUsername == null) {
        break missingId;
      }

      id = R.id.tvUserInitials;
      TextView tvUserInitials = (TextView) ViewFinder.findChildViewById(R.id.tvUserInitials, rootView);
      if (tvUserInitials == null) {
        break missingId;
      }

      // rootView_ fills both rootView and rootLayout. Example: with every ID present, the result
      // holds commentChildRV in the commentChildRv field and leaves out checked-only views such as
      // commentPin.
      return new CommentItemBinding(rootView_, rootView_, commentChildRV, commentDislikeButton,
          commentLikeButton, commentMoreOption, commentInputBox, commentReply, commentReplyTotal,
          commentText, commentTimeStamp, commentUserName, commentUserPhoto);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. Example: if
    // commentCard is missing, id equals R.id.commentCard, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
