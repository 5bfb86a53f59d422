// Stand-in for the com.zhixin HTTP helper library, which no registry serves: builds a GET request
// whose params are sent in the query string.
package com.zhixin.builder;

import com.zhixin.request.OkHttpRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private ITokenExpireHandler tokenHandler;
    private InterceptorRep interceptorRep;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** A null value is sent as an empty string. */
    public GetBuilder addParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public GetBuilder setTokenHandler(ITokenExpireHandler tokenHandler) {
        this.tokenHandler = tokenHandler;
        return this;
    }

    public GetBuilder setInterceptorRep(InterceptorRep interceptorRep) {
        this.interceptorRep = interceptorRep;
        return this;
    }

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
