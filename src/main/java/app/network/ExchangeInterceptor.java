package app.network;

import app.config.ApiConfig;
import kotlin.text.Regex;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.CallServerInterceptor;

/**
 * type 0 or 1 forwards the request unchanged. Any other type writes the request and reads the
 * response over the chain's exchange (OkHttp's CallServerInterceptor).
 */
public final class ExchangeInterceptor implements Interceptor {

    public final int type;

    public ExchangeInterceptor(int type) {
        this.type = type;

        switch (type) {
            case 1:
                new Regex("[\"/:*?<>\\\\]");
                break;
            case 2:
                break;
            default:
                new Regex("[\"/:*?<>\\\\]");
                break;
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            // Every exception thrown in this switch passes through rethrow below.
            switch (type) {
                case 1: {
                    String baseUrl = ApiConfig.baseUrl;
                    return chain.proceed(chain.request());
                }
                case 0: {
                    String baseUrl = ApiConfig.baseUrl;
                    return chain.proceed(chain.request());
                }
                default: {
                    return new CallServerInterceptor(false).intercept(chain);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions leave unwrapped, even though intercept does not declare them.
            throw rethrow(throwable);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
