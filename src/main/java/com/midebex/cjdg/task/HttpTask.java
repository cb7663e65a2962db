/*
 * Wraps the task-related server calls as static methods that keep no state between calls. Each
 * method puts its arguments into NameValuePair lists, adds the current user's access token from
 * UserManager, and posts them with HttpPostUtile.GetResult to a MyConst.URI.Task endpoint. It then
 * decodes the reply with JSonDecode into info objects (feedback forms, exam papers, scores,
 * articles, research surveys and their tallies, attributes) or a plain boolean. The exam readers
 * build the same Selects/Selected tree, so changes to that mapping usually belong in all of them.
 * Most decode failures are caught and turned into null or false, so callers must check the result.
 */
package com.midebex.cjdg.task;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.info.ColumnInfo;
import com.midebex.cjdg.info.ExamInfo;
import com.midebex.cjdg.info.FeedbackDetail;
import com.midebex.cjdg.info.FeedbackShowInfo;
import com.midebex.cjdg.info.FeedbackShowInfoItem;
import com.midebex.cjdg.info.FormworkInfo;
import com.midebex.cjdg.info.InfoExamResult;
import com.midebex.cjdg.info.InfoExamination;
import com.midebex.cjdg.info.InfoRQusetion;
import com.midebex.cjdg.info.InfoResearch;
import com.midebex.cjdg.info.InfoUploadImg;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.info.Selects;
import com.midebex.cjdg.info.TaskArticleInfo;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so calls share nothing but the user held by
 * UserManager. Each request and its parsing run on the calling thread.
 */
public class HttpTask {

