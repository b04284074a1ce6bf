package com.github.ralmelia.spider.merge;

import okhttp3.Call;

public interface HttpRequest {

    /**
     * What a POST made through HttpClient hands its answer to.
     */
    interface ResponseCallback {
        void onFailure(Call call, Exception e);

        String onResponse(String response);
    }
}
