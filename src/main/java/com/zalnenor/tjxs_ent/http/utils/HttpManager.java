/*
 * Builds two lazily created Retrofit HttpApi clients that share timeouts, base URL, converters and
 * call adapter and differ only in one interceptor: TokenInterceptor for the logged-in client,
 * RequestInterceptor(true) for the other. The base URL comes from a system property or
 * ApiHost.BASE_URL. String-typed responses are read as raw text and all other types are parsed by
 * Gson. Flowable calls are wrapped so each BaseResponse carries its request path, and failures
 * become RxException with that path, except for timeouts.
 */
package com.zalnenor.tjxs_ent.http.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalnenor.tjxs_ent.constant.EntCodes;
import com.zalnenor.tjxs_ent.http.config.ApiHost;
import com.zalnenor.tjxs_ent.http.config.HttpApi;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.utils.interceptor.RequestInterceptor;
import com.zalnenor.tjxs_ent.http.utils.interceptor.TokenInterceptor;

import org.reactivestreams.Publisher;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理
 * getInstance()：登录后的接口，TokenInterceptor 带上（必要时刷新）jwt
 * getInstanceStatic()：登录、注册、验证码、静态配置等无需登录的接口，RequestInterceptor(true) 只带基础请求头
 */
public class HttpManager {

    /**
     * 接口地址的唯一设置：系统属性 tjxs.api.host，未设置时为 ApiHost.BASE_URL
     */
    public static final String KEY_API_HOST = "tjxs.api.host";

    /**
     * Timeouts are in seconds and are the same for both clients; a timeout surfaces as
     * SocketTimeoutException, which the adapter below passes on unchanged.
     */
    private static final int CONNECT_TIMEOUT = 10;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;

    /**
     * Volatile so that the double-checked locking in the getters publishes a fully built manager;
     * each field is assigned at most once.
     */
    private static volatile HttpManager instance;
    private static volatile HttpManager instanceStatic;

    private final HttpApi gsonHttpApi;

    private HttpManager(boolean isStatic) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        if (isStatic) {
            builder.addInterceptor(new RequestInterceptor(true));
        } else {
            builder.addInterceptor(TokenInterceptor.getInstance());
        }
        // getBaseUrl is read only here, so changing the property later does not affect a manager
        // that is already built. Converter factories are tried in the order they were added, so
        // String responses are handled before Gson sees them.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(builder.build())
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new UrlCallAdapterFactory(RxJava2CallAdapterFactory.create()))
                .build();
        gsonHttpApi = retrofit.create(HttpApi.class);
    }

    /**
     * 需要登录的接口
     */
    public static HttpManager getInstance() {
        // Double-checked locking: the outer check skips the lock after the first call, and the
        // inner check stops two threads from both building a client. Both getters share the
        // HttpManager.class lock.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(false);
                }
            }
        }
        return instance;
    }

    /**
     * 无需登录的接口（TokenInterceptor 重新登录也用它，所以它自己不能带 TokenInterceptor）
     */
    public static HttpManager getInstanceStatic() {
        if (instanceStatic == null) {
            synchronized (HttpManager.class) {
                if (instanceStatic == null) {
                    instanceStatic = new HttpManager(true);
                }
            }
        }
        return instanceStatic;
    }

    public HttpApi getGsonHttpApi() {
        return gsonHttpApi;
    }

    /**
     * 接口地址，以 "/" 结尾
     */
    public static String getBaseUrl() {
        String host = System.getProperty(KEY_API_HOST);
        // TextUtils.isEmpty treats an unset (null) property and an empty one alike, and both fall
        // back to the default.
        if (TextUtils.isEmpty(host)) {
            host = ApiHost.BASE_URL;
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is appended:
        // "host/api" becomes "host/api/", and "host/api/" is kept as it is.
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * 返回 String 的接口（如 REPAIR_DETAIL）直接取响应体文本，其余交给 Gson
     */
    private static final class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null makes Retrofit move on to the next converter factory, which is Gson.
            if (type != String.class) {
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        return value.string();
                    } finally {
                        value.close();
                    }
                }
            };
        }
    }

    /**
     * 包装 RxJava2 的 CallAdapter：给返回的 BaseResponse 记下接口路径，
     * 并把网络失败、http 错误转成带接口路径的 RxException（超时保持 SocketTimeoutException，由 BaseSubscriber 处理）
     */
    private static final class UrlCallAdapterFactory extends CallAdapter.Factory {
        private final CallAdapter.Factory delegate;

        UrlCallAdapterFactory(CallAdapter.Factory delegate) {
            this.delegate = delegate;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Only Flowable return types are wrapped; for any other return type this factory
            // offers no adapter.
            if (getRawType(returnType) != Flowable.class) {
                return null;
            }
            // The RxJava2 factory builds the real adapter and decides the response type; if it
            // declines, this wrapper declines too.
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Object> adapter =
                    (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // Taken once when the call is adapted. It is the encoded path without host or
                    // query, so a request to host/api/x?id=1 gives /api/x.
                    final String url = call.request().url().encodedPath();
                    Flowable<?> flowable = (Flowable<?>) adapter.adapt(call);
                    // map tags each emitted item and onErrorResumeNext swaps any error for its
                    // converted form, so subscribers see the path on both success and failure.
                    return flowable
                            .map(new Function<Object, Object>() {
                                @Override
                                public Object apply(Object o) {
                                    tagUrl(o, url);
                                    return o;
                                }
                            })
                            .onErrorResumeNext(new Function<Throwable, Publisher<Object>>() {
                                @Override
                                public Publisher<Object> apply(Throwable throwable) {
                                    return Flowable.error(toRxException(throwable, url));
                                }
                            });
                }
            };
        }

        /**
         * Handles bodies declared as BaseResponse and as a Response wrapping one; other values
         * pass on untagged.
         */
        private static void tagUrl(Object o, String url) {
            if (o instanceof BaseResponse) {
                ((BaseResponse) o).setUrl(url);
            } else if (o instanceof Response && ((Response) o).body() instanceof BaseResponse) {
                ((BaseResponse) ((Response) o).body()).setUrl(url);
            }
        }

        private static Throwable toRxException(Throwable throwable, String url) {
            // SocketTimeoutException is an IOException, so this check must come before the
            // IOException branch, or timeouts would turn into network-error RxExceptions. An
            // existing RxException keeps its own path.
            if (throwable instanceof RxException || throwable instanceof SocketTimeoutException) {
                return throwable;
            }
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                // Starts as the HTTP reason phrase and is replaced only when the error body parses
                // as a BaseResponse with a non-empty msg.
                String msg = httpException.message();
                try {
                    Response<?> response = httpException.response();
                    if (response != null && response.errorBody() != null) {
                        BaseResponse body = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                        if (body != null && !TextUtils.isEmpty(body.getMsg())) {
                            msg = body.getMsg();
                        }
                    }
                } catch (Exception ignored) {
                    // 错误体不是 {code, msg, data} 时用 http 的状态说明
                }
                // Here errorCode is the HTTP status, such as 404, not a server code.
                return new RxException(msg, httpException.code(), url);
            }
            // Remaining IOExceptions, such as a failed connection, get a fixed message and
            // EntCodes.HTTP_NET_ERROR.
            if (throwable instanceof IOException) {
                return new RxException("网络不太好呀，检查一下吧！", EntCodes.HTTP_NET_ERROR, url);
            }
            // Any other throwable passes through unchanged.
            return throwable;
        }
    }
}
