/*
 * Supplies the pages of a sliding headline strip, one inflated sponsored_content view per
 * position, filled from a list of content items. instantiateItem loads the picture with Glide,
 * sets the title and label, and wires a click that either opens an external link or starts
 * DetailPageActivityViewPager. The view itself is returned as the page key, which is why
 * isViewFromObject compares by identity and destroyItem removes that same object.
 */
package com.belneza.kompas.official.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belneza.kompas.official.DetailPageActivityViewPager;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.models.HomeListSponsoredContent;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HomeListSponsoredContent> contents;
    /**
     * getCount returns this value, not the list size, so every position below it needs an entry in
     * contents.
     */
    private int count;
    private RequestManager glideManager;
    private String listName;

    public ViewPagerAdapter(Context context, List<HomeListSponsoredContent> contents, int count, RequestManager glideManager, String listName) {
        this.context = context;
        this.contents = contents;
        this.count = count;
        this.glideManager = glideManager;
        this.listName = listName;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated with attachToRoot false and added to the container below, so it is
        // attached once and returned as the page key.
        View itemView = inflater.inflate(R.layout.sponsored_content, container,
                false);

        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.pager_layout);

        ImageView imgflag = (ImageView) itemView.findViewById(R.id.slider_image);

        final TextView title = (TextView) itemView.findViewById(R.id.slider_title);
        TextView sponsoredlabel = (TextView) itemView.findViewById(R.id.label_sponsoredcontent);

        try {
            int screenWidth = Util.getScreenWidth(context);
            // The image height is half the screen width; a 1080-pixel-wide screen gives a 1080 x
            // 540 image.
            int imageHeight = screenWidth / 2;

            // A null section loads the default drawable and an empty one skips loading. Any other
            // value returned by getSection is used as the image source.
            if (contents.get(position).getSection() == null) {
                glideManager.load(R.drawable.img_detail_default).override(screenWidth, imageHeight).placeholder(R.drawable.img_detail_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgflag);
            } else if (!contents.get(position).getSection().equalsIgnoreCase("")) {
                glideManager.load(contents.get(position).getSection()).override(screenWidth, imageHeight).placeholder(R.drawable.img_detail_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgflag);
            }

            // Html.fromHtml turns markup and entities in the title into styled text.
            title.setText(Html.fromHtml(contents.get(position).getTitle()));
            title.setTypeface(FontUtil.getRobotoRegular(context));

            sponsoredlabel.setText(" Headline ");
            sponsoredlabel.setVisibility(View.VISIBLE);

            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = null;

                    // Sponsored items hand their getImageUrl value to whatever app handles
                    // ACTION_VIEW and push an openInWeb event with that value to the Tag Manager
                    // data layer. Other items open the detail screen with the built link, the raw
                    // url as guid, Home as kanal, the list name and a headline flag.
                    if (contents.get(position).isSponsored()) {
                        Uri uri = Uri.parse(contents.get(position).getImageUrl());
                        intent = new Intent(Intent.ACTION_VIEW, uri);

                        TagManager tagManager = TagManager.getInstance(context);
                        DataLayer dataLayer = tagManager.getDataLayer();
                        dataLayer.pushEvent("openInWeb", DataLayer
                                .mapOf("content_title",
                                        contents.get(position).getImageUrl()));
                    } else {

                        intent = new Intent(context, DetailPageActivityViewPager.class);
                        intent.putExtra("link", MasterAdapter.buildDetailUrl("Home", contents.get(position).getUrl(), false));
                        intent.putExtra("guid", contents.get(position).getUrl());
                        intent.putExtra("kanal", "Home");
                        intent.putExtra("list", listName);
                        intent.putExtra("headline", "true");
                    }

                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, and this cast requires the root
        // of sponsored_content to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

}
