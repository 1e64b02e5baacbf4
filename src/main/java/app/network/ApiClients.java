package app.network;

/* Left out: imports that only the wrapped lines below use
import app.calladapter.CoroutineCallAdapterFactory;
*/
import app.config.ApiConfig;
/* Left out: imports that only the wrapped lines below use
import app.converter.JsonConverterFactory;
import app.databinding.ActivityLandingBinding;
import app.http.ClientBuilder;
import app.http.HttpClient;
import app.http.HttpUrl;
import app.http.HttpUrlBuilder;
*/
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
/* Left out: imports that only the wrapped lines below use
import app.platform.BuiltInConverter;
import app.platform.PlatformDefaults;
import app.time.Durations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
*/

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

/* Left out: Retrofit.Builder internals; the served Retrofit builder above does this work
        PlatformDefaults platformHelper = PlatformDefaults.current;


        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
*/
        String baseUrl = ApiConfig.baseUrl;
        // Retrofit checks that the base URL ends in "/".
        client = new Retrofit.Builder().client(builder.build()).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(converter)).build();
/* Left out: Retrofit.Builder internals; the served Retrofit builder above does this work
        HttpUrlBuilder baseUrlBuilder = new HttpUrlBuilder();
        baseUrlBuilder.parse(null, baseUrl);
        HttpUrl urlBuilder = baseUrlBuilder.build();

        ArrayList urlList = urlBuilder.pathSegments;
        // The base URL's last path segment must be empty. "/api/" gives ["api", ""] and passes;
        // "/api" gives ["api"] and throws.
        Object oEncodedPathSegment = urlList.get(urlBuilder.pathSegments.size() - 1);
        if (!"".equals(oEncodedPathSegment)) {
            throw new IllegalArgumentException("baseUrl must end in /: " + urlBuilder);
        }

        JsonConverterFactory gsonConverter = new JsonConverterFactory(converter);
        CoroutineCallAdapterFactory coroutinesAdapter = new CoroutineCallAdapterFactory();

        converterFactories.add(gsonConverter);
        callAdapterFactories.add(coroutinesAdapter);

        HttpClient retrofitClient = new HttpClient(builder);
        Executor executor = platformHelper.defaultCallbackExecutor();

        List helperCallAdapters = platformHelper.defaultCallAdapterFactories(executor);
        // The coroutine adapter is placed ahead of the platform's default call adapters.
        ArrayList allCallAdapters = new ArrayList(callAdapterFactories);
        allCallAdapters.addAll(helperCallAdapters);


        // The +1 reserves room for the built-in converter added below.
        int converterCount = converterFactories.size() + 1;
        int size = platformHelper.defaultConverterFactoriesSize() + converterCount;
        ArrayList factories = new ArrayList<>(size);

        BuiltInConverter builtInAdapter = new BuiltInConverter();
        builtInAdapter.enabled = true;
        // The built-in converter comes first, then JSON, then the platform defaults.
        factories.add(builtInAdapter);

        factories.addAll(converterFactories);
        factories.addAll(platformHelper.defaultConverterFactories());

        // Both lists are frozen so the client's factories cannot change after setup.
        List converters = Collections.unmodifiableList(factories);
        List callAdapters = Collections.unmodifiableList(allCallAdapters);

        client = new ActivityLandingBinding(retrofitClient, urlBuilder, converters, callAdapters, executor);
*/
    }
}
