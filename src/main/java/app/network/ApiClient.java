/*
 * Holds one lazily created Retrofit client for the configured base host, with Gson conversion and
 * OkHttp timeouts. resetInstance swaps in a newly built client.
 */
package app.network;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * volatile lets the double-checked getInstance hand a fully built client to other threads.
     */
    public static volatile ApiClient instance;
    public Retrofit retrofit;

    public static ApiClient getInstance() {
        if(instance == null) {
            synchronized (ApiClient.class) {
                if(instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared client without checking the old one, so callers that kept the previous
     * instance keep using it.
     */
    public static void resetInstance() {
        synchronized (ApiClient.class) {
            instance = new ApiClient();
        }
    }

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A connection may take up to 40 seconds, and reads and writes may each take up to 60
        // seconds.
        builder.connectTimeout(40L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // A pool with zero idle connections and a one-nanosecond keep-alive keeps no idle
        // connections, so each request opens a new connection.
        builder.connectionPool(new ConnectionPool(0 ,1 ,TimeUnit.NANOSECONDS));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("http://ip-api.com");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofitBuilder.client(builder.build());
        retrofit = retrofitBuilder.build();
    }
}
