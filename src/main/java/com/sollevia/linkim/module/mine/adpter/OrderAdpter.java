/*
 * Binds order rows: order number, status label, freight, total price, a nested list of the order's
 * goods and a bottom bar of actions. type picks which actions show, and for types 4 and 5 it also
 * picks a status text from status or ret_status. Every action, a tap on the row and a tap on a
 * goods item go to OrderListener with the order, and nothing happens while no listener is set.
 * Each holder owns its own OrderGoodsAdpter, which is refilled on every bind.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.OrderEntity;
import com.sollevia.linkim.utils.BaseAdpter;

public class OrderAdpter extends BaseAdpter<OrderEntity, OrderAdpter.OrderHolder> {

    private OrderListener listener;


    public OrderAdpter(Context context) {
        super(context);
    }

    @Override
    public OrderHolder getViewHolder(View itemView, int itemType) {
        return new OrderHolder(itemView);
    }

    @Override
    public void createData(OrderHolder holder, final OrderEntity data) {
        holder.update(data);


        holder.mContentLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });
        holder.mTuikanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTuikanClick(data);
                }
            }
        });
        holder.mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onQuerenClick(data);
                }
            }
        });

        holder.mWuliuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onWuliuClick(data);
                }
            }
        });
        holder.mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPayClick(data);
                }
            }
        });
        holder.mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancleClick(data);
                }
            }
        });


    }

    /**
     * Holds the views of one order row plus the goods adapter created with it.
     */
    class OrderHolder extends RecyclerView.ViewHolder {

        private TextView mOrderNo;
        private TextView mTypeTv;
        private TextView mYunfeiTv;
        private TextView mTotalPriceTv;
        private TextView mWuliuTv;
        private TextView mConfirmTv;
        private TextView mCancleTv;
        private TextView mPayTv;
        private TextView mTuikanTv;
        private LinearLayout mBottomLin;
        private TextView mStatusTv;
        private LinearLayout mContentLin;

        private RecyclerView mRecy;

        OrderGoodsAdpter mAdp;


        public OrderHolder(View itemView) {
            super(itemView);

            mContentLin = itemView.findViewById(R.id.click_lin);
            mOrderNo = itemView.findViewById(R.id.item_order_num_tv);
            mTypeTv = itemView.findViewById(R.id.item_order_status_tv);
            mYunfeiTv = itemView.findViewById(R.id.item_order_yunfei_tv);
            mTotalPriceTv = itemView.findViewById(R.id.item_order_total_price);

            mWuliuTv = itemView.findViewById(R.id.item_order_wuliu);
            mConfirmTv = itemView.findViewById(R.id.item_order_queren);
            mCancleTv = itemView.findViewById(R.id.item_order_cancle);
            mPayTv = itemView.findViewById(R.id.item_order_fukuan);
            mTuikanTv = itemView.findViewById(R.id.item_order_tuikuan);
            mBottomLin = itemView.findViewById(R.id.item_order_bottom_menu_lin);
            mStatusTv=itemView.findViewById(R.id.item_order_tuikuan_status);

            // The goods adapter and its layout manager are made once per holder, not once per
            // bind, so binding only swaps the data.
            mAdp=new OrderGoodsAdpter(mContext);
            mRecy=itemView.findViewById(R.id.goods_recy);
            mRecy.setAdapter(mAdp);
            mRecy.setLayoutManager(new LinearLayoutManager(mContext));


        }

        public void update(final OrderEntity data) {

            // New goods data and a new goods listener are set on every bind, so taps inside the
            // goods list reach onItemClick with this row's order even after the view is recycled.
            mAdp.setData(data.getmData());
            mAdp.setOrderGoodsListener(new OrderGoodsAdpter.OrderGoodsListener() {
                @Override
                public void onItemClick() {
                    if (listener != null) {
                        listener.onItemClick(data);
                    }
                }
            });

            mTypeTv.setText(data.getDestype());
            mOrderNo.setText(data.getOrderno());
            // This write replaces the destype text set just above, so mTypeTv ends up showing
            // statusstr.
            mTypeTv.setText(data.getStatusstr());
            mYunfeiTv.setText(data.getYunfeiprice());
            mTotalPriceTv.setText(data.getOrderprice());

            // Type 1 shows cancel and pay, 3 shows logistics and confirm, 4 shows the refund
            // button and 5 shows no buttons. Each of these hides the remaining buttons and shows
            // the bar.
            if (data.getType() == 1) {
                mCancleTv.setVisibility(View.VISIBLE);
                mPayTv.setVisibility(View.VISIBLE);
                mWuliuTv.setVisibility(View.GONE);
                mConfirmTv.setVisibility(View.GONE);
                mTuikanTv.setVisibility(View.GONE);
                mStatusTv.setVisibility(View.GONE);
                mBottomLin.setVisibility(View.VISIBLE);


            } else if (data.getType() == 3) {

                mCancleTv.setVisibility(View.GONE);
                mPayTv.setVisibility(View.GONE);
                mWuliuTv.setVisibility(View.VISIBLE);
                mConfirmTv.setVisibility(View.VISIBLE);
                mTuikanTv.setVisibility(View.GONE);
                mStatusTv.setVisibility(View.GONE);
                mBottomLin.setVisibility(View.VISIBLE);

            } else if (data.getType() == 4) {


                mCancleTv.setVisibility(View.GONE);
                mPayTv.setVisibility(View.GONE);
                mWuliuTv.setVisibility(View.GONE);
                mConfirmTv.setVisibility(View.GONE);
                mTuikanTv.setVisibility(View.VISIBLE);

                // Only status -1 and 3 have a text. Any other status clears the label, so a recycled
                // row shows no earlier order's text.
                if (data.getStatus() == -1) {
                    mStatusTv.setText("已取消");
                } else if (data.getStatus() == 3) {
                    mStatusTv.setText("已送达");
                } else {
                    mStatusTv.setText("");
                }

                mStatusTv.setVisibility(View.VISIBLE);
                mBottomLin.setVisibility(View.VISIBLE);

            } else if (data.getType() == 5) {

                mCancleTv.setVisibility(View.GONE);
                mPayTv.setVisibility(View.GONE);
                mWuliuTv.setVisibility(View.GONE);
                mConfirmTv.setVisibility(View.GONE);
                mTuikanTv.setVisibility(View.GONE);

                // ret_status 1 shows that a refund was requested, 2 that the refund succeeded, and
                // any other value that the refund was refused.
                if (data.getRet_status() == 1) {
                    mStatusTv.setText("申请退款中");
                } else if (data.getRet_status() == 2) {
                    mStatusTv.setText("退款成功");
                } else {
                    mStatusTv.setText("拒绝退款");
                }

                mStatusTv.setVisibility(View.VISIBLE);
                mBottomLin.setVisibility(View.VISIBLE);

            } else {
                // For any other type only the bar is hidden; the visibility of the buttons and
                // status text inside it is left as it was.
                mBottomLin.setVisibility(View.GONE);
            }


        }


    }

    public void setOrderListener(OrderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order;
    }

    /**
     * Every callback receives the order of the tapped row; onItemClick also fires from taps in the
     * goods list.
     */
    public interface OrderListener {
        void onItemClick(OrderEntity data);

        void onCancleClick(OrderEntity data);

        void onPayClick(OrderEntity data);

        void onWuliuClick(OrderEntity data);

        void onQuerenClick(OrderEntity data);

        void onTuikanClick(OrderEntity data);

    }

}
