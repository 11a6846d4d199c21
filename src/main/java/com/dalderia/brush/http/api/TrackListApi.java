/*
 * Requests the learning list and describes each returned record. The request carries no
 * parameters. Each TrackListBean holds one question's id, error count, name, image, last mock
 * score and creation time, and can be passed between screens as a Parcelable through CREATOR.
 */
package com.dalderia.brush.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TrackListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/learning/list";
    }

    public static final class TrackListBean implements Parcelable{

        /**
         * 问题id
         */
        private int problemId;

        /**
         * 问题错题次数
         */
        private int problemErrorCount;

        /**
         * 问题名称
         */
        private String questionName;

        /**
         * 问题图片
         */
        private String questionImg;

        /**
         * 上次考试分数
         */
        private int lastMockScore;

        /**
         * 添加时间
         */
        private String createTime;

        public int getProblemId() {
            return problemId;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public int getProblemErrorCount() {
            return problemErrorCount;
        }

        public void setProblemErrorCount(int problemErrorCount) {
            this.problemErrorCount = problemErrorCount;
        }

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public String getQuestionImg() {
            return questionImg;
        }

        public void setQuestionImg(String questionImg) {
            this.questionImg = questionImg;
        }

        public int getLastMockScore() {
            return lastMockScore;
        }

        public void setLastMockScore(int lastMockScore) {
            this.lastMockScore = lastMockScore;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * The time is kept as the raw string given; nothing here parses or checks its format.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Leaves the numbers at 0 and the strings at null until the setters run.
         */
        public TrackListBean() {

        }

        /**
         * Reads two ints, two strings, an int and a string, in the order writeToParcel writes
         * them; any mismatch shifts every later field.
         */
        public TrackListBean(Parcel in) {
            problemId = in.readInt();
            problemErrorCount = in.readInt();
            questionName = in.readString();
            questionImg = in.readString();
            lastMockScore = in.readInt();
            createTime = in.readString();
        }

        /**
         * Rebuilds records from a Parcel, for example when a list of them is put into an Intent.
         */
        public static final Creator<TrackListBean> CREATOR = new Creator<TrackListBean>() {
            @Override
            public TrackListBean createFromParcel(Parcel in) {
                return new TrackListBean(in);
            }

            @Override
            public TrackListBean[] newArray(int size) {
                return new TrackListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Order must stay identical to the Parcel constructor, so a field added to one must be
            // added to the other at the same position.
            dest.writeInt(problemId);
            dest.writeInt(problemErrorCount);
            dest.writeString(questionName);
            dest.writeString(questionImg);
            dest.writeInt(lastMockScore);
            dest.writeString(createTime);
        }
    }
}
