/*
 * Connects the refund-state order detail activity to its layout with ButterKnife. The constructor
 * looks up each view named by the activity's @BindView fields, checks its type and stores it into
 * that field. It also gives the back icon a listener that forwards to the activity's onClick.
 * unbind clears those fields and the listener, and it can succeed only once per binding.
 */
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

public class MineOrderTKCGDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as already cleared.
     */
    private MineOrderTKCGDetailActivity target;

    /**
     * The back-icon view, kept so unbind can remove the listener installed on it.
     */
    private View view2131230935;

    @UiThread
    public MineOrderTKCGDetailActivity_ViewBinding(MineOrderTKCGDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOrderTKCGDetailActivity_ViewBinding(final MineOrderTKCGDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class; the quoted text names the field in that error.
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
        target.mWuliudanhaoTv = Utils.findRequiredViewAsType(source, R.id.order_detail_wuliudanhao_time, "field 'mWuliudanhaoTv'", TextView.class);
        target.mTuikuanTimeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_tuikuan_time, "field 'mTuikuanTimeTv'", TextView.class);
        target.mTuikuanDanhaoTv = Utils.findRequiredViewAsType(source, R.id.order_detail_tuikuan_danhao_tv, "field 'mTuikuanDanhaoTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tuikuan_title, "field 'mStatusTv'", TextView.class);
        // Looked up as a plain View because only its click is needed.
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
        view2131230935 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so a fast double tap on back calls onClick once.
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
        MineOrderTKCGDetailActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views it no longer uses.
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
        target.mWuliudanhaoTv = null;
        target.mTuikuanTimeTv = null;
        target.mTuikuanDanhaoTv = null;
        target.mStatusTv = null;

        // Removing the listener breaks the path from the view back to target through the anonymous
        // listener.
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
    }
}
