/*
 * Wraps the dialog_home_tip layout in a plain Dialog and exposes setters for its title, its
 * HTML-formatted content and its confirm button listener.
 */
package com.sollevia.linkim.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollevia.linkim.R;

public class HomeTipDialog extends Dialog{

    private TextView mTitleTv,mContentTv;
    private Button mConfirmBtn;

    public HomeTipDialog(Context context) {
        super(context, R.style.mdialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_tip,null);
        mTitleTv = (TextView) view.findViewById(R.id.dialog_home_tip_title_tv);
        mContentTv = (TextView) view.findViewById(R.id.dialog_home_tip_content_tv);
        mConfirmBtn = (Button) view.findViewById(R.id.dialog_home_tip_know_tv);
        setContentView(view);
    }

    /**
     * A String argument binds to this overload instead of Dialog's CharSequence setTitle, so the
     * text lands in the layout's title view.
     */
    public void setTitle(String data){
        mTitleTv.setText(data);
    }

    public void setContent(String data){
        mContentTv.setText(Html.fromHtml(data));
    }

    /**
     * The button gets only this listener, so closing the dialog is up to the caller.
     */
    public void setKnowListener(View.OnClickListener listener){
        mConfirmBtn.setOnClickListener(listener);
    }

}
