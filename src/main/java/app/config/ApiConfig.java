package app.config;

import java.util.concurrent.TimeUnit;

/**
 * Settings of the app's own HTTP API client (app.network.ApiClients). The base URL is the system
 * property api.baseUrl, by default the local server of stubs/src/local/ApiServer.java; it must end
 * in "/".
 */
public final class ApiConfig {

    public static final String baseUrl = System.getProperty("api.baseUrl", "http://127.0.0.1:8089/");

    /** HttpLoggingInterceptor level, counted from 1: 1 NONE, 2 BASIC, 3 HEADERS, 4 BODY. */
    public static final int logLevel = 2;

    public static final long connectTimeout = 30;
    public static final long readTimeout = 30;
    public static final long writeTimeout = 30;
    public static final TimeUnit timeUnit = TimeUnit.SECONDS;

    /** 10 or 30 add ApiClients' ExchangeInterceptor (type 0 or 1). */
    public static final int timeoutSecs = 30;

    private ApiConfig() {
    }
}
