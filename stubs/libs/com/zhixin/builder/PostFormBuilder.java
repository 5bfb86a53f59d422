// Stand-in for the com.zhixin HTTP helper library, which no registry serves: builds a POST whose
// params are sent as a form, or as multipart/form-data once addFile has been called.
package com.zhixin.builder;

import com.zhixin.request.OkHttpRequest;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends RequestBuilder<PostFormBuilder> {

    private final Map<String, File> files = new LinkedHashMap<>();

    /** Sends the file as the part called name; the request becomes multipart/form-data. */
    public PostFormBuilder addFile(String name, File file) {
        files.put(name, file);
        return this;
    }

    public OkHttpRequest build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, File> part : files.entrySet()) {
                File file = part.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(part.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
            body = multipart.build();
        }
        Request request = new Request.Builder()
                .url(url)
                .headers(headers.build())
                .post(body)
                .build();
        return new OkHttpRequest(request, tokenHandler, interceptorRep);
    }
}
