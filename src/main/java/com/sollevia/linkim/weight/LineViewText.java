/*
 * Builds a settings row in code. init adds three TextViews in order: a wrap-content label, a
 * weighted value text that takes the remaining width with its text pushed to the end, and a fixed
 * arrow. The label comes only from the lvt_title attribute at inflation. setText changes only the
 * value text, and getContentTextView hands out that same view for further styling.
 */
package com.sollevia.linkim.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevia.linkim.R;

/**
 * One settings row: a label on the left (attribute lvt_title), a value text filling the rest and
 * ending at the right (set by setText), and an arrow.
 */
public class LineViewText extends LinearLayout {

    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mArrowTv;

    public LineViewText(Context context) {
        this(context, null);
    }

    public LineViewText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineViewText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // The 15dp side padding is applied only when neither side padding was given. If either is
        // nonzero, both are kept as given.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = dp(15);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        setMinimumHeight(dp(50));

        String title = null;
        // When built from code with no attrs, title stays null and the label shows no text. The
        // TypedArray is recycled only after the title is read.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineViewText);
            title = ta.getString(R.styleable.LineViewText_lvt_title);
            ta.recycle();
        }

        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.parseColor("#333333"));
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleTv.setText(title);
        addView(mTitleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mContentTv = new TextView(context);
        mContentTv.setTextColor(Color.parseColor("#999999"));
        mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mContentTv.setSingleLine(true);
        // Width 0 with weight 1 gives this view all the space left after the label and the arrow.
        // Single line keeps a long value from growing the row's height.
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentParams.leftMargin = dp(10);
        addView(mContentTv, contentParams);

        mArrowTv = new TextView(context);
        mArrowTv.setTextColor(Color.parseColor("#c0c0c0"));
        mArrowTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mArrowTv.setText("›");
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        addView(mArrowTv, arrowParams);
    }

    /**
     * Sets the value text on the right; the label stays.
     */
    public void setText(String text) {
        mContentTv.setText(text);
    }

    public TextView getContentTextView() {
        return mContentTv;
    }

    /**
     * Converts dp to pixels, rounded to the nearest whole pixel. At density 2.75, dp(15) is 41.25
     * + 0.5 = 41.75, truncated to 41.
     */
    private int dp(int value) {
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }
}
