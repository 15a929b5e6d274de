/*
 * Profile screen that shows the avatar, nickname and gender, and lets the user change them, open
 * the password and VIP screens, or log out. The presenter reloads the profile each time the screen
 * resumes. The activity keeps the last known nickname, avatar URL and gender code in fields and
 * sends all three on every change, so editing one value resends the other two unchanged. An avatar
 * change goes through a permission request, a single-image gallery pick and an upload, and only
 * then a profile update. Whether the server reports an existing payment password decides which
 * payment-password screen opens.
 */
package com.sollevia.linkim.module.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.meg7.widget.CircleImageView;
import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResUploadImg;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.module.mine.contract.UserInfoContract;
import com.sollevia.linkim.module.mine.contract.impl.UserInfoPresenter;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.LineViewText;
import com.sollevia.linkim.weight.dialog.DialogGender;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity<UserInfoContract.Presenter> implements UserInfoContract.View {

    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.userinfo_icon_im)
    CircleImageView mIconIm;
    @BindView(R.id.userinfo_gender_lvt)
    LineViewText mGenderLvt;
    @BindView(R.id.userinfo_nickname_lvt)
    LineViewText mNickLvt;

    /**
     * Created on first use and then reused, so its listener is attached only once.
     */
    private DialogGender genderDialog;
    /**
     * Gender code sent to the server: 0 for the undisclosed label, 1 for male and 2 for female,
     * matching the labels chosen in setUserInfo.
     */
    private int gender = 0;
    /**
     * Stays null until the server returns a non-empty head URL or an upload succeeds, and is sent
     * as it stands in every changeUserInfo call.
     */
    private String baseIconUrl;
    private String baseNickName;
    /**
     * Set only by the nickname dialog; update requests read baseNickName.
     */
    private String nickName;
    /**
     * Copies is_pay_pwd from the last loaded profile and decides between the set and change
     * payment-password screens.
     */
    private boolean isSetPwd = false;

    public static void start(Context context){
        Intent intent = new Intent(context,UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4及以上
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the reload happens here and not in initData, returning from a sub-screen (for
        // example after setting a payment password) refreshes isSetPwd and the profile shown.
        mPresenter.getUserInfo();
    }

    @Override
    public UserInfoContract.Presenter createPresenter() {
        return new UserInfoPresenter(this);
    }


    @Override
    @OnClick({R.id.icon_back,
            R.id.userinfo_icon_lin,
            R.id.userinfo_changed_pwd_lvt,
            R.id.userinfo_changed_pay_lvt,
            R.id.userinfo_become_vip_lvt,
            R.id.userinfo_login_out,
            R.id.userinfo_gender_lvt,
            R.id.userinfo_nickname_lvt
    })
    public void onClick(View view){

        switch (view.getId()){
            case R.id.icon_back:
                finish();
                break;
            case R.id.userinfo_icon_lin:
                    showSelectImg();
                break;
            case R.id.userinfo_changed_pwd_lvt:
                ChangedPwdActivity.start(UserInfoActivity.this);
                break;
            case R.id.userinfo_changed_pay_lvt:
                if(isSetPwd) {
                    ChangedPayActivity.start(UserInfoActivity.this);
                }else{
                    SetPayPwdActivity.start(UserInfoActivity.this);
                }
                break;
            case R.id.userinfo_become_vip_lvt:
                MineVipIntrouceActivity.start(this);
                break;
            case R.id.userinfo_gender_lvt:
                showGenderDialog();
                break;
            case R.id.userinfo_nickname_lvt:
                showNickChanged();
                break;
            case R.id.userinfo_login_out:
                // Logout sets each stored session value to an empty, false or zero value before
                // showing the login screen and closing this one.
                StorageHelper.saveToken("");
                StorageHelper.saveIsVip(false);
                StorageHelper.setDis(0.0f);
                StorageHelper.setYuePrice("0.00");
                StorageHelper.setProfit("0.00");
                StorageHelper.setUserPhone("");
                StorageHelper.setPayPwd(false);
                LoginActivity.start(this);
                finish();
                break;


        }
    }

    private void showSelectImg() {
        // Camera and storage access are requested together and RxPermissions emits one combined
        // result; if either is refused, only a toast appears.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            PictureSelector.create(UserInfoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .forResult(188);
                        } else {
                            Toast.makeText(UserInfoActivity.this, "请允许相关权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other request codes, cancelled picks and results without data.
        if (data != null && resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList =
                    PictureSelector.obtainMultipleResult(data);
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                imgs.add(selectList.get(i).getPath());
            }

            // Only the first selected path is uploaded; maxSelectNum(1) limits the picker to one
            // image.
            File file = new File(imgs.get(0));

            // The upload result arrives in setUploadImg, which then saves the new avatar into the
            // profile.
            mPresenter.uploadimg(file);

        }
    }

    private void showGenderDialog(){
        if(null==genderDialog){
            genderDialog = new DialogGender();
            genderDialog.setSelectShareListener(new DialogGender.SelectShareListener() {
                @Override
                public void onItemClick(String flag) {
                    // Maps the chosen label to a code: "男" gives 1, "女" gives 2, and anything else
                    // gives 0. The label is shown at once, before the server replies.
                    if("男".equals(flag)){
                        gender = 1;
                    }
                    else if("女".equals(flag)){
                        gender = 2;
                    }
                    else{
                        gender = 0;
                    }
                    mGenderLvt.getContentTextView().setText(flag);
                    mPresenter.changeUserInfo(baseNickName,baseIconUrl,gender);
                }
            });
            genderDialog.show(getSupportFragmentManager(),"gender");
        }else{
            genderDialog.show(getSupportFragmentManager(),"gender");
        }
    }

    private void showNickChanged(){
        // A new dialog and new views are built on each call, so no typed text carries over between
        // openings.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_changed_nick,null);
        TextView confirmTv = view.findViewById(R.id.nick_confirm);
        TextView cancelTv = view.findViewById(R.id.nick_cancle);
        EditText mNickEdt =  view.findViewById(R.id.nick_edt);
        // Limits nicknames to eight characters as they are typed.
        mNickEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the dialog open.
                if(TextUtils.isEmpty(mNickEdt.getText().toString())){
                    showToast("请输入昵称");
                    return;
                }
                nickName = mNickEdt.getText().toString();
                // baseNickName is updated before the request so that later gender or avatar
                // changes resend the new name.
                baseNickName = nickName;
                mNickLvt.getContentTextView().setText(mNickEdt.getText().toString());
                mPresenter.changeUserInfo(baseNickName,baseIconUrl,gender);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setUserInfo(ResUserInfo userInfo) {

        // An empty head URL leaves the current image and baseIconUrl as they were.
        if(!TextUtils.isEmpty(userInfo.getHead())) {
            Glide.with(UserInfoActivity.this)
                    .load(userInfo.getHead())
                    .into(mIconIm);
            baseIconUrl = userInfo.getHead();
        }
        if(userInfo.getIs_pay_pwd()==1){
            isSetPwd = true;
        }else{
            isSetPwd = false;
        }
        baseNickName = userInfo.getNickname();
        // keep the current gender so later profile updates don't reset it
        gender = userInfo.getSex();
        mNickLvt.setText(userInfo.getNickname());
        // Any sex value other than 0 or 1 is shown with the female label.
        if(userInfo.getSex()==0){
            mGenderLvt.setText("保密");
        }else if(userInfo.getSex()==1){
            mGenderLvt.setText("男");
        }else{
            mGenderLvt.setText("女");
        }
    }

    @Override
    public void setChangeUserInfo(String msg) {

        showToast(msg);

    }

    @Override
    public void setUploadImg(ResUploadImg img) {
        // Only code 200 counts as success; any other code shows the server message and leaves the
        // profile unchanged.
        if(img.getCode()==200) {
            // A value containing "http" is used as a full URL; any other value is treated as
            // relative and gets a fixed base address in front.
            if(img.getData().getFile().contains("http")){
                baseIconUrl = img.getData().getFile();
            }else {
                baseIconUrl = "https://www.app.example/api/" + img.getData().getFile();
            }

            Glide.with(UserInfoActivity.this)
                    .load(baseIconUrl)
                    .into(mIconIm);
            // The profile update sends the new avatar together with the current nickname and
            // gender.
            mPresenter.changeUserInfo(baseNickName,baseIconUrl,gender);

        }else{
            showToast(img.getMsg());
        }
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void setPresenter(UserInfoContract.Presenter presenter) {

    }
}
