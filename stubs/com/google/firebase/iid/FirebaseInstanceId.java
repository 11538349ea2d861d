// Stand-in for Firebase's FirebaseInstanceId: the token is a random id made on the device, with no
// push service behind it.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * The id is made on the first getToken and kept in memory for the process, so it needs no Context
 * (getInstance takes none). It is kept across launches by the app: CheckUpdate asks for a token
 * only while its own preference "MyFirebaseIIDService" is empty, stores the answer there, and
 * registers the stored one from then on. So the id is made once on the device, as a real token.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
