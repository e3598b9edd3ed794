// Stand-in for the async HTTP client's request parameters, which the code calls under the shrunk
// name com.b.a.a.u; they are android-async-http 1.4.6's RequestParams.
package com.b.a.a;

import com.loopj.android.http.RequestParams;

public class u extends RequestParams {
}
