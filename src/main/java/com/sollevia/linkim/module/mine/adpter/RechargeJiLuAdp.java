/*
 * Lists ResRechargeJiLu records in item_recharege_jilu rows, passing each record to its holder's
 * update. Each row shows the recharge phone number, the paid amount under a fixed prefix, the
 * creation time and the status name, all as given by the record.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.http.res.ResRechargeJiLu;
import com.sollevia.linkim.utils.BaseAdpter;

public class RechargeJiLuAdp extends BaseAdpter<ResRechargeJiLu, RechargeJiLuAdp.RechargeHolder> {
    public RechargeJiLuAdp(Context context) {
        super(context);
    }

    @Override
    public RechargeHolder getViewHolder(View v, int viewType) {
        return new RechargeHolder(v);
    }

    @Override
    public void createData(RechargeHolder holder, ResRechargeJiLu data) {
        holder.update(data);
    }

    @Override
    public int getLayout() {
        return R.layout.item_recharege_jilu;
    }

    /**
     * mContentTv is bound to the view with id item_phone, which receives the phone number rather
     * than general content.
     */
    class RechargeHolder extends RecyclerView.ViewHolder {
        private TextView mContentTv,//内容
                mTypeTv,//类型
                mMoneyTv,//钱
                mTimeTv;//时间

        public RechargeHolder(View itemView) {
            super(itemView);

            mContentTv  = itemView.findViewById(R.id.item_phone);
            mTypeTv     = itemView.findViewById(R.id.item_type);
            mMoneyTv    = itemView.findViewById(R.id.item_money);
            mTimeTv     = itemView.findViewById(R.id.item_time);
        }

        /**
         * Values are shown as the getters return them, with no formatting. The amount label is
         * "充值话费" followed by getPay_money(), so 50 becomes "充值话费50".
         */
        public void update(ResRechargeJiLu jilu) {
            // 充值号码
            mContentTv.setText(jilu.getRecharge_tel());
            // 充值金额
            mMoneyTv.setText("充值话费" + jilu.getPay_money());
            mTimeTv.setText(jilu.getCreate_time());
            mTypeTv.setText(jilu.getStatus_name());
        }
    }
}
