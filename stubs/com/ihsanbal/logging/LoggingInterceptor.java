// Stand-in for the LoggingInterceptor library (com.ihsanbal.logging), which no registry serves: only the members this
// app calls. An OkHttp interceptor that adds the given headers to every request and logs requests and responses.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Request sent = request.build();
        // HEADERS and BODY log the same here and no body is ever printed, whereas the library
        // prints bodies at BODY.
        if (builder.level != Level.NONE) {
            Log.println(builder.type, builder.tag, builder.requestTag + ": " + sent.method() + " " + sent.url()
                    + (builder.level == Level.BASIC ? "" : "\n" + sent.headers()));
        }
        Response response = chain.proceed(sent);
        if (builder.level != Level.NONE) {
            // Only code and URL here, unlike the library, which also logs response headers above
            // BASIC.
            Log.println(builder.type, builder.tag, builder.responseTag + ": " + response.code() + " " + sent.url());
        }
        return response;
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private Level level = Level.BASIC;
        private int type = Log.INFO;
        private String tag = "LoggingI";
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
