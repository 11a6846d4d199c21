// A small replacement for the EasyHttp library (com.hjq.http), written from the app's calls.
// OkHttp does the HTTP work and Gson reads the answers.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One request: EasyHttp.get(owner) or post(owner), then api(..) and request(listener). The call
 * runs off the main thread; the listener hears the answer on the main thread, unless the owner
 * was destroyed meanwhile.
 */
public final class EasyHttp {

    private static final Gson GSON = new Gson();

    private final LifecycleOwner owner;

    private final boolean post;

    private IRequestApi api;

    private EasyHttp(LifecycleOwner owner, boolean post) {
        this.owner = owner;
        this.post = post;
    }

    public static EasyHttp get(LifecycleOwner owner) {
        return new EasyHttp(owner, false);
    }

    public static EasyHttp post(LifecycleOwner owner) {
        return new EasyHttp(owner, true);
    }

    public EasyHttp api(IRequestApi api) {
        this.api = api;
        return this;
    }

    public <T> void request(OnHttpListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        EasyConfig config = EasyConfig.getInstance();
        Type type = resultType(listener);
        Request request;
        try {
            request = buildRequest(config.server, listener, main);
        } catch (Exception e) {
            deliver(main, () -> listener.onFail(e));
            return;
        }
        config.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, () -> listener.onFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.request().url());
                    }
                    // This stub parses the body straight into T with Gson, unlike EasyHttp, which
                    // passes the response to the IRequestHandler set on EasyConfig.
                    T result = GSON.fromJson(r.body().string(), type);
                    deliver(main, () -> listener.onSucceed(result));
                } catch (Exception e) {
                    deliver(main, () -> listener.onFail(e));
                }
            }
        });
    }

    /**
     * A destroyed owner here only stops the callback, and the call itself still runs, unlike
     * EasyHttp, which cancels an owner's requests when its lifecycle ends.
     */
    private void deliver(Handler main, Runnable callback) {
        main.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.run();
            }
        });
    }

    private Request buildRequest(String server, OnHttpListener<?> listener, Handler main)
            throws IllegalAccessException {
        HttpUrl url = HttpUrl.get(server + api.getApi());
        Map<String, Object> fields = fields(api);
        if (!post) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                builder.addQueryParameter(field.getKey(), String.valueOf(field.getValue()));
            }
            return new Request.Builder().url(builder.build()).get().build();
        }
        RequestBody body;
        if (fields.values().stream().anyMatch(value -> value instanceof File)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (field.getValue() instanceof File) {
                    File file = (File) field.getValue();
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    builder.addFormDataPart(field.getKey(), file.getName(), RequestBody.create(file,
                            MediaType.get(mime != null ? mime : "application/octet-stream")));
                } else {
                    builder.addFormDataPart(field.getKey(), String.valueOf(field.getValue()));
                }
            }
            body = builder.build();
        } else if (api instanceof IRequestType && ((IRequestType) api).getType() == BodyType.JSON) {
            body = RequestBody.create(GSON.toJson(api), MediaType.get("application/json; charset=utf-8"));
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                builder.add(field.getKey(), String.valueOf(field.getValue()));
            }
            body = builder.build();
        }
        if (listener instanceof OnUpdateListener) {
            body = new ProgressBody(body, progress -> deliver(main,
                    () -> ((OnUpdateListener<?>) listener).onProgress(progress)));
        }
        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * The request's parameters: the non-static, non-transient fields that are not null.
     */
    private static Map<String, Object> fields(Object api) throws IllegalAccessException {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Class<?> c = api.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(api);
                if (value != null) {
                    fields.put(field.getName(), value);
                }
            }
        }
        return fields;
    }

    /**
     * T of the listener, read from the generic interface its class implements.
     */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        throw new IllegalArgumentException("listener has no answer type: " + listener.getClass());
    }

    private interface ProgressSink {
        void onProgress(int progress);
    }

    /**
     * Body that reports the percent written whenever it changes.
     */
    private static final class ProgressBody extends RequestBody {

        private final RequestBody body;

        private final ProgressSink progressSink;

        ProgressBody(RequestBody body, ProgressSink progressSink) {
            this.body = body;
            this.progressSink = progressSink;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int percent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int now = total > 0 ? (int) (written * 100 / total) : 0;
                    if (now != percent) {
                        percent = now;
                        progressSink.onProgress(now);
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
