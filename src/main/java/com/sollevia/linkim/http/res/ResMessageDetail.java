/*
 * Holds a message's title, creation time and content as three strings, each with a plain getter
 * and setter.
 */
package com.sollevia.linkim.http.res;

public class ResMessageDetail {

    private String title;
    /**
     * The time is kept as text, and this class does no parsing or formatting of it.
     */
    private String create_time;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
