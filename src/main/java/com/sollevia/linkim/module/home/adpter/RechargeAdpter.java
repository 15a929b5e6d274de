/*
 * Lists recharge options by price and gives a tapped option's entity to an optional
 * RechargeListener. The holder finds three views, but binding only sets the price text and hides
 * the tip layout.
 */
package com.sollevia.linkim.module.home.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.home.entity.RechargeEntity;
import com.sollevia.linkim.utils.BaseAdpter;

public class RechargeAdpter extends BaseAdpter<RechargeEntity, RechargeAdpter.RechargeHolder> {

    public RechargeAdpter(Context context) {
        super(context);
    }

    @Override
    public RechargeHolder getViewHolder(View view, int viewType) {
        return new RechargeHolder(view);
    }

    @Override
    public void createData(RechargeHolder holder, final RechargeEntity data) {
        holder.update(data);
        // The click listener is set anew on each bind, so it always reports the entity now shown
        // in the row.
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
     * Null until setRechargeListener runs; taps meanwhile do nothing.
     */
    private RechargeListener listener;

    public void setRechargeListener(RechargeListener listener) {
        this.listener = listener;
    }

    public interface RechargeListener{
        void onItemClick(RechargeEntity entity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_recharge;
    }

    class RechargeHolder extends RecyclerView.ViewHolder {
        private TextView mPriceTv;
        private TextView mOrderPriceTv;
        private LinearLayout mTipLin;
        /**
         * Looks the views up once per holder so later binds reuse them.
         */
        public RechargeHolder(View itemView) {
            super(itemView);
            mPriceTv = itemView.findViewById(R.id.item_recharge_price_tv);
            mOrderPriceTv = itemView.findViewById(R.id.item_recharge_order_price_tv);
            mTipLin = itemView.findViewById(R.id.tip_lin);
        }

        public void update(RechargeEntity entity){
            mPriceTv.setText(entity.getPrice());
            // The tip layout is hidden on every bind, so no row shows it and it takes no space.
            mTipLin.setVisibility(View.GONE);
        }
    }
}
