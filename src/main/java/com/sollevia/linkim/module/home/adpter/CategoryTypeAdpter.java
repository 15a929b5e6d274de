/*
 * Shows a row of category type labels where at most one is highlighted. The selected label turns
 * red and its indicator view appears, while the rest are grey with the indicator hidden. The
 * selection is a list kept to at most one entity. Tapping a label makes it the only selected one,
 * redraws all rows, then tells an optional CategoryTypeListener.
 */
package com.sollevia.linkim.module.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.home.entity.CategoryTypeEntity;
import com.sollevia.linkim.utils.BaseAdpter;

import java.util.ArrayList;
import java.util.List;

public class CategoryTypeAdpter extends BaseAdpter<CategoryTypeEntity, CategoryTypeAdpter.CategoryTypeHolder> {
    private List<CategoryTypeEntity> mSelectData = new ArrayList<>();

    /**
     * Sets the selection without notifying, so rows already drawn keep their look until rebound,
     * unlike check, which redraws.
     */
    public void setSelectData(CategoryTypeEntity data){
        mSelectData.clear();
        mSelectData.add(data);
    }

    public CategoryTypeAdpter(Context context) {
        super(context);
    }

    @Override
    public CategoryTypeHolder getViewHolder(View view, int viewType) {
        return new CategoryTypeHolder(view);
    }

    @Override
    public void createData(CategoryTypeHolder holder, final CategoryTypeEntity data) {
        holder.update(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated and a redraw is requested before the listener runs, so
                // the listener sees the new selection through isSelect.
                check(data);
                if (listener!=null){
                    listener.onItemClick(data);
                }


            }
        });
    }

    public void check(CategoryTypeEntity entity){
        mSelectData.clear();
        mSelectData.add(entity);
        notifyDataSetChanged();
    }

    public boolean isSelect(CategoryTypeEntity entity){
        // contains relies on the entity's equals to match the bound entity to the selected one.
        return mSelectData.contains(entity);
    }

    private CategoryTypeListener listener;

    public void setCategoryTypeListener(CategoryTypeListener listener) {
        this.listener = listener;
    }

    public interface CategoryTypeListener{
        void onItemClick(CategoryTypeEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_category_type;
    }

    class CategoryTypeHolder extends RecyclerView.ViewHolder {
        private View mView;
        private TextView mTitleTv;
        public CategoryTypeHolder(View itemView) {
            super(itemView);
            mView = itemView.findViewById(R.id.item_category_type_view);
            mTitleTv = itemView.findViewById(R.id.item_category_type_tv);
        }

        public void update(CategoryTypeEntity entity){
            mTitleTv.setText(entity.getType());
            if (isSelect(entity)){
                mTitleTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_red));
                mView.setVisibility(View.VISIBLE);
            }else {
                mTitleTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_gary));
                // INVISIBLE rather than GONE keeps the indicator's space, so labels don't shift
                // when the selection moves.
                mView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
