// Stand-in for the async HTTP client's JSON response handler, which the code calls under the
// shrunk name com.b.a.a.j: a(status, headers, json) is called on success. It hands on to
// android-async-http 1.4.6's JsonHttpResponseHandler.
package com.b.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class j extends JsonHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        a(statusCode, headers, response);
    }

    /** Called with the JSON object of a successful response. */
    public void a(int statusCode, Header[] headers, JSONObject json) {
    }
}
