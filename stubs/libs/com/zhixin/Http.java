// Stand-in for the com.zhixin HTTP helper library, which no registry serves: a small singleton
// holding one OkHttpClient and the Gson the app parses replies with, and the entry points that
// start a request builder. Written from the app's callers (axc_api/api.java, the fragments).
package com.zhixin;

import com.google.gson.Gson;
import com.zhixin.builder.GetBuilder;
import com.zhixin.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class Http {

    private static final Http INSTANCE = new Http();

    public Gson gson = new Gson();

    private final OkHttpClient client = new OkHttpClient();

    public static Http getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** A GET request: the params go in the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A POST request: the params go in a form body (multipart once a file is added). */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** The same as post(). */
    public static PostFormBuilder buildPostForm() {
        return new PostFormBuilder();
    }
}
