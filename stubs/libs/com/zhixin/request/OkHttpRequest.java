// Stand-in for the com.zhixin HTTP helper library, which no registry serves: one built request.
// Each subscription runs the call with OkHttp on Schedulers.io() and delivers on the main thread.
// The reply body goes to the token handler (whose answer does not stop it), then through the
// interceptor when one is set, and the text left is delivered as is for String, else parsed with
// Http.getInstance().gson. A network failure, an interceptor's JSONException or a parse error
// reaches onError.
package com.zhixin.request;

import com.google.gson.reflect.TypeToken;
import com.zhixin.Http;
import com.zhixin.builder.ITokenExpireHandler;
import com.zhixin.builder.InterceptorRep;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OkHttpRequest {

    private final Request request;
    private final ITokenExpireHandler tokenHandler;
    private final InterceptorRep interceptorRep;

    public OkHttpRequest(Request request, ITokenExpireHandler tokenHandler, InterceptorRep interceptorRep) {
        this.request = request;
        this.tokenHandler = tokenHandler;
        this.interceptorRep = interceptorRep;
    }

    public <T> Observable<T> execute(final Class<T> clazz) {
        return deliver(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String text = fetch();
                if (clazz == String.class) {
                    return clazz.cast(text);
                }
                return Http.getInstance().gson.fromJson(text, clazz);
            }
        });
    }

    /** "" or blank text gives an empty list. */
    public <T> Observable<List<T>> executeList(final Class<T> clazz) {
        return deliver(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                String text = fetch();
                if (text == null || text.trim().isEmpty()) {
                    return new ArrayList<T>();
                }
                Type type = TypeToken.getParameterized(List.class, clazz).getType();
                return Http.getInstance().gson.fromJson(text, type);
            }
        });
    }

    private String fetch() throws Exception {
        String text;
        try (Response response = Http.getInstance().getClient().newCall(request).execute()) {
            text = response.body().string();
        }
        if (tokenHandler != null) {
            tokenHandler.handleToken(text, this);
        }
        if (interceptorRep != null) {
            text = interceptorRep.proceed(text);
        }
        return text;
    }

    private static <R> Observable<R> deliver(Callable<R> work) {
        return Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
