package com.sollevia.linkim.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: one item layout (getLayout), one holder per row (getViewHolder), rows bound
 * with createData. The items live in the adapter's own list; setData and addData copy into it, so
 * a caller may keep changing the list it passed in.
 */
public abstract class BaseAdpter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mData;

    public BaseAdpter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Replaces all items and redraws the list. null clears it.
     */
    public void setData(List<T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current items and redraws the list.
     */
    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return mData;
    }

    public abstract VH getViewHolder(View itemView, int viewType);

    public abstract void createData(VH holder, T data);

    public abstract int getLayout();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayout(), parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        createData(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
