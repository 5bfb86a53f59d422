// Stand-in for the com.zhixin HTTP helper library, which no registry serves: the hook that sees
// every reply body first. Its answer does not stop the reply from being delivered.
package com.zhixin.builder;

import com.zhixin.request.OkHttpRequest;

public interface ITokenExpireHandler {
    boolean handleToken(String response, OkHttpRequest request);
}
