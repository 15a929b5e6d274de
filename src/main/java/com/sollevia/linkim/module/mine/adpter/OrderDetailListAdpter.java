/*
 * Binds OrderDetailListEntity items to rows inflated from item_order_detail_list, one holder per
 * row. createData passes each item to its holder's update. update fills an icon, title, spec,
 * price and a quantity prefixed with "X", and uses the inherited mContext to start Glide loads.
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
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;
import com.sollevia.linkim.utils.BaseAdpter;

/**
 * Description：<订单详情列表> <br>
 */

public class OrderDetailListAdpter extends BaseAdpter<OrderDetailListEntity, OrderDetailListAdpter.OrderDetailListHolder> {

    public OrderDetailListAdpter(Context context) {
        super(context);
    }

    @Override
    public OrderDetailListHolder getViewHolder(View v, int viewType) {
        return new OrderDetailListHolder(v);
    }

    @Override
    public void createData(OrderDetailListHolder holder, OrderDetailListEntity data) {
        holder.update(data);
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_detail_list;
    }

    /**
     * The view references are looked up once in the constructor, so update only writes to them on
     * each rebind.
     */
    class OrderDetailListHolder extends RecyclerView.ViewHolder {

        private ImageView mIcon;
        private TextView mTitleTv,
                mSpecTv, //商品规格
                mPriceTv,//商品价格
                mNumTv;

        public OrderDetailListHolder(View itemView) {
            super(itemView);

            mIcon = itemView.findViewById(R.id.item_order_im);
            mTitleTv = itemView.findViewById(R.id.item_order_title_tv);
            mSpecTv = itemView.findViewById(R.id.item_order_canshu);
            mPriceTv = itemView.findViewById(R.id.item_order_goods_price_tv);
            mNumTv = itemView.findViewById(R.id.item_order_goods_num);

        }

        /**
         * The icon is requested only when the URL is non-empty, since TextUtils.isEmpty also
         * covers null. The quantity is shown as "X" followed by getNum(), so 3 becomes "X3".
         */
        public void update(OrderDetailListEntity data) {
            if (!TextUtils.isEmpty(data.getIconurl()))
                Glide.with(mContext).load(data.getIconurl()).into(mIcon);

            mTitleTv.setText(data.getTitle());
            mSpecTv.setText(data.getSpec());
            mPriceTv.setText(data.getPrice());
            mNumTv.setText("X"+data.getNum());
        }
    }

}
