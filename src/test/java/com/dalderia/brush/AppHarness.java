package com.dalderia.brush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderia.brush.mmkv.MMKey;
import com.dalderia.brush.ui.home.HomeActivity;
import com.dalderia.brush.ui.splash.SplashActivity;
import com.dalderia.server.QuestionBankServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * For the tests: the question-bank server stand-in on the app's server setting, started once, and
 * the main looper run until the HTTP answers (delivered there) have done their work, and the
 * steps the job tests share.
 */
public final class AppHarness {

    /**
     * The server starts when the class is first loaded and is shared by every test in the run; a
     * failed start surfaces as an UncheckedIOException during class initialisation.
     */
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
        // This must come first: it makes the server issue the code that lastCode reads back.
        call("/api/v1/user/loginMsg", "{\"memberPhone\":\"" + phone + "\"}", null);
        // The phone number goes into the JSON as is, so it must be plain digits.
        JsonObject answer = call("/api/v1/user/login", "{\"memberPhone\":\"" + phone
                + "\",\"code\":\"" + SERVER.lastCode(phone) + "\",\"loginType\":1}", null);
        String token = answer.get("data").getAsString();
        // Stored under MMKey.TOKEN, so the app's own requests carry it from then on.
        MMKV.defaultMMKV().encode(MMKey.TOKEN, token);
        return token;
    }

    /** A request straight to the server stand-in (a GET without a body), with the token if any. */
    public static JsonObject call(String path, String json, String token) {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + SERVER.port() + path);
        if (token != null) {
            request.header("Authorization", token);
        }
        // A null json sends a GET.
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        // The request runs synchronously on the test thread, not through the main looper, so no
        // waiting is needed; each call makes a new client.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The status code is not checked, so an error answer is parsed like any other; a body
            // that is not a JSON object throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, so slow HTTP threads count against it.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Queued main-looper tasks, where HTTP answers land, run before each check, so a
            // condition of true just drains the looper once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // The sleep gives background threads time to deliver before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, with what falls due. */
    public static void idle(int seconds) {
        // This advances the looper's clock without real waiting and runs the delayed tasks that
        // fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Logged in past the privacy popup: the splash fetches the user and opens home. */
    public static HomeActivity home(String phone) {
        logIn(phone);
        // FIRST_START set to false is what keeps the privacy popup from showing.
        MMKV.defaultMMKV().encode(MMKey.FIRST_START, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent in place for open to take.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return open(splash, HomeActivity.class);
    }

    /** The screen the activity started last, built from its intent. */
    public static <A extends Activity> A open(Activity from, Class<A> screen) {
        // This consumes the started intent, so opening another screen needs a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A view in an activity, a dialog or a view. */
    public static View find(Object in, int id) {
        // Anything that is not an Activity or a Dialog is cast to View, and other types throw.
        return in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
    }

    /** The text of a view in an activity, a dialog or a view. */
    public static String text(Object in, int id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    /** The list's row at the position, once it is bound. */
    public static View row(RecyclerView list, int position) {
        // Off-screen rows have no holder, so the list is scrolled first and the row is awaited
        // until bound.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view, types the value in the input popup it opens and confirms. */
    public static void input(View view, String value) {
        view.performClick();
        // The input popup must be the last dialog shown.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) find(popup, R.id.et_input)).setText(value);
        find(popup, R.id.tv_confirm).performClick();
    }

    /** Whether a view in the activity's window (where DialogX tips show) holds the text. */
    public static boolean shows(Activity activity, String text) {
        // The looper is drained first so that a pending tip is in the window before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return holds(activity.getWindow().getDecorView(), text);
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares the text whatever CharSequence type holds it; visibility is not
        // checked, so hidden views count too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
