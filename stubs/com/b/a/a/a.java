// Stand-in for the async HTTP client that the code calls under the shrunk name com.b.a.a.a:
// a(url, params, handler) is a GET, handed on to android-async-http 1.4.6's AsyncHttpClient.
package com.b.a.a;

import com.loopj.android.http.AsyncHttpClient;

public class a extends AsyncHttpClient {

    public void a(String url, u params, j handler) {
        get(url, params, handler);
    }
}
