/*
 * Describes the order-exercise request and the question objects it returns, adapted to the answer
 * widget. QuestionListApi carries id, pageSize and a page number fixed at 1. setParam fills id and
 * pageSize and returns the same object, so it can be chained into a request call. Each
 * QuestionListBean is one question. Its option list feeds examineA to examineD, answerLength and
 * examineSolution, questionType picks the ExamineType, and setSelected stores the user's choices
 * and marks the question answered. Beans travel between screens as Parcelables, but the answer
 * state is not written to the parcel.
 */
package com.dalderia.brush.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.http.config.IRequestApi;
import com.dalderia.brush.widget.answer.ExamineBeanImpl;
import com.dalderia.brush.widget.answer.ExamineType;

import java.util.ArrayList;
import java.util.List;

public class QuestionListApi implements IRequestApi {

    private int id;

    /**
     * Never changed by any method here, so every request built from this class asks for the first
     * page only.
     */
    private int pageNum = 1;

    private int pageSize;

    /**
     * Call this before sending, since id and pageSize otherwise stay 0; it returns this so the
     * call can be chained.
     */
    public QuestionListApi setParam(int id, int pageSize) {
        this.id = id;
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/orderExercise";
    }

    public static final class QuestionListBean implements Parcelable, ExamineBeanImpl {
        /**
         * Reads fields in exactly the order writeToParcel writes them, and adding or moving a
         * field in one without the other shifts every later value. selected and answered are not
         * read, so a rebuilt bean starts unanswered with no selection.
         */
        public QuestionListBean(Parcel in) {
            index = in.readString();
            id = in.readInt();
            problemId = in.readInt();
            questionType = in.readInt();
            questionName = in.readString();
            questionReq = in.readString();
            sort = in.readString();
            score = in.readInt();
            answerAnalysis = in.readString();
            // Uses the item CREATOR to pair with writeTypedList; a list written as null comes back
            // as null, which the option methods below handle.
            problemAnswerDtoList = in.createTypedArrayList(QuestionListItemBean.CREATOR);
            answerName = in.readString();
            rightFlag = in.readString();
            isCollect = in.readInt();
        }

        /**
         * 问题下标
         */
        private String index;

        private int id;

        private int problemId;

        private int questionType;

        private String questionName;

        private String questionReq;

        private String sort;

        private int score;

        private String answerAnalysis;

        private List<QuestionListItemBean> problemAnswerDtoList;

        private String answerName;

        /**
         * Kept as a String here, while each option's rightFlag is an int; answerLength and
         * examineSolution read only the option flags.
         */
        private String rightFlag;

        /**
         * The user's chosen options, set by setSelected; null until then, which selectedResult
         * turns into an empty list.
         */
        private List<Integer> selected;

        /**
         * 0 until setSelected is first called, then 1 for the life of this object, even if the
         * list passed was null or empty; nothing here sets it back to 0.
         */
        private int answered;

        private int isCollect;

        public List<Integer> getSelected() {
            return selected;
        }

