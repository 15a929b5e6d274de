/*
 * Shows goods rows of a picture, title, spec and price for a category's content list and hands a
 * tapped row's entity to an optional CategoryContentListener. getLayout, getViewHolder and
 * createData supply BaseAdpter with the row layout, the holder and the per-item binding.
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
import com.sollevia.linkim.module.home.entity.CategoryContentEntity;
import com.sollevia.linkim.utils.BaseAdpter;

public class CategoryContentAdpter extends BaseAdpter<CategoryContentEntity, CategoryContentAdpter.CategoryContentHolder> {

    public CategoryContentAdpter(Context context) {
        super(context);
    }

    @Override
    public CategoryContentHolder getViewHolder(View view, int viewType) {
        return new CategoryContentHolder(view);
    }

    @Override
    public void createData(CategoryContentHolder holder, final CategoryContentEntity data) {
        holder.update(data);
        // A new click listener replaces the old one on each bind, so a recycled row reports its
        // current entity, not the one it showed before.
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
     * Null until setCategoryContentListener is called; taps before then are ignored.
     */
    private CategoryContentListener listener;

    public void setCategoryContentListener(CategoryContentListener listener) {
        this.listener = listener;
    }

    public interface CategoryContentListener{
        void onItemClick(CategoryContentEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_category_content;
    }

    /**
     * Caches the row's views once, so binding does no lookups.
     */
    class CategoryContentHolder extends RecyclerView.ViewHolder {
        private ImageView mIconIm;
        private TextView mSpecTv;
        private TextView mPriceTv;
        private TextView mTitleTv;
        public CategoryContentHolder(View itemView) {
            super(itemView);
            mIconIm = itemView.findViewById(R.id.item_order_im);
            mSpecTv = itemView.findViewById(R.id.item_order_canshu);
            mPriceTv = itemView.findViewById(R.id.item_order_goods_price_tv);
            mTitleTv = itemView.findViewById(R.id.item_order_title_tv);
        }

        public void update(CategoryContentEntity entity){
            // The image is loaded only for a non-empty URL. Otherwise the ImageView is cleared, so a
            // recycled row shows no earlier picture.
            if (!TextUtils.isEmpty(entity.getIconurl())){
                Glide.with(mContext).load(entity.getIconurl()).into(mIconIm);
            } else {
                Glide.with(mContext).clear(mIconIm);
            }
            // Text fields are set on every bind with no empty checks, so each recycled row gets
            // this entity's values.
            mSpecTv.setText(entity.getSpec());
            mPriceTv.setText(entity.getPrice());
            mTitleTv.setText(entity.getTitle());
        }
    }
}
