// Stand-in for firebase-perf's FirebasePerfUrlConnection: hands back the connection it is given, unmeasured.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
