/*
 * Collects rows from JSON arrays into a RecyclerView adapter, marks some of them as ads, and
 * reports the running count as the item count. addItems uses the mode and the loading flag to
 * decide whether ad slots apply. It then appends each element through addItem, which announces the
 * insertion. Subclasses read rows through getItem or the items array, and setMode and setLoading
 * must be called before addItems to affect its ad rule.
 */
package com.belneza.kompas.official.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.configs.Logging;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is a base adapter class for xml rendered item on RecyclerView
 * which has been passed as JSONArray
 */

public abstract class BaseAdapter <T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Item count reported to the RecyclerView. It is kept separately from itemList's size and is
     * reset by clear.
     */
    protected int count = 0;
    private int mode = 0;

    protected JSONArray items = new JSONArray();
    private List<JSONObject> itemList = new ArrayList<JSONObject>();
    private String category;
    private boolean adsActive;
    private boolean loading = false;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getMode(){
        return mode;
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public synchronized void addItems(final JSONArray rawItems) {

        int length = rawItems.length();

        // in mode 28 ads are only shown while loading
        if (getMode() == 28) {
            if (isLoading()) {
                adsActive = true;
            } else {
                adsActive = false;
            }
        } else {
            // Any mode other than 28 always uses the ad slots.
            adsActive = true;
        }

        for (int i = 0; i < length; i++) {
            try {
                if (adsActive) {
                    // Ad slots fall where count is 0, 7 or 19 before the element is added; at 7
                    // and 19 the element is replaced by a copy with ads set to 1, which goes into
                    // both itemList and items and takes one row.
                    if (count==0 || count == 7 || count == 19) {
                        // The copy keeps the ads flag out of the caller's array.
                        JSONObject obj = new JSONObject(rawItems.getJSONObject(i).toString());
                        obj.put("ads", 1);
                        addItem(obj);

                        // The copy made at count 0 goes into itemList only, not into items.
                        if(count!=0){
                            items.put(obj);
                        }

                        count += 1;

                        // first load only
                        if (count==1) {
                            // Trace for the first element ever: its ad copy becomes row 0 and
                            // count goes to 1, then the element itself, marked first, becomes row
                            // 1 and count ends at 2; this entry is not copied, so first is written
                            // into the caller's array.
                            JSONObject n = rawItems.getJSONObject(i);
                            n.put("first", 1);
                            addItem(n);
                            items.put(n);
                            count += 1;
                        }
                    }else {
                        addItem(rawItems.getJSONObject(i));
                        items.put(rawItems.getJSONObject(i));
                        count += 1;
                    }
                } else {
                    addItem(rawItems.getJSONObject(i));
                    items.put(rawItems.getJSONObject(i));
                    count += 1;
                }
            } catch (Exception e) {
                // A failing element is logged and skipped without changing count, and the loop
                // goes on to the next one.
                Logging.setLog(Logging.LOG_ERROR, "", "parsing item in LoadingPageAdapters.", e);
            }
        }

    }

    public void addItem(JSONObject item) {
        itemList.add(item);
        notifyItemInserted(itemList.size()-1);
    }

    public void clear() {
        final int size = getItemCount();
        itemList.clear();
        // The size is taken before count is reset, so the removal notice covers every reported
        // row; the items array keeps its entries.
        count = 0;
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    public JSONObject getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

}
