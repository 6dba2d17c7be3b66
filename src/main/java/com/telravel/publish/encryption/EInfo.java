/*
 * Holds a code and a message. Gson writes the runtime class, so subclass fields such as token and
 * url appear too. Gson also drops null fields, so an unset code shows as 0 and an unset message
 * does not appear at all.
 */
package com.telravel.publish.encryption;

import com.google.gson.Gson;

/**
 * The outcome of a call; toString gives it as JSON, the string a host app reads.
 */
public class EInfo {

    private int code;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
