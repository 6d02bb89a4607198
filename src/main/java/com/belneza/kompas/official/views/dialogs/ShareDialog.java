/*
 * A title-less dialog that lists share targets, each a title and an icon, and reports the tapped
 * entry's trimmed title to an IShareDialog listener before closing. The share text must be set
 * before onCreate runs, because populateShareList reads it then; the listener is read only when an
 * entry is tapped. onCreate inflates the layout, wires the list's touch and click handlers, then
 * populateShareList builds the entries, writes the share text into the header and widens the list
 * to fit the widest entry or header, plus an icon.
 */
package com.belneza.kompas.official.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.adapters.ShareAppsAdapter;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.interfaces.IShareDialog;

import java.util.LinkedList;
import java.util.List;

public class ShareDialog extends Dialog {

	/**
	 * Shown in the dialog header, padded with spaces.
	 */
	private String 					shareText 		= "";	
	private IShareDialog 			shareListener 	= null;
	/**
	 * When true, the copy-paste entry is left out of the list.
	 */
	private boolean 				hideCopyPaste 	= false;	
	/**
	 * The constructor's context, used for the adapter, fonts and resources.
	 */
	private Context 				context			= null;
	
	// views
	private ListView 				shareList		= null;

	public ShareDialog(Context context) {
		super(context);
		this.context = context;
	}

	public void setShareText(String text) {
		this.shareText = text;
	}

	public String getShareText() {
		return shareText;
	}

	public IShareDialog getShareListener() {
		return shareListener;
	}

	public void setShareListener(IShareDialog listener) {
		this.shareListener = listener;
	}

	public boolean isHideCopyPaste() {
		return hideCopyPaste;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise the platform throws.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_share_apps);
		this.shareList = (ListView) findViewById(R.id.share_list);				

		if (shareList != null) {
			// Only move events are consumed, so the list does not scroll while taps still reach
			// the item click handler.
			shareList.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {					
					// consume move events so the list does not scroll
					return event.getAction()==MotionEvent.ACTION_MOVE;					
				}
			});
			shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,int position, long rowId) {
					// The entry is identified to the listener by its label; trimming strips the
					// leading spaces added in populateShareList.
					TextView titleText = (TextView) view
							.findViewById(R.id.share_list_item_text);
					// With no listener set, a tap does nothing and the dialog stays open.
					if (titleText != null && getShareListener() != null) {
						getShareListener().onShareSelected(
								titleText.getText().toString().trim());
						ShareDialog.this.dismiss();
					}
				}
			});
		}
		populateShareList();
	}

	private void populateShareList() {

		if (shareList != null) {
			// Each entry is a map from Util.toTitleImageMap holding the label and the drawable id
			// as a string.
			List list = new LinkedList();
			// The two leading spaces set the label apart from its icon.
			list.add(Util.toTitleImageMap(
					"  " + getContext().getString(R.string.share_with_twitter),
					String.valueOf(R.drawable.share_twitter)));
			list.add(Util.toTitleImageMap(
					"  "+getContext().getString(R.string.share_with_facebook),
					String.valueOf(R.drawable.share_facebook)));
			list.add(Util.toTitleImageMap(
					"  "+getContext().getString(R.string.share_with_email),
					String.valueOf(R.drawable.share_email)));
			list.add(Util.toTitleImageMap(
					"  "+getContext().getString(R.string.share_with_whatsapp),
					String.valueOf(R.drawable.share_whatsapp)));
			list.add(Util.toTitleImageMap(
					"  "+getContext().getString(R.string.share_with_bbm),
					String.valueOf(R.drawable.share_bbm)));
			list.add(Util.toTitleImageMap(
					"  "+getContext().getString(R.string.share_with_telegram),
					String.valueOf(R.drawable.share_telegram)));
			// Copy-paste is added last, giving six or seven entries.
			if (!isHideCopyPaste()) {
				list.add(Util
						.toTitleImageMap(
								"  "+getContext().getString(
										R.string.share_with_copy_paster),
								String.valueOf(R.drawable.share_copy_paste)));
			}
			ShareAppsAdapter adapter = new ShareAppsAdapter(context, list);

			if (shareList != null) {
				shareList.setScrollContainer(false);
				shareList.setAdapter(adapter);
				// Width needed by the widest list row, as measured by the adapter.
				int optimalWidth = ShareAppsAdapter.measureMaxItemWidth(context, adapter);
				TextView dialogTitle = (TextView) findViewById(R.id.share_list_title);
				dialogTitle.setTypeface(FontUtil.getLucidaSansBold(context));
				// The padding spaces count toward the header's measured width taken below.
				dialogTitle.setText("  " + getShareText() + "     ");
				if (dialogTitle != null) {
					dialogTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shareicon), null, null,null);
					// This drawable is only used for its intrinsic width, added as room for the
					// header icon.
					Drawable head = context.getResources().getDrawable(R.drawable.share_apps);
					int sTockTextWidth = ShareAppsAdapter.measureTextWidth(dialogTitle);
					// With the header text at 300 pixels, the widest row at 260 and an icon 48
					// pixels wide, the width becomes 300 + 48 = 348.
					int winWidth = sTockTextWidth > optimalWidth ? sTockTextWidth: optimalWidth;
					optimalWidth = winWidth + head.getIntrinsicWidth();
				}
				// The chosen width is written straight into the list's current layout params.
				ViewGroup.LayoutParams params = shareList.getLayoutParams();
				params.width = optimalWidth;
			}
		}
	}
}
