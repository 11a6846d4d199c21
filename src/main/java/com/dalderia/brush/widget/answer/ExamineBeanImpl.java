package com.dalderia.brush.widget.answer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * What ExamineView needs from a question. Selections are 1-based (A is 1).
 */
public interface ExamineBeanImpl {

    /** 1 once the question has been answered. */
    int getAnswered();

    /**
     * Shown as the question text.
     */
    @NonNull
    String examineTitle();

    /** An ExamineType ordinal. */
    int examineType();

    /**
     * An empty option hides its row in ExamineView.
     */
    String examineA();

    String examineB();

    String examineC();

    String examineD();

    /** Number of correct options. */
    int answerLength();

    /**
     * 1-based option numbers. Never null.
     */
    @NonNull
    List<Integer> selectedResult();

    /** Correct letters, for example "AC". */
    @Nullable
    String examineSolution();

    @NonNull
    String getAnalysis();
}
