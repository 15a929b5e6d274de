/*
 * Binds favourited goods rows that show an image, title, spec and price. Taps on the row and on
 * the favourite icon go to CollectListener, and they do nothing while no listener is set.
 * onCollect also gets the entity's position, which is looked up in mData when the icon is tapped.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.CollectEntity;
import com.sollevia.linkim.utils.BaseAdpter;

public class CollectAdpter extends BaseAdpter<CollectEntity, CollectAdpter.CollectHolder> {

    private CollectListener listener;

    public CollectAdpter(Context context) {
        super(context);
    }

    @Override
    public CollectHolder getViewHolder(View itemView, int itemType) {
        return new CollectHolder(itemView);
    }

    @Override
    public void createData(CollectHolder holder, final CollectEntity data) {
        holder.update(data);

        holder.mBgRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(data);
                }
            }
        });
        holder.mCollectIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // The index comes from mData.indexOf at click time, not at bind time, so it
                    // reflects the list as it stands when the icon is tapped.
                    listener.onCollect(data,mData.indexOf(data));
                }
            }
        });

    }

    /**
     * Looks up its views once; update writes each field on every bind.
     */
    class CollectHolder extends RecyclerView.ViewHolder {
        private ImageView mIcon;
        private TextView mTitleTv;
        private TextView mSpecTv;
        private TextView mPriceTv;
        private ImageView mCollectIm;
        private RelativeLayout mBgRel;


        public CollectHolder(View itemView) {
            super(itemView);

            mIcon=itemView.findViewById(R.id.item_collect_im);
            mTitleTv=itemView.findViewById(R.id.item_collect_title_tv);
            mSpecTv=itemView.findViewById(R.id.item_collect_canshu);
            mPriceTv=itemView.findViewById(R.id.item_collect_price);
            mCollectIm=itemView.findViewById(R.id.item_collected_im);
            mBgRel=itemView.findViewById(R.id.bg_rel);
        }

        public void update(CollectEntity collectEntity){
            // Glide loads only a non-empty URL. Otherwise mIcon is cleared.
            if(!TextUtils.isEmpty(collectEntity.getIconurl())){
                Glide.with(mContext).load(collectEntity.getIconurl()).into(mIcon);
            } else {
                Glide.with(mContext).clear(mIcon);
            }
            // Title, price and spec are overwritten on every bind, so no text from an earlier
            // entity remains in a recycled view.
            mTitleTv.setText(collectEntity.getTitle());
            mPriceTv.setText(collectEntity.getPrice());
            mSpecTv.setText(collectEntity.getSpec());
        }

    }

    public void setCollectListener(CollectListener listener) {
        this.listener=listener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_collect;
    }

    /**
     * onCollect receives the tapped entity together with its position in mData.
     */
    public interface CollectListener{
        void onItemClick(CollectEntity data);
        void onCollect(CollectEntity data,int index);
    }

}
