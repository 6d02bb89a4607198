package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

/**
 * Fluent builder that collects dialog settings in an AlertParams and, in create, copies them onto
 * the AlertController of a new BottomDialogFragment. Setters record text, listeners and views and
 * return the builder for chaining. create applies the header, message, buttons, list and content
 * view in that order, then wires the cancel, dismiss and key listeners. The one-argument
 * constructor passes 0 to resolveThemeId.
 */
public class DialogBuilder {
  public final AlertParams alertParams;
  public final int themeResId;

  public DialogBuilder(final Context context) {
    this(context, BottomDialogFragment.resolveThemeId(0, context));
  }

  public DialogBuilder(final Context context, final int themeResId) {
    // The params context is wrapped in the resolved theme, while the raw themeResId is kept and
    // later given to the dialog itself.
    this.alertParams = new AlertParams(new ContextThemeWrapper(context, BottomDialogFragment.resolveThemeId(themeResId, context)));
    this.themeResId = themeResId;
  }

  /**
   * Builds and shows a new dialog on every call; the dialog is not returned.
   */
  public final void show2() {
    this.create().show();
  }

  public BottomDialogFragment create() {
    AlertParams params = this.alertParams;
    BottomDialogFragment dialog = new BottomDialogFragment(params.context, themeResId);
    AlertController controller = dialog.controller;
    View customTitleView = params.headerView;

    // A custom header view takes the place of title and icon, which are applied only when
    // headerView is null.
    if (customTitleView != null) {
      controller.w = customTitleView;
    } else {
      CharSequence title = params.title;
      if (title != null) {
        controller.d = title;
        TextView titleView = controller.u;
        // The text is always stored on the controller; the TextView is updated only if the
        // controller already holds one.
        if (titleView != null) {
          titleView.setText(title);
        }
      }

      Drawable icon = params.icon;
      if (icon != null) {
        controller.s = icon;
        ImageView iconView = controller.t;
        if (iconView != null) {
          // 0 is View.VISIBLE, so an icon that was hidden is shown.
          iconView.setVisibility(0);
          iconView.setImageDrawable(icon);
        }
      }
    }

    CharSequence message = params.message;
    if (message != null) {
      controller.e = message;
      TextView messageView = controller.v;
      if (messageView != null) {
        messageView.setText(message);
      }
    }

    CharSequence positiveText = params.positiveText;
    if (positiveText != null) {
      // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. A button is added only
      // when its text is set, even if a listener exists.
      controller.c(-1, positiveText, params.positiveListener);
    }

    CharSequence negativeText = params.negativeText;
    if (negativeText != null) {
      controller.c(-2, negativeText, params.negativeListener);
    }

    if (params.adapter != null) {
      // Inflates the controller's list layout with no parent.
      AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(controller.A, null);
      int layout;
      if (params.checked) {
        layout = controller.B;
      } else {
        layout = controller.C;
      }

      ListAdapter adapter = params.adapter;
      if (adapter == null) {
        adapter = new ChoiceAdapter(params.context, layout, android.R.id.text1, null);
      }

      controller.x = adapter;
      controller.y = params.checkedItem;
      if (null != params.itemClickListener) {
        listView.setOnItemClickListener(new DialogItemClickListener(0, params, controller));
      }

      if (params.checked) {
        // 1 is ListView.CHOICE_MODE_SINGLE, used only for checked lists.
        listView.setChoiceMode(1);
      }

      controller.f = listView;
    }

    View view = params.contentView;
    if (view != null) {
      controller.g = view;
      controller.h = false;
    }

    // Cancelable and cancel-on-outside-touch are always enabled and any cancel listener is
    // cleared, whatever the params hold. The dismiss listener is copied even when null.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(params.dismissListener);
    DialogInterface.OnKeyListener keyListener = params.keyListener;
    if (null != keyListener) {
      dialog.setOnKeyListener(keyListener);
    }

    return dialog;
  }

  public Context getContext() {
    return this.alertParams.context;
  }

  /**
   * The string resource is resolved at once from the themed params context, not when the dialog is
   * built.
   */
  public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    AlertParams params = this.alertParams;
    params.negativeText = params.context.getText(textId);
    params.negativeListener = listener;
    return this;
  }

  public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    AlertParams params = this.alertParams;
    params.positiveText = params.context.getText(textId);
    params.positiveListener = listener;
    return this;
  }

  public DialogBuilder setTitle(CharSequence title) {
    this.alertParams.title = title;
    return this;
  }

  public DialogBuilder setView(View view) {
    this.alertParams.contentView = view;
    return this;
  }
}
