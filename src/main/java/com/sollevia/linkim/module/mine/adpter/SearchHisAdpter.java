/*
 * Shows plain search-history strings in item_search_his rows and forwards a tapped entry's text to
 * an optional SearchHisListener. Each bind sets the text, then replaces the row's click listener
 * with one tied to that row's string.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.utils.BaseAdpter;

/**
 * Description：<搜索记录> <br>
 */

public class SearchHisAdpter extends BaseAdpter<String, SearchHisAdpter.SearchHisHolder> {

    private SearchHisListener listener;

    public SearchHisAdpter(Context context) {
        super(context);
    }

    @Override
    public SearchHisHolder getViewHolder(View v, int viewType) {
        return new SearchHisHolder(v);
    }

    @Override
    public void createData(SearchHisHolder holder, String data) {
        holder.update(data);
        // The listener captures this bind's string. After a row is recycled, a tap therefore
        // reports the text it currently shows, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onItemClick(data);
            }
        });
    }

    /**
     * Passing null turns tap reporting off, because the field is checked on each tap.
     */
    public void setSearchHisListener(SearchHisListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_search_his;
    }

    class SearchHisHolder extends RecyclerView.ViewHolder {

        private TextView mHisTv;
        public SearchHisHolder(View itemView) {
            super(itemView);

            mHisTv = itemView.findViewById(R.id.item_search_his);
        }

        public void update(String his) {
            mHisTv.setText(his);
        }
    }

    public interface SearchHisListener{

        void onItemClick(String his);
    }
}
