package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The plug-ins' HTTP calls, on one OkHttp client.
 */
public class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    /**
     * GETs the address and gives the body, read in the charset that the answer names (UTF-8 when it
     * names none). A failed call throws WrappedRuntimeException with the IOException as its cause.
     */
    public static String get(String url, Map<String, String> headers) {
        Request.Builder request = new Request.Builder().url(url);
        addHeaders(request, headers);
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    /**
     * POSTs the params as a form and hands the body to the callback, or the failure to
     * onFailure, before it returns.
     */
    public static void post(OkHttpClient client, String url, Map<String, String> params,
                            Map<String, String> headers, HttpRequest.ResponseCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) form.add(param.getKey(), param.getValue());
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        addHeaders(request, headers);
        Call call = client.newCall(request.build());
        try (Response response = call.execute()) {
            callback.onResponse(response.body().string());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

    private static void addHeaders(Request.Builder request, Map<String, String> headers) {
        if (headers == null) return;
        for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
    }
}
