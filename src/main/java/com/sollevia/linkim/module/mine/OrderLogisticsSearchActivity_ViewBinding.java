/*
 * Butter Knife binding for OrderLogisticsSearchActivity. It fills the activity's list, image and
 * two text fields from source. It routes clicks on the title-bar back arrow through a debouncing
 * listener to onClick. unbind reverses all of this exactly once, and a repeat call throws
 * IllegalStateException because target has already been cleared.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class OrderLogisticsSearchActivity_ViewBinding implements Unbinder {
    private OrderLogisticsSearchActivity target;

    private View viewActTitleMainLeft;

    @UiThread
    public OrderLogisticsSearchActivity_ViewBinding(OrderLogisticsSearchActivity target) {
        // The decor view is used as the lookup root, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderLogisticsSearchActivity_ViewBinding(final OrderLogisticsSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails immediately if the id is missing or the view has another type, instead
        // of leaving a field null.
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
        target.mPicIm = Utils.findRequiredViewAsType(source, R.id.order_pic, "field 'mPicIm'", ImageView.class);
        target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
        target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.order_goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
        viewActTitleMainLeft = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot call onClick
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderLogisticsSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecy = null;
        target.mPicIm = null;
        target.mOrderNumTv = null;
        target.mGoodsNameTv = null;

        // The listener is removed as well as the field, so the view keeps no path back to the
        // activity after unbind.
        viewActTitleMainLeft.setOnClickListener(null);
        viewActTitleMainLeft = null;
    }
}
