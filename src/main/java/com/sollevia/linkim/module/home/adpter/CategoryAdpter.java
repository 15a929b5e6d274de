/*
 * Shows category tiles of an icon and a title and reports a tapped tile's entity to an optional
 * CategoryListener. Each tile may come from remote data or from local resources, and the holder
 * picks, field by field, which one to show.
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
import com.sollevia.linkim.module.home.entity.IndexCategoryEntity;
import com.sollevia.linkim.utils.BaseAdpter;

public class CategoryAdpter extends BaseAdpter<IndexCategoryEntity, CategoryAdpter.CategoryHolder> {

    public CategoryAdpter(Context context) {
        super(context);
    }

    @Override
    public CategoryHolder getViewHolder(View view, int viewType) {
        return new CategoryHolder(view);
    }

    @Override
    public void createData(CategoryHolder holder, final IndexCategoryEntity data) {
        holder.update(data);
        // The listener is read at click time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(data);
                }
            }
        });
    }

    private CategoryListener listener;

    public void setCategoryListener(CategoryListener listener) {
        this.listener = listener;
    }

    public interface CategoryListener{
        void onItemClick(IndexCategoryEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_index_category;
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        private ImageView mIcon;
        private TextView mTitleTv;
        public CategoryHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.item_index_category_im);
            mTitleTv = itemView.findViewById(R.id.item_index_category_tv);
        }

        public void update(IndexCategoryEntity entity){
            // A non-empty icon URL is loaded with Glide; otherwise the drawable resource id from
            // getRes is shown, so an entity without a URL needs a valid resource id.
            if (!TextUtils.isEmpty(entity.getIconurl())){
                Glide.with(mContext).load(entity.getIconurl()).into(mIcon);
            }else {
                mIcon.setImageResource(entity.getRes());
            }
            // The title follows the same rule: text wins when non-empty, else the string resource
            // from getTitleres is looked up, which fails for an id that is not a string resource.
            if (!TextUtils.isEmpty(entity.getTitle())){
                mTitleTv.setText(entity.getTitle());
            }else {
                mTitleTv.setText(mContext.getResources().getString(entity.getTitleres()));
            }
        }
    }
}
