/*
 * Banner page holder that inflates one image item and loads a string image source into it with
 * Glide. createView must run before onBind, because onBind draws into the ImageView stored there.
 */
package com.sollevia.linkim.weight.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevia.linkim.R;
import com.sollevia.linkim.weight.banner.holder.MZViewHolder;

public class BannerHolder implements MZViewHolder<String> {
    private ImageView mImageView;
    @Override
    public View createView(Context context) {
        View contentView= LayoutInflater.from(context).inflate(R.layout.index_banner_item_2,null);
        mImageView=contentView.findViewById(R.id.index_banner_2_im);
        return contentView;
    }

    @Override
    public void onBind(Context context, int i, String s) {

        // Empty or null strings are skipped, so the image keeps what it already showed.
        if (!TextUtils.isEmpty(s))
            Glide.with(context).load(s).into(mImageView);

    }
}
