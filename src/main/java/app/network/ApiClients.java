package app.network;

import app.config.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the shared API client, built once when the class loads. Any exception here fails class
 * initialization.
 */
public abstract class ApiClients {

    public static final Retrofit client;

    static {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        int level = ApiConfig.logLevel;
        // A log level of 0 aborts initialization.
        if (level == 0) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        interceptor.setLevel(HttpLoggingInterceptor.Level.values()[level - 1]);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(interceptor);
        // Configured timeouts are in ApiConfig.timeUnit.
        builder.connectTimeout(ApiConfig.connectTimeout, ApiConfig.timeUnit);
        builder.readTimeout(ApiConfig.readTimeout, ApiConfig.timeUnit);
        builder.writeTimeout(ApiConfig.writeTimeout, ApiConfig.timeUnit);

        GsonBuilder converterBuilder = new GsonBuilder();
        Gson converter = converterBuilder.create();

        int timeoutSecs = ApiConfig.timeoutSecs;
        // timeoutSecs 10 adds interceptor type 0, and 30 adds type 1. Any other value adds none.
        // Either one runs after the logging interceptor.
        if (timeoutSecs != 10) {
            if (timeoutSecs == 30) {

                ExchangeInterceptor exchangeInterceptor = new ExchangeInterceptor(1);
                builder.addInterceptor(exchangeInterceptor);

            }
        } else {
            ExchangeInterceptor exchangeInterceptor = new ExchangeInterceptor(0);
            builder.addInterceptor(exchangeInterceptor);

        }

        String baseUrl = ApiConfig.baseUrl;
        // Retrofit checks that the base URL ends in "/".
        client = new Retrofit.Builder().client(builder.build()).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(converter)).build();
    }
}
