/*
 * Gathers the comment sheet's views into final fields so the fragment reaches each by name: the
 * comment list with its swipe refresh, the input with its submit and sort buttons, the reply row,
 * five emoticon texts, and the sticker picker's tab and grid lists. The constructor only stores
 * what it is handed, and getRoot hands back the top ConstraintLayout that the fragment shows.
 * Every field is final, so the set of views is fixed for the binding's life.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of fragment_comment_list (the comment sheet with its input card and sticker picker).
 * DetailCommentListFragment looks the views up itself and hands them to this constructor.
 */
public final class FragmentCommentListBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot as the ViewBinding contract asks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Emoticon and sticker buttons come twice each, plain and InBox, as four separate parameters
   * that can be wired separately.
   */
  @NonNull
  public final ImageView btnEmoticon;

  @NonNull
  public final ImageView btnEmoticonInBox;

  @NonNull
  public final ImageView btnSticker;

  @NonNull
  public final ImageView btnStickerInBox;

  @NonNull
  public final MaterialButton commentCloseReply;

  @NonNull
  public final LinearLayout commentEmoticonGroup;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final RecyclerView commentListRecyclerView;

  @NonNull
  public final MaterialCardView commentReplyGroup;

  @NonNull
  public final TextView commentReplyTo;

  @NonNull
  public final RelativeLayout commentReplyToGroup;

  @NonNull
  public final ImageView commentSubmit;

  @NonNull
  public final SwipeRefreshLayout commentSwipeRefresh;

  @NonNull
  public final View dividerStickerTabs;

  /**
   * Five separate TextViews, one per emoticon; being TextViews, their emoticons are shown as text.
   */
  @NonNull
  public final TextView emoticonGrinning;

  @NonNull
  public final TextView emoticonHeartEyes;

  @NonNull
  public final TextView emoticonLaughing;

  @NonNull
  public final TextView emoticonSmiley;

  @NonNull
  public final TextView emoticonSurprised;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivSort;

  /**
   * Two RecyclerViews, each of which shows nothing until it is given its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvStickerTabs;

  @NonNull
  public final RecyclerView rvStickersGrid;

  /**
   * A ConstraintLayout like the root, but held in its own field apart from getRoot.
   */
  @NonNull
  public final ConstraintLayout stickerPickerContainer;

  /**
   * Declared as a TextView, so the avatar is filled with text, not a picture.
   */
  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCommentTitle;

  /**
   * NonNull is only an annotation: nothing here checks the arguments, so a null passed in is kept
   * as is.
   */
  public FragmentCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEmoticon,
      @NonNull ImageView btnEmoticonInBox,
      @NonNull ImageView btnSticker,
      @NonNull ImageView btnStickerInBox,
      @NonNull MaterialButton commentCloseReply,
      @NonNull LinearLayout commentEmoticonGroup,
      @NonNull EditText commentInput,
      @NonNull RecyclerView commentListRecyclerView,
      @NonNull MaterialCardView commentReplyGroup,
      @NonNull TextView commentReplyTo,
      @NonNull RelativeLayout commentReplyToGroup,
      @NonNull ImageView commentSubmit,
      @NonNull SwipeRefreshLayout commentSwipeRefresh,
      @NonNull View dividerStickerTabs,
      @NonNull TextView emoticonGrinning,
      @NonNull TextView emoticonHeartEyes,
      @NonNull TextView emoticonLaughing,
      @NonNull TextView emoticonSmiley,
      @NonNull TextView emoticonSurprised,
      @NonNull View headerDivider,
      @NonNull ImageView ivSort,
      @NonNull RecyclerView rvStickerTabs,
      @NonNull RecyclerView rvStickersGrid,
      @NonNull ConstraintLayout stickerPickerContainer,
      @NonNull TextView tvAvatar,
      @NonNull TextView tvCommentTitle) {
    // Each argument is stored as given, in parameter order; no view is looked up here.
    this.rootView = rootView;
    this.btnEmoticon = btnEmoticon;
    this.btnEmoticonInBox = btnEmoticonInBox;
    this.btnSticker = btnSticker;
    this.btnStickerInBox = btnStickerInBox;
    this.commentCloseReply = commentCloseReply;
    this.commentEmoticonGroup = commentEmoticonGroup;
    this.commentInput = commentInput;
    this.commentListRecyclerView = commentListRecyclerView;
    this.commentReplyGroup = commentReplyGroup;
    this.commentReplyTo = commentReplyTo;
    this.commentReplyToGroup = commentReplyToGroup;
    this.commentSubmit = commentSubmit;
    this.commentSwipeRefresh = commentSwipeRefresh;
    this.dividerStickerTabs = dividerStickerTabs;
    this.emoticonGrinning = emoticonGrinning;
    this.emoticonHeartEyes = emoticonHeartEyes;
    this.emoticonLaughing = emoticonLaughing;
    this.emoticonSmiley = emoticonSmiley;
    this.emoticonSurprised = emoticonSurprised;
    this.headerDivider = headerDivider;
    this.ivSort = ivSort;
    this.rvStickerTabs = rvStickerTabs;
    this.rvStickersGrid = rvStickersGrid;
    this.stickerPickerContainer = stickerPickerContainer;
    this.tvAvatar = tvAvatar;
    this.tvCommentTitle = tvCommentTitle;
  }

  /**
   * As a ViewBinding, generic code can reach the root without knowing the other fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The constructor's rootView; the field is final, so this never changes.
    return rootView;
  }
}
