package app.network;

import app.calladapter.CoroutineCallAdapterFactory;
import app.config.ApiConfig;
import app.converter.JsonConverterFactory;
import app.databinding.ActivityLandingBinding;
import app.http.ClientBuilder;
import app.http.HttpClient;
import app.http.HttpUrl;
import app.http.HttpUrlBuilder;
import app.json.Json;
import app.json.JsonBuilder;
import app.logging.LoggingInterceptor;
import app.platform.BuiltInConverter;
import app.platform.PlatformDefaults;
import app.time.Durations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Holds the shared API client, built once when the class loads. Any exception here fails class
 * initialization.
 */
public abstract class ApiClients {

    public static final ActivityLandingBinding client;

    static {
        LoggingInterceptor interceptor = new LoggingInterceptor();
        interceptor.level = 1;

        int level = ApiConfig.logLevel;
        // A log level of 0 aborts initialization.
        if (level == 0) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        interceptor.level = level;

        ClientBuilder builder = new ClientBuilder();

        builder.interceptors.add(interceptor);
        // Configured timeouts are converted to milliseconds in ApiConfig.timeUnit.
        builder.connectTimeout = Durations.toMillis(ApiConfig.connectTimeout, ApiConfig.timeUnit);
        builder.readTimeout = Durations.toMillis(ApiConfig.readTimeout, ApiConfig.timeUnit);
        builder.writeTimeout = Durations.toMillis(ApiConfig.writeTimeout, ApiConfig.timeUnit);

        JsonBuilder converterBuilder = new JsonBuilder();
        Json converter = converterBuilder.build();

        int timeoutSecs = ApiConfig.timeoutSecs;
        // timeoutSecs 10 adds interceptor type 0, and 30 adds type 1. Any other value adds none.
        // Either one runs after the logging interceptor.
        if (timeoutSecs != 10) {
            if (timeoutSecs == 30) {

                ExchangeInterceptor exchangeInterceptor = new ExchangeInterceptor(1);
                builder.interceptors.add(exchangeInterceptor);

            }
        } else {
            ExchangeInterceptor exchangeInterceptor = new ExchangeInterceptor(0);
            builder.interceptors.add(exchangeInterceptor);

        }

        PlatformDefaults platformHelper = PlatformDefaults.current;


        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        String baseUrl = ApiConfig.baseUrl;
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
    }
}
