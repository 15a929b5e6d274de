/*
 * Holds one invite address string with a getter and setter; it is null until set.
 */
package com.sollevia.linkim.http.res;

public class ResInvationUrl {

    private String invite_url;

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }
}
