/*
 * Stores the current Firebase instance-ID token in a static field whenever onTokenRefresh runs, so
 * other code can read it; it stays null until then.
 */
package com.rendanix.studio.cricket.notification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    public static String tokenId ;

    @Override
    public void onTokenRefresh() {
        tokenId = FirebaseInstanceId.getInstance().getToken();
    }
}
