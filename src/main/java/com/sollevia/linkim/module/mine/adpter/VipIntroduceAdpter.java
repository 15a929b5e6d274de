/*
 * Binds VipIntroduceEntity items to item_vip_introduce rows, each holding a type text and a
 * content text. createData passes the item to its holder, whose update copies both values straight
 * into the views with no formatting or empty checks.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.VipIntroduceEntity;
import com.sollevia.linkim.utils.BaseAdpter;

/**
 * Description：<分销介绍> <br>
 */

public class VipIntroduceAdpter extends BaseAdpter<VipIntroduceEntity, VipIntroduceAdpter.VipIntroduceHolder> {

    public VipIntroduceAdpter(Context context) {
        super(context);
    }

    @Override
    public VipIntroduceHolder getViewHolder(View v, int viewType) {
        return new VipIntroduceHolder(v);
    }

    @Override
    public void createData(VipIntroduceHolder holder, VipIntroduceEntity data) {
        holder.update(data);
    }

    @Override
    public int getLayout() {
        return R.layout.item_vip_introduce;
    }

    /**
     * Both views are found once when the holder is created and are rewritten on every bind, so
     * recycled rows show no leftover text.
     */
    class VipIntroduceHolder extends RecyclerView.ViewHolder {

        private TextView mTypeTv,//类型
                mContentTv;//内容
        public VipIntroduceHolder(View itemView) {
            super(itemView);

            mTypeTv = itemView.findViewById(R.id.item_vip_introduce_type);
            mContentTv = itemView.findViewById(R.id.item_vip_introduce_content);
        }

        public void update(VipIntroduceEntity data) {
            mTypeTv.setText(data.getType());
            mContentTv.setText(data.getContent());
        }
    }
}
