/*
 * Pairs loading user info, uploading a File and saving a nickname, head and sex with a View that
 * receives ResUserInfo, ResUploadImg and a String result.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResUploadImg;
import com.sollevia.linkim.http.res.ResUserInfo;

import java.io.File;

public class UserInfoContract {
    public interface View extends BaseView<Presenter> {

        void setUserInfo(ResUserInfo data);

        void setUploadImg(ResUploadImg data);

        void setChangeUserInfo(String str);
    }

    public interface Presenter extends BasePresenter {

        void getUserInfo();

        /**
         * MineCrashContract declares the same uploadimg signature and the same setUploadImg
         * setter.
         */
        void uploadimg(File file);

        /**
         * sex is an int here; head is a String, not the File uploadimg takes.
         */
        void changeUserInfo(String nickname, String head, int sex);
    }
}
