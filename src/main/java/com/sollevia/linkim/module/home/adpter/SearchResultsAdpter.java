/*
 * Shows search results as rows of picture, title, spec and price and reports a tapped row's entity
 * to an optional SearchAdpListener. No selection or other state is kept beyond that listener.
 * getLayout, getViewHolder and createData give BaseAdpter the row layout, the holder and the
 * per-item binding.
 */
package com.sollevia.linkim.module.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevia.linkim.R;
import com.sollevia.linkim.module.home.entity.SearchResultsEntity;
import com.sollevia.linkim.utils.BaseAdpter;

public class SearchResultsAdpter extends BaseAdpter<SearchResultsEntity, SearchResultsAdpter.SearchResultsHolder> {

    public SearchResultsAdpter(Context context) {
        super(context);
    }

    @Override
    public SearchResultsHolder getViewHolder(View view, int viewType) {
        return new SearchResultsHolder(view);
    }

    @Override
    public void createData(SearchResultsHolder holder, final SearchResultsEntity data) {
        holder.update(data);
        // Each bind installs a new listener capturing this row's entity, so a recycled row reports
        // what it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(data);
                }
            }
        });
    }

    /**
     * Stays null until setSearchAdpListener is called, and the null check ignores taps in that
     * time.
     */
    private SearchAdpListener listener;

    public void setSearchAdpListener(SearchAdpListener listener) {
        this.listener = listener;
    }

    public interface SearchAdpListener{
        void onItemClick(SearchResultsEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_search_results;
    }

    class SearchResultsHolder extends RecyclerView.ViewHolder {
        private ImageView mIcon;
        private TextView mTitleTv;
        private TextView mSpecTv;
        private TextView mPriceTv;
        /**
         * Caches the four child views once per holder so binding needs no lookups.
         */
        public SearchResultsHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.item_search_im);
            mTitleTv = itemView.findViewById(R.id.item_search_title_tv);
            mSpecTv = itemView.findViewById(R.id.item_search_canshu);
            mPriceTv = itemView.findViewById(R.id.item_search_goods_price_tv);
        }

        public void update(SearchResultsEntity entity){
            // Glide loads only a non-empty URL. Otherwise the image view is cleared, so a recycled
            // row shows no earlier picture.
            if (!TextUtils.isEmpty(entity.getIconurl())){
                Glide.with(mContext).load(entity.getIconurl()).into(mIcon);
            } else {
                Glide.with(mContext).clear(mIcon);
            }
            // Text fields are set unconditionally on each bind, so stale text from an earlier
            // result cannot remain.
            mTitleTv.setText(entity.getTitle());
            mSpecTv.setText(entity.getSpec());
            mPriceTv.setText(entity.getPrice());
        }
    }
}
