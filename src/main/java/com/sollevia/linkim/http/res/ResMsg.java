/*
 * One message list row: an int id, a title and a creation time. It shares title and create_time
 * with ResMessageDetail, but it adds an id and has no content.
 */
package com.sollevia.linkim.http.res;

public class ResMsg {

    private int id;
    private String title;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
}
