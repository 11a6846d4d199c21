/*
 * Holds the settings and results of a mock exam and sends them as a JSON body to the mock
 * endpoint. The outer class carries question counts and scores for single-choice, multiple-choice
 * and true/false questions. It also carries the multiple-choice scoring mode and threshold, the
 * exam time, the pass and total scores, the entry-mode flags and the user's results. Each value is
 * set through a plain setter with no checks and read back by a matching getter. ItemMockVoList
 * records one question's id, type, answer status and score, and can be passed between screens as a
 * Parcelable.
 */
package com.dalderia.brush.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

public class QuestionMockApi implements IRequestApi, IRequestType {

    /**
     * 题库id
     */
    private int problemId;

    /**
     * 单选题数量
     */
    private int radioCount;

    /**
     * 单选题分数
     */
    private int radioScore;

    /**
     * 多选题数量
     */
    private int checkboxCount;

    /**
     * 多选题分数
     */
    private int checkboxScore;

    /**
     * 判断题数量
     */
    private int booleanCount;

    /**
     * 判断题分数
     */
    private int booleanScore;

    /**
     * 多选题计分模式，默认不答错不得分（0不答错得0.5分,1不答错得分）
     */
    private int checkboxScoringType;

    /**
     * 多选题计分阈值
     */
    private int checkboxScoringThreshold;

    /**
     * 考试时长
     */
    private int examTime;

    /**
     * 及格分数
     */
    private int passScore;

    /**
     * 总分
     */
    private int totalScore;

    /**
     * 进入模式
     * 0:选择模式进入
     * 1:查看错题
     * 2:查看未答题
     */
    private int errorFirst;

    /**
     * 查看未答题
     */
    private int notDoFirst;

    /**
     * Per-question outcomes, null until setItemMockVoList runs. The setter keeps the caller's list
     * itself, so later edits to that list change what this object holds.
     */
    private List<ItemMockVoList> itemMockVoList;

    /**
     * examScore, examUsedTime and accuracy start at 0 and change only through their setters;
     * nothing here derives them from itemMockVoList.
     */
    private int examScore;

    private int examUsedTime;

    private int accuracy;

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public void setExamUsedTime(int examUsedTime) {
        this.examUsedTime = examUsedTime;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * A JSON body lets the nested itemMockVoList go out as an array of objects rather than as flat
     * form fields.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app/mock";
    }

    /**
     * Every count, score and flag starts at 0 and the list at null; callers fill them in with the
     * setters before sending.
     */
    public QuestionMockApi() {
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setRadioCount(int radioCount) {
        this.radioCount = radioCount;
    }

    public void setRadioScore(int radioScore) {
        this.radioScore = radioScore;
    }

    public void setCheckboxCount(int checkboxCount) {
        this.checkboxCount = checkboxCount;
    }

    public void setCheckboxScore(int checkboxScore) {
        this.checkboxScore = checkboxScore;
    }

    public void setBooleanCount(int booleanCount) {
        this.booleanCount = booleanCount;
    }

    public void setBooleanScore(int booleanScore) {
        this.booleanScore = booleanScore;
    }

    /**
     * Stores whatever is passed; the field comment lists 0 and 1 as the modes, and nothing here
     * rejects other values.
     */
    public void setCheckboxScoringType(int checkboxScoringType) {
        this.checkboxScoringType = checkboxScoringType;
    }

    public void setCheckboxScoringThreshold(int checkboxScoringThreshold) {
        this.checkboxScoringThreshold = checkboxScoringThreshold;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Accepts any int; the field comment describes 0, 1 and 2 as entry modes, but no check limits
     * the value to those.
     */
    public void setErrorFirst(int errorFirst) {
        this.errorFirst = errorFirst;
    }

    public void setNotDoFirst(int notDoFirst) {
        this.notDoFirst = notDoFirst;
    }

    public void setItemMockVoList(List<ItemMockVoList> itemMockVoList) {
        this.itemMockVoList = itemMockVoList;
    }

    public int getProblemId() {
        return problemId;
    }

    public int getRadioCount() {
        return radioCount;
    }

    public int getRadioScore() {
        return radioScore;
    }

    public int getCheckboxCount() {
        return checkboxCount;
    }

    public int getCheckboxScore() {
        return checkboxScore;
    }

    public int getBooleanCount() {
        return booleanCount;
    }

    public int getBooleanScore() {
        return booleanScore;
    }

    public int getCheckboxScoringType() {
        return checkboxScoringType;
    }

    public int getCheckboxScoringThreshold() {
        return checkboxScoringThreshold;
    }

    public int getExamTime() {
        return examTime;
    }

    public int getPassScore() {
        return passScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getErrorFirst() {
        return errorFirst;
    }

    public int getNotDoFirst() {
        return notDoFirst;
    }

    public List<ItemMockVoList> getItemMockVoList() {
        return itemMockVoList;
    }

    public int getExamScore() {
        return examScore;
    }

    public int getExamUsedTime() {
        return examUsedTime;
    }

    public int getAccuracy() {
        return accuracy;
    }

    /**
     * One question's outcome; instances are held in the outer class's itemMockVoList.
     */
    public static final class ItemMockVoList implements Parcelable {

        /**
         * 问题id
         */
        private int id;

        /**
         * 问题类型
         */
        private int questionType;

        /**
         * 问题回答情况（0：未答题，1：答错，2：答对）
         */
        private int answerStatus;

        private int score;

        /**
         * Values are stored without checks; answerStatus is 0, 1 or 2 as
         * described on the field.
         */
        public ItemMockVoList(int id, int questionType, int answerStatus, int score) {
            this.id = id;
            this.questionType = questionType;
            this.answerStatus = answerStatus;
            this.score = score;
        }

        /**
         * Leaves all four fields at 0, which for answerStatus means unanswered according to the
         * field comment.
         */
        public ItemMockVoList() {

        }

        /**
         * Reads four ints in the order id, questionType, answerStatus, score, matching
         * writeToParcel; changing one order without the other mixes up the values.
         */
        public ItemMockVoList(Parcel in) {
            id = in.readInt();
            questionType = in.readInt();
            answerStatus = in.readInt();
            score = in.readInt();
        }

        /**
         * Lets Parcel rebuild entries through the Parcel constructor, for example when a list of
         * results is put into an Intent.
         */
        public static final Creator<ItemMockVoList> CREATOR = new Creator<ItemMockVoList>() {
            @Override
            public ItemMockVoList createFromParcel(Parcel in) {
                return new ItemMockVoList(in);
            }

            @Override
            public ItemMockVoList[] newArray(int size) {
                return new ItemMockVoList[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getAnswerStatus() {
            return answerStatus;
        }

        /**
         * No range check, so values outside 0 to 2 are stored as they are.
         */
        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Same field order as the Parcel constructor; keep the two in step.
            dest.writeInt(id);
            dest.writeInt(questionType);
            dest.writeInt(answerStatus);
            dest.writeInt(score);
        }
    }

}
