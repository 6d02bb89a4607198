/*
 * Feeds a list of share targets into list rows, each target a map holding a title and a drawable
 * resource id as text, and offers two static sizing helpers. getView inflates or reuses a row,
 * caches its text view in a ViewHolder tag, and shows the title with the icon drawn to its left.
 * measureMaxItemWidth lays out every row of any adapter to find the widest one.
 */
package com.belneza.kompas.official.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.configs.Logging;

import java.util.List;
import java.util.Map;

public class ShareAppsAdapter extends BaseAdapter {
	/**
	 * Measures each row with a 0 spec, which is unspecified for both width and height, so each row
	 * reports its natural size. The previous row is passed back as convertView, and a throwaway
	 * LinearLayout serves as parent. An empty adapter returns 0; rows of 120, 180 and 150 pixels
	 * return 180.
	 */
	public static int measureMaxItemWidth(Context context, Adapter adapter) {
		int maxWidth = 0;
		int adapterCount = adapter.getCount();

		LinearLayout linearLayout = new LinearLayout(context);
		View childView = null;

		for (int i = 0; i < adapterCount; i++) {
			childView = adapter.getView(i, childView, linearLayout);
			childView.measure(0, 0);

			int width = childView.getMeasuredWidth();
			maxWidth = width > maxWidth ? width : maxWidth;
		}
		return maxWidth;
	}

	/**
	 * Takes the bounds of the whole string under the text view's paint. Any exception, such as a
	 * null view, yields 0.
	 */
	public static int measureTextWidth(TextView textView) {
		int width = 0;
		try {
			Rect bounds = new Rect();
			Paint paint = textView.getPaint();
			paint.getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), bounds);
			width = bounds.width();
		} catch (Exception e) {
		}
		return width;
	}

	private List<Map<String, String>> items;
	private Context context;

	public ShareAppsAdapter(Context context, List<Map<String, String>> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();

		if (convertView == null) {
			// The context must be an Activity, since its inflater is obtained by casting.
			LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
			convertView = layoutInflater.inflate(R.layout.dialog_share_apps_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.share_list_item_text);
			holder.titleView.setTypeface(FontUtil.getOpenSans(context));
			convertView.setTag(holder);
		} else {
			if (convertView.getTag() != null) {
				if (convertView.getTag() instanceof ViewHolder) {
					holder = (ViewHolder) convertView.getTag();
				}
			}
		}
		try {
			if (items != null) {
				if (items.get(position) != null) {
					// The image entry is parsed as a resource id. A non-numeric or missing value
					// throws, is caught below and logged, and the row keeps whatever text it had.
					Integer image = Integer.valueOf(items.get(position).get("image"));
					holder.titleView.setText(items.get(position).get("title"));
					holder.titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(image), null, null, null);
				}
			}

		} catch (Exception e) {
			Logging.setLog(Logging.LOG_WARN, "", "get view for Share Apps Adapter", e);
		}
		return convertView;
	}

	public static class ViewHolder {
		TextView titleView;
	}
}
