// Stand-in for the com.zhixin HTTP helper library, which no registry serves: builds a GET request
// whose params are sent in the query string.
package com.zhixin.builder;

import com.zhixin.request.OkHttpRequest;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends RequestBuilder<GetBuilder> {

    public OkHttpRequest build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .headers(headers.build())
                .get()
                .build();
        return new OkHttpRequest(request, tokenHandler, interceptorRep);
    }
}
