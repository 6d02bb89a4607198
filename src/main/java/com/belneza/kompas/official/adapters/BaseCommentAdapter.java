/*
 * Holds comment rows parsed with Gson for a RecyclerView and reports commentCount as the item
 * count. addComments appends rows, and insertItem puts one row at a given position. ids collects a
 * running number, as a string, for each comment that addComments adds.
 */
package com.belneza.kompas.official.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.configs.Logging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a base adapter class for xml rendered item on RecyclerView
 * which has been passed as JsonArray
 */

public abstract class BaseCommentAdapter <T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected int commentCount = 0;
    protected List<JsonObject> items = new ArrayList<JsonObject>();
    protected ArrayList<String> ids = new ArrayList<String>();
    protected JsonArray rawItems = new JsonArray();

    public synchronized void addComments(JsonArray rawItems) {
        if (rawItems != null) {
            for (int i = 0; i < rawItems.size(); i++) {
                try {
                    // An element that is not a JSON object throws here, so it is logged and
                    // skipped and commentCount is left unchanged.
                    JsonObject obj = rawItems.get(i).getAsJsonObject();

                    addItem(obj);
                    commentCount += 1;
                    // The id is the count after the increment, so successive comments get 1, 2, 3
                    // and so on; clear does not empty ids, so after a clear the numbering restarts
                    // at 1 while the old ids remain.
                    ids.add(""+commentCount);
                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "add data", e);
                } catch (Throwable t) {

                    // This branch also catches errors such as OutOfMemoryError: it requests a
                    // garbage collection, logs the message and moves on to the next element.
                    System.gc();
                    Logging.setLog(Logging.LOG_ERROR, "","add data: "+t.getMessage(), null);
                }
            }
        }
    }

    public void addItem(JsonObject item) {
        items.add(item);
        notifyItemInserted(items.size()-1);
    }

    public void clear() {
        final int size = getItemCount();
        items.clear();
        commentCount = 0;
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Reports commentCount, which clear resets and insertItem increases.
     */
    @Override
    public int getItemCount() {
        return this.commentCount;
    }

    public JsonObject getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void insertItem(JsonObject item, int pos) {
        items.add(pos, item);
        // Unlike addComments, this method adds no entry to ids.
        commentCount += 1;
        notifyItemInserted(pos);
    }

}
