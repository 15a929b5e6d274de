/*
 * Presents three share targets in a bottom sheet that spans the screen width at a 156 dp height.
 * The title is picked from the type field when initData runs inside onCreateView, so sharetype
 * must be called before the sheet is shown. Each target's click passes a fixed index to
 * ShareListener, if one is set, and then dismisses.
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

public class ShareDialog extends DialogFragment {

    private View view;
    private LinearLayout wx,qq,circle;
    private ShareListener listener;
    private TextView mTitleTv;
    /**
     * Title selector: 0 gives the first title text and 1 the second, while any other value leaves
     * the layout's title as it is.
     */
    private int type = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_share, container, false);
        initView();
        initData();
        initEvent();
        return view;
    }

    private void initView() {
        wx = (LinearLayout) view.findViewById(R.id.dialog_share_wx);
        qq = (LinearLayout) view.findViewById(R.id.dialog_share_qq);
        circle = (LinearLayout) view.findViewById(R.id.dialog_share_circle);
        mTitleTv = (TextView) view.findViewById(R.id.share_title);
    }

    private void initData() {
     // Runs once per view creation, so changing type while the sheet is open does not alter the
     // shown title.
     if(type == 0) {
         mTitleTv.setText("分享到");
     } else if(type == 1) {
         mTitleTv.setText("邀请好友砍价");
     }
    }

    private void initEvent() {
        // Indices: wx sends 0, qq sends 1 and circle sends 2, so the listener must map them back
        // in that same order.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(0);
                }
                dismiss();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(1);
                }
                dismiss();
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(2);
                }
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must precede super.onCreateDialog, which creates the dialog with the recorded
        // theme; zero padding and bottom gravity then pin the 156 dp sheet edge to edge at the
        // bottom.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_up_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtils.screnWidth();
        params.height = DpUtils.dp2px(156);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        return dialog;
    }

    public void setShareListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the title selector; a call made after the view exists has no effect until the view is
     * created again.
     */
    public void sharetype(int i) {
        type = i;
    }
    public interface ShareListener {
        void onItemClick(int type);
    }

}
