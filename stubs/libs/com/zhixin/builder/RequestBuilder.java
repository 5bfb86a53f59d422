// Stand-in for the com.zhixin HTTP helper library, which no registry serves: what GetBuilder and
// PostFormBuilder share (the url, params, headers and the reply handlers); each returns itself.
package com.zhixin.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

public abstract class RequestBuilder<B extends RequestBuilder<B>> {

    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();
    protected ITokenExpireHandler tokenHandler;
    protected InterceptorRep interceptorRep;

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B url(String url) {
        this.url = url;
        return self();
    }

    /** A null value is sent as an empty string. */
    public B addParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return self();
    }

    public B addHeader(String name, String value) {
        headers.add(name, value);
        return self();
    }

    public B setTokenHandler(ITokenExpireHandler tokenHandler) {
        this.tokenHandler = tokenHandler;
        return self();
    }

    public B setInterceptorRep(InterceptorRep interceptorRep) {
        this.interceptorRep = interceptorRep;
        return self();
    }
}
