/*
 * Adds url to EInfo's JSON under the key url; Gson leaves it out while it is null.
 */
package com.telravel.publish.encryption;

public class EFileInfo extends EInfo {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
