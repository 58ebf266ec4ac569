/*
 * Replacement for OkGo 3.x's PostRequest (com.lzy.okgo.request), which no registry serves.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST. The body is, in this order: the body given to upRequestBody (params are then not sent);
 * multipart/form-data when a file param is present or isMultipart(true) was set; otherwise a
 * form, whose values go in as already encoded (FormBody.addEncoded), so '+' and "%xx" reach the
 * server as they are.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody requestBody;
    private boolean isMultipart = false;

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Null leaves the body to be built from the params.
     */
    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.url(url).post(generateBody()).build();
    }

    private RequestBody generateBody() {
        if (requestBody != null) {
            return requestBody;
        }
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    RequestBody body = RequestBody.create(guessMediaType(file.getName()), file);
                    multipart.addFormDataPart(entry.getKey(), file.getName(), body);
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.addEncoded(entry.getKey(), value);
            }
        }
        return form.build();
    }

    /**
     * From the file name, e.g. "a.jpg" gives image/jpeg; unknown names give
     * application/octet-stream.
     */
    private static MediaType guessMediaType(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }
}
