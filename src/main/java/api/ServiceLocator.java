package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.core.PrefsManager;
import config.ApiConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit instances. retrofit is the client for the school-code directory that
 * BaseUrlActivity builds; getClient(context) returns the client for the school's own server,
 * built on the stored base URL and rebuilt when that URL changes. Replies reach their callbacks on
 * the main thread, as Retrofit does on a device.
 */
public final class ServiceLocator {

    /**
     * The school's base URL as the school-code lookup returned it.
     */
    public static String baseUrl;

    /**
     * The school-code directory client.
     */
    public static Retrofit retrofit;

    /**
     * Builder of the current school client.
     */
    public static Retrofit.Builder retrofitBuilder;

    /**
     * HTTP settings shared by every school client.
     */
    public static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES);

    /**
     * Hands Retrofit replies to the main thread, as Retrofit does on a device; every client the
     * app builds uses it.
     */
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    private static Retrofit client;
    private static String clientUrl;

    private ServiceLocator() {
    }

    /**
     * Returns the client for the school's server, built on the "baseUrl" preference that the
     * school-code screen stores, and points ApiConfig's prefixes at that URL.
     */
    public static synchronized Retrofit getClient(Context context) {
        String url = new PrefsManager(context).getBaseUrl();
        ApiConfig.update(url);
        if (client == null || !url.equals(clientUrl)) {
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread)
                    .client(clientBuilder.build());
            client = retrofitBuilder.build();
            clientUrl = url;
        }
        return client;
    }
}
