/*
 * Drives a withdrawal screen: the user types an amount, picks one of three payout options with
 * checkboxes and submits. A chain of dialogs then collects account details and finally a pay
 * password, and hands everything to the presenter. initData shows the stored balance and asks the
 * presenter for the fee, the last bank details and a saved wx picture. The presenter answers
 * through setCrashMenkaner, setMessage, setWxPic, setUploadImg and setCrashResults. Dialogs pass
 * data only through activity fields, so the password dialog sends whatever the earlier dialog
 * stored. The wx path can also pick a gallery image (request 188), upload it and use the returned
 * address as picimg.
 */
package com.sollevia.linkim.module.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResBankInfo;
import com.sollevia.linkim.http.res.ResCrashMenkaner;
import com.sollevia.linkim.http.res.ResUploadImg;
import com.sollevia.linkim.module.mine.contract.MineCrashContract;
import com.sollevia.linkim.module.mine.contract.impl.MineCrashPresenter;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.PasswordText;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:提现
 */
public class MineCrashActivity extends BaseActivity<MineCrashContract.Presenter> implements MineCrashContract.View {


    /**
     * Needs only a Context; the screen loads everything else itself in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineCrashActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.crash_can_crash_price_tv)
    TextView mCanCrashTv;
    @BindView(R.id.crash_wx_check)
    CheckBox mWxCheck;
    @BindView(R.id.crash_zfb_check)
    CheckBox mZfbCheck;
    @BindView(R.id.crash_input_edt)
    EditText mInputEdt;
    @BindView(R.id.crash_tip)
    TextView mCrashTipTv;
    @BindView(R.id.shouxuefei_tv)
    TextView mShouxuefei;
    @BindView(R.id.crash_bank_check)
    CheckBox mBankCheck;
    /**
     * These fields carry data between dialogs. The account dialogs write them, and
     * showPasswordDialog reads them when it calls the presenter. They keep their values across
     * attempts while the activity lives. The bank fields stay null until the bank dialog is
     * submitted.
     */
    private String password = "";
    private String alipayName = "";
    private String alipayAccount = "";
    private String wxaccount = "";
    /**
     * An empty value means no wx picture is known. setWxPic or setUploadImg fills it, and the
     * picture dialog's submit refuses while it is empty.
     */
    private String picimg = "";
    private String bankname;
    private String banknumber;
    private String bankphone;
    /**
     * Replaced each time showWxPicCrash inflates its dialog; setUploadImg draws the uploaded
     * picture into whichever image it points at.
     */
    ImageView addPicImg;

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void initTitle() {
        tv_title.setText("提现");
        btn_right.setText("提现记录");
        initBlueTitle();
        btn_right.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        // The balance comes from local storage, not from any of the presenter calls below.
        mCanCrashTv.setText(StorageHelper.getYuePrice());

        // These three calls return their results later through setCrashMenkaner, setMessage and
        // setWxPic.
        mPresenter.getCrashMenkaner();
        mPresenter.getLastBankNum();
        mPresenter.getWxPic();
    }

    @Override
    public MineCrashContract.Presenter createPresenter() {
        return new MineCrashPresenter(this);
    }

    @Override
    public void setPresenter(MineCrashContract.Presenter presenter) {

    }

    @Override
    @OnClick({R.id.act_title_main_left, R.id.crash_submit_tv, R.id.crash_wx_check, R.id.crash_zfb_check, R.id.act_title_main_right, R.id.crash_bank_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            case R.id.act_title_main_right:
                MineCrashHisActivity.start(this);
                break;
            // A CheckBox toggles itself before this listener runs, so forcing the tapped box back
            // to checked keeps it selected even when it was already checked. Clearing the other
            // two makes the three boxes behave as a single choice.
            case R.id.crash_wx_check:
                mWxCheck.setChecked(true);
                mZfbCheck.setChecked(false);
                mBankCheck.setChecked(false);
                break;
            case R.id.crash_zfb_check:
                mWxCheck.setChecked(false);
                mZfbCheck.setChecked(true);
                mBankCheck.setChecked(false);
                break;
            case R.id.crash_bank_check:
                mBankCheck.setChecked(true);
                mWxCheck.setChecked(false);
                mZfbCheck.setChecked(false);
                break;
            // Checks run in order: a non-empty amount, then the selected option, then whether a
            // pay password exists. For example, amount "50" with zfb checked and a password set
            // opens showPayInfoDialog(2). The same input without a password goes to
            // SetPayPwdActivity and stops there. The amount is only tested for emptiness here.
            case R.id.crash_submit_tv:
                if (!TextUtils.isEmpty(mInputEdt.getText().toString())) {
                    if (mWxCheck.isChecked()) {
                        if (StorageHelper.isSetPayPwd()) {
                            showWxCrashTip();
                        } else {
                            SetPayPwdActivity.start(this);
                        }
                    } else if (mZfbCheck.isChecked()) {
                        if (StorageHelper.isSetPayPwd()) {
                            showPayInfoDialog(2);
                        } else {
                            SetPayPwdActivity.start(this);
                        }
                    } else if (mBankCheck.isChecked()) {
                        if (StorageHelper.isSetPayPwd()) {
                            showBankInfoDialog(3);
                        } else {
                            SetPayPwdActivity.start(this);
                        }
                    } else {
                        showToast("请选择提现方式");
                    }
                } else {
                    showToast("请输入提现金额");
                }
                break;
        }
    }

