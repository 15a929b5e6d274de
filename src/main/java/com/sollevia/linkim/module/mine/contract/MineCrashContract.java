package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResBankInfo;
import com.sollevia.linkim.http.res.ResCrashMenkaner;
import com.sollevia.linkim.http.res.ResUploadImg;

import java.io.File;

public class MineCrashContract {
    public interface View extends BaseView<Presenter> {

        void setCrashResults(String str);

        void setCrashMenkaner(ResCrashMenkaner data);

        void setUploadImg(ResUploadImg data);

        void setWxPic(String data);

        void setMessage(ResBankInfo data);
    }

    public interface Presenter extends BasePresenter {
        void getCrashWx(String payPwd, String amount, String wxPic);

        /**
         * Same first two arguments as getCrashWx, then the Alipay account and name.
         */
        void getCrashAlipay(String payPwd, String amount, String alipayAccount, String alipayName);

        void uploadimg(File file);

        void getCrashMenkaner();

        void getWxPic();

        void getLastBankNum();

        /**
         * Same first two arguments as the other two methods, then the card name, phone and number.
         * All are Strings, so a swap compiles.
         */
        void getBank(String payPwd,String amount,String bankName,String bankPhone,String bankNumber);
    }
}
