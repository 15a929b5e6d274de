/*
 * Lists YHQEntity items by extending RecyclerView.Adapter directly, keeping its own list and
 * context instead of using BaseAdpter. Each entity's getType picks the row. Type 0 inflates
 * item_yhq with a tappable YHQHolder, and any other value inflates item_yhq_ysy with a
 * YHQYsyHolder that only displays. setData replaces the list and addData appends to it, and both
 * refresh the whole list. Taps go to an optional YHQListener only while the tapped entity's count
 * is above zero.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.YHQEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：<优惠券> <br>
 */

public class YHQAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor and never replaced, so setData and addData change the same
     * list.
     */
    private List<YHQEntity> mData;
    private Context mContext;

    public YHQAdpter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list. Later changes to the caller's list are
     * not seen until the next call.
     */
    public void setData(List<YHQEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, so 10 items plus 5 gives 15 rows. notifyDataSetChanged
     * then rebinds all of them.
     */
    public void addData(List<YHQEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns the entity's type. Type 0 rows get
        // the tappable layout, and types such as 1 or 2 get the other one.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_yhq, parent, false);
            return new YHQHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_yhq_ysy, parent, false);
            return new YHQYsyHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Two instanceof checks route the entity to the matching holder. Only YHQHolder rows get a
        // click listener.
        if (holder instanceof YHQHolder) {
            ((YHQHolder) holder).update(mData.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An entity whose count is 0 ignores taps, even though its row uses the
                    // tappable layout.
                    if (listener != null && mData.get(position).getNum() > 0) {
                        listener.onItemClick(mData.get(position));
                    }
                }
            });
        }
        if (holder instanceof YHQYsyHolder) {
            ((YHQYsyHolder) holder).update(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Must return 0 for the tappable row, because onCreateViewHolder treats every non-zero value
     * as the second layout.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    class YHQHolder extends RecyclerView.ViewHolder {
        private TextView
                mPriceTv,//金额
                mNumTv,  //数量
                mTypeTv; //类型
        public YHQHolder(View itemView) {
            super(itemView);

            mPriceTv = itemView.findViewById(R.id.item_yhq_price_tv);
            mNumTv = itemView.findViewById(R.id.item_yhq_num_tv);
            mTypeTv = itemView.findViewById(R.id.item_yhq_type_tv);
        }

        /**
         * The price is shown with "元" appended, so 10 shows "10元". The count is converted with
         * String.valueOf.
         */
        public void update(YHQEntity data) {
            mPriceTv.setText(data.getPrice()+"元");
            mNumTv.setText(String.valueOf(data.getNum()));
            mTypeTv.setText(data.getDestype());
        }
    }

    /**
     * Uses the same view ids and the same update logic as YHQHolder; only the inflated layout
     * differs.
     */
    class YHQYsyHolder extends RecyclerView.ViewHolder {
        private TextView
                mPriceTv,//金额
                mNumTv,  //数量
                mTypeTv; //类型
        public YHQYsyHolder(View itemView) {
            super(itemView);

            mPriceTv = itemView.findViewById(R.id.item_yhq_price_tv);
            mNumTv = itemView.findViewById(R.id.item_yhq_num_tv);
            mTypeTv = itemView.findViewById(R.id.item_yhq_type_tv);
        }

        public void update(YHQEntity data) {
            mPriceTv.setText(data.getPrice()+"元");
            mNumTv.setText(String.valueOf(data.getNum()));
            mTypeTv.setText(data.getDestype());
        }
    }

    /**
     * May be null. The click handler in onBindViewHolder checks it on every tap.
     */
    private YHQListener listener;
    
    public void setYHQListener(YHQListener listener) {
        this.listener = listener;
    }

    public interface YHQListener {
        void onItemClick(YHQEntity data);
    }
}
