/*
 * Carries one question, or through the nested Answer subclass one answer, as public serializable
 * fields that other classes fill and read. getContext packs text, voice length, picture and audio
 * into one string shaped text[$]length[#]picture[#]audio, and setContext unpacks such a string
 * back into the fields. QUESTION_ORDER_BY_TIME_DESC sorts by createTime, newest first. Tag holds
 * one label with a selection flag.
 */
package com.midebex.cjdg.function.q2a;

import com.midebex.cjdg.common.MyDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 问题
 */
public class Question implements Serializable {
    private static final long serialVersionUID = 1L;

    public int goldSet;
    public String userHeadPic;// 用户头像地址
    public int isBest;//最佳
    public String qaStatus;// 未读或者已读
    public String isOrRead;// 未读或已读
    public int isOrReadNum;// 未读或已读
    public int id; // id
    public String title; // 文本内容
    public String name; // 类型
    public String userid; // 用户id主键
    public String username; // 用户名称
    public int answer_count; // 回答数量
    public List<Tag> tags = new ArrayList<Tag>();// 标签列表
    public List<Answer> answers = new ArrayList<Answer>(); // 引用该问题的回答列表
    public String tag; // 标签
    public MyDate createTime = new MyDate(); // 创建时间
    public int count;// 已回复
    public int type;// 文字--101 语音--102 图片--103
    public String status;// 未读或已读
    public boolean play;
    public long time;      // 播放音频的时长
    public String localPath;   // 本地路径
    public String fileUrl;     // 服务器的路径
    public int sendState;      // 发送状态
    public String progress;    // 播放的时长
    public boolean isDowload;  // 是否下载
    public long downProgress;  // 下载的进度
    public static final int ANSWER_SENDFILED = 105;
    public static final int ANSWER_SENDING = 104;
    public static final int ANSWER_SENDSUCCESS = 106;
    public static final int ANSWER_TYPE_TEXT = 101;
    public static final int ANSWER_TYPE_VIOCE = 102;
    public static final int ANSWER_TYPE_PIC = 103;

    public static Comparator<Question> QUESTION_ORDER_BY_TIME_DESC = new Comparator<Question>() {
        @Override
        public int compare(Question lhs, Question rhs) {
            // The arguments are swapped so a larger createTime.time sorts first; Long.compare also
            // avoids the overflow that subtracting two longs could hit.
            return Long.compare(rhs.createTime.time, lhs.createTime.time);
        }
    };

    public String answer_context;

    @Override
    public String toString() {
        // Prints the stored context field as last set or built, not a fresh getContext result, so
        // it stays null until one of those runs.
        return "Question [name=" + name + ", id=" + id + ", title=" + title
                + ", userid=" + userid + ", username=" + username
                + ", userHeadPic=" + userHeadPic + ", answer_count="
                + answer_count + ", tags=" + tags + ", answers=" + answers
                + ", tag=" + tag + ", createTime=" + createTime + ", type="
                + type + ", status=" + status + ", play=" + play + ", time="
                + time + ", localPath=" + localPath + ", fileUrl=" + fileUrl
                + ", sendState=" + sendState + ", context=" + context
                + ", context_text=" + context_text + ", context_pic="
                + context_pic + ", context_audio=" + context_audio
                + ", answer_context=" + answer_context + "]";
    }

    //问题 回答用到
	/*
	 * 文本内容[$]语音长度[#]图片地址[#]音频地址
	 */
    private String context;
    public String context_text;
    public String context_pic;
    public String context_audio;
    public String fileLong;//语音长度

    /**
     * Rebuilds and stores context on every call. Example: text hi, fileLong 5, no picture and
     * audio a.mp3 give hi[$]5[#] [#]a.mp3. With no text, the whole first part, voice length
     * included, becomes one space.
     */
    public String getContext() {
        if (context_text != null) {
            context = context_text + "[$]" + fileLong;
        } else {
            context = " ";
        }
        if (context_pic != null) {
            context += "[#]" + context_pic;
        } else {
            context += "[#]" + " ";
        }
        if (context_audio != null) {
            context += "[#]" + context_audio;
        } else {
            context += "[#]" + " ";
        }
        return context;
    }

    /**
     * Splits on [#] first, then splits the first piece on [$]. Parsing hi[$]5[#] [#]a.mp3 sets
     * text hi, fileLong 5, picture empty and audio a.mp3. Pieces past the third are ignored.
     * String.split drops trailing empty pieces, so the fields of absent pieces keep their earlier
     * values. A null argument changes only context.
     */
    public void setContext(String context) {
        this.context = context;
        if (context != null) {
            String[] contexts = context.split("\\[#\\]");
            for (int i = 0; i < contexts.length; i++) {
                if (i == 0) {
                    context_text = contexts[0];
                    if (context_text != null) {
                        String[] tsx = context_text.split("\\[\\$\\]");
                        if (tsx.length > 0) {
                            context_text = tsx[0];
                        }
                        if (tsx.length > 1) {
                            fileLong = tsx[1];
                        }
                    }
                } else if (i == 1) {
                    context_pic = contexts[1];
                    // A single space stands for no picture and becomes an empty string; the text
                    // piece gets no such mapping.
                    if (" ".equals(context_pic)) {
                        context_pic = "";
                    }
                } else if (i == 2) {
                    context_audio = contexts[2];
                    if (" ".equals(context_audio)) {
                        context_audio = "";
                    }
                } else {
                    break;
                }
            }
        }
    }


    public static class Answer extends Question {
        private static final long serialVersionUID = -8768065055842474216L;
        public String questionId;
        public String isTrue;
        public Question question;

        /**
         * Leaves out the question back reference, so printing a question's answers list does not
         * recurse into the question.
         */
        @Override
        public String toString() {
            return "Answer [questionId=" + questionId + ", isTrue=" + isTrue
                    + "]";
        }

    }

    public static class Tag implements Serializable {
        private static final long serialVersionUID = 7274454199921934635L;
        public String id;
        public String name;
        public boolean isSelect;

        @Override
        public String toString() {
            return "Tag [id=" + id + ", name=" + name + ", isSelect="
                    + isSelect + "]";
        }

    }
}
