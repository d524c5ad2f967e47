/*
 * Plugs into Retrofit so that any service method whose return type is ApiResponse or a subtype
 * runs synchronously inside adapt. The call executes on the caller's thread, and a successful
 * response with a non-null body is returned as is. Anything else becomes a freshly built failure
 * object with code -1 and a message. For every other return type, get returns null, which lets
 * Retrofit ask the next factory.
 */
package com.brivetro.muy.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Runs each call at once on the calling thread and returns the ApiResponse/DataResponse itself; a
 * network or HTTP failure becomes a failed response with a message.
 */
public class SyncCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (!ApiResponse.class.isAssignableFrom(rawType)) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                // The whole declared type, for example DataResponse<List<ProductVO>>, goes to the
                // converter, so the body is parsed with its generic argument.
                return returnType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                String message;
                try {
                    Response<Object> response = call.execute();
                    // A 2xx reply with a null body also falls through to the failure path, and its
                    // message carries the HTTP code, e.g. 200 or 204.
                    if (response.isSuccessful() && response.body() != null) {
                        return response.body();
                    }
                    message = "服务器错误(" + response.code() + ")";
                } catch (Exception e) {
                    message = "网络连接失败，请检查网络";
                }
                // A method declared exactly as ApiResponse gets a plain ApiResponse; every
                // assignable subtype gets a DataResponse.
                ApiResponse failed = rawType == ApiResponse.class ? new ApiResponse() : new DataResponse<>();
                failed.code = -1;
                failed.message = message;
                return failed;
            }
        };
    }
}
