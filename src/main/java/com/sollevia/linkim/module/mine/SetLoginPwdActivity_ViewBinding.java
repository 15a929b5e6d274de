/*
 * Butter Knife binding for SetLoginPwdActivity. It fills five view fields and wires three click
 * targets (get code, back and submit) through debouncing listeners to the activity's single
 * onClick, which switches on the view id. unbind nulls the five fields and detaches the three
 * listeners, and a second call throws IllegalStateException.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class SetLoginPwdActivity_ViewBinding implements Unbinder {
    private SetLoginPwdActivity target;

    private View viewRegisterYzmGetTv;
    private View viewSetpaypwdSubmitTv;
    private View viewIconBack;

    @UiThread
    public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetLoginPwdActivity_ViewBinding(final SetLoginPwdActivity target, View source) {
        this.target = target;

        View view;
        target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
        target.mPwdEdt = Utils.findRequiredViewAsType(source, R.id.setpaypwd_password_edt, "field 'mPwdEdt'", EditText.class);
        target.mConfirmPwdEdt = Utils.findRequiredViewAsType(source, R.id.setpaypwd_confirm_password_edt, "field 'mConfirmPwdEdt'", EditText.class);
        target.mYzmEdt = Utils.findRequiredViewAsType(source, R.id.register_yzm_edt, "field 'mYzmEdt'", EditText.class);
        // register_yzm_get_tv is both a field and a click target, so it is found once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.register_yzm_get_tv, "field 'mGetSmsTv' and method 'onClick'");
        target.mGetSmsTv = Utils.castView(view, R.id.register_yzm_get_tv, "field 'mGetSmsTv'", TextView.class);
        viewRegisterYzmGetTv = view;
        // Every click target gets its own debouncing wrapper, and each forwards the clicked view
        // so onClick can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setpaypwd_submit_tv, "method 'onClick'");
        viewSetpaypwdSubmitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        SetLoginPwdActivity target = this.target;
        // Clearing target first makes any later unbind fail here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentOneSearchL = null;
        target.mPwdEdt = null;
        target.mConfirmPwdEdt = null;
        target.mYzmEdt = null;
        target.mGetSmsTv = null;

        // Listeners are detached in the same order they were attached; each stored view is then
        // dropped so no reference to the activity remains.
        viewRegisterYzmGetTv.setOnClickListener(null);
        viewRegisterYzmGetTv = null;
        viewSetpaypwdSubmitTv.setOnClickListener(null);
        viewSetpaypwdSubmitTv = null;
        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
    }
}
