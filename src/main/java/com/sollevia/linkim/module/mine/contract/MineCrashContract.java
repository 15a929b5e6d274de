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
        void getCrashWx(String amount, String wxAccount, String payPwd);

        /**
         * Same first three arguments as getCrashWx plus realName; the second is still named
         * wxAccount.
         */
        void getCrashAlipay(String amount, String wxAccount, String payPwd, String realName);

        void uploadimg(File file);

        void getCrashMenkaner();

        void getWxPic();

        void getLastBankNum();

        /**
         * Order differs from the other two methods: amount first, payPwd last. All are Strings, so
         * a swap compiles.
         */
        void getBank(String amount,String bankTypeId,String bankCard,String realName,String payPwd);
    }
}
