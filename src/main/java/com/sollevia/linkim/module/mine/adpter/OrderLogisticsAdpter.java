/*
 * Draws a tracking timeline from OrderLogisticsEntity entries, one item_logistics row per entry.
 * createData finds the entry's index in the inherited mData list and passes it to the holder. The
 * holder styles the row by its place in the list: the first entry is highlighted and the last
 * shows a bottom image. Each row then shows the entry's location and time.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.OrderLogisticsEntity;
import com.sollevia.linkim.utils.BaseAdpter;

/**
 * Description：<物流信息提示> <br>
 */

public class OrderLogisticsAdpter extends BaseAdpter<OrderLogisticsEntity, OrderLogisticsAdpter.OrderLogisticsHolder> {

    public OrderLogisticsAdpter(Context context) {
        super(context);
    }

    @Override
    public OrderLogisticsHolder getViewHolder(View v, int viewType) {
        return new OrderLogisticsHolder(v);
    }

    @Override
    public void createData(OrderLogisticsHolder holder, OrderLogisticsEntity data) {
        // createData receives only the item, so the index is looked up in mData rather than passed
        // in.
        holder.update(data,mData.indexOf(data));
    }

    @Override
    public int getLayout() {
        return R.layout.item_logistics;
    }

    class OrderLogisticsHolder extends RecyclerView.ViewHolder {

        private View mLineView;//线
        private ImageView mJieDianIm,//节点
                mBottomIm; //底部

        private TextView mTimeTv,//物流时间
                mTitleTv;//物流地点
        public OrderLogisticsHolder(View itemView) {
            super(itemView);

            mLineView = itemView.findViewById(R.id.item_wuliu_line);
            mJieDianIm = itemView.findViewById(R.id.item_wuliu_jiedian_im);

            mTimeTv = itemView.findViewById(R.id.item_wuliu_time);
            mTitleTv = itemView.findViewById(R.id.item_wuliu_location);

            mBottomIm = itemView.findViewById(R.id.item_bottom_im);
        }

        /**
         * Both branches set the line colour, node icon and title colour, and both branches of the
         * second check set the bottom image's visibility. This keeps a recycled row from carrying
         * the look of its previous position.
         */
        public void update(OrderLogisticsEntity data,int position) {

            // Position 0 gets the red line and the selected node icon. Every other position gets
            // the grey line and the plain node icon, and the title is black in both cases.
            if(position == 0){
                mLineView.setBackgroundColor(mContext.getResources().getColor(R.color.text_normal_red));
                mJieDianIm.setImageResource(R.drawable.img_location_selected);
                mTitleTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            }else {
                mLineView.setBackgroundColor(mContext.getResources().getColor(R.color.text_normal_gary));
                mJieDianIm.setImageResource(R.drawable.img_location);
                mTitleTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            }
            // With three entries, only position 2 shows the bottom image. With a single entry,
            // position 0 is both highlighted and shows it.
            if(position == mData.size() - 1){
                mBottomIm.setVisibility(View.VISIBLE);
            }else {
                mBottomIm.setVisibility(View.GONE);
            }

            mTitleTv.setText(data.getLocation());
            mTimeTv.setText(data.getTime());
        }
    }
}
