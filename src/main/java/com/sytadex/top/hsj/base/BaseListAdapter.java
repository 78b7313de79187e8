/*
 * Base ListView adapter over an ArrayList that recycles row views through BaseHolder. getView
 * reuses the holder stored in a recycled view's tag, or creates one with createHolder. It then
 * binds the item at that position and returns the holder's root view.
 */
package com.sytadex.top.hsj.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public List<T> items;

    /**
     * Holds only the holder from the latest getView call; each call overwrites it.
     */
    private BaseHolder currentHolder;

    protected abstract BaseHolder createHolder();

    public BaseListAdapter(ArrayList<T> items) {
        setItems(items);
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null by this point; a null list throws here.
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
        if (convertView != null) {
            // With the single default view type, every recycled view came from this adapter and
            // carries a BaseHolder tag.
            currentHolder = (BaseHolder) convertView.getTag();

        } else {
            currentHolder = createHolder();
        }
        currentHolder.bindData(items.get(position));
        return currentHolder.getRootView();
    }
}
