/*
 * Sets up the library and hands out operation objects: init passes the Application to MyApp and
 * AppPreferences, and create returns a new EncryptionImpl each call.
 */
package com.telravel.publish;

import android.app.Application;

import com.telravel.app.data.source.local.prefs.AppPreferences;
import com.telravel.app.utils.ext.MyApp;
import com.telravel.publish.encryption.Encryption;
import com.telravel.publish.encryption.EncryptionImpl;

public final class EncryptionManager {

    public static void init(Application application) {
        MyApp.setApplication(application);
        AppPreferences.INSTANCE.init(application);
    }

    public static Encryption create() {
        return new EncryptionImpl();
    }

}
