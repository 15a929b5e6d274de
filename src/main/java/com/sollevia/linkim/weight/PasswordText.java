/*
 * Shows a six-box password entry where each box is a text view filled from the layout's EditText.
 * Typing runs a TextWatcher that passes the text to setInput, which blanks every box and draws one
 * dot per character. At exactly six characters setInput hides the keyboard and reports the text
 * through onComplete when a listener is set, and longer text is cut back to six. Tapping any box
 * focuses the EditText and opens the keyboard. inputValue and delete keep a separate list shown in
 * the boxes as plain text, and clear empties both that list and the boxes.
 */
package com.sollevia.linkim.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevia.linkim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 六位密码输入 View
 */
public class PasswordText extends LinearLayout {

    /**
     * Source of the typed text; its watcher drives the boxes, and its window token and focus are
     * used to hide and show the keyboard.
     */
    private EditText editText;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6;

    /**
     * Values added through inputValue, at most six and in entry order; box i shows item i.
     */
    private List<String> data1s = new ArrayList<>();

    private List<TextView> tv_datas = new ArrayList<>();
    private PasswordTextListener listener;

    public PasswordText(Context context) {
        this(context, null);
    }

    public PasswordText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0x01);
    }

    public PasswordText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public void initView() {

        // Inflated without attaching so the layout root is returned, its children are looked up on
        // it, and it is added to this layout once at the end of initView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.password_layout, this, false);

        editText = view.findViewById(R.id.edit);
        tv1 = view.findViewById(R.id.one_pwd_tv);

        // Every box gets the same handler, so a tap on any of the six focuses the EditText and
        // opens the keyboard.
        tv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(getContext());
            }
        });

        tv2 = view.findViewById(R.id.two_pwd_tv);
        tv3 = view.findViewById(R.id.three_pwd_tv);
        tv4 = view.findViewById(R.id.four_pwd_tv);
        tv5 = view.findViewById(R.id.five_pwd_tv);
        tv6 = view.findViewById(R.id.six_pwd_tv);

        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(getContext());
            }
        });

        tv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(getContext());
            }
        });

        tv4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(getContext());
            }
        });

        tv5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(getContext());
            }
        });

        tv6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(getContext());
            }
        });

        tv_datas.add(tv1);
        tv_datas.add(tv2);
        tv_datas.add(tv3);
        tv_datas.add(tv4);
        tv_datas.add(tv5);
        tv_datas.add(tv6);

        setTextChangedListener();

        addView(view);
    }

    public void input() {
    }

    public void inputValue(String data) {

        // A seventh value is ignored; otherwise the first n boxes are repainted from the list,
        // e.g. after "1" and "2" boxes one and two show 1 and 2.
        if (data1s.size() < 6) {
            data1s.add(data);

            for (int i = 0; i < data1s.size(); i++) {
                tv_datas.get(i).setText(data1s.get(i));
            }
        }
    }

    /**
     * On an empty list nothing is removed, and the loop below still blanks all six boxes.
     */
    public void delete() {
        if (data1s.size() >= 1) {
            data1s.remove(data1s.size() - 1);
        }

        // Boxes past the shortened list are emptied so the character just removed disappears.
        for (int i = 0; i < tv_datas.size(); i++) {
            if (i < data1s.size()) {
                tv_datas.get(i).setText(data1s.get(i));
            } else {
                tv_datas.get(i).setText("");
            }
        }
    }

    /**
     * Resets only the list and the boxes; the EditText keeps its text.
     */
    public void clear() {
        data1s.clear();

        for (int i = 0; i < tv_datas.size(); i++) {
            tv_datas.get(i).setText("");
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Counts only values added through inputValue; setInput and the typing path do not add to the
     * list.
     */
    public int getDataSize() {
        return data1s.size();
    }

    /**
     * Joins the list in order, e.g. ["1","2","3"] gives "123"; empty list gives "".
     */
    private String getPwd() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data1s.size(); i++) {
            stringBuffer.append(data1s.get(i));
        }
        return stringBuffer.toString();
    }

    /**
     * 用于外部调用设置
     */
    public void setInput(String input) {
        // Clearing first means a shorter input leaves no old dots, e.g. "1234" then "12" leaves
        // boxes three and four blank.
        clear();
        if (!TextUtils.isEmpty(input)) {

            // Only exactly six characters complete entry; without a listener the dots are drawn
            // but no callback runs and the keyboard stays.
            if (input.length() == 6) {
                pollSetInputValue(input);

                Log.d("dwqdwqdwqdwq", "密码已输入完成");
                if (listener != null) {
                    hideSoftKeyboard(getContext());
                    listener.onComplete(input);
                }

            } else {
                pollSetInputValue(input);
            }
        }
    }

    /**
     * Draws a dot in box i for each character i, so input must be at most six characters, one per
     * box.
     */
    private void pollSetInputValue(String input){

        for (int i = 0; i < input.length(); i++) {
            tv_datas.get(i).setText("●");
        }
    }

    private void setTextChangedListener() {

        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence != null) {
                        String text = charSequence.toString();

                        // Empty text, such as after deleting every character, blanks all boxes.
                        if (!TextUtils.isEmpty(charSequence)) {

                            if (charSequence.length() < 6) {
                                setInput(text);
                                Log.d("dwqdqwdwqd", "");
                            } else if (charSequence.length() == 6) {
                                setInput(text);
                                hideSoftKeyboard(getContext());
                            } else if (charSequence.length() > 6) {//6个字符以后就不让添加
                                // Past six characters, the text is cut back to its first six.
                                // This setText runs this watcher again with length six.
                                StringBuffer stringBuffer = new StringBuffer();
                                // The loop bound is the six boxes, so pasting "12345678" becomes
                                // "123456".
                                for (int index = 0; index < tv_datas.size(); index++) {
                                    stringBuffer.append(text.charAt(index));
                                }
                                editText.setText(stringBuffer.toString());

                                hideSoftKeyboard(getContext());
                            }

                        } else {
                            clear();
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Returns the last character as a string, e.g. "123" gives "3"; input must be non-empty or
     * substring throws.
     */
    private String getLastStr(String input) {

        return input.substring(input.length() - 1, input.length());
    }

    /**
     * onComplete receives the full six-character text passed to setInput.
     */
    public interface PasswordTextListener {

        void onComplete(String password);
    }

    public void setPasswordTextListener(PasswordTextListener listener) {
        this.listener = listener;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard(Context context) {
        // Returns silently when there is no EditText, context or input service.
        if (editText == null || context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyboard(Context context) {
        if (editText == null || context == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        // Focus must come first so the forced keyboard opens for this EditText.
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
