package app.network;

import d.c.c.p;

import j.G;
import j.a.e_2;
import j.o;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m.H;

/**
 * Lazily created, shared client. The second null check inside the lock stops two threads that both
 * saw null from each building an instance.
 */
public class ApiClient {
    public static ApiClient instance;
    public H retrofit;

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
     * Always builds a fresh client, even if one exists, so callers of getInstance get the new one
     * from then on.
     */
    public static void resetInstance() {
        synchronized (ApiClient.class) {
            instance = new ApiClient();
        }
    }

    /**
     * All builder settings must be applied before the build call at the end, which reads them
     * once.
     */
    public ApiClient() {
        G.a_2 builder = new G.a_2();
        builder.y = e_2.a("timeout", 40L, TimeUnit.SECONDS);
        builder.z = e_2.a("timeout", 60L, TimeUnit.SECONDS);
        builder.a(60L, TimeUnit.SECONDS);
        builder.w = true;
        builder.a(new o(0 ,1 ,TimeUnit.NANOSECONDS));
        H.a_2 retrofitBuilder = new H.a_2();
        retrofitBuilder.a("http://ip-api.com");
        p gson = new p();
        m.a.a.a_2 converterFactory = new m.a.a.a_2(gson);
        retrofitBuilder.d_4.add(Objects.requireNonNull(converterFactory, "factory == null"));
        retrofitBuilder.a(new G(builder));
        retrofit = retrofitBuilder.a();
    }
}