        public void setSelected(List<Integer> selected) {
            this.selected = selected;
            answered = 1;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProblemId() {
            return problemId;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public String getQuestionReq() {
            return questionReq;
        }

        public void setQuestionReq(String questionReq) {
            this.questionReq = questionReq;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getAnswerAnalysis() {
            return answerAnalysis;
        }

        public void setAnswerAnalysis(String answerAnalysis) {
            this.answerAnalysis = answerAnalysis;
        }

        public List<QuestionListItemBean> getProblemAnswerDtoList() {
            return problemAnswerDtoList;
        }

        public void setProblemAnswerDtoList(List<QuestionListItemBean> problemAnswerDtoList) {
            this.problemAnswerDtoList = problemAnswerDtoList;
        }

        public String getAnswerName() {
            return answerName;
        }

        public void setAnswerName(String answerName) {
            this.answerName = answerName;
        }

        public String getRightFlag() {
            return rightFlag;
        }

        public void setRightFlag(String rightFlag) {
            this.rightFlag = rightFlag;
        }

        /**
         * 是否已经答题
         */
        @Override
        public int getAnswered() {
            // Reports 1 once setSelected has run, otherwise 0.
            return answered;
        }

        /**
         * 考试题目
         */
        @NonNull
        @Override
        public String examineTitle() {
            return getQuestionName();
        }

        /**
         * 考试题型
         *
         * @return ExamineType
         */
        @Override
        public int examineType() {
            // questionType 2 maps to MULTIPLE and 3 to DECIDE, and every other value, 1 and 0
            // included, falls through to SINGLE; for example questionType 3 returns
            // DECIDE.ordinal(). The result is an ordinal, so reordering the ExamineType constants
            // changes what callers receive.
            int type = ExamineType.SINGLE.ordinal();
            switch (questionType) {
                case 2:
                    type = ExamineType.MULTIPLE.ordinal();
                    break;
                case 3:
                    type = ExamineType.DECIDE.ordinal();
                    break;
            }
            return type;
        }

        /**
         * 选项A
         */
        @Override
        public String examineA() {
            // Option text by position, where A is item 0, B item 1, and so on. Returns null when
            // the list is null or too short, so a two-option list gives text for A and B and null
            // for C and D.
            if (problemAnswerDtoList != null && problemAnswerDtoList.size() >= 1)
                return problemAnswerDtoList.get(0).getAnswerName();
            return null;
        }

        /**
         * 选项B
         */
        @Override
        public String examineB() {
            if (problemAnswerDtoList != null && problemAnswerDtoList.size() >= 2)
                return problemAnswerDtoList.get(1).getAnswerName();
            return null;
        }

        /**
         * 选项C
         */
        @Override
        public String examineC() {
            if (problemAnswerDtoList != null && problemAnswerDtoList.size() >= 3)
                return problemAnswerDtoList.get(2).getAnswerName();
            return null;
        }

        /**
         * 选项D
         */
        @Override
        public String examineD() {
            if (problemAnswerDtoList != null && problemAnswerDtoList.size() >= 4)
                return problemAnswerDtoList.get(3).getAnswerName();
            return null;
        }

        /**
         * 答案数量
         *
         * @return int
         */
        @Override
        public int answerLength() {
            // Counts options whose rightFlag is 1 across the whole list, not only the first four;
            // flags 1,0,1,0 give 2, and a null or empty list gives 0.
            int count = 0;
            if (problemAnswerDtoList != null && problemAnswerDtoList.size() > 0) {
                for (QuestionListItemBean questionListItemBean : problemAnswerDtoList) {
                    if (questionListItemBean.rightFlag == 1) {
                        count++;
                    }
                }
            }
            return count;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Write order must match the Parcel constructor field by field; selected and answered
            // are left out, so the user's answers do not survive a parcel round trip.
            dest.writeString(index);
            dest.writeInt(id);
            dest.writeInt(problemId);
            dest.writeInt(questionType);
            dest.writeString(questionName);
            dest.writeString(questionReq);
            dest.writeString(sort);
            dest.writeInt(score);
            dest.writeString(answerAnalysis);
            dest.writeTypedList(problemAnswerDtoList);
            dest.writeString(answerName);
            dest.writeString(rightFlag);
            dest.writeInt(isCollect);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 选项答案
         *
         * @return List<Integer>
         */
        @Override
        @NonNull
        public List<Integer> selectedResult() {
            // Never returns null; when a list is stored, that list itself is returned, so changes
            // made by the caller show up in this bean.
            if (getSelected() == null) {
                return new ArrayList<>();
            } else {
                return getSelected();
            }
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * 获取题解项
         *
         * @return 题解
         */
        @Nullable
        @Override
        public String examineSolution() {
            // Appends a letter for each of the first four options whose rightFlag is 1, in A to D
            // order, so flags 0,1,1,0 give "BC". A fifth or later option is never reported, and a
            // null or empty list yields an empty string rather than null.
            final StringBuilder result = new StringBuilder("");
            if (problemAnswerDtoList != null) {
                if (problemAnswerDtoList.size() > 0 && problemAnswerDtoList.get(0).getRightFlag() == 1) {
                    result.append("A");
                }
                if (problemAnswerDtoList.size() > 1 && problemAnswerDtoList.get(1).getRightFlag() == 1) {
                    result.append("B");
                }
                if (problemAnswerDtoList.size() > 2 && problemAnswerDtoList.get(2).getRightFlag() == 1) {
                    result.append("C");
                }
                if (problemAnswerDtoList.size() > 3 && problemAnswerDtoList.get(3).getRightFlag() == 1) {
                    result.append("D");
                }
            }
            return result.toString();
        }

        /**
         * 获取题解析
         *
         * @return 题解析
         */
        @NonNull
        @Override
        public String getAnalysis() {
            return answerAnalysis;
        }


        /**
         * Lets Parcel and Intent extras rebuild beans through the Parcel constructor.
         */
        public static final Creator<QuestionListBean> CREATOR = new Creator<QuestionListBean>() {
            @Override
            public QuestionListBean createFromParcel(Parcel in) {
                return new QuestionListBean(in);
            }

            @Override
            public QuestionListBean[] newArray(int size) {
                return new QuestionListBean[size];
            }
        };

        /**
         * Leaves every field at its default, so a bean built here is unanswered and has no option
         * list until the setters run.
         */
        public QuestionListBean() {

        }

        /**
         * One answer option of a question; rightFlag 1 marks it correct for answerLength and
         * examineSolution.
         */
        public static final class QuestionListItemBean implements Parcelable {

            /**
             * id
             */
            private int id;

            /**
             * 问题id
             */
            private int problemItemId;

            /**
             * 问题
             */
            private String answerName;

            /**
             * 是否正确
             */
            private int rightFlag;

            /**
             * 类型
             */
            private String sortNumber;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getProblemItemId() {
                return problemItemId;
            }

            public void setProblemItemId(int problemItemId) {
                this.problemItemId = problemItemId;
            }

            public String getAnswerName() {
                return answerName;
            }

            public void setAnswerName(String answerName) {
                this.answerName = answerName;
            }

            public int getRightFlag() {
                return rightFlag;
            }

            public void setRightFlag(int rightFlag) {
                this.rightFlag = rightFlag;
            }

            public String getSortNumber() {
                return sortNumber;
            }

            public void setSortNumber(String sortNumber) {
                this.sortNumber = sortNumber;
            }

            /**
             * Reads in the same order as writeToParcel below writes, so both must change together.
             */
            public QuestionListItemBean(Parcel in) {
                id = in.readInt();
                problemItemId = in.readInt();
                answerName = in.readString();
                rightFlag = in.readInt();
                sortNumber = in.readString();
            }

            @Override
            public void writeToParcel(@NonNull Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(problemItemId);
                dest.writeString(answerName);
                dest.writeInt(rightFlag);
                dest.writeString(sortNumber);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by the outer bean's Parcel constructor through createTypedArrayList.
             */
            public static final Creator<QuestionListItemBean> CREATOR = new Creator<QuestionListItemBean>() {
                @Override
                public QuestionListItemBean createFromParcel(Parcel in) {
                    return new QuestionListItemBean(in);
                }

                @Override
                public QuestionListItemBean[] newArray(int size) {
                    return new QuestionListItemBean[size];
                }
            };

            public QuestionListItemBean() {

            }
        }
    }

}
