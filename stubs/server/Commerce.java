/*
 * Stand-in for the money side of the app's backend (written under issue 15 by its other half);
 * until then it answers no request, so StandInServer answers 404.
 */
package server;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class Commerce {

    public MockResponse handle(RecordedRequest request, String accountEmail) {
        return null;
    }
}
