/*
 * Lists ShouyiDetailEntity records in item_shouyi_detail rows with a description, time, status
 * label and price. The isCrash flag, switched on by setCrash, decides whether the price is shown
 * as given or with a sign taken from the record's type. Call setCrash before rows are bound, since
 * rows bound earlier keep their old price text until they are rebound.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.ShouyiDetailEntity;
import com.sollevia.linkim.utils.BaseAdpter;

/**
 * Description：<收益记录> <br>
 */

public class ShouoyiDetailAdpter extends BaseAdpter<ShouyiDetailEntity, ShouoyiDetailAdpter.ShouyiDetailHolder> {

    /**
     * Starts false and can only be set to true; nothing here resets it.
     */
    private boolean isCrash = false;

    public ShouoyiDetailAdpter(Context context) {
        super(context);
    }

    /**
     * Only flips the flag and does not refresh rows that are already bound.
     */
    public void setCrash()
    {
        this.isCrash = true;
    }

    @Override
    public ShouyiDetailHolder getViewHolder(View v, int viewType) {
        return new ShouyiDetailHolder(v);
    }

    @Override
    public void createData(ShouyiDetailHolder holder, ShouyiDetailEntity data) {
        holder.update(data);
    }

    @Override
    public int getLayout() {
        return R.layout.item_shouyi_detail;
    }

    class ShouyiDetailHolder extends RecyclerView.ViewHolder {

        private TextView mContent,//内容
                mTimeTv,//时间
                mStateTv,  //状态
                mPriceTv;//价格
        public ShouyiDetailHolder(View itemView) {
            super(itemView);

            mContent = itemView.findViewById(R.id.item_shouyi_detail_content_tv);
            mTimeTv = itemView.findViewById(R.id.item_shouyi_detail_time_tv);
            mPriceTv = itemView.findViewById(R.id.item_shouyi_detail_price_tv);
            mStateTv = itemView.findViewById(R.id.item_shouyi_detail_state_tv);
        }

        public void update(ShouyiDetailEntity data) {

            mContent.setText(data.getDes());
            mTimeTv.setText(data.getTime());
            // States 0, 1 and 2 map to withdrawal in progress, withdrawal succeeded and withdrawal
            // failed.
            if(data.getStates() == 0){
                mStateTv.setText("提现中");
            }else if (data.getStates() == 1){
                mStateTv.setText("提现成功");
            }else if (data.getStates() == 2){
                mStateTv.setText("提现失败");
            }
            // With isCrash the price is shown unchanged. Otherwise type 1 adds "+" and any other
            // type adds "-", so price "5" with type 2 shows "-5".
            if (isCrash){
                mPriceTv.setText(data.getPrice());
            } else {
                mPriceTv.setText(data.getType() == 1 ? "+" + data.getPrice() : "-" + data.getPrice());
            }
        }
    }
}
