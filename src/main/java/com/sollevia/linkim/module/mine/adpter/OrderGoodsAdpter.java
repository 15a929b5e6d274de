/*
 * Shows OrderEntity goods rows from item_order_goods and reports taps through an optional
 * OrderGoodsListener. createData fills the row through the holder's update, then attaches a fresh
 * click listener to the row view on every bind. The tap callback carries no item or position, so a
 * receiver learns only that some row was tapped. The quantity comes from getGoodsnum and is shown
 * with an "X" prefix.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.OrderEntity;
import com.sollevia.linkim.utils.BaseAdpter;

/**
 * Description：<商品列表> <br>
 */

public class OrderGoodsAdpter extends BaseAdpter<OrderEntity, OrderGoodsAdpter.OrderGoodsHolder> {

    /**
     * Set by setOrderGoodsListener. It may stay null, in which case taps do nothing.
     */
    private OrderGoodsListener listener;

    public OrderGoodsAdpter(Context context) {
        super(context);
    }

    @Override
    public OrderGoodsHolder getViewHolder(View v, int viewType) {
        return new OrderGoodsHolder(v);
    }

    @Override
    public void createData(OrderGoodsHolder holder, OrderEntity data) {
        holder.update(data);
        // The listener is attached again on each bind because row views are recycled for other
        // items.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still receives
                // taps.
                if(listener != null)
                    listener.onItemClick();
            }
        });
    }

    public void setOrderGoodsListener(OrderGoodsListener listener) {
        this.listener = listener;
        
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_goods;
    }

    class OrderGoodsHolder extends RecyclerView.ViewHolder {

        private ImageView mIcon;
        private TextView mTitleTv,
                mSpecTv, //商品规格
                mPriceTv,//商品价格
                mNumTv;

        public OrderGoodsHolder(View itemView) {
            super(itemView);

            mIcon = itemView.findViewById(R.id.item_order_im);
            mTitleTv = itemView.findViewById(R.id.item_order_title_tv);
            mSpecTv = itemView.findViewById(R.id.item_order_canshu);
            mPriceTv = itemView.findViewById(R.id.item_order_goods_price_tv);
            mNumTv = itemView.findViewById(R.id.item_order_goods_num);

        }

        /**
         * Uses the same view ids as the order detail row. The icon load is skipped when the URL is
         * null or empty.
         */
        public void update(OrderEntity data) {
            if (!TextUtils.isEmpty(data.getIconurl()))
                Glide.with(mContext).load(data.getIconurl()).into(mIcon);

            mTitleTv.setText(data.getTitle());
            mSpecTv.setText(data.getSpec());
            mPriceTv.setText(data.getPrice());
            mNumTv.setText("X"+data.getGoodsnum());
        }
    }

    public interface OrderGoodsListener{

        void onItemClick();
    }
}
