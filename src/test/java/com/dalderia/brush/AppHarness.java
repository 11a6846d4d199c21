package com.dalderia.brush;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderia.brush.mmkv.MMKey;
import com.dalderia.server.QuestionBankServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * For the tests: the question-bank server stand-in on the app's server setting, started once, and
 * the main looper run until the HTTP answers (delivered there) have done their work.
 */
public final class AppHarness {

    public static final QuestionBankServer SERVER = startServer();

    private AppHarness() {
    }

    private static QuestionBankServer startServer() {
        try {
            QuestionBankServer server = new QuestionBankServer();
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Logs the phone in as the code login screens do (a code sent, then the code login; a new
     * phone is registered) and stores the token where the app keeps it. Returns the token.
     */
    public static String logIn(String phone) {
        post("/api/v1/user/loginMsg", "{\"memberPhone\":\"" + phone + "\"}");
        JsonObject answer = post("/api/v1/user/login", "{\"memberPhone\":\"" + phone
                + "\",\"code\":\"" + SERVER.lastCode(phone) + "\",\"loginType\":1}");
        String token = answer.get("data").getAsString();
        MMKV.defaultMMKV().encode(MMKey.TOKEN, token);
        return token;
    }

    private static JsonObject post(String path, String json) {
        Request request = new Request.Builder().url("http://127.0.0.1:" + SERVER.port() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
