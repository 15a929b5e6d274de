/*
 * Shows recommended goods as rows of picture, title, spec and price and passes a tapped row's
 * entity to an optional RecommondListener. The adapter keeps no state of its own besides that
 * listener. getLayout, getViewHolder and createData supply BaseAdpter with the row layout, the
 * holder and the per-item binding.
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
import com.sollevia.linkim.module.home.entity.IndexRecommondEntity;
import com.sollevia.linkim.utils.BaseAdpter;

public class RecommondAdpter extends BaseAdpter<IndexRecommondEntity, RecommondAdpter.RecommondHolder> {

    public RecommondAdpter(Context context) {
        super(context);
    }

    @Override
    public RecommondHolder getViewHolder(View view, int viewType) {
        return new RecommondHolder(view);
    }

    @Override
    public void createData(RecommondHolder holder, final IndexRecommondEntity data) {
            holder.update(data);
            // Rebinding a recycled row sets a fresh listener, so a tap reports the entity now
            // shown, not the one it held before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check lets the list work before setRecommondListener is called;
                    // such taps are dropped.
                    if (listener!=null){
                        listener.onItemClick(data);
                    }
                }
            });
    }

    private RecommondListener listener;

    public void setRecommondListener(RecommondListener listener) {
        this.listener = listener;
    }

    public interface RecommondListener{
        void onItemClick(IndexRecommondEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_recommond;
    }

    class RecommondHolder extends RecyclerView.ViewHolder {
        private ImageView mIcon;
        private TextView mTitleTv;
        private TextView mSpecTv;
        private TextView mPriceTv;

        /**
         * Views are looked up once when the holder is made and reused for every later bind.
         */
        public RecommondHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.item_recommond_im);
            mTitleTv = itemView.findViewById(R.id.item_recommond_title_tv);
            mSpecTv = itemView.findViewById(R.id.item_recommond_canshu);
            mPriceTv = itemView.findViewById(R.id.item_recommond_price);
        }

        public void update(IndexRecommondEntity entity){
            // Only a non-empty URL is loaded. Otherwise the image view is cleared, so a recycled row
            // shows no earlier picture.
            if (!TextUtils.isEmpty(entity.getIconurl())){
                Glide.with(mContext).load(entity.getIconurl()).into(mIcon);
            } else {
                Glide.with(mContext).clear(mIcon);
            }
            // All three text fields are overwritten on every bind, so no value from a previous row
            // survives.
            mTitleTv.setText(entity.getTitle());
            mSpecTv.setText(entity.getSpec());
            mPriceTv.setText(entity.getPrice());
        }
    }
}
