/*
 * Holds one token string with a getter and setter; it is null until set.
 */
package com.sollevia.linkim.http.res;

public class ResLogin {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
