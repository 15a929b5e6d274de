package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

/**
 * Binds the views and click handlers of MineOrderDSHDetailActivity and undoes them in unbind. The
 * field names quoted in each lookup are the names reported when a view is missing or has the wrong
 * type.
 */
public class MineOrderDSHDetailActivity_ViewBinding implements Unbinder {
    private MineOrderDSHDetailActivity target;

    private View view2131230935;
    private View view2131231180;
    private View view2131231176;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * layout.
     */
    @UiThread
    public MineOrderDSHDetailActivity_ViewBinding(MineOrderDSHDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOrderDSHDetailActivity_ViewBinding(final MineOrderDSHDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view is not of
        // the given class, so the layout must keep all of these ids.
        target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_name_tv, "field 'mNameTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_address_tv, "field 'mAddressTv'", TextView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_goods_recy, "field 'mRecy'", RecyclerView.class);
        target.mGoodsTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_goods_total_price_tv, "field 'mGoodsTotalPriceTv'", TextView.class);
        target.mYunfeiTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_yunfei_price_tv, "field 'mYunfeiTv'", TextView.class);
        target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
        target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_detail_order_no, "field 'mOrderNoTv'", TextView.class);
        target.mPayTypeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_order_pay_type, "field 'mPayTypeTv'", TextView.class);
        target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time, "field 'mPayTimeTv'", TextView.class);
        target.mWuliuDanhaoTv = Utils.findRequiredViewAsType(source, R.id.order_detail_wuliudanhao_time, "field 'mWuliuDanhaoTv'", TextView.class);
        // All three clickable views go to the single target.onClick, which must tell them apart by
        // view id. The debouncing listener drops a further tap that arrives before the main thread
        // has moved past the previous one.
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
        // Kept so that unbind can remove the listener.
        view2131230935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_dfk_wuliu_tv, "method 'onClick'");
        view2131231180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_dfk_shouhuo_tv, "method 'onClick'");
        view2131231176 = view;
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
        MineOrderDSHDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind may be called only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentOneSearchL = null;
        target.mNameTv = null;
        target.mPhoneTv = null;
        target.mAddressTv = null;
        target.mRecy = null;
        target.mGoodsTotalPriceTv = null;
        target.mYunfeiTv = null;
        target.mTotalPriceTv = null;
        target.mOrderNoTv = null;
        target.mPayTypeTv = null;
        target.mPayTimeTv = null;
        target.mWuliuDanhaoTv = null;

        // Clearing the listeners drops the anonymous classes' hold on the activity, so these views
        // no longer keep it reachable.
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
        view2131231180.setOnClickListener(null);
        view2131231180 = null;
        view2131231176.setOnClickListener(null);
        view2131231176 = null;
    }
}
