/*
 * Holds one message row: id, content text and time text, with plain accessors.
 */
package com.sollevia.linkim.module.mine.entity;

public class MessageEntity {

    private int id;
    private String content;
    /**
     * The time stays a string exactly as set and is never parsed here.
     */
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
