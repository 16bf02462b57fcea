/*
 * Wraps Gson's Retrofit converter. Each reply body is parsed as usual, then a failed BaseBean
 * whose message names a lost session is turned into an exception instead of being returned.
 */
package com.alberen.driver.http.gson;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseException;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson conversion; a reply that says the session is gone (an expired or unknown token, or guest
 * mode) becomes a BaseException, so BaseObserver hands it to the screen's onErrorCode.
 */
public class BaseConverterFactory extends Converter.Factory {
    /**
     * These are compared as whole, exact strings, so any other wording passes through as a normal
     * failed reply.
     */
    private static final List<String> SESSION_ERRORS = Arrays.asList("Token 已过期", "token不存在", "游客模式");
    private final GsonConverterFactory gsonFactory;

    private BaseConverterFactory(Gson gson) {
        gsonFactory = GsonConverterFactory.create(gson);
    }

    public static BaseConverterFactory create() {
        return new BaseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The delegate is built once per return type, and the lambda reuses it for each body.
        Converter<ResponseBody, ?> gsonConverter = gsonFactory.responseBodyConverter(type, annotations, retrofit);
        return body -> {
            Object value = gsonConverter.convert(body);
            // Only BaseBean replies are checked, and other types are returned unchanged.
            if (value instanceof BaseBean) {
                BaseBean<?> bean = (BaseBean<?>) value;
                // For example, a failed reply with message "token不存在" throws
                // BaseException(error_code, "token不存在"), while a failed reply with any other
                // message reaches the caller as data.
                if (!bean.requestSuccess() && SESSION_ERRORS.contains(bean.message)) {
                    throw new BaseException(bean.error_code, bean.message);
                }
            }
            return value;
        };
    }
}