    /**
     * The type selects the request: 1 wx with picimg, 2 zfb with the stored name and account, 3
     * bank with the stored bank fields. The amount is read again from mInputEdt when PasswordText
     * reports a complete entry. Any other type sends nothing, but the dialog is still dismissed.
     */
    private void showPasswordDialog(final int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        TextView moneyTv = view.findViewById(R.id.crash_money_tv);
        moneyTv.setText(mInputEdt.getText().toString());
        PasswordText passwordText = view.findViewById(R.id.password);
        passwordText.setPasswordTextListener(new PasswordText.PasswordTextListener() {
            @Override
            public void onComplete(String input) {
                password = input;
                if (type == 2) {
                    mPresenter.getCrashAlipay(password, mInputEdt.getText().toString(), alipayAccount, alipayName);
                } else if (type == 1) {
                    mPresenter.getCrashWx(password, mInputEdt.getText().toString(), picimg);
                } else if (type == 3) {
                    mPresenter.getBank(password, mInputEdt.getText().toString(), bankname, bankphone, banknumber);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The name is validated before the account, so only the first empty field is reported. The
     * fields change only after both checks pass. The password dialog is opened before this one
     * closes, which keeps one dialog on screen throughout.
     */
    private void showPayInfoDialog(final int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_info, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        TextView titleTv = view.findViewById(R.id.dialog_title);
        ImageView closeIm = view.findViewById(R.id.close_im);
        final EditText nameedt = view.findViewById(R.id.dialog_account_name_edt);
        final EditText accountedt = view.findViewById(R.id.dialog_account_edt);
        TextView submitTv = view.findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(nameedt.getText().toString())) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(accountedt.getText().toString())) {
                    showToast("请输入支付宝账号");
                } else {
                    alipayName = nameedt.getText().toString();
                    alipayAccount = accountedt.getText().toString();
                    showPasswordDialog(type);
                    dialog.dismiss();

                }
            }
        });
        closeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The fields are prefilled only if setMessage has already delivered bank info. The user can
     * edit them, and only the edited text is stored.
     */
    private void showBankInfoDialog(final int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_crash_bank, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        TextView titleTv = view.findViewById(R.id.dialog_title);
        ImageView closeIm = view.findViewById(R.id.close_im);
        final EditText nameedt = view.findViewById(R.id.dialog_account_name_edt);
        final EditText accountedt = view.findViewById(R.id.dialog_account_edt);
        final EditText phoneedt = view.findViewById(R.id.dialog_phone_edt);
        TextView submitTv = view.findViewById(R.id.dialog_submit_tv);
        if (resBankInfo != null) {
            nameedt.setText(resBankInfo.getCard_name());
            accountedt.setText(resBankInfo.getCard_number());
            phoneedt.setText(resBankInfo.getCard_tel());
        }
        // Validates name, card number and phone in that order. Success always opens the password
        // step with type 3, whatever type was passed in.
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(nameedt.getText().toString())) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(accountedt.getText().toString())) {
                    showToast("请输入银行卡号");
                } else if (TextUtils.isEmpty(phoneedt.getText().toString())) {
                    showToast("请输入预留手机号");
                } else {
                    bankname = nameedt.getText().toString();
                    banknumber = accountedt.getText().toString();
                    bankphone = phoneedt.getText().toString();

                    showPasswordDialog(3);
                    dialog.dismiss();

                }
            }
        });
        closeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The account text is stored without any emptiness check before the password step opens with
     * type 1.
     */
    private void showPayWxDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_crash_wx, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        TextView titleTv = view.findViewById(R.id.dialog_title);
        ImageView closeIm = view.findViewById(R.id.close_im);
        final EditText accountedt = view.findViewById(R.id.dialog_account_edt);
        TextView submitTv = view.findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxaccount = accountedt.getText().toString();
                showPasswordDialog(1);
                dialog.dismiss();
            }
        });
        closeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void setCrashMenkaner(ResCrashMenkaner menkaner) {
        // The fee value is inserted as the server sent it, with no formatting.
        mShouxuefei.setText("将收取" + menkaner.getCash_service_charge() + "手续费");
    }

    /**
     * After any result, the bank details and the fee are requested again, so the next bank dialog
     * prefills with the latest saved card.
     */
    @Override
    public void setCrashResults(String message) {
        showToast(message);
        mPresenter.getLastBankNum();
        mPresenter.getCrashMenkaner();
    }

    /**
     * Null until setMessage runs, and showBankInfoDialog skips prefilling in that case.
     */
    ResBankInfo resBankInfo;

    @Override
    public void setMessage(ResBankInfo resBankInfo) {
        this.resBankInfo = resBankInfo;
    }

    /**
     * Code 200 means success. A path containing "http" anywhere is used as is; any other path gets
     * a fixed base address in front, so "upload/a.png" becomes that base plus "upload/a.png". On
     * failure, only the server message is shown and picimg keeps its previous value.
     */
    @Override
    public void setUploadImg(ResUploadImg imgUrl) {
        if (imgUrl.getCode() == 200) {
            if (imgUrl.getData().getFile().contains("http")) {
                picimg = imgUrl.getData().getFile();
            } else {
                picimg = "https://www.backend.example/api/" + imgUrl.getData().getFile();
            }
            Glide.with(this).load(picimg).into(addPicImg);
        } else
            showToast(imgUrl.getMsg());
    }

    @Override
    public void setWxPic(String imgurl) {
        // The value may be null; the TextUtils.isEmpty checks treat null the same as empty.
        this.picimg = imgurl;
    }

    /**
     * Only an information step: confirming opens the picture dialog, and closing ends the wx path.
     */
    private void showWxCrashTip() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_crash_wx_tip, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        ImageView closeIm = view.findViewById(R.id.close_im);
        TextView submitTv = view.findViewById(R.id.dialog_submit_tv);

        closeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWxPicCrash();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The preview prefers picimg and falls back to the picture in StorageHelper. The submit check
     * looks only at picimg, so a fallback image alone does not let the user continue. Tapping the
     * image starts selection, and the upload result later updates both picimg and this preview.
     */
    private void showWxPicCrash() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_crash_wx_pic, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        ImageView closeIm = view.findViewById(R.id.close_im);
        addPicImg = view.findViewById(R.id.add_pic_img);
        TextView submitTv = view.findViewById(R.id.dialog_submit_tv);
        closeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!TextUtils.isEmpty(picimg)) {
            Glide.with(this).load(picimg).into(addPicImg);
        } else {
            if (!TextUtils.isEmpty(StorageHelper.getWxPicImg()))
                Glide.with(this).load(StorageHelper.getWxPicImg()).into(addPicImg);
        }
        addPicImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectImg();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(picimg)) {
                    showToast("请先上传微信收款码");


                } else {

                    showPasswordDialog(1);//1.微信，2.支付宝
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void showSelectImg() {
        // RxPermissions emits one combined Boolean for the request, true only when both camera and
        // storage access are granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // At most one image can be chosen, and the result returns to
                            // onActivityResult under request code 188.
                            PictureSelector.create(MineCrashActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .forResult(188);
                        } else {
                            Toast.makeText(MineCrashActivity.this, "请允许相关权限", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one with no Intent ends here, before resultCode is checked.
        if (data == null)
            return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Every selected path is collected, but only the first is uploaded;
                    // maxSelectNum(1) normally leaves just one.
                    List<LocalMedia> tempselectList = PictureSelector.obtainMultipleResult(data);
                    List<String> mData = new ArrayList<>();
                    for (int i = 0; i < tempselectList.size(); i++) {
                        mData.add(tempselectList.get(i).getPath());
                    }
                    String filePath = mData.get(0);
                    // The upload result arrives later through setUploadImg.
                    mPresenter.uploadimg(new File(filePath));
                    break;
            }
        }
    }

}
