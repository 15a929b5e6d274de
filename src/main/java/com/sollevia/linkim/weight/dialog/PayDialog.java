/*
 * Shows a bottom sheet that spans the screen width at 182 dp tall, with a price label, a close
 * icon and a submit button. The price is copied from the money field once, when onCreateView runs
 * initData after the views are found, so setMoney must come before the dialog is shown. Submit
 * notifies PayDialogListener if one is set and then dismisses, while the close icon dismisses
 * without any callback.
 */
package com.sollevia.linkim.weight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.utils.DpUtils;

public class PayDialog extends DialogFragment {

    private View view;
    private ImageView mCloseIm;
    private TextView mPriceTv;
    private TextView mSubmitTv;
    private String money;
    private PayDialogListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_pay, container, false);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        mCloseIm = (ImageView) view.findViewById(R.id.dialog_close);
        mPriceTv = (TextView) view.findViewById(R.id.dialog_price);
        mSubmitTv = (TextView) view.findViewById(R.id.dialog_submit_tv);

    }

    private void initData() {
        // TextUtils.isEmpty covers both null and an empty string, and either one leaves whatever
        // text the layout gives the price view.
        if (!TextUtils.isEmpty(money)) {
            mPriceTv.setText(money);
        }
    }

    private void initEvent() {
        mCloseIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing sends no callback, so the listener cannot tell this apart from any other
                // dismissal that skips the submit button.
                dismiss();
            }
        });
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Runs before dismiss; with no listener, a submit tap just closes the sheet.
                    listener.onSubmit();
                }
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme must be recorded before super.onCreateDialog builds the dialog from it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_up_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtils.screnWidth();
        params.height = DpUtils.dp2px(182);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        return dialog;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayDialogListener(PayDialogListener listener) {
        this.listener = listener;
    }

    public interface PayDialogListener {
        void onSubmit();
    }

}
