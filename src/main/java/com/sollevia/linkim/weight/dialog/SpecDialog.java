/*
 * Lets the user pick one spec from a two-column grid and a quantity, in a 510 dp bottom sheet that
 * spans the screen width. Callers supply the name, price, spec list, initial selection, stock and
 * count through setters before showing, and initData copies them into the views once inside
 * onCreateView. Picking a spec updates the parameter label and, when a listener exists, the
 * current selection, stock and price. The minus and plus buttons keep the count between 1 and the
 * stock, and submit passes the adapter's selection and the count to the listener before
 * dismissing.
 */
package com.sollevia.linkim.weight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.home.adpter.SpecAdpter;
import com.sollevia.linkim.module.home.entity.SpecEntity;
import com.sollevia.linkim.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecDialog extends DialogFragment {

    private View view;
    private RecyclerView mRecy;
    private ImageView mCloseIm, mIconIm;
    private TextView mTitleTv, mPriceTv, mSubmitTv, mNumTv, mLessTv, mAddTv, mCanshuTv;
    private List<SpecEntity> mData = new ArrayList<>();
    private SpecAdpter mAdp;
    private SpecDialogListener listener;
    /**
     * stock is the upper bound for currentnum; both start at 1, so the plus button cannot raise
     * the count until a real stock is supplied.
     */
    private int stock = 1, currentnum = 1;
    /**
     * Selected spec; when it is present at view creation, its stock number replaces any value
     * given to setStock.
     */
    private SpecEntity currenentity;
    private String goodsname = "";
    private String goodsprice = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_spec, container, false);
        initView();
        initData();
        initEvent();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_up_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtils.screnWidth();
        params.height = DpUtils.dp2px(510);
        window.getDecorView().setPadding(0,0,0,0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        return dialog;
    }

    private void initView() {
        mAdp = new SpecAdpter(getContext());
        mRecy = (RecyclerView) view.findViewById(R.id.recy);
        mRecy.setAdapter(mAdp);
        mRecy.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mIconIm = (ImageView) view.findViewById(R.id.item_search_im);
        mTitleTv = (TextView) view.findViewById(R.id.item_search_title_tv);
        mCloseIm = (ImageView) view.findViewById(R.id.dialog_close);
        mPriceTv = (TextView) view.findViewById(R.id.item_search_goods_price_tv);
        mSubmitTv = (TextView) view.findViewById(R.id.dialog_submit_tv);
        mNumTv = (TextView) view.findViewById(R.id.item_cart_num_tv);
        mLessTv = (TextView) view.findViewById(R.id.item_cart_num_less_tv);
        mAddTv = (TextView) view.findViewById(R.id.item_cart_num_add_tv);
        mCanshuTv = (TextView) view.findViewById(R.id.item_search_canshu);
    }

    private void initData() {
        if (null != currenentity) {
            stock = currenentity.getStocknum();
            mCanshuTv.setText(currenentity.getTitle());
        }
        mPriceTv.setText(goodsprice);
        mTitleTv.setText(goodsname);
        // The selection is handed to the adapter before the list, and the adapter's own selection
        // is what submit later reports.
        mAdp.setSelectData(currenentity);
        mAdp.setData(mData);
        mNumTv.setText(String.valueOf(currentnum));
    }

    private void initEvent() {
        mAdp.setSpecListener(new SpecAdpter.SpecListener() {
            @Override
            public void onSelect(SpecEntity entity) {
                // The label changes on every pick, but the selection, stock and price are only
                // updated when a listener is set.
                mCanshuTv.setText(entity.getTitle());
                if (listener != null) {
                    listener.onCheckSelect(entity);
                    currenentity = entity;
                    stock = currenentity.getStocknum();
                    mPriceTv.setText(entity.getPrice());
                }
            }
        });
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports mAdp.getSelectData(), the adapter's selection, rather than the
                // currenentity field.
                if (listener != null)
                    listener.onSubmitClick(mAdp.getSelectData(), currentnum);
                dismiss();
            }
        });
        mCloseIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mLessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: at 1, a tap drops the count to 0, the clamp restores it to 1, and the
                // listener is still told 1.
                currentnum--;
                if (currentnum <= 0)
                    currentnum = 1;
                mNumTv.setText(String.valueOf(currentnum));
                if (listener != null) {
                    listener.currentNum(currentnum);
                }
            }
        });
        mAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with stock 3 and a count of 3, a tap gives 4, the clamp sets it back to
                // 3, and the listener still gets 3.
                currentnum++;
                if (currentnum >= stock)
                    currentnum = stock;
                mNumTv.setText(String.valueOf(currentnum));
                if (listener != null) {
                    listener.currentNum(currentnum);
                }
            }
        });
    }

    public void setGoodsName(String data) {
        goodsname = data;
    }

    public void setGoodsPrice(String data) {
        goodsprice = data;
    }

    /**
     * Clears the dialog's own list and then copies the entries in, so the caller's list object
     * itself is not kept.
     */
    public void setData(List<SpecEntity> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
    }

    /**
     * Sets the starting count without clamping it to stock; the buttons only clamp it on their
     * next tap.
     */
    public void setSpecDialogNum(int num) {
        currentnum = num;
    }

    public void setSelectData(SpecEntity entity) {
        currenentity = entity;
    }

    /**
     * Ignored at view creation if a selection is set, because initData then reads the stock from
     * that spec.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSpecDialogListener(SpecDialogListener listener) {
        this.listener = listener;
    }

    /**
     * onCheckSelect fires on each spec pick while a listener is set, currentNum fires after every
     * minus or plus tap with the clamped count, and onSubmitClick fires once on submit.
     */
    public interface SpecDialogListener {
        void onCheckSelect(SpecEntity entity);

        void onSubmitClick(SpecEntity entity, int num);

        void currentNum(int num);
    }

}
