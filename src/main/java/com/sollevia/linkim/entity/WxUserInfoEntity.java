/*
 * Holds a nickname and a head image address as two strings with plain accessors; nothing is
 * validated, and either one reads null until it is set.
 */
package com.sollevia.linkim.entity;

/**
 * WeChat sns/userinfo reply.
 */
public class WxUserInfoEntity {

    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
