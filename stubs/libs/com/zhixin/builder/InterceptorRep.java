// Stand-in for the com.zhixin HTTP helper library, which no registry serves: turns a reply body
// into the text that is delivered; a JSONException thrown here reaches the subscriber's onError.
package com.zhixin.builder;

import org.json.JSONException;

public interface InterceptorRep {
    String proceed(String response) throws JSONException;
}
