/*
 * Shows TeamEntity members in item_team rows with a round avatar, a name, a time and a recharge
 * amount line. Each holder's update loads the avatar through Glide when the entity has an icon URL
 * and clears it otherwise, then sets the three texts.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meg7.widget.CircleImageView;
import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.TeamEntity;
import com.sollevia.linkim.utils.BaseAdpter;

/**
 * Description：<团队列表> <br>
 */

public class TeamAdpter extends BaseAdpter<TeamEntity, TeamAdpter.TeamHolder> {

    public TeamAdpter(Context context) {
        super(context);
    }

    @Override
    public TeamHolder getViewHolder(View v, int viewType) {
        return new TeamHolder(v);
    }

    @Override
    public void createData(TeamHolder holder, TeamEntity data) {
        holder.update(data);
    }

    /**
     * Returns the base class count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getLayout() {
        return R.layout.item_team;
    }

    /**
     * tv_money takes its name from its layout id, unlike the m-prefixed fields.
     */
    class TeamHolder extends RecyclerView.ViewHolder {

        private TextView mNameTv,//名字
                mTimeTv,//时间
                tv_money;
        private CircleImageView mIconIm;

        public TeamHolder(View itemView) {
            super(itemView);
            mIconIm = itemView.findViewById(R.id.item_team_icon_im);

            mNameTv = itemView.findViewById(R.id.item_team_name_tv);
            mTimeTv = itemView.findViewById(R.id.item_team_time_tv);
            tv_money = itemView.findViewById(R.id.tv_money);
        }

        public void update(TeamEntity data) {

            // Without an icon URL the avatar is cleared, so a recycled row shows no other avatar.
            if (!TextUtils.isEmpty(data.getIconurl()))
                Glide.with(mContext).load(data.getIconurl()).into(mIconIm);
            else
                Glide.with(mContext).clear(mIconIm);
            mNameTv.setText(data.getName());
            mTimeTv.setText(data.getTime());
            // The amount line wraps getRecharge_money() between "话费充值: " and "元", so 30 gives
            // "话费充值: 30元".
            tv_money.setText("话费充值: " + data.getRecharge_money() + "元");
        }
    }
}
