/*
 * Reusable RxJava2 transformers for request Flowables. One moves the request to the io scheduler
 * and the results to the main thread. Two check the server code in BaseResponse and turn a failure
 * into RxException. One resubscribes after errors with a fixed delay. Where retryWithDelay sits in
 * the chain decides which errors it retries; placed after handleResult, it also retries
 * server-code failures.
 */
package com.zalnenor.tjxs_ent.http.utils;

import com.zalnenor.tjxs_ent.constant.EntCodes;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 请求的公共处理
 */
public class RxUtils {

    /**
     * retryWithDelay 的默认重试次数与间隔
     */
    private static final int RETRY_COUNT = 2;
    /**
     * Wait before each retry, in milliseconds.
     */
    private static final long RETRY_DELAY_MILLIS = 1000;

    /**
     * 在 io 线程请求，主线程回调
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn runs the request itself on the io pool; observeOn delivers items,
                // errors and completion on the Android main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 取出 data：code 为成功时发出 data（data 为空时直接结束，BaseSubscriber 回调 onSuccess(null)），
     * 否则以服务端的 msg 和 code 发出 RxException
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseResponse<T> response) {
                        // Any code other than HTTP_SUCCESS becomes an error carrying the server's
                        // msg, code and tagged path, even when data is present.
                        if (response.getCode() != EntCodes.HTTP_SUCCESS) {
                            return Flowable.error(new RxException(response));
                        }
                        T data = response.getData();
                        // A success with null data completes without emitting, so downstream
                        // receives only onComplete.
                        return data == null ? Flowable.<T>empty() : Flowable.just(data);
                    }
                });
            }
        };
    }

    /**
     * 与 handleResult 相同的判断，但成功时发出整个 BaseResponse（需要 msg 的接口用）
     */
    public static <T extends BaseResponse> FlowableTransformer<T, T> handleBaseResult() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T response) {
                        // On success the whole response is passed on, msg included, instead of
                        // only its data.
                        if (response.getCode() != EntCodes.HTTP_SUCCESS) {
                            return Flowable.error(new RxException(response));
                        }
                        return Flowable.just(response);
                    }
                });
            }
        };
    }

    /**
     * 出错时隔一段时间重新订阅上游（即重新请求），超过次数后把最后一次的错误传下去
     */
    public static <T> FlowableTransformer<T, T> retryWithDelay() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.retryWhen(new Function<Flowable<Throwable>, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(Flowable<Throwable> errors) {
                        // Each error is paired with an attempt number from 1 to 3. First error:
                        // attempt 1, wait 1000 ms, resubscribe. Second error: attempt 2, wait,
                        // resubscribe. Third error: attempt 3 exceeds RETRY_COUNT, so that error
                        // ends the stream. This gives at most two retries and three requests in
                        // all.
                        return errors.zipWith(Flowable.range(1, RETRY_COUNT + 1),
                                new BiFunction<Throwable, Integer, Object[]>() {
                                    @Override
                                    public Object[] apply(Throwable throwable, Integer attempt) {
                                        return new Object[]{throwable, attempt};
                                    }
                                })
                                .flatMap(new Function<Object[], Publisher<?>>() {
                                    @Override
                                    public Publisher<?> apply(Object[] pair) {
                                        Throwable throwable = (Throwable) pair[0];
                                        int attempt = (Integer) pair[1];
                                        if (attempt > RETRY_COUNT) {
                                            return Flowable.error(throwable);
                                        }
                                        // The timer's single item tells retryWhen to resubscribe
                                        // the upstream, which sends the request again.
                                        return Flowable.timer(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
                                    }
                                });
                    }
                });
            }
        };
    }
}
