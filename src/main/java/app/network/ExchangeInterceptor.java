package app.network;

/* Left out: imports that only the wrapped lines below use
import app.chain.HttpCodec;
import app.chain.InterceptorChain;
import app.collection.ListUtils;
*/
import app.config.ApiConfig;
/* Left out: imports that only the wrapped lines below use
import app.connection.ArticleDetailFragment;
import app.connection.HttpConnection;
import app.connection.RequestBodySink;
import app.databinding.ActivityLandingBinding;
import app.error.Exceptions;
import app.exchange.ItemLongClickListener;
import app.http.Headers;
import app.http.Interceptor;
import app.http.RequestBody;
import app.http.Response;
import app.http.ResponseBody;
import app.http.ResponseBuilder;
import app.io.BufferedSink;
import app.io.DelayedAction;
*/
import kotlin.text.Regex;
/* Left out: imports that only the wrapped lines below use
import app.util.AppUtils;
*/

import okhttp3.Interceptor;
import okhttp3.Response;
/* Left out: imports that only the wrapped lines below use
import java.net.ProtocolException;

import kotlin.jvm.internal.Intrinsics;

*/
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
/* Left out: OkHttp CallServerInterceptor internals; the served OkHttp's own interceptor does this work
                    ItemLongClickListener exchange = chain.exchange;
                    // The default branch needs an open exchange and throws if the chain has none.
                    Intrinsics.checkNotNull(exchange);
                    ArticleDetailFragment call = (ArticleDetailFragment) exchange.call;
                    HttpCodec exchangeFinder = (HttpCodec) exchange.codec;
                    HttpConnection connection = (HttpConnection) exchange.connection;
                    ActivityLandingBinding request = chain.request;
                    RequestBody requestBody = (RequestBody) request.body;
                    // Taken before the headers go out. It becomes sentRequestAtMillis on every
                    // response built here.
                    long currentTimeMillis = System.currentTimeMillis();
                    ResponseBuilder responseBuilder = null;
                    IOException sendRequestException = null;
                    try {
                        try {
                            exchangeFinder.writeRequestHeaders(request);
                        } catch (IOException e) {
                            // Failures are recorded on the exchange before rethrowing, so the
                            // outer catch can see hasFailure.
                            exchange.trackFailure(e);
                            throw e;
                        }
                        // If the method takes no body, or there is none, the request body is
                        // marked finished at once.
                        if (!AppUtils.hasRequestBody((String) request.method) || requestBody == null) {
                            call.messageDone(exchange, true, false, null);
                        } else {
                            // With Expect: 100-continue, the headers are flushed and the server is
                            // read before any body is sent.
                            if ("100-continue".equalsIgnoreCase(((Headers) request.headers).get("Expect"))) {
                                try {
                                    exchangeFinder.flushRequest();
                                } catch (Exception e) {
                                    if (e instanceof IOException) {
                                        exchange.trackFailure((IOException) e);
                                    }
                                    throw e;
                                }
                                responseBuilder = exchange.readResponseHeaders(true);
                            }
                            // A builder already in hand means the server answered early, so the
                            // body is never written.
                            if (responseBuilder == null) {
                                RequestBody body = (RequestBody) request.body;
                                Intrinsics.checkNotNull(body);
                                long contentLength = body.contentLength();
                                DelayedAction sink = exchangeFinder.createRequestBody(request, contentLength);
                                BufferedSink bufferedSink =
                                        ListUtils.buffer(new RequestBodySink(exchange, sink, contentLength));
                                requestBody.writeTo(bufferedSink);
                                bufferedSink.close();
                            } else {
                                call.messageDone(exchange, true, false, null);
                                // On a non-multiplexed connection an unsent body leaves the stream
                                // out of step, so that connection is not reused.
                                if (connection.multiplexedConnection == null) {
                                    exchangeFinder.connection().preventReuse();
                                }
                            }
                        }
                        try {
                            exchangeFinder.finishRequest();
                        } catch (Exception e) {
                            if (e instanceof IOException) {
                                exchange.trackFailure((IOException) e);
                            }
                            throw e;
                        }
                    } catch (IOException e) {
                        // A shutdown always propagates. Other send errors are held only if the
                        // exchange recorded them.
                        if (e instanceof ConnectionShutdownException) {
                            throw e;
                        }
                        if (!exchange.hasFailure) {
                            throw e;
                        }
                        // Keep the send failure and still try to read a response
                        sendRequestException = e;
                    }
                    IOException failure;
                    try {
                        if (responseBuilder == null) {
                            // A null builder here fails the non-null check and aborts the call.
                            responseBuilder = exchange.readResponseHeaders(false);
                            Intrinsics.checkNotNull(responseBuilder);
                        }
                        responseBuilder.request = request;
                        responseBuilder.handshake = connection.handshake;
                        responseBuilder.sentRequestAtMillis = currentTimeMillis;
                        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                        Response response = responseBuilder.build();
                        int code = response.code;
                        // 101 is excluded because switching protocols is a final answer. Only one
                        // more header block is read, so a second interim reply would be returned
                        // as is.
                        if (code == 100 || 102 <= code && code < 200) {
                            // Informational response: read the final one
                            ResponseBuilder nextBuilder = exchange.readResponseHeaders(false);
                            Intrinsics.checkNotNull(nextBuilder);
                            nextBuilder.request = request;
                            nextBuilder.handshake = connection.handshake;
                            nextBuilder.sentRequestAtMillis = currentTimeMillis;
                            nextBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                            response = nextBuilder.build();
                            code = response.code;
                        }
                        ResponseBuilder bodyBuilder = response.newBuilder();
                        bodyBuilder.body = exchange.openResponseBody(response);
                        response = bodyBuilder.build();
                        // "close" in either the request or the response stops the connection from
                        // being reused.
                        if ("close".equalsIgnoreCase(((Headers) response.request.headers).get("Connection"))
                                || "close".equalsIgnoreCase(Response.header(response, "Connection"))) {
                            exchangeFinder.connection().preventReuse();
                        }
                        // 204 and 205 must carry no body. A length of -1 (unknown) or 0 passes. A
                        // 204 with Content-Length 12 throws "HTTP 204 had non-zero Content-Length:
                        // 12".
                        if (code != 204 && code != 205) {
                            return response;
                        }
                        ResponseBody body = response.body;
                        long contentLength = body != null ? body.contentLength() : -1L;
                        if (contentLength <= 0L) {
                            return response;
                        }
                        throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: "
                                + (body != null ? Long.valueOf(body.contentLength()) : null));
                    } catch (IOException e) {
                        failure = e;
                    }
                    // The send failure wins. The read failure rides along as suppressed.
                    if (sendRequestException != null) {
                        Exceptions.addSuppressed(sendRequestException, failure);
                        throw sendRequestException;
                    }
                    throw failure;
*/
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