    /** 查询反馈表单数据 */
    public static FeedbackShowInfo getFeedbackList(String feedId) {
        // The task id is added as "" + feedId, so a null id is sent as the text "null" and not as
        // a missing value.
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new NameValuePair("newTaskId", "" + feedId));
        pairs.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // This call and the UserManager lookups above sit outside the try block, so anything they
        // throw reaches the caller instead of becoming a null result.
        String json = HttpPostUtile.GetResult(MyConst.URI.Task.GETFEEDBACKLIST, pairs);
        try {
            JSonDecode jsNews = new JSonDecode(json);
            // A result is built only when the decoded code equals 102. Any other code, or any
            // exception while reading fields, ends at the final return null.
            if (jsNews.getCode() == 102) {
                FeedbackShowInfo info = new FeedbackShowInfo();
                MyJSONObject objectInfo = jsNews.getObject();
                info.setCreateDate(objectInfo.getTime("createDate"));
                info.setFromDate(objectInfo.getTime("fromDate"));
                info.setExampleUrl(objectInfo.getString("exampleUrl"));
                info.setExampleContentType(objectInfo.getString("exampleContentType"));
                info.setStatusType(objectInfo.getString("statusType"));
                List<FeedbackShowInfoItem> items = new ArrayList<FeedbackShowInfoItem>();
                // The reply comes in one of two shapes. When feedbackList has entries, each is
                // read in full and reload is set to true. When it is empty, the items come from
                // paramList with only a few fields.
                MyJSONArray infoArray = objectInfo.getJSONArray("feedbackList");
                if (infoArray.length() > 0) {
                    info.setReload(true);
                    for (int i = 0; i < infoArray.length(); i++) {
                        FeedbackShowInfoItem item = new FeedbackShowInfoItem();
                        MyJSONObject feedbackObject = infoArray.getJSONObject(i);
                        item.setParamId(feedbackObject.getLong("paramId"));
                        item.setParamName(feedbackObject.getString("paramName"));
                        // Both the picture path and the picture URL take the same imag string, so
                        // they start out equal.
                        item.setPic_path(feedbackObject.getString("imag"));
                        item.setPic_url(feedbackObject.getString("imag"));
                        item.setVideoUrl(feedbackObject.getString("videoUrl"));
                        // imag can hold several addresses joined by commas, and each one becomes
                        // an InfoUploadImg whose local path and upload path are the same. For
                        // example, "a.jpg,b.jpg" gives two images. An empty imag leaves the item's
                        // image list unset.
                        if (UtileUse.notEmpty(item.getPic_url())) {
                            String uploadPath = item.getPic_url();
                            // String.split drops trailing empty pieces but keeps inner ones:
                            // "a.jpg," gives one image, while "a.jpg,,b.jpg" gives three, the
                            // middle one with an empty path.
                            String[] imageUrls = uploadPath.split(",");
                            List<InfoUploadImg> infoImages = new ArrayList<InfoUploadImg>();
                            for (int j = 0; j < imageUrls.length; j++) {
                                InfoUploadImg img = new InfoUploadImg();
                                img.setLocal_path(imageUrls[j]);
                                img.setUploadPath(imageUrls[j]);
                                infoImages.add(img);
                            }
                            item.setList(infoImages);
                        }
                        // The server's sysDetailId becomes the item id. The template branch below
                        // never sets an id.
                        item.setId(feedbackObject.getLong("sysDetailId"));
                        item.setUsFlag(feedbackObject.getInt("usFlag"));
                        item.setAmendMents(feedbackObject.getString("amendMents"));
                        item.setFeedbackDate(feedbackObject.getTime("feedbackDate"));
                        item.setUserName(feedbackObject.getString("userName"));
                        item.setOrgName(feedbackObject.getString("orgName"));
                        items.add(item);
                    }
                } else {
                    // Fallback branch: paramList supplies the empty template of fields to fill in,
                    // read in the same order as the server sends it.
                    infoArray = objectInfo.getJSONArray("paramList");
                    for (int i = 0; i < infoArray.length(); i++) {
                        FeedbackShowInfoItem item = new FeedbackShowInfoItem();
                        MyJSONObject feedbackObject = infoArray.getJSONObject(i);
                        item.setParamId(feedbackObject.getLong("paramId"));
                        item.setParamName(feedbackObject.getString("paramName"));
                        // Template items get usFlag fixed at 2 instead of a server value.
                        // isRequired is read only in this branch.
                        item.setUsFlag(2);
                        item.setIsRequired(feedbackObject.getString("isRequired"));
                        items.add(item);
                    }
                }
                // The header fields are read after the item list. A failure on any of them still
                // discards the list already built and returns null.
                info.setParamList(items);
                info.setSysTaskId(objectInfo.getLong("sysTaskId"));
                info.setTaskCode(objectInfo.getLong("taskCode"));
                info.setTaskDescriptions(objectInfo.getString("taskDescriptions"));
                info.setTaskName(objectInfo.getString("taskName"));
                info.setToDate(objectInfo.getTime("toDate"));
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 游戏任务详细列表添加 */
    public static boolean addGameTaskFeedDetail(FeedbackShowInfo info, String newTaskId) {
        // Gson serialises the whole FeedbackShowInfo, item list included, into one JSON string.
        // Its keys follow the class's field names, so renaming a field changes what the server
        // receives.
        Gson gson1 = new Gson();
        String json = gson1.toJson(info);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("curObject", json));
        params.add(new NameValuePair("newTaskId", newTaskId));
        // The version is fixed at "4" here, while the exam readers take theirs from the caller.
        params.add(new NameValuePair("version", "4"));
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String jsonString = HttpPostUtile.GetResult(MyConst.URI.Task.ADDGAMETASKFEEDETAIL, params);
        try {
            JSonDecode j = new JSonDecode(jsonString);
            // Returns true only for code 102. Other codes and decode exceptions both give false,
            // so the caller cannot tell them apart.
            if (j.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 考试 点击查看 */
    public static ExamInfo examine(String examTaskId, String version) {
        // Papers are requested by task id under the newTaskId key. The version string is passed
        // through unchanged.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("newTaskId", examTaskId));
        params.add(new NameValuePair("version", version));
        String jsonString = HttpPostUtile.GetResult(MyConst.URI.Task.GETEXAMLIST, params);
        try {
            JSonDecode j = new JSonDecode(jsonString);
            // The paper is built only when the code is 102. Otherwise the method falls through to
            // null.
            if (j.getCode() == 102) {
                ExamInfo info = new ExamInfo();
                MyJSONObject ex = j.getObject();
                info.setExamId(ex.getInt("examId"));
                info.setExamTitle(ex.getString("examTitle"));
                info.setExamType(ex.getInt("examType"));
                info.setExamTime(ex.getInt("examTime"));
                // The pass score from examPassScore is stored through setExam_Num.
                info.setExam_Num(ex.getInt("examPassScore"));
                info.setExp(ex.getInt("exp"));
                info.setEnergy(ex.getInt("energy"));
                info.setGold(ex.getInt("gold"));
                info.setClosed(ex.getString("closed"));// 是否已过期
                info.setHasExam(ex.getString("hasExam"));// 是否已考试
                info.setShowtype(ex.getString("showtype"));// 是否显示答案
                info.setIsAnswer(ex.getInt("isAnswer"));// 按题顺序作答
                info.setShowAnswer(ex.getLong("showAnswer"));// 显示答案
                // Each element of questions becomes one Selects, and its answers array becomes
                // that question's Selected list.
                List<Selects> question = new ArrayList<Selects>();
                MyJSONArray questions = ex.getJSONArray("questions");
                for (int i = 0; i < questions.length(); i++) {
                    Selects select = new Selects();
                    MyJSONObject exa = questions.getJSONObject(i);
                    select.setTimu(exa.getString("title"));
                    select.setTimuid(exa.getString("questionId"));
                    // 问题类型
                    select.setType(exa.getString("questionType"));
                    select.setQuestionDescription(exa.getString("questionDescription"));
                    select.set_forum_imag(exa.getString("questionPic"));
                    select.setRights(exa.getString("rights"));
                    // Every question starts with isched true here. getExamAfterList instead copies
                    // the server's right flag into it.
                    select.setIsched(true);
                    List<Selected> seects = new ArrayList<Selected>();
                    List<String> answer = new ArrayList<String>();
                    MyJSONArray assist_ans = exa.getJSONArray("answers");
                    // postion counts only the answers that carry a picture, so it indexes the
                    // question's answer-picture list. With answers A (no picture), B and C
                    // (pictures), B gets 0, C gets 1, the list is [B pic, C pic], and A's postion
                    // is left unset.
                    int postion = 0;
                    for (int k = 0; k < assist_ans.length(); k++) {
                        // exa is reused for the answer object from here on, so every
                        // question-level field must be read above this loop.
                        exa = assist_ans.getJSONObject(k);
                        Selected s = new Selected();
                        s.setAnswerId(exa.getString("answerId"));
                        s.setName(exa.getString("content"));
                        s.setIsRight(exa.getInt("isRight"));
                        s.setAnswerPic(exa.getString("answerPic"));
                        if (null != s.getAnswerPic() && !TextUtils.isEmpty(s.getAnswerPic())) {
                            answer.add(s.getAnswerPic());//客观选题答案图片
                            s.setPostion(postion);// 集合内第一张图postion为0 第二张为1
                            postion++;
                        }
                        // The index is the question position plus the answer position. Question 2,
                        // answer 1 gives 3, and the value is not unique across questions: question
                        // 0, answer 3 also gives 3.
                        s.setIndex(i + k);
                        seects.add(s);
                    }
                    // The picture list and the option list are attached after the loop, so both
                    // hold every answer of this question in server order.
                    select.setAnswerPic(answer);
                    select.setSeects(seects);
                    question.add(select);
                }
                info.setQuestions(question);
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads an exam paper by exam id from the EXAM_QUESTIONS endpoint and maps it into an ExamInfo
     * the same way examine does. It differs in not reading closed or hasExam, which stay at their
     * defaults. It returns null unless the code is 102 and every field reads without an exception.
     */
    public static ExamInfo exam_questions(String examId, String version) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("examId", examId));
        params.add(new NameValuePair("version", version));
        String jsonString = HttpPostUtile.GetResult(MyConst.URI.Task.EXAM_QUESTIONS, params);
        try {
            JSonDecode j = new JSonDecode(jsonString);
            // Same success test as examine: only code 102 builds a result.
            if (j.getCode() == 102) {
                ExamInfo info = new ExamInfo();
                MyJSONObject ex = j.getObject();
                info.setExamId(ex.getInt("examId"));
                info.setExamTitle(ex.getString("examTitle"));
                info.setExamType(ex.getInt("examType"));
                info.setExamTime(ex.getInt("examTime"));
                info.setExam_Num(ex.getInt("examPassScore"));
                info.setExp(ex.getInt("exp"));
                info.setEnergy(ex.getInt("energy"));
                info.setGold(ex.getInt("gold"));
                info.setShowtype(ex.getString("showtype"));// 是否显示答案
                info.setIsAnswer(ex.getInt("isAnswer"));// 按题顺序作答
                // showAnswer is read as a long, while the other numeric header fields here are
                // ints.
                info.setShowAnswer(ex.getLong("showAnswer"));// 显示答案
                List<Selects> question = new ArrayList<Selects>();
                MyJSONArray questions = ex.getJSONArray("questions");
                for (int i = 0; i < questions.length(); i++) {
                    Selects select = new Selects();
                    MyJSONObject exa = questions.getJSONObject(i);
                    select.setTimu(exa.getString("title"));
                    select.setTimuid(exa.getString("questionId"));
                    // 问题类型
                    select.setType(exa.getString("questionType"));
                    select.setQuestionDescription(exa.getString("questionDescription"));
                    select.set_forum_imag(exa.getString("questionPic"));
                    select.setRights(exa.getString("rights"));
                    // As in examine, every question is marked isched true up front, whatever the
                    // server says.
                    select.setIsched(true);
                    List<String> answer = new ArrayList<String>();
                    List<Selected> seects = new ArrayList<Selected>();
                    MyJSONArray assist_ans = exa.getJSONArray("answers");
                    // The picture counter restarts at 0 for each question, so positions are local
                    // to one question's picture list.
                    int postion = 0;
                    for (int k = 0; k < assist_ans.length(); k++) {
                        // From here exa points at the answer, not the question, so the
                        // question-level reads must stay above this loop.
                        exa = assist_ans.getJSONObject(k);
                        Selected s = new Selected();
                        s.setAnswerId(exa.getString("answerId"));
                        s.setName(exa.getString("content"));
                        s.setIsRight(exa.getInt("isRight"));
                        s.setAnswerPic(exa.getString("answerPic"));
                        if (null != s.getAnswerPic() && !TextUtils.isEmpty(s.getAnswerPic())) {
                            answer.add(s.getAnswerPic());//客观选题答案图片
                            s.setPostion(postion);// 集合内第一张图postion为0 第二张为1
                            postion++;
                        }
                        // Question index plus answer index, as in examine. Question 1, answer 0
                        // gives 1.
                        s.setIndex(i + k);
                        seects.add(s);
                    }
                    select.setAnswerPic(answer);
                    select.setSeects(seects);
                    question.add(select);
                }
                info.setQuestions(question);
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 考试后的列表的反馈 */
    public static ExamInfo getExamAfterList(String examTaskId, String version) {
        // Fetches the already-taken paper for a task id. Unlike examine, it also reads the total
        // score and, per answer, whether it was checked.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("newTaskId", examTaskId));
        params.add(new NameValuePair("version", version));
        String jsonString = HttpPostUtile.GetResult(MyConst.URI.Task.GETEXAMAFTERLIST, params);
        try {
            JSonDecode j = new JSonDecode(jsonString);
            // Success here is decided by isSuccess() rather than by comparing the code with 102
            // directly.
            if (j.isSuccess()) {
                MyJSONObject ex = j.getObject();
                ExamInfo info = new ExamInfo();
                info.setExamId(ex.getInt("examId"));
                info.setExamTitle(ex.getString("examTitle"));
                info.setExamType(ex.getInt("examType"));
                info.setExamTime(ex.getInt("examTime"));
                info.setExam_Num(ex.getInt("examPassScore"));
                info.setExp(ex.getInt("exp"));
                info.setGold(ex.getInt("gold"));
                info.setEnergy(ex.getInt("energy"));
                // allScore is only read here. The other exam readers leave it unset.
                info.setAllScore(ex.getInt("allScore"));// 设置总分
                info.setShowAnswer(ex.getLong("showAnswer"));
                info.setShowtype(ex.getString("showtype"));// 是否显示答案
                info.setIsAnswer(ex.getInt("isAnswer"));// 按题顺序作答
                List<Selects> question = new ArrayList<Selects>();
                MyJSONArray questions = ex.getJSONArray("questions");
                for (int i = 0; i < questions.length(); i++) {
                    Selects select = new Selects();
                    MyJSONObject exa = questions.getJSONObject(i);
                    select.setTimu(exa.getString("title"));
                    select.setTimuid(exa.getString("questionId"));
                    // 问题类型
                    select.setType(exa.getString("questionType"));
                    select.setQuestionDescription(exa.getString("questionDescription"));
                    select.set_forum_imag(exa.getString("questionPic"));
                    select.setRights(exa.getString("rights"));
                    // The server's right flag fills both the right field and isched, so isched
                    // here means the answer was correct rather than a fixed true.
                    select.setRight(exa.getBoolean("right"));
                    select.setIsched(exa.getBoolean("right"));
                    List<Selected> seects = new ArrayList<Selected>();
                    List<String> answer = new ArrayList<String>();
                    MyJSONArray assist_ans = exa.getJSONArray("answers");
                    int postion = 0;
                    for (int k = 0; k < assist_ans.length(); k++) {
                        exa = assist_ans.getJSONObject(k);
                        Selected s = new Selected();
                        s.setAnswerId(exa.getString("answerId"));
                        s.setName(exa.getString("content"));
                        // content is stored twice, as the option name and as its content.
                        s.setContent(exa.getString("content"));
                        s.setIsRight(exa.getInt("isRight"));
                        // checked records whether the user picked this option in the stored
                        // attempt.
                        s.setCheck(exa.getBoolean("checked"));
                        s.setAnswerPic(exa.getString("answerPic"));
                        if (null != s.getAnswerPic() && !TextUtils.isEmpty(s.getAnswerPic())) {
                            answer.add(s.getAnswerPic());
                            s.setPostion(postion);// 集合内第一张图postion为0 第二张为1
                            postion++;
                        }
                        // No index is set on options in this method, unlike examine and
                        // exam_questions.
                        seects.add(s);
                    }
                    select.setAnswerPic(answer);
                    select.setSeects(seects);
                    question.add(select);
                }
                info.setQuestions(question);
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 提交游戏任务考试统计 */
    public static InfoExamResult addGameTaskStatistics(String curObject, String newTaskId) {
        // Posts the caller's prepared curObject string as is, with a fixed version of "4" and the
        // task id.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("version", "4"));
        params.add(new NameValuePair("curObject", curObject));
        params.add(new NameValuePair("newTaskId", newTaskId));
        String jsonString = HttpPostUtile.GetResult(MyConst.URI.Task.ADDGAMETASKSTATISTICS, params);
        try {
            JSonDecode j = new JSonDecode(jsonString);
            if (j.getCode() == 102) {
                InfoExamResult info = new InfoExamResult();
                // The reply is a positional array rather than an object. Slot 0 is the score (as a
                // string), then correct count, wrong count, showAnswer and gold. Extra slots are
                // ignored, and a short array leaves the later fields unset: ["80",8,2] sets the
                // score, correct and wrong counts only.
                MyJSONArray ay = j.getArray();
                for (int i = 0; i < ay.length(); i++) {
                    if (i == 0) {
                        info.setScore(ay.getString(0));
                    } else if (i == 1) {
                        info.setCorrect_num(ay.getInt(1));
                    } else if (i == 2) {
                        info.setWrong_num(ay.getInt(2));
                    } else if (i == 3) {
                        info.setShowAnswer(ay.getLong(3));
                    } else if (i == 4) {
                        info.setGold(ay.getInt(4));
                    }
                }
                // Once the code is 102 an InfoExamResult is returned even if the array was empty,
                // with nothing set.
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 团队考试提交成绩 */
    public static InfoExamResult bms_exam_result_save(String curObject) {
        // Posts the result without a task id, using the group-save endpoint.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("version", "4"));
        params.add(new NameValuePair("curObject", curObject));
        String jsonString = HttpPostUtile.GetResult(MyConst.URI.Task.BMS_EXAM_RESULT_GROUP_SAVE, params);
        try {
            JSonDecode j = new JSonDecode(jsonString);
            if (j.getCode() == 102) {
                InfoExamResult info = new InfoExamResult();
                // Reads only the first three positional slots (score, correct, wrong). Further
                // slots such as showAnswer or gold are ignored here.
                MyJSONArray ay = j.getArray();
                for (int i = 0; i < ay.length(); i++) {
                    if (i == 0) {
                        info.setScore(ay.getString(0));
                    } else if (i == 1) {
                        info.setCorrect_num(ay.getInt(1));
                    } else if (i == 2) {
                        info.setWrong_num(ay.getInt(2));
                    }
                }
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 游戏任务视频 */
    public static boolean addGameTaskVideo(String newTaskId) {
        // Sends the id under the key taskId rather than newTaskId, with detailId as an empty
        // string and a fixed version of "4".
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        data.add(new NameValuePair("taskId", newTaskId));
        data.add(new NameValuePair("detailId", ""));
        data.add(new NameValuePair("version", "4"));
        data.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // The reply is posted to NEWTASKGAMEOVER, and only its code is checked: 102 gives true,
        // anything else false.
        String jsonGroupList = HttpPostUtile.GetResult(MyConst.URI.Task.NEWTASKGAMEOVER, data);
        try {
            JSonDecode j = new JSonDecode(jsonGroupList);
            if (j.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 查询游戏任务帖子详情 */
    public static TaskArticleInfo getArticleInfo(String newTaskId) {
        // The object is created before the request but returned only on code 102. Otherwise null
        // is returned and the object is discarded.
        TaskArticleInfo articleInfo = new TaskArticleInfo();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("newTaskId", newTaskId));
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String jsonString = HttpPostUtile.GetResult(MyConst.URI.Task.GETARTICLELIST, params);
        try {
            JSonDecode j = new JSonDecode(jsonString);
            if (j.getCode() == 102) {
                MyJSONObject jsonObject = j.getObject();
                articleInfo.setArticleId(jsonObject.getString("articleId"));
                // The server's author key fills authorName, and createtime is lower-case in the
                // reply.
                articleInfo.setAuthorName(jsonObject.getString("author"));
                articleInfo.setCont(jsonObject.getString("cont"));
                articleInfo.setCreateTime(jsonObject.getString("createtime"));
                articleInfo.setLikeNum(jsonObject.getInt("likeNum"));
                articleInfo.setPic(jsonObject.getString("pic"));
                articleInfo.setShareFlag(jsonObject.getString("shareFlag"));
                articleInfo.setShareNum(jsonObject.getInt("shareNum"));
                articleInfo.setTitle(jsonObject.getString("title"));
                articleInfo.setVideoUrl(jsonObject.getString("videoUrl"));
                articleInfo.setIntro(jsonObject.getString("intro"));// 获取帖子简介
                // The comment count arrives under plnums and is stored as a string, not as a
                // number.
                articleInfo.setComment_num(jsonObject.getString("plnums"));
                // avgStren is read as a double, unlike the integer counters around it.
                articleInfo.setCommonStren(jsonObject.getDouble("avgStren"));// 获取强度
                articleInfo.setContentType(jsonObject.getLong("contentType"));// 发帖类型
                articleInfo.setDownFlag(jsonObject.getString("downFlag"));// 是否可以下载附件
                articleInfo.setMaterialUrl(jsonObject.getString("materialUrl"));// 附件下载的路径
                // videoUrl is read a second time from the same key, so the value set earlier is
                // unchanged.
                articleInfo.setVideoUrl(jsonObject.getString("videoUrl"));
                articleInfo.setIsPraise(jsonObject.getInt("isPraise"));
                articleInfo.setPraiseNum(jsonObject.getInt("praiseNum"));
                articleInfo.setMaterialId(jsonObject.getString("materialId"));
                return articleInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 游戏任务帖子 */
    public static boolean addGameTaskAtricle(String newTaskId) {
        // Posts the task id with a fixed version of "4". Only code 102 counts as success.
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        data.add(new NameValuePair("newTaskId", newTaskId));
        data.add(new NameValuePair("version", "4"));
        data.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String jsonGroupList = HttpPostUtile.GetResult(MyConst.URI.Task.ADDGAMETASKATRICLE, data);
        try {
            JSonDecode j = new JSonDecode(jsonGroupList);
            if (j.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads a research survey for a task: its title, creation time, id, picture list and
     * questions, each question with its options. Options always start unchecked. The result is
     * null unless the code is 102.
     */
    public static InfoResearch findresearchall(String newTaskId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Writes the requested id to standard output before the request is sent.
        System.out.println("newTaskId" + newTaskId);
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("newTaskId", "" + newTaskId));
        String jsonGroupList = HttpPostUtile.GetResult(MyConst.URI.Task.FINDRESEARCHALL, params);
        try {
            JSonDecode j = new JSonDecode(jsonGroupList);
            if (j.getCode() == 102) {
                InfoResearch researchall = new InfoResearch();
                MyJSONObject annectobj = j.getObject();
                // The reply keys RPicList, RQusetionList and RAnswerList are spelled as the server
                // sends them and must match exactly.
                MyJSONArray rPicList = annectobj.getJSONArray("RPicList");
                researchall.setResearchTitle(annectobj.getString("researchTitle"));
                researchall.setCreateTime(annectobj.getTime("createTime"));
                researchall.setResearchId(annectobj.getString("researchId"));
                // The array is sized to the picture list, so each slot holds one researchPic
                // string in server order.
                String[] pic = new String[rPicList.length()];
                for (int i = 0; i < rPicList.length(); i++) {
                    pic[i] = rPicList.getJSONObject(i).getString("researchPic");
                }
                researchall.setRPicList(pic);
                MyJSONArray rQuestionList = annectobj.getJSONArray("RQusetionList");
                // The loop counter is j2 because j already names the decoder.
                for (int j2 = 0; j2 < rQuestionList.length(); j2++) {
                    MyJSONObject rQuestion = rQuestionList.getJSONObject(j2);
                    InfoRQusetion question = new InfoRQusetion();
                    question.setQuestionId(rQuestion.getString("questionId"));
                    question.setQuestionTitle(rQuestion.getString("questionTitle"));
                    question.setQuestionStyle(rQuestion.getString("questionStyle"));
                    MyJSONArray rAnswerList = rQuestion.getJSONArray("RAnswerList");
                    for (int k = 0; k < rAnswerList.length(); k++) {
                        MyJSONObject rAnswer = rAnswerList.getJSONObject(k);
                        Selected selected = new Selected();
                        selected.setName(rAnswer.getString("content"));
                        selected.setAnswerId(rAnswer.getString("answerId"));
                        // Every option starts unchecked, so selection state comes only from the
                        // user after loading.
                        selected.setCheck(false);
                        // Options are appended through the getter instead of replacing the list,
                        // so they go into whatever list the question already holds.
                        question.getRAnswerList().add(selected);
                    }
                    // Questions are likewise appended through getRQusetionList() on the survey
                    // object.
                    researchall.getRQusetionList().add(question);
                }
                return researchall;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts a prepared curObject for a task with a fixed version of "4" to ADDRESARCHSTATISIC. It
     * returns true only for code 102.
     */
    public static boolean addCompete(String curObject, String newTaskId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("version", "4"));
        params.add(new NameValuePair("curObject", curObject));
        params.add(new NameValuePair("newTaskId", "" + newTaskId));
        String jsonGroupList = HttpPostUtile.GetResult(MyConst.URI.Task.ADDRESARCHSTATISIC, params);
        try {
            JSonDecode j = new JSonDecode(jsonGroupList);
            if (j.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
        }
        // Decode exceptions reach here silently, with no stack trace printed, and read the same as
        // a non-102 code.
        return false;
    }

    /**
     * Builds a two-level ColumnInfo tree for a research id. Each outer entry holds a question
     * title and a child list. Each child reuses questionTitle for the option's content and adds
     * answercount and questioncount. For example, one question with options "Yes" (3) and "No" (1)
     * gives one outer node with two children. Null is returned unless the code is 102.
     */
    public static List<ColumnInfo> findResearchStatistic(String researchId) {
        // The list is made up front, but it is returned only on code 102, so an empty list means
        // the server sent no questions, while null means the call failed.
        List<ColumnInfo> listallcolummn = new ArrayList<ColumnInfo>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("researchId", "" + researchId));
        String jsonGroupList = HttpPostUtile.GetResult(MyConst.URI.Task.FINDRESEARCHSTATISTIC, params);
        try {
            JSonDecode j = new JSonDecode(jsonGroupList);
            if (j.getCode() == 102) {
                MyJSONArray arrays = j.getArray();
                for (int i = 0; i < arrays.length(); i++) {
                    ColumnInfo columnall = new ColumnInfo();
                    MyJSONObject obj = arrays.getJSONObject(i);
                    columnall.setQuestionTitle(obj.getString("questionTitle"));
                    MyJSONArray questionarr = obj.getJSONArray("researchAnswerBeans");
                    List<ColumnInfo> listcolumn = new ArrayList<ColumnInfo>();
                    for (int j2 = 0; j2 < questionarr.length(); j2++) {
                        ColumnInfo column = new ColumnInfo();
                        MyJSONObject researchAnswarr = questionarr.getJSONObject(j2);
                        // The option text is stored in the questionTitle field of the child
                        // ColumnInfo, so consumers read it from there.
                        column.setQuestionTitle(researchAnswarr.getString("content"));
                        column.setAnswercount(researchAnswarr.getInt("answercount"));
                        column.setQuestioncount(researchAnswarr.getInt("questioncount"));
                        listcolumn.add(column);
                    }
                    columnall.setResearchAnswerBeans(listcolumn);
                    listallcolummn.add(columnall);
                }
                return listallcolummn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 查看考试详情 */
    public static List<InfoExamination> getQuestionByCourseId(String courseId) {
        // Questions are listed by course id. Each becomes an InfoExamination holding its AnserInfo
        // options and its answer pictures.
        List<InfoExamination> list = new ArrayList<InfoExamination>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("courseId", "" + courseId));
        String json = HttpPostUtile.GetResult(MyConst.URI.Task.GETQUESTIONBYCPIRESID, params);
        try {
            JSonDecode j = new JSonDecode(json);
            if (j.getCode() == 102) {
                MyJSONArray arrays = j.getArray();
                for (int i = 0; i < arrays.length(); i++) {
                    InfoExamination examination = new InfoExamination();
                    MyJSONObject obj = arrays.getJSONObject(i);
                    examination.setQuestionDescription(obj.getString("questionDescription"));
                    examination.setTitle(obj.getString("title"));
                    examination.setQuestionPic(obj.getString("questionPic"));
                    // questionType is read before the answer loop because each answer copies it
                    // below.
                    examination.setQuestionType(obj.getInt("questionType"));
                    MyJSONArray arr = obj.getJSONArray("answers");
                    List<AnserInfo> list2 = new ArrayList<AnserInfo>();
                    List<String> answer = new ArrayList<String>();
                    int postion = 0;
                    for (int j2 = 0; j2 < arr.length(); j2++) {
                        MyJSONObject o = arr.getJSONObject(j2);
                        AnserInfo info = new AnserInfo();
                        info.setContent(o.getString("content"));
                        // isRight is read as a string here, while the exam readers above read it
                        // as an int.
                        info.setRight(o.getString("isRight"));
                        info.setAnswerPic(o.getString("answerPic"));
                        // Each answer keeps its question's type, so it can be handled without
                        // reaching back to the question.
                        info.setQuestionType(examination.getQuestionType());
                        if (null != info.getAnswerPic() && !TextUtils.isEmpty(info.getAnswerPic())) {
                            answer.add(info.getAnswerPic());// 客观选题答案图片
                            // postion follows the same rule as in the exam readers: it counts only
                            // answers with a picture, so the first picture gets 0 and the next
                            // gets 1.
                            info.setPostion(postion);// 集合内第一张图postion为0 第二张为1
                            postion++;
                        }
                        list2.add(info);
                    }
                    examination.setAnswerPic(answer);
                    examination.setAnswers(list2);
                    list.add(examination);
                }
                return list;
            }
        } catch (Exception e) {
        }
        // Reached on a non-102 code or on any exception, which is swallowed without a trace here.
        return null;
    }

    /**
     * Lists the submitted feedback entries for one feedback id, sent under the key feedBackId.
     * Each array element maps field by field into a FeedbackDetail. Success is decided by
     * isSuccess(), and any failure or exception gives null.
     */
    public static List<FeedbackDetail> findUserFeedback(String sysFeedbackId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("feedBackId", sysFeedbackId));
        String jsonGroupList = HttpPostUtile.GetResult(MyConst.URI.Task.FINDUSERFEEDBACK, params);
        try {
            JSonDecode j = new JSonDecode(jsonGroupList);
            if (j.isSuccess()) {
                MyJSONArray annectArr = j.getArray();
                List<FeedbackDetail> newList = new ArrayList<FeedbackDetail>();
                for (int i = 0; i < annectArr.length(); i++) {
                    MyJSONObject obj = annectArr.getJSONObject(i);
                    FeedbackDetail fb = new FeedbackDetail();
                    fb.setSysFeedbackId(obj.getString("sysFeedbackId"));
                    fb.setOrgName(obj.getString("orgName"));
                    fb.setSysDetailId(obj.getString("sysDetailId"));
                    fb.setAmendMents(obj.getString("amendMents"));
                    fb.setParamName(obj.getString("paramName"));
                    fb.setUserName(obj.getString("userName"));
                    // feedbackDate goes through getTime, like the other date fields in this class,
                    // rather than getString.
                    fb.setFeedbackDate(obj.getTime("feedbackDate"));
                    fb.setImag(obj.getString("imag"));
                    fb.setLoginName(obj.getString("loginName"));
                    fb.setsTel(obj.getString("sTel"));
                    fb.setSysUserId(obj.getString("sysUserId"));
                    // usFlag is the only integer here. The ids are kept as strings, unlike
                    // getFeedbackList, which reads them as longs.
                    fb.setUsFlag(obj.getInt("usFlag"));
                    newList.add(fb);
                }
                return newList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts a course id and a reply id to COURSELIKEOPER. It returns true only for code 102, and
     * false for other codes or a decode exception.
     */
    public static boolean courseLikeOper(String courseId, String replyId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("courseId", courseId));
        params.add(new NameValuePair("replyId", replyId));
        String jsonGroupList = HttpPostUtile.GetResult(MyConst.URI.Task.COURSELIKEOPER, params);
        try {
            JSonDecode j = new JSonDecode(jsonGroupList);
            if (j.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches the attribute list for the user's app id. Each element becomes a FormworkInfo with
     * id, name, type, value and a second type field. Null is returned on failure.
     */
    public static List<FormworkInfo> getAttributeList() {
        // The local list is named like the class. In the loop FormworkInfo still works as a type
        // in declarations, while FormworkInfo.add refers to this list.
        List<FormworkInfo> FormworkInfo = new ArrayList<FormworkInfo>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("appId", UserManager.getUser().getAppId()));
        String json = HttpPostUtile.GetResult(MyConst.URI.Task.GETATTRIBUTELIST, params);
        try {
            JSonDecode j = new JSonDecode(json);
            if (j.isSuccess()) {
                MyJSONArray array = j.getArray();
                for (int i = 0; i < array.length(); i++) {
                    FormworkInfo mformwork = new FormworkInfo();
                    MyJSONObject u = array.getJSONObject(i);
                    mformwork.setAttributeId(u.getString("attributeId"));
                    mformwork.setAttributeName(u.getString("attributeName"));
                    // attributeType and type are read separately, both as ints.
                    mformwork.setAttributeType(u.getInt("attributeType"));
                    mformwork.setAttributeValue(u.getString("attributeValue"));
                    mformwork.setType(u.getInt("type"));
                    FormworkInfo.add(mformwork);
                }
                return FormworkInfo;
            }
        } catch (Exception e) {
        }
        // Non-success replies and exceptions both end here as null, with no trace printed.
        return null;
    }

    /**
     * 更新考试任务
     * @param newTaskId
     * @return
     */
    public static boolean newTaskUpdateExamTask(String newTaskId) {
        // Sends only the access token and the task id, and reads nothing from the reply body.
        List<String> list = new ArrayList<String>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        params.add(new NameValuePair("newTaskId", newTaskId));
        String json = HttpPostUtile.GetResult(MyConst.URI.Task.UPDATEEXAMTASK, params);
        try {
            JSonDecode j = new JSonDecode(json);
            // The result depends only on isSuccess(). Decode exceptions are swallowed and give
            // false.
            if (j.isSuccess()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

}
