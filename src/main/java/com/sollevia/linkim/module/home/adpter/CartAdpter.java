/*
 * Shows cart rows with a checkbox, picture, title, spec, price and a count that minus and plus
 * buttons keep between 1 and the item's stock number. Checked items live in mSelectData, apart
 * from the row list. Each bind reads that list to set the checkbox, so a change to it shows only
 * after a notify call. Checkbox taps and count changes reach an optional CartListener after the
 * adapter has updated its own state.
 */
package com.sollevia.linkim.module.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevia.linkim.R;
import com.sollevia.linkim.module.home.entity.CartEntity;
import com.sollevia.linkim.utils.BaseAdpter;

import java.util.ArrayList;
import java.util.List;

public class CartAdpter extends BaseAdpter<CartEntity, CartAdpter.CartHolder> {
    /**
     * Entities currently checked; contains and remove match them through the entity's equals.
     */
    private List<CartEntity> mSelectData = new ArrayList<>();

    /**
     * Replaces the selection with the given entities without notifying, so rows already drawn keep
     * their old checkbox state until they are bound again.
     */
    public void setSelectData(List<CartEntity> data){
        mSelectData.clear();
        mSelectData.addAll(data);
    }
    public CartAdpter(Context context) {
        super(context);
    }

    @Override
    public CartHolder getViewHolder(View view, int viewType) {
        return new CartHolder(view);
    }

    @Override
    public void createData(CartHolder holder, final CartEntity data) {
            holder.update(data);
        holder.mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox toggles itself on tap; check then toggles membership and redraws
                // all rows, so the box ends up matching the set.
                check(data);
                if (listener!=null){
                    listener.onCheck(data);
                }

            }
        });
        holder.mLessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is located with indexOf, so it is found by the entity's equals rather
                // than by adapter position.
                int index = mData.indexOf(data);
                int num = data.getCurrentnum()-1;
                // The count never drops below 1: at 1 a tap gives 0, which is raised back to 1; at
                // 3 it gives 2.
                if (num<=0){
                    num = 1;
                }
                mData.get(index).setCurrentnum(num);
                // Rebinds only this row, so its count text shows the new value before the listener
                // is told.
                notifyItemChanged(index);
                if (listener!=null){
                    listener.onStockAddOrLess(mData.get(index));
                }
            }
        });
        holder.mAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = mData.indexOf(data);
                int num = data.getCurrentnum()+1;
                // The count is capped at the stock number: with 4 of stock 5 a tap gives 5; with 5
                // of 5 it gives 6, cut back to 5.
                if (num>=data.getStocknum()){
                    num = data.getStocknum();
                }
                mData.get(index).setCurrentnum(num);
                notifyItemChanged(index);
                if (listener!=null){
                    listener.onStockAddOrLess(mData.get(index));
                }
            }
        });
    }

    private boolean isSelect(CartEntity entity){
       return mSelectData.contains(entity);
    }

    /**
     * Toggles one entity in or out of the selection, then redraws every row.
     */
    private void check(CartEntity entity){
        if (mSelectData.contains(entity)){
            mSelectData.remove(entity);
        }else {
            mSelectData.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so callers that change it change which rows bind
     * as checked.
     */
    public List<CartEntity> getAllSelect(){
        return mSelectData;
    }

    /**
     * true selects every entity in mData, false empties the selection; either way all rows are
     * redrawn.
     */
    public void checkAll(boolean check){
        if (check){
            mSelectData.clear();
            mSelectData.addAll(mData);
        }else {
            mSelectData.clear();
        }
        notifyDataSetChanged();
    }

    private CartListener listener;

    public void setCartListener(CartListener listener) {
        this.listener = listener;
    }

    public interface CartListener{
        void onStockAddOrLess(CartEntity entity);
        void onCheck(CartEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_cart;
    }

    class CartHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheck;
        private TextView mTitleTv;
        private ImageView mIconIm;
        private TextView mSpecTv;
        private TextView mPriceTv;
        private TextView mLessTv;
        private TextView mAddTv;
        private TextView mNumTv;
        public CartHolder(View itemView) {
            super(itemView);
            mCheck = itemView.findViewById(R.id.item_order_icon_check);
            mTitleTv = itemView.findViewById(R.id.item_cart_title_tv);
            mIconIm = itemView.findViewById(R.id.item_order_icon_im);
            mSpecTv = itemView.findViewById(R.id.item_cart_biaoqian_tv);
            mPriceTv = itemView.findViewById(R.id.item_cart_total_pay_tv);
            mLessTv = itemView.findViewById(R.id.item_cart_num_less_tv);
            mAddTv = itemView.findViewById(R.id.item_cart_num_add_tv);
            mNumTv = itemView.findViewById(R.id.item_cart_num_tv);
        }

        public void update(CartEntity entity){
            if (!TextUtils.isEmpty(entity.getIconurl())){
                Glide.with(mContext).load(entity.getIconurl()).into(mIconIm);
            } else {
                Glide.with(mContext).clear(mIconIm);
            }
            mTitleTv.setText(entity.getTitle());
            mSpecTv.setText(entity.getSpec());
            mPriceTv.setText(entity.getPrice());
            mNumTv.setText(String.valueOf(entity.getCurrentnum()));
            // The checkbox is set both ways on every bind, so a recycled row never keeps the
            // previous row's check.
            if (isSelect(entity)){
                mCheck.setChecked(true);
            }else {
                mCheck.setChecked(false);
            }
        }
    }
}
