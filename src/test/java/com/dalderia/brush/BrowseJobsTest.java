package com.dalderia.brush;

import static com.dalderia.brush.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalderia.brush.http.api.UpTrackApi;
import com.dalderia.brush.http.model.HttpNoData;
import com.dalderia.brush.ui.answers.QuestionDetailActivity;
import com.dalderia.brush.ui.categorize.CategorizeDetailActivity;
import com.dalderia.brush.ui.home.HomeActivity;
import com.dalderia.brush.ui.mine.MineTrackActivity;
import com.dalderia.brush.ui.search.SearchActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.kongzue.stacklabelview.StackLabel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Home, categories, search and the study track list. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * row scrolls to the position and waits until the row is bound, so the click lands on a real
     * item view.
     */
    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /**
     * Reads the most recently started intent; -1 stands for a missing id extra, which fails the
     * check unless bankId is itself -1.
     */
    private static void assertOpensBank(Activity from, int bankId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bankId, next.getIntExtra("id", -1));
    }

    @Test
    public void homeTabShowsUserAndBanksAndOpensThem() {
        // A distinct phone per test keeps each user's data apart on the shared server.
        HomeActivity home = home("13900000501");
        assertEquals("你好，用户0501", text(home.getWindow().getDecorView(), R.id.user_name));
        // the avatar is handed to Glide for the user's picture
        assertNotNull(home.findViewById(R.id.user_head).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        RecyclerView banks = home.findViewById(R.id.rv_status_list);
        waitUntil(() -> banks.getAdapter().getItemCount() == 3);
        assertEquals("Java 程序设计基础", text(row(banks, 0), R.id.home_title));
        assertEquals("共6题", text(row(banks, 0), R.id.home_number));

        tap(banks, 1);
        // The second row opens bank 2.
        assertOpensBank(home, 2);
        home.findViewById(R.id.home_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.copy_group).performClick();
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts this address on the clipboard, and a tip then appears in the window.
        assertEquals("http://server.example/", clip.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil(() -> shows(home, "已复制到粘贴板"));

        // pull to refresh reloads the list without doubling it
        SmartRefreshLayout refresh = home.findViewById(R.id.rl_status_refresh);
        // A one-element array lets the anonymous observer record a value; |= keeps it true once
        // the list has been seen empty at any notification.
        boolean[] cleared = {false};
        banks.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                cleared[0] |= banks.getAdapter().getItemCount() == 0;
            }
        });
        refresh.autoRefresh();
        // All three conditions together show that the refresh emptied the list and refilled it to
        // three rather than appending a second three.
        waitUntil(() -> cleared[0] && !refresh.isRefreshing() && banks.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());

        // the navigation switches the pager
        RecyclerView nav = home.findViewById(R.id.rv_home_navigation);
        tap(nav, 2);
        // Navigation position 2 selects pager page 2, and position 0 returns to page 0.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
        tap(nav, 0);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    @Test
    public void failedRefreshShowsTheEmptyImage() {
        HomeActivity home = home("13900000502");
        RecyclerView banks = home.findViewById(R.id.rv_status_list);
        waitUntil(() -> banks.getAdapter().getItemCount() == 3);
        // Overwriting the stored token makes the next request fail, after which the list is
        // expected to be empty and the empty image shown.
        MMKV.defaultMMKV().encode("token", "expired");
        SmartRefreshLayout refresh = home.findViewById(R.id.rl_status_refresh);
        refresh.autoRefresh();
        waitUntil(() -> home.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, banks.getAdapter().getItemCount());
    }

    @Test
    public void categoriesTabListsCategoriesAndTheirBanks() {
        HomeActivity home = home("13900000503");
        tap(home.findViewById(R.id.rv_home_navigation), 1);
        RecyclerView tabs = home.findViewById(R.id.tab_list);
        RecyclerView entries = home.findViewById(R.id.list_view);
        // Two top categories arrive; the first is selected on opening and lists two entries.
        waitUntil(() -> tabs.getAdapter().getItemCount() == 2);
        assertEquals("安全生产", text(row(tabs, 1), R.id.tab_title));
        assertEquals(2, entries.getAdapter().getItemCount());
        assertEquals("网络工程师", text(row(entries, 1), R.id.cate_name));

        tap(tabs, 1);
        // Tapping the second tab moves its underline and loads that category's entries, which
        // arrive asynchronously, hence the wait.
        waitUntil(() -> row(tabs, 1).findViewById(R.id.line_view).getVisibility() == View.VISIBLE
                && "电工作业".equals(text(row(entries, 0), R.id.cate_name)));
        assertEquals(View.GONE, row(tabs, 0).findViewById(R.id.line_view).getVisibility());

        tap(entries, 0);
        // The tapped entry's name becomes the detail screen's title, and its one bank opens bank
        // 3.
        CategorizeDetailActivity detail = open(home, CategorizeDetailActivity.class);
        assertEquals("电工作业", text(detail.getWindow().getDecorView(), R.id.bar_title));
        RecyclerView banks = detail.findViewById(R.id.rv_status_list);
        waitUntil(() -> banks.getAdapter().getItemCount() == 1);
        tap(banks, 0);
        assertOpensBank(detail, 3);

        // a category without banks shows the empty image
        tap(entries, 1);
        // Home is still alive under the first detail screen, so open reads the newest intent that
        // home started.
        CategorizeDetailActivity none = open(home, CategorizeDetailActivity.class);
        waitUntil(() -> none.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyCategoryTreeLeavesTheTabsEmpty() {
        // SERVER is static and shared by every test in the run, so the category tree is swapped
        // for an empty array and put back in finally even if an assertion fails.
        JsonElement tree = SERVER.data().remove("categories");
        SERVER.data().add("categories", new JsonArray());
        try {
            HomeActivity home = home("13900000506");
            tap(home.findViewById(R.id.rv_home_navigation), 1);
            long settled = System.currentTimeMillis() + 2000;
            // No view change signals the empty answer, so two seconds of wall clock are idled
            // through before the check.
            waitUntil(() -> System.currentTimeMillis() > settled); // the tree has come and gone
            assertEquals(0, ((RecyclerView) home.findViewById(R.id.tab_list)).getAdapter().getItemCount());
        } finally {
            SERVER.data().add("categories", tree);
        }
    }

    private static void search(SearchActivity screen, String query) {
        EditText field = screen.findViewById(R.id.search_edit);
        field.setText(query);
        // Sent as the keyboard's search action, the way a user submits a query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View withText(View root, String text) {
        // isShown also needs every ancestor visible, so hidden copies of the same text are passed
        // over; the walk is depth-first and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchListsQuestionsAndKeepsHistory() {
        HomeActivity home = home("13900000504");
        home.findViewById(R.id.home_search).performClick();
        SearchActivity screen = open(home, SearchActivity.class);
        RecyclerView results = screen.findViewById(R.id.search_list);
        StackLabel labels = screen.findViewById(R.id.stackLabelView);
        View history = screen.findViewById(R.id.info_group);

        search(screen, "");
        // One idle pass of the main looper is enough, because an empty query makes no request.
        waitUntil(() -> true); // nothing is asked
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(0, labels.getLabels().size());

        search(screen, "协议");
        // Three questions match, one of each type, in the order checked below.
        waitUntil(() -> results.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, history.getVisibility());
        assertEquals("单选题", text(row(results, 0), R.id.type_tv));
        assertEquals("多选题", text(row(results, 1), R.id.type_tv));
        assertEquals("判断题", text(row(results, 2), R.id.type_tv));
        tap(results, 1);
        // The second result belongs to bank 2, whose detail screen opens.
        assertOpensBank(screen, 2);

        search(screen, "TCP");
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        // The newest query comes first in the labels.
        assertEquals(Arrays.asList("TCP", "协议"), labels.getLabels());
        // a label searches again and moves to the front, without a repeat
        labels.getChildAt(1).performClick();
        // Index 1 held 协议, the older query, so its three results come back.
        waitUntil(() -> results.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("协议", "TCP"), labels.getLabels());
        // MMKV still holds two entries, so the repeated query was not stored twice.
        assertEquals(2, MMKV.defaultMMKV().decodeStringSet("search_history").size());

        // clearing the field brings the history back
        ((EditText) screen.findViewById(R.id.search_edit)).setText("");
        // No wait is needed, since clearing the field empties the results and shows the history at
        // once.
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.getVisibility());

        // the bin asks first; only the confirm clears
        screen.findViewById(R.id.delete_im).performClick();
        View decor = screen.getWindow().getDecorView();
        // The bin opens a confirm dialog, and the history stays visible until 确定 is tapped.
        waitUntil(() -> withText(decor, "确定") != null);
        assertEquals(View.VISIBLE, history.getVisibility());
        withText(decor, "确定").performClick();
        waitUntil(() -> history.getVisibility() == View.GONE);
        // The stored set is removed rather than emptied, so decoding it gives null.
        assertNull(MMKV.defaultMMKV().decodeStringSet("search_history"));
        assertEquals(0, labels.getLabels().size());
    }

    @Test
    public void studyTrackListsStudiedBanksNewestFirst() {
        HomeActivity home = home("13900000505");
        // study time, as practice uploads it: bank 2, then bank 1
        for (int bank : new int[] {2, 1}) {
            // Each upload is awaited before the next starts, so bank 1 is always the newer record.
            boolean[] sent = {false};
            EasyHttp.post(home).api(new UpTrackApi(30, bank)).request(new OnHttpListener<HttpNoData>() {
                @Override
                public void onSucceed(HttpNoData result) {
                    // Set only when the server reports success; onFail leaves it false, so a
                    // failed upload ends in waitUntil's ten-second failure.
                    sent[0] = result.isRequestSucceed();
                }

                @Override
                public void onFail(Exception e) {
                }
            });
            waitUntil(() -> sent[0]);
        }
        // Navigation position 2 is the tab that holds the study track entry.
        tap(home.findViewById(R.id.rv_home_navigation), 2);
        home.findViewById(R.id.mine_track).performClick();
        MineTrackActivity track = open(home, MineTrackActivity.class);
        RecyclerView list = track.findViewById(R.id.rv_status_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        View second = row(list, 1);
        assertEquals("Java 程序设计基础", text(first, R.id.home_title));
        // Only the newest row, bank 1, shows home_near, and the first row shows no score.
        assertEquals(View.VISIBLE, first.findViewById(R.id.home_near).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.home_near).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.home_score).getVisibility());

        tap(list, 1);
        // The older row opens bank 2.
        assertOpensBank(track, 2);
    }
}
