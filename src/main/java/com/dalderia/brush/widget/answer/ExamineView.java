/*
 * Custom view that binds a question from ExamineBeanImpl to four option rows and keeps its own
 * list of chosen options. setExamineInfo copies the bean's texts and selection, onClick edits the
 * list, and refresh repaints every option, the analysis group and the confirm button from
 * selected, shown and analysis. While shown is true, option taps are ignored. Callers read the
 * answer through getSelectedResult, because the view never writes back to the bean.
 */
package com.dalderia.brush.widget.answer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalderia.brush.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one question with options A to D and takes the answer. Single choice and true/false keep
 * one option, multiple choice several. With analysis on, an answered question shows the right
 * answer and the analysis and its options no longer change.
 */
public class ExamineView extends FrameLayout implements View.OnClickListener {

    /**
     * Index i maps to the letter LETTERS.charAt(i) and to option number i + 1.
     */
    private static final String LETTERS = "ABCD";

    private final TextView typeView;
    private final TextView titleView;
    private final TextView[] optionViews = new TextView[4];
    /**
     * Each option's own text colours, saved so refresh can restore them after the right or wrong
     * colour has been applied.
     */
    private final ColorStateList[] optionColors = new ColorStateList[4];
    /** Confirms a multiple choice answer when analysis is on. */
    private final TextView chooseView;
    private final View analysisGroup;
    private final TextView answerView;
    private final TextView analysisView;
    private final int rightColor;
    private final int wrongColor;

    private ExamineBeanImpl bean;
    /** 1-based option numbers. */
    private final List<Integer> selected = new ArrayList<>();
    private boolean analysis;
    /** Answer and analysis are on screen. */
    private boolean shown;

    public ExamineView(Context context) {
        this(context, null);
    }

    public ExamineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.examine_view_layout, this, true);
        typeView = findViewById(R.id.examine_type);
        titleView = findViewById(R.id.examine_title);
        optionViews[0] = findViewById(R.id.examine_a);
        optionViews[1] = findViewById(R.id.examine_b);
        optionViews[2] = findViewById(R.id.examine_c);
        optionViews[3] = findViewById(R.id.examine_d);
        chooseView = findViewById(R.id.answer_choose);
        analysisGroup = findViewById(R.id.analysis_group);
        answerView = findViewById(R.id.zq_answer);
        analysisView = findViewById(R.id.analysis_tv);
        rightColor = ContextCompat.getColor(context, R.color.widget_examine_right);
        wrongColor = ContextCompat.getColor(context, R.color.widget_examine_wrong);

        // Colours are captured here, before any refresh recolours the rows.
        for (int i = 0; i < optionViews.length; i++) {
            optionColors[i] = optionViews[i].getTextColors();
            optionViews[i].setOnClickListener(this);
        }
        // A confirm with nothing chosen is ignored. Otherwise it locks the question and shows the
        // verdict.
        chooseView.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                shown = true;
                refresh();
            }
        });
    }

    /**
     * Shows a question and the selection stored on it. With analysis on, an answered question
     * opens with its answer and analysis.
     */
    public void setExamineInfo(ExamineBeanImpl bean) {
        this.bean = bean;
        selected.clear();
        // Copies the stored selection, so later taps change only this view's list, not the bean's.
        selected.addAll(bean.selectedResult());
        // Any type other than the MULTIPLE or DECIDE ordinal is labelled as single choice.
        int type = bean.examineType();
        if (type == ExamineType.MULTIPLE.ordinal()) {
            typeView.setText("多选题");
        } else if (type == ExamineType.DECIDE.ordinal()) {
            typeView.setText("判断题");
        } else {
            typeView.setText("单选题");
        }
        titleView.setText(bean.examineTitle());
        String[] options = {bean.examineA(), bean.examineB(), bean.examineC(), bean.examineD()};
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setText(LETTERS.charAt(i) + ". " + options[i]);
            // An empty or null option hides its row, so a true/false question with only A and B
            // filled shows two rows.
            optionViews[i].setVisibility(TextUtils.isEmpty(options[i]) ? GONE : VISIBLE);
        }
        answerView.setText("正确答案: " + bean.examineSolution());
        analysisView.setText("解析: " + bean.getAnalysis());
        // An answered question opens locked only when analysis is on; without analysis it stays
        // editable even when answered.
        shown = analysis && bean.getAnswered() == 1;
        refresh();
    }

    /**
     * Whether an answered question shows its answer and analysis.
     */
    public void setAnalysis(boolean analysis) {
        this.analysis = analysis;
        // Before the first bean arrives, only the flag is stored, because refresh reads the bean.
        if (bean != null) {
            // Turning analysis off hides the verdict and unlocks the options. Turning it on keeps
            // the current state, so an answered question is not reshown until setExamineInfo runs
            // again.
            shown = shown && analysis;
            refresh();
        }
    }

    /**
     * The chosen options as 1-based numbers (A is 1), in a new list.
     */
    public List<Integer> getSelectedResult() {
        // Returns a copy, so the caller cannot change the view's selection.
        return new ArrayList<>(selected);
    }

    @Override
    public void onClick(View view) {
        if (bean == null || shown) {
            return;
        }
        int number = 0;
        // Finds the tapped row by identity; tapping C gives number 3.
        for (int i = 0; i < optionViews.length; i++) {
            if (optionViews[i] == view) {
                number = i + 1;
            }
        }
        boolean multiple = bean.examineType() == ExamineType.MULTIPLE.ordinal();
        if (multiple) {
            // Multiple choice toggles, and the list keeps tap order: tapping C then A gives [3,
            // 1], and tapping B twice leaves it out.
            if (selected.contains(number)) {
                // Boxing makes remove drop the value. remove(int) would remove by index, so
                // removing 3 from [3, 1] would throw IndexOutOfBoundsException.
                selected.remove(Integer.valueOf(number));
            } else {
                selected.add(number);
            }
        } else {
            // Single choice and true/false replace the earlier pick. With analysis on, the first
            // tap locks the question and shows the verdict at once.
            selected.clear();
            selected.add(number);
            shown = analysis;
        }
        refresh();
    }

    private void refresh() {
        String solution = bean.examineSolution();
        for (int i = 0; i < optionViews.length; i++) {
            boolean checked = selected.contains(i + 1);
            // An option is right when its letter appears in the solution string: with "AC", A and
            // C are right.
            boolean right = solution != null && solution.indexOf(LETTERS.charAt(i)) >= 0;
            optionViews[i].setSelected(checked);
            // Once shown, right options take the right colour whether picked or not, and wrong
            // picks take the wrong colour. With solution AC and picks A and B, A and C show as
            // right and B as wrong.
            if (shown && right) {
                optionViews[i].setTextColor(rightColor);
            } else if (shown && checked) {
                optionViews[i].setTextColor(wrongColor);
            } else {
                // Restores the saved colours, which undoes the verdict colours when analysis is
                // turned off.
                optionViews[i].setTextColor(optionColors[i]);
            }
        }
        analysisGroup.setVisibility(shown ? VISIBLE : GONE);
        boolean multiple = bean.examineType() == ExamineType.MULTIPLE.ordinal();
        // The confirm button shows only for an unlocked multiple-choice question with analysis on;
        // without analysis, multiple choice has no confirm step.
        chooseView.setVisibility(analysis && multiple && !shown ? VISIBLE : GONE);
    }
}
