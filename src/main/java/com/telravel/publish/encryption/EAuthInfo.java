/*
 * Adds token to EInfo's JSON under the key token; Gson leaves it out while it is null.
 */
package com.telravel.publish.encryption;

public class EAuthInfo extends EInfo {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
