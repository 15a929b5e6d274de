/*
 * Image loader for the banner library: createImageView inflates banner_item, and displayImage
 * finds its banner_im ImageView and loads into it with Glide, bound to the application context
 * rather than the calling screen.
 */
package com.sollevia.linkim.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevia.linkim.R;
import com.youth.banner.loader.ImageLoaderInterface;

public class GlideImageLoader implements ImageLoaderInterface<View> {
    @Override
    public void displayImage(Context context, Object path, View view) {
        ImageView img=(ImageView) view.findViewById(R.id.banner_im);
        // A non-empty string is loaded as given, an empty one shows the img_pic drawable, and any
        // non-String path leaves the image untouched.
        if(path instanceof String) {//加载网络图片
            if(!TextUtils.isEmpty((String)path))
            Glide.with(context.getApplicationContext()).load(path).into(img);
            else Glide.with(context.getApplicationContext()).load(R.drawable.img_pic).into(img);
        }
    }

    @Override
    public View createImageView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.banner_item,null);
    }
}
