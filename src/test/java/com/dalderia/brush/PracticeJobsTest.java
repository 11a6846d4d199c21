package com.dalderia.brush;

import static com.dalderia.brush.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderia.base.widget.view.SwitchButton;
import com.dalderia.brush.http.api.QuestionListApi.QuestionListBean;
import com.dalderia.brush.ui.answers.*;
import com.dalderia.brush.ui.mine.MineCollegeActivity;
import com.dalderia.brush.ui.mine.MineErrorActivity;
import com.dalderia.brush.utils.ConstInfo;
import com.dalderia.brush.widget.DashView;
import com.dalderia.brush.widget.answer.ExamineView;
import com.dalderia.brush.widget.answer.NumberPickView;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;


/** Order and random practice, the mock exam with its result and analysis, collection and wrong-question practice. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    private static final int[] OPTIONS = {R.id.examine_a, R.id.examine_b, R.id.examine_c, R.id.examine_d};

    @Test
    public void orderPracticeKeepsAnswersSubmitsAndUploadsStudyTime() {
        String token = logIn("13900000801");
        QuestionActivity q = practice(R.id.type_order);
        ExamineView exam = q.findViewById(R.id.exam_view);
        assertEquals("单选题", text(q, R.id.examine_type));
        assertEquals("A. class", text(q, R.id.examine_a));
        assertFalse(find(q, R.id.before_question).isEnabled());
        click(q, R.id.examine_a);
        assertEquals("正确答案: A", text(q, R.id.zq_answer));
        assertEquals(View.VISIBLE, vis(q, R.id.analysis_group));
        click(q, R.id.examine_b); // answered: no change
        click(q, R.id.next_question);
        click(q, R.id.examine_c);
        click(q, R.id.before_question);
        assertEquals("1/6", text(q, R.id.progress_tv));
        assertEquals(List.of(1), exam.getSelectedResult());
        click(q, R.id.next_question);
        assertEquals(List.of(3), exam.getSelectedResult());

        click(q, R.id.next_question); // multiple choice, confirmed with the button
        assertEquals("多选题", text(q, R.id.examine_type));
        click(q, R.id.examine_a);
        click(q, R.id.examine_b);
        assertEquals(View.GONE, vis(q, R.id.analysis_group));
        click(q, R.id.answer_choose);
        assertEquals("正确答案: ABC", text(q, R.id.zq_answer));
        assertEquals(List.of(1, 2), exam.getSelectedResult());
        click(q, R.id.next_question);
        click(q, R.id.next_question); // true/false: two options
        assertEquals("判断题", text(q, R.id.examine_type));
        assertEquals(View.GONE, vis(q, R.id.examine_c));
        click(q, R.id.next_question);
        assertEquals("6/6", text(q, R.id.progress_tv));
        assertEquals("交卷", text(q, R.id.next_question));

        idle(360);
        assertTrue(text(q, R.id.time_tv).matches("0[1-9]:\\d\\d")); // the timer shows the minutes spent
        click(q, R.id.next_question);
        waitUntil(() -> shows(q, "提交成功"));
        idle(2);
        assertTrue(q.isFinishing());
        waitUntil(() -> "0.1".equals(call("/api/v1/user/getUserInfo", null, token)
                .getAsJsonObject("data").get("totalLearningTime").getAsString()));
    }

    @Test
    public void randomPracticeMenuCollectsReportsAndCollectModeUncollects() {
        logIn("13900000802");
        QuestionActivity q = practice(R.id.type_random);
        QuestionListBean first = q.getQuestionList().get(0);
        Dialog menu = menu(q);
        assertEquals("收藏", text(menu, R.id.college_tv));
        click(menu, R.id.college_group);
        waitUntil(() -> shows(q, "收藏成功"));
        assertEquals("取消收藏", text(menu(q), R.id.college_tv));

        int reports = SERVER.reports().size();
        click(menu(q), R.id.error_group); // submitted untouched: the first category, shown selected
        click(ShadowDialog.getLatestDialog(), R.id.submit_button);
        waitUntil(() -> SERVER.reports().size() > reports);
        assertEquals(2, SERVER.reports().get(reports).get("type").getAsInt());
        click(menu(q), R.id.error_group);
        Dialog feedback = ShadowDialog.getLatestDialog();
        click(feedback, R.id.select_b);
        ((EditText) find(feedback, R.id.et_feedback)).setText("选项有误");
        click(feedback, R.id.submit_button);
        waitUntil(() -> SERVER.reports().size() > reports + 1 && shows(q, "反馈成功"));
        JsonObject report = SERVER.reports().get(reports + 1);
        assertEquals("13900000802", report.get("phone").getAsString());
        assertEquals("选项有误", report.get("content").getAsString());
        assertEquals(3, report.get("type").getAsInt());
        assertEquals(first.getId(), report.get("problemItemId").getAsInt());

        // My collections: the bank counts it, collect mode shows just it and uncollects it.
        MineCollegeActivity college = Robolectric.buildActivity(MineCollegeActivity.class).setup().get();
        assertEquals("收藏1道题", text(row(college, 0), R.id.home_number));
        row(college, 0).performClick();
        QuestionActivity c = open(college, QuestionActivity.class);
        waitUntil(() -> "1/1".equals(text(c, R.id.progress_tv)));
        assertEquals(first.getQuestionName(), text(c, R.id.examine_title));
        click(menu(c), R.id.college_group);
        waitUntil(() -> shows(c, "取消收藏成功"));
        college = Robolectric.buildActivity(MineCollegeActivity.class).setup().get();
        assertEquals("收藏0道题", text(row(college, 0), R.id.home_number));
    }

    @Test
    public void mockExamIsScoredSentAndAnalysed() {
        logIn("13900000803");
        QuestionImitateActivity set = imitate();
        assertEquals("共6道题", text(set, R.id.number_total));
        assertEquals("共70分", text(set, R.id.score_total));
        click(set, R.id.multiple_score_type);
        click(ShadowDialog.getLatestDialog(), R.id.type_3);
        assertEquals("漏选，得60%分", text(set, R.id.multiple_score_type_tv));
        click(set, R.id.error_switch);
        assertTrue(((SwitchButton) find(set, R.id.error_switch)).isChecked());
        QuestionActivity q = sit(set);
        QuestionResultActivity result = open(q, QuestionResultActivity.class);
        assertEquals("3 题", text(result, R.id.success_do));
        assertEquals("2 题", text(result, R.id.error_do));
        assertEquals("35", text(result, R.id.score_view));
        assertEquals("正确率 50%", text(result, R.id.percent_view));
        assertEquals(50, ((DashView) find(result, R.id.dash_view)).rate);
        assertEquals(6, ((RecyclerView) find(result, R.id.result_list)).getAdapter().getItemCount());
        assertEquals(6, ConstInfo.INSTANCE.getQuestionResult().getItemMockVoList().get(3).getScore());

        click(result, R.id.go_analysis);
        AnalysisActivity analysis = open(result, AnalysisActivity.class);
        assertEquals(View.VISIBLE, vis(analysis, R.id.mask_view1)); // not VIP
        click(analysis, R.id.next_question);
        assertEquals("2/6", text(analysis, R.id.progress_tv));
        int chosen = q.getQuestionList().get(1).getSelected().get(0);
        assertEquals(Color.parseColor("#F44226"), ((TextView) find(analysis, OPTIONS[chosen - 1])).getCurrentTextColor());

        MineErrorActivity errors = Robolectric.buildActivity(MineErrorActivity.class).setup().get();
        assertEquals("错题2个", text(row(errors, 0), R.id.home_number));
    }

    @Test
    public void mockExamAveragesAMissedMultipleChoiceAndAnalysisWithoutAPaperCloses() {
        logIn("13900000806");
        QuestionImitateActivity set = imitate();
        click(set, R.id.multiple_score_type);
        click(ShadowDialog.getLatestDialog(), R.id.type_2);
        QuestionActivity q = sit(set);
        long rights = q.getQuestionList().get(3).getProblemAnswerDtoList().stream().filter(o -> o.getRightFlag() == 1).count();
        assertEquals(10 / rights, ConstInfo.INSTANCE.getQuestionResult().getItemMockVoList().get(3).getScore());

        ConstInfo.INSTANCE.setQuestionResultList(null);
        assertTrue(Robolectric.buildActivity(AnalysisActivity.class).setup().get().isFinishing());
    }

    @Test
    public void mockSetupRefusesMissingScorePassScoreAndTime() {
        logIn("13900000804");
        QuestionImitateActivity set = imitate();
        NumberPickView singleScore = set.findViewById(R.id.single_score);
        input(find(singleScore, R.id.number_text), "0");
        assertEquals("共50分", text(set, R.id.score_total));
        click(set, R.id.submit_button);
        assertTrue(shows(set, "单选题未设置分数"));
        NumberPickView single = set.findViewById(R.id.single_number);
        input(find(single, R.id.number_text), "9");
        assertEquals(2, single.getCurrentNumber()); // the bank has two
        for (int i = 0; i < 3; i++) click(single, R.id.reduce_button);
        assertEquals(0, single.getCurrentNumber());
        assertEquals("共4道题", text(set, R.id.number_total));

        input(find(set, R.id.pass_score), "0");
        click(set, R.id.submit_button);
        assertTrue(shows(set, "及格分数不能为0分"));
        input(find(set, R.id.pass_score), "60");
        input(find(set, R.id.examine_time), "0");
        click(set, R.id.submit_button);
        assertTrue(shows(set, "考试时间不能低于1分钟"));
        assertNull(shadowOf(set).getNextStartedActivity());
        assertFalse(set.isFinishing());
    }

    @Test
    public void wrongQuestionPracticeSubmitsItsStatuses() {
        String token = logIn("13900000805");
        call("/app/mock", "{\"problemId\":1,\"itemMockVoList\":[{\"id\":102,\"answerStatus\":2},"
                + "{\"id\":106,\"answerStatus\":2}]}", token);
        MineErrorActivity errors = Robolectric.buildActivity(MineErrorActivity.class).setup().get();
        assertEquals("错题2个", text(row(errors, 0), R.id.home_number));
        row(errors, 0).performClick();
        QuestionActivity q = open(errors, QuestionActivity.class);
        waitUntil(() -> "1/2".equals(text(q, R.id.progress_tv)));
        click(q, R.id.examine_b); // 102: right
        click(q, R.id.next_question);
        click(q, R.id.examine_a); // 106: wrong again
        click(q, R.id.next_question);
        waitUntil(() -> shows(q, "提交成功"));
        idle(2);
        assertTrue(q.isFinishing());
        errors = Robolectric.buildActivity(MineErrorActivity.class).setup().get();
        assertEquals("错题1个", text(row(errors, 0), R.id.home_number));
    }

    /** Logged in past the popup; the splash loads the user and opens home. */
    private static String logIn(String phone) {
        home(phone);
        assertEquals(phone, ConstInfo.INSTANCE.getUserInfo().getMemberPhone());
        return MMKV.defaultMMKV().decodeString("token");
    }

    private static QuestionDetailActivity detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("id", 1);
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        waitUntil(() -> "共6道题".equals(text(detail, R.id.question_number)));
        assertEquals("Java 程序设计基础", text(detail, R.id.question_title));
        return detail;
    }

    private static QuestionActivity practice(int button) {
        QuestionDetailActivity detail = detail();
        click(detail, button);
        QuestionActivity q = open(detail, QuestionActivity.class);
        waitUntil(() -> "1/6".equals(text(q, R.id.progress_tv)));
        assertEquals("Java 程序设计基础", text(q, R.id.question_title));
        return q;
    }

    private static QuestionImitateActivity imitate() {
        QuestionDetailActivity detail = detail();
        click(detail, R.id.type_imitate);
        return open(detail, QuestionImitateActivity.class);
    }

    /** Starts the set mock exam and answers it: singles right, wrong; multiples right, one of the right ones; true/false right, none. */
    private static QuestionActivity sit(QuestionImitateActivity set) {
        click(set, R.id.submit_button);
        assertTrue(set.isFinishing());
        QuestionActivity q = open(set, QuestionActivity.class);
        waitUntil(() -> "1/6".equals(text(q, R.id.progress_tv)));
        for (int i = 0; i < 6; i++) {
            List<QuestionListBean.QuestionListItemBean> options = q.getQuestionList().get(i).getProblemAnswerDtoList();
            for (int o = 0; o < options.size() && i != 5; o++) {
                if ((options.get(o).getRightFlag() == 1) != (i == 1)) {
                    click(q, OPTIONS[o]);
                    if (i == 1 || i == 3) break;
                }
            }
            assertEquals(View.GONE, vis(q, R.id.analysis_group));
            click(q, R.id.before_question); // no going back
            assertEquals((i + 1) + "/6", text(q, R.id.progress_tv));
            click(q, R.id.next_question);
        }
        waitUntil(() -> shows(q, "提交成功"));
        idle(2);
        return q;
    }

    private static Dialog menu(QuestionActivity q) {
        click(q, R.id.bar_right);
        return ShadowDialog.getLatestDialog();
    }

    private static View row(Activity screen, int position) {
        return AppHarness.row(screen.findViewById(R.id.rv_status_list), position);
    }

    private static void click(Object host, int id) {
        find(host, id).performClick();
    }

    private static int vis(Object host, int id) {
        return find(host, id).getVisibility();
    }
}
