/*
 * Builds a bottom sheet whose window gets the full screen width and a 137 dp height in
 * onCreateDialog, while onCreateView fills it from the layout. View lookup, data setup and click
 * wiring run in that order, because each click handler is attached to a view that the lookup step
 * stored. Every tap reads the option's text at that moment, hands it to the listener if one is
 * set, and then closes the sheet.
 */
package com.sollevia.linkim.weight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.utils.DpUtils;

/**
 * Bottom sheet with three gender options. Set the listener before showing; `nan`, `nv` and
 * `baomi` pass their label text to it.
 */
public class DialogGender extends DialogFragment {

    private View view;
    private LinearLayout mWxLin,mQQLin;
    private TextView mCancleTv,nan,nv,baomi;
    /**
     * Read on each tap rather than at view creation, so it may be replaced at any time before a
     * tap; while it is null, taps only dismiss.
     */
    private DialogGender.SelectShareListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment itself places the returned view into the
        // dialog.
        view = inflater.inflate(R.layout.dialog_gender_layout, container, false);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        nan = view.findViewById(R.id.nan);
        nv = view.findViewById(R.id.nv);
        baomi = view.findViewById(R.id.baomi);
    }

    private void initData() {

    }

    private void initEvent() {
    // The three handlers differ only in which TextView's text they pass, and dismiss runs whether
    // or not a listener is set.
    nan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(nan.getText().toString());
            }
            dismiss();
        }
    });

        nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(nv.getText().toString());
                }
                dismiss();
            }
        });

        baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(baomi.getText().toString());
                }
                dismiss();
            }
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle comes before super.onCreateDialog because the superclass builds the dialog with
        // the theme that setStyle records.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_up_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtils.screnWidth();
        params.height = DpUtils.dp2px(137);
        // Zeroed decor padding lets the content reach the screen edges, and bottom gravity anchors
        // the sheet there.
        window.getDecorView().setPadding(0,0,0,0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        return dialog;
    }

    public void setSelectShareListener(SelectShareListener listener) {
        this.listener = listener;
    }
    public interface SelectShareListener {
        void onItemClick(String gender);
    }
}
