/*
 * Holds a bargain share link, an int flag is_callback and a bargain id; the ints are 0 and the
 * link is null until set.
 */
package com.sollevia.linkim.http.res;

public class ResFaqiKanjia {

    private String bargain_url;  //砍价参团分享链接
    private int is_callback; //是否是参团
    private int bargain_id;

    public String getBargain_url() {
        return bargain_url;
    }

    public void setBargain_url(String bargain_url) {
        this.bargain_url = bargain_url;
    }

    public int getIs_callback() {
        return is_callback;
    }

    public void setIs_callback(int is_callback) {
        this.is_callback = is_callback;
    }

    public int getBargain_id() {
        return bargain_id;
    }

    public void setBargain_id(int bargain_id) {
        this.bargain_id = bargain_id;
    }
}
