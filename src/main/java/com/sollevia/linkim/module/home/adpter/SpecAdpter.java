/*
 * Shows an item's spec options as labels, one highlighted with a red background and white text and
 * the rest in a grey style. The selection is a one-element list, and isSelect compares ids with
 * its first element. A spec must therefore be selected, by setSelectData or a tap, before any row
 * binds. A tap makes the tapped spec the selection, redraws all rows and then tells an optional
 * SpecListener.
 */
package com.sollevia.linkim.module.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.home.entity.SpecEntity;
import com.sollevia.linkim.utils.BaseAdpter;

import java.util.ArrayList;
import java.util.List;

public class SpecAdpter extends BaseAdpter<SpecEntity, SpecAdpter.SpecHolder> {
    private List<SpecEntity> mSelectData = new ArrayList<>();

    /**
     * Does not redraw; rows already drawn keep their style until rebound.
     */
    public void setSelectData(SpecEntity entity){
        mSelectData.clear();
        mSelectData.add(entity);
    }

    public SpecAdpter(Context context) {
        super(context);
    }

    @Override
    public SpecHolder getViewHolder(View view, int viewType) {
        return new SpecHolder(view);
    }

    @Override
    public void createData(SpecHolder holder, final SpecEntity data) {
            holder.update(data);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    check(data);
                    if (listener!=null){
                        listener.onSelect(data);
                    }
                }
            });
    }

    public SpecEntity getSelectData(){
        // Throws IndexOutOfBoundsException while nothing has been selected.
        return mSelectData.get(0);
    }

    public void check(SpecEntity entity){
        mSelectData.clear();
        mSelectData.add(entity);
        notifyDataSetChanged();
    }

    public boolean isSelect(SpecEntity entity){
        // Matches on getId rather than list membership; get(0) requires a selection to exist.
        return entity.getId() == mSelectData.get(0).getId();
    }

    private SpecListener listener;

    public void setSpecListener(SpecListener listener) {
        this.listener = listener;
    }

    public interface SpecListener{
        void onSelect(SpecEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_spec;
    }

    class SpecHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        public SpecHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_spec_tv);
        }

        public void update(SpecEntity entity){
            mTitle.setText(entity.getTitle());
            // Background and text color are both set in each branch, so a recycled label never
            // keeps the other state's style.
            if (isSelect(entity)){
                mTitle.setBackgroundResource(R.drawable.shape_corner_24_deep_red_2);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                mTitle.setBackgroundResource(R.drawable.shape_corner_gray_24);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_normal_gary));
            }
        }
    }
}
