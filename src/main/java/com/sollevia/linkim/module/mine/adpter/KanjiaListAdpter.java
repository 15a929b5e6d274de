/*
 * Binds bargain rows: goods image, title, count, bargained price, order price, order time, action
 * buttons and a countdown to the bargain's end. Each bind picks the visible buttons from invalid
 * and type, then compares the end time with the clock. It then shows either the ended layout or,
 * for type 1, a running ShowTiemTextView countdown. disposables records every countdown view that
 * is started, so cancle can stop them all and clearTvData can forget them. Buy, invite and row
 * taps go to KanjiaListListener when one is set.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.KanjiaListEntity;
import com.sollevia.linkim.utils.BaseAdpter;
import com.sollevia.linkim.weight.ShowTiemTextView;

import java.util.ArrayList;
import java.util.List;

public class KanjiaListAdpter extends BaseAdpter<KanjiaListEntity, KanjiaListAdpter.KanjiaListHolder> {

    private KanjiaListListener listener;
    private RecyclerView.LayoutManager manager;
    /**
     * A view is added the first time its row binds with a future end time; a recycled view is
     * listed once. Entries stay until clearTvData.
     */
    private List<ShowTiemTextView> disposables = new ArrayList<ShowTiemTextView>();


    public KanjiaListAdpter(Context context) {
        super(context);
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        manager = layoutManager;
    }

    @Override
    public KanjiaListHolder getViewHolder(View itemView, int itemType) {
        return new KanjiaListHolder(itemView);
    }

    /**
     * Stops the countdown of each recorded view but keeps the list, so clearTvData is needed
     * afterwards to drop the references.
     */
    public void cancle() {
        for (int i = 0; i < disposables.size(); i++) {
            if (disposables.get(i) != null) {
                disposables.get(i).stopRun();
            }
        }
    }


    /**
     * Only forgets the views; any countdown still running keeps going unless cancle ran first.
     */
    public void clearTvData() {
        disposables.clear();
    }

    @Override
    public void createData(KanjiaListHolder holder, final KanjiaListEntity data) {
        holder.update(data, mData.indexOf(data));

        holder.mBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBuy(data);
                }
            }
        });
        holder.mYaoQTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShare(data);
                }
            }
        });
        // The whole row reports taps as onItemClick, while the buy and invite buttons have their
        // own listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });


    }

    /**
     * Holds one row's views, found once. mLastTiemTv is the countdown and mTimeLin is its
     * container.
     */
    class KanjiaListHolder extends RecyclerView.ViewHolder {
        private ImageView mIcon;
        private TextView mTitleTv;
        private TextView mNum;
        private TextView mKanjPrice;
        private ShowTiemTextView mLastTiemTv;
        private LinearLayout mTimeLin;
        private TextView mOrderPrice;
        private TextView mOrderTimeTv;
        private TextView mBuyTv;
        private TextView mYaoQTv;
        private TextView mBuyedTv;
        private TextView mInvilidTv;
        private LinearLayout mJieshuLin;

        public KanjiaListHolder(View view) {
            super(view);


            mIcon = (ImageView) view.findViewById(R.id.item_order_im);
            mTitleTv = (TextView) view.findViewById(R.id.item_order_title_tv);
            mNum = (TextView) view.findViewById(R.id.kanja_num_tv);
            mKanjPrice = (TextView) view.findViewById(R.id.kanja_price_tv);
            mLastTiemTv = (ShowTiemTextView) view.findViewById(R.id.item_kanjia_lasttime_tv);
            mTimeLin = (LinearLayout) view.findViewById(R.id.last_time_lin);
            mOrderPrice = (TextView) view.findViewById(R.id.item_kanjia_goods_price);
            mOrderTimeTv = (TextView) view.findViewById(R.id.item_kanjian_date);
            mBuyTv = (TextView) view.findViewById(R.id.item_kanjia_buy);
            mYaoQTv = (TextView) view.findViewById(R.id.item_kanjia_yaoqing);
            mBuyedTv = (TextView) view.findViewById(R.id.item_kanjia_buyed);
            mInvilidTv = (TextView) view.findViewById(R.id.item_invilid_buy);
            mJieshuLin=view.findViewById(R.id.jiehsu_lin);
        }

        public void update(final KanjiaListEntity data, final int position) {

            if (!TextUtils.isEmpty(data.getIconurl())) {
                Glide.with(mContext).load(data.getIconurl()).into(mIcon);
            } else {
                Glide.with(mContext).clear(mIcon);
            }
            mTitleTv.setText(data.getTitle());
            mNum.setText(String.valueOf(data.getNum()));
            mKanjPrice.setText(data.getYikanprice());
            mOrderTimeTv.setText(data.getOrdertime());
            mOrderPrice.setText(data.getOrderprice());
            // A countdown left running from an earlier bind of this view stops here.
            mLastTiemTv.stopRun();

            // With invalid 0 the row shows only the invalid label; the countdown is set to zeros
            // and no end time is checked.
            if (data.getInvalid() == 0) {
                mJieshuLin.setVisibility(View.GONE);
                mLastTiemTv.setText("00:00:00");
                mBuyTv.setVisibility(View.GONE);
                mYaoQTv.setVisibility(View.GONE);
                mBuyedTv.setVisibility(View.GONE);
                mInvilidTv.setVisibility(View.VISIBLE);
                mTimeLin.setVisibility(View.GONE);
            }else {
                // Type 1 shows buy and invite, type 2 shows the bought label, and any other type
                // shows the invalid label. Type 2 and the other types hide the time row here,
                // while type 1 leaves it for the end-time check below.
                if (data.getType() == 1) {
                    mBuyTv.setVisibility(View.VISIBLE);
                    mYaoQTv.setVisibility(View.VISIBLE);
                    mBuyedTv.setVisibility(View.GONE);
                    mInvilidTv.setVisibility(View.GONE);

                } else if(data.getType()==2){
                    mBuyTv.setVisibility(View.GONE);
                    mYaoQTv.setVisibility(View.GONE);
                    mBuyedTv.setVisibility(View.VISIBLE);
                    mInvilidTv.setVisibility(View.GONE);
                    mTimeLin.setVisibility(View.GONE);
                }else{
                    mBuyTv.setVisibility(View.GONE);
                    mYaoQTv.setVisibility(View.GONE);
                    mBuyedTv.setVisibility(View.GONE);
                    mInvilidTv.setVisibility(View.VISIBLE);
                    mTimeLin.setVisibility(View.GONE);
                }


                long now = System.currentTimeMillis();
                long endTime = data.getLastime();

                // The row at index 3 gets the tag "string:3". The tag is set only on this valid
                // path.
                mLastTiemTv.setTag("string:" + String.valueOf(position));

                // lastime is in seconds
                if (now >= endTime*1000) {
                    // Past the end the invite button is hidden and the ended layout appears, but a
                    // type 1 row still shows the buy button.
                    mLastTiemTv.setText("00:00:00");
                    mYaoQTv.setVisibility(View.GONE);
                    mJieshuLin.setVisibility(View.VISIBLE);
                    mTimeLin.setVisibility(View.GONE);
                } else if (data.getType() != 1) {
                    // Only a running bargain (type 1) counts down; the others keep the time row
                    // hidden.
                    mJieshuLin.setVisibility(View.GONE);
                } else {
                    mJieshuLin.setVisibility(View.GONE);
                    mTimeLin.setVisibility(View.VISIBLE);
                    // contains keeps a recycled view from being listed twice.
                    if (!disposables.contains(mLastTiemTv)) {
                        disposables.add(mLastTiemTv);
                    }
                    // setTime takes the end in milliseconds. The stop comes before the begin, so
                    // any run left from an earlier bind of this view ends before the new one starts.
                    mLastTiemTv.setTime(endTime*1000);
                    mLastTiemTv.stopRun();
                    mLastTiemTv.beginRun();
                }

            }


        }

    }

    public void setKanjiaListListener(KanjiaListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_lamkanjia;
    }

    /**
     * Each callback receives the entity bound to the tapped row.
     */
    public interface KanjiaListListener {
        void onBuy(KanjiaListEntity data);

        void onShare(KanjiaListEntity data);

        void onItemClick(KanjiaListEntity data);
    }

}
