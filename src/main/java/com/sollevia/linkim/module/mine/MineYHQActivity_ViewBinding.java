/*
 * Butter Knife binding for MineYHQActivity. The constructor looks up the bar, the indicator and
 * the pager in source and stores them in the activity's fields. It also attaches a debouncing
 * listener to the back icon that forwards clicks to onClick. unbind clears those fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineYHQActivity_ViewBinding implements Unbinder {
    private MineYHQActivity target;

    private View viewIconBack;

    @UiThread
    public MineYHQActivity_ViewBinding(MineYHQActivity target) {
        // Binds against the window's decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineYHQActivity_ViewBinding(final MineYHQActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time rather than leaving a field null.
        target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
        viewIconBack = view;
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
        MineYHQActivity target = this.target;
        // target doubles as the "already unbound" flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentOneSearchL = null;
        target.indicator = null;
        target.mViewPager = null;

        // The listener is detached so the view no longer holds a reference back to the activity.
        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
    }
}
