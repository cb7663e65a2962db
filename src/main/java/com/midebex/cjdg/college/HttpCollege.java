/*
 * Wraps server calls for book directories, course lists and details, document types, favorites,
 * course comments, exercises, study-time logging, exam papers, wrong answers and barrier lists as
 * static methods. Each method builds a NameValuePair list that includes the current user's access
 * token from UserManager and sends it through HttpPostUtile to a MyConst.URI.College address. It
 * then decodes the reply with JSonDecode and copies JSON fields into info beans. Most methods
 * accept only a response code of 102 and otherwise return null or false; getCouresComment and
 * getExamin_info read the array without that check. Exceptions inside each try block are caught,
 * never rethrown.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.info.ChapterInfo;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.ElementInfo;
import com.midebex.cjdg.info.ExamResultInfo;
import com.midebex.cjdg.info.InfoBreakthrough;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.info.Infooptions;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.QuestionInfo;
import com.midebex.cjdg.info.TreasuryInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state; every method is static and each call issues exactly one request and returns a
 * freshly built result.
 */
public class HttpCollege {

    /**
     * Returns one ElementInfo per directory entry, each holding its chapter_list as ChapterInfo
     * objects in the order the array gives them.
     */
    public static List<ElementInfo> getBookDir(String book_id) {
        List<ElementInfo> courseList = new ArrayList<ElementInfo>();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("book_id", book_id));
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // The token lookup and the request run before the try block, so an exception from either
        // is not caught here and reaches the caller; only decoding and field reading are guarded.
        String str = HttpPostUtile.GetResult(MyConst.URI.College.GETBOOKDIR, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) {
                MyJSONArray array = jsDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject chapterObj = array.getJSONObject(i);
                    ElementInfo element = new ElementInfo();
                    element.setId(chapterObj.getString("id"));
                    // At this level exam_id is read as a long and error_num as a string, while
                    // chapters below read exam_id as a string and error_num as an int, so the two
                    // bean types hold these values in different forms.
                    element.setExam_id(chapterObj.getLong("exam_id"));
                    element.setError_num(chapterObj.getString("error_num"));
                    element.setName(chapterObj.getString("name"));
                    MyJSONArray chapterArr = chapterObj.getJSONArray("chapter_list");
                    List<ChapterInfo> chapterList = new ArrayList<ChapterInfo>();
                    // Any exception while reading one chapter abandons the whole result, not just
                    // that entry, because the catch sits outside both loops.
                    for (int j = 0; j < chapterArr.length(); j++) {
                        MyJSONObject chapterObject = chapterArr.getJSONObject(j);
                        ChapterInfo chapterInfo = new ChapterInfo();
                        chapterInfo.setId(chapterObject.getString("id"));
                        chapterInfo.setName(chapterObject.getString("name"));
                        chapterInfo.setExam_id(chapterObject.getString("exam_id"));
                        chapterInfo.setError_num(chapterObject.getInt("error_num"));
                        chapterInfo.setType(chapterObject.getInt("type"));
                        chapterInfo.setStatus(chapterObject.getInt("status"));
                        chapterInfo.setScore(chapterObject.getString("score"));
                        chapterInfo.setNewFlag(chapterObject.getString("newFlag"));
                        
                        chapterList.add(chapterInfo);
                    }
                    element.setChapter_list(chapterList);
                    courseList.add(element);
                }
                
                // An empty array gives an empty list, which callers can tell apart from the null
                // returned on failure.
                return courseList;
            }
        
        } catch (Exception e) {
        }
        // Reached when the code is not 102 or reading threw; the exception is discarded without
        // logging.
        return null;
    }
    
    /**
     * 获取所有课程列表
     * 
     * @param interfaceType
     * @param objectId 可以为Epp ID或者章节id
     * @return
     */
    public static List<CourseInfo> getCourseList(String interfaceType, String objectId) {
        // The list is returned only when the code is 102; a different code or a parse exception
        // yields null, and the exception is printed.
        List<CourseInfo> courseList = new ArrayList<CourseInfo>();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // interface_type and object_id are passed through unchanged, so the caller decides what
        // kind of id objectId holds.
        param.add(new NameValuePair("interface_type", interfaceType));
        param.add(new NameValuePair("object_id", objectId));
        String str = HttpPostUtile.GetResult(MyConst.URI.College.GETCOURSELIST, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) {
                MyJSONArray array = jsDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject courseObj = array.getJSONObject(i);
                    CourseInfo course = new CourseInfo();
                    course.setCourseId(courseObj.getString("course_id"));
                    course.setCourseDescription(courseObj.getString("course_desc"));
                    // The same course_desc value is stored through both setCourseDescription and
                    // setCourse_desc, so either getter returns the same text.
                    course.setCourse_desc(courseObj.getString("course_desc"));
                    course.setCourseName(courseObj.getString("course_name"));
                    course.setCourseImg(courseObj.getString("img_url"));
                    course.setVideo(courseObj.getString("video_name"));
                    course.setStatus(courseObj.getString("status"));
                    course.setCheckpoints(courseObj.getString("checkpoints"));//视频时长
                    // lesson_id is read as a long, unlike the other course fields, which are kept
                    // as strings.
                    course.setLesson_id(courseObj.getLong("lesson_id"));
                    course.setContentType(courseObj.getString("contentType"));
                    course.setNewFlag(courseObj.getString("newFlag"));
                    courseList.add(course);
                }
                
                return courseList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 获取课程的评论数和几星好评数
     * 
     * @param courseId
     * @return
     */
    public static CourseInfo getCourseCommentNumsScorenNums(String courseId) {
        // Reads a single body object rather than an array and returns a new CourseInfo with only
        // the detail fields below set; null on another code or on a parse exception.
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("courseId", courseId));
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.College.GETCOURSECOMMENTNUMS, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) {
                MyJSONObject body = jsDecode.getObject();
                CourseInfo courseInfo = new CourseInfo();
                courseInfo.setCommentNum(body.getInt("commentnums"));
                courseInfo.setCheckpoints(body.getString("checkpoints"));
                courseInfo.setVideo(body.getString("video"));
                courseInfo.setCourseIntro(body.getString("courseIntro"));
                // The isFavouroite flag, read as an int, is stored through setWhether.
                courseInfo.setWhether(body.getInt("isFavouroite"));
                courseInfo.setCourseDescription(body.getString("courseDescription"));
                courseInfo.setMaterialUrl(body.getString("materialUrl"));
                courseInfo.setCourseImg(body.getString("courseImg"));
                courseInfo.setIsLike(body.getInt("isLike"));
                courseInfo.setLikeNum(body.getInt("likeNum"));
                courseInfo.setContentType(body.getString("contentType"));
                courseInfo.setDownload(body.getString("download"));
                courseInfo.setCourseName(body.getString("courseName"));
                courseInfo.setCourseId(body.getString("courseId"));
                courseInfo.setCourse_desc(body.getString("course_desc"));
                courseInfo.setMaterialId(body.getString("materialId"));
                
                return courseInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Unlike the other fetchers, this one sends the request through GetResultForGet and judges
     * success with isSuccess instead of comparing the code with 102.
     */
    public static DocTypeBean getDocType(String documentId) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        param.add(new NameValuePair("documentId", documentId));
        String str = HttpPostUtile.GetResultForGet(MyConst.URI.College.GETDOCTYPE, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.isSuccess()) {
            	// The decoded data is converted into a DocTypeBean by TextUtil.GsonFormatToClass
            	// rather than by copying fields one by one.
            	return TextUtil.GsonFormatToClass(DocTypeBean.class, jsDecode.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 收藏课程和资料
     * 
     * @param targetId 课程或资料的ID
     * @param targetIntro 课程或资料的描述
     * @param targetType 0:课程 1：资料
     * @param favoriteTitle 课程或资料的标题
     * @param favoritePic 课程或资料的图片
     * @return
     */
    public static boolean setcollect(String targetId, String targetIntro, int targetType, String favoriteTitle, String favoritePic) {
        // Here the token lookup and request sit inside the try, so any exception, including one
        // from sending, becomes a false result.
        try {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            param.add(new NameValuePair("targetId", targetId));
            param.add(new NameValuePair("targetIntro", targetIntro));
            // The int is sent as its decimal text, for example 1 becomes "1".
            param.add(new NameValuePair("targetType", targetType + ""));
            param.add(new NameValuePair("favoriteTitle", favoriteTitle));
            param.add(new NameValuePair("favoritePic", favoritePic));
            String str = HttpPostUtile.GetResult(MyConst.URI.College.COLLCET, param);
            JSonDecode jsDecode = new JSonDecode(str);
            // Only the result code is used; any body the server returns with it is ignored.
            if (jsDecode.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * 取消课程或则资料的收藏状态
     * 
     * @param targetId
     * @param targetType
     * @return
     */
    public static boolean delFavoriteById(String targetId, String targetType) {
        try {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            param.add(new NameValuePair("targetId", targetId));
            // Concatenating with an empty string turns a null targetType into the text "null"
            // instead of a null value.
            param.add(new NameValuePair("targetType", targetType + ""));// 0:课程 1：资料
            String str = HttpPostUtile.GetResult(MyConst.URI.College.DELFAVORITEBYID, param);
            JSonDecode jsDecode = new JSonDecode(str);
            // A code other than 102, or any exception above, makes the method return false.
            if (jsDecode.getCode() == 102) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * 获取课程评论列表
     * 
     * @param courseId
     * @param page
     * @param rows
     * @param commentId
     * @return
     */
    public static List<InfoCourseComment> getCouresComment(String courseId, String page, String rows, String commentId) {
        // The response code is not checked: whatever array the reply decodes to is read directly.
        List<InfoCourseComment> list = new ArrayList<InfoCourseComment>();
        try {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            param.add(new NameValuePair("courseId", courseId));
            param.add(new NameValuePair("page", page));
            param.add(new NameValuePair("rows", rows));
            param.add(new NameValuePair("commentId", commentId));
            String str = HttpPostUtile.GetResult(MyConst.URI.College.GETCOURSECOMMENTBYCOURSEID, param);
            MyJSONArray array = new JSonDecode(str).getArray();
            // If an exception stops the loop, the catch falls through and the entries read so far
            // are returned, so callers get an empty or partial list and never null.
            for (int i = 0; i < array.length(); i++) {
                InfoCourseComment infoCourseComment = new InfoCourseComment();
                MyJSONObject body = array.getJSONObject(i);
                infoCourseComment.setCommentContent(body.getString("commentContent"));
                infoCourseComment.setHeadPic(body.getString("headPic"));
                infoCourseComment.setName(body.getString("name"));
                infoCourseComment.setCommentTime(body.getTime("commentTime"));
                // The commentUser key is stored as the comment's user id.
                infoCourseComment.setUserId(body.getString("commentUser"));
                infoCourseComment.setNickName(body.getString("nickName"));
                infoCourseComment.setAppId(body.getString("appId"));
                infoCourseComment.setCommentId(body.getString("commentId"));
                infoCourseComment.setComNum(body.getInt("comNum"));
                infoCourseComment.setLikeNum(body.getInt("likeNum"));
                infoCourseComment.setIsCheckLike(body.getInt("isCheckLike"));
                
                list.add(infoCourseComment);
            }
            
        } catch (Exception e) {
        }
        return list;
    }
    
    /**
     * 添加课程评论
     * 
     * @param courseId
     * @param commentContent
     * @return
     */
    public static String addCourseComment(String courseId, String commentContent) {
        try {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            param.add(new NameValuePair("courseId", courseId + ""));
            param.add(new NameValuePair("commentContent", commentContent));
            // Every new comment is sent with the same fixed score of "5".
            param.add(new NameValuePair("commentScore", "5"));
            String str = HttpPostUtile.GetResult(MyConst.URI.College.ADDCOURSECOMMENT, param);
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) {
                // On success the raw response is parsed again with org.json to read the dataObject
                // string, which becomes the return value; if that key is absent, getString throws
                // JSONException and the method returns null.
                JSONObject obj = new JSONObject(str);
                return obj.getString("dataObject");
            }
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * 回复评论
     * 
     * @param courseId
     * @param commentContent
     * @param parentId
     * @param parentReplyId
     * @param parentReplyUserId
     * @return
     */
    public static boolean addCourseCommonComment(String courseId, String commentContent, String parentId, String parentReplyId,
            String parentReplyUserId) {
        try {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            param.add(new NameValuePair("courseId", courseId + ""));
            param.add(new NameValuePair("commentContent", commentContent));
            param.add(new NameValuePair("parentId", parentId));
            param.add(new NameValuePair("commentScore", "5"));
            param.add(new NameValuePair("parentReplyId", parentReplyId));
            param.add(new NameValuePair("parentReplyUserId", parentReplyUserId));
            // Posts to the same address as addCourseComment with the extra parent fields, and
            // reports only success or failure instead of returning dataObject.
            String str = HttpPostUtile.GetResult(MyConst.URI.College.ADDCOURSECOMMENT, param);
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) { return true; }
        } catch (Exception e) {
        }
        return false;
    }
    
    /**
     * 根据课程ID获取课程习题
     * 
     * @param courseId
     * @return
     */
    public static List<InfoBreakthrough> getExamin_info(String courseId) {
        List<InfoBreakthrough> list = new ArrayList<InfoBreakthrough>();
        try {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            param.add(new NameValuePair("courseId", courseId + ""));
            String str = HttpPostUtile.GetResult(MyConst.URI.College.GETQUESTIONBYCPIRESID, param);
            // No response code check is made; unlike getCouresComment, an exception here returns
            // null rather than the partial list.
            MyJSONArray array = new JSonDecode(str).getArray();
            for (int i = 0; i < array.length(); i++) {
                InfoBreakthrough breakthrough = new InfoBreakthrough();
                MyJSONObject myJSONObject = array.getJSONObject(i);
                breakthrough.setQuestionDescription(myJSONObject.getString("questionDescription"));
                breakthrough.setTitle(myJSONObject.getString("title"));
                breakthrough.setQuestionPic(myJSONObject.getString("questionPic"));
                MyJSONArray answers = myJSONObject.getJSONArray("answers");
                List<Infooptions> listAns = new ArrayList<Infooptions>();
                // Options keep the order of the answers array, and each option's isRight is read
                // as an int.
                for (int j = 0; j < answers.length(); j++) {
                    Infooptions options = new Infooptions();
                    MyJSONObject ansObj = answers.getJSONObject(j);
                    options.setContent(ansObj.getString("content"));
                    options.setIsRight(ansObj.getInt("isRight"));
                    listAns.add(options);
                }
                breakthrough.setAnswers(listAns);
                list.add(breakthrough);
            }
            return list;
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * 更新课程学习状态
     * 
     * @param lessonId
     * @param interfaceType
     * @param costTime 学习时长 秒为单位
     * @return
     */
    public static boolean updateCourseLearningStatus(String lessonId, String interfaceType, String costTime) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        param.add(new NameValuePair("cost_time", costTime));
        param.add(new NameValuePair("lesson_id", lessonId));
        param.add(new NameValuePair("interface_type", interfaceType));
        // The request is made outside the try, so only a decoding exception is caught and printed;
        // a code of 102 gives true and anything else false.
        String str = HttpPostUtile.GetResult(MyConst.URI.College.UPDATECOURSELEARNINGSTATUS, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) { return true; }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * EMBA更新每日学习时常
     * 
     * @param lessonId
     * @param interfaceType
     * @param costTime
     * @return
     */
    public static boolean embaAddEmbaLearningLog(String lessonId, String interfaceType, String costTime) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        param.add(new NameValuePair("cost_time", costTime));
        param.add(new NameValuePair("lesson_id", lessonId));
        param.add(new NameValuePair("interface_type", interfaceType));
        // Sends the same four parameters as updateCourseLearningStatus but to the
        // ADDEMBALEARNINGLOG address, with the same true-only-on-102 result.
        String str = HttpPostUtile.GetResult(MyConst.URI.College.ADDEMBALEARNINGLOG, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) { return true; }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * 获取考试题
     * 
     * @param examId
     * @param question_sn 由于考试一般题目比较多，需要分开请求返回,question_sn表示从第几道题目开始返回
     * @param rows 最多返回题目数目
     * @return
     */
    public static List<QuestionInfo> genExamPapers(String examId, String question_sn, String rows) {
        List<QuestionInfo> list = new ArrayList<QuestionInfo>();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        param.add(new NameValuePair("exam_id", examId));
        param.add(new NameValuePair("question_sn", question_sn));
        param.add(new NameValuePair("rows", rows));
        // question_sn and rows are forwarded as strings, so a caller paging through a long exam
        // must advance question_sn itself between calls.
        String str = HttpPostUtile.GetResult(MyConst.URI.College.GETEXAMPAPERS, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) {
                MyJSONArray array = jsDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject questionObj = array.getJSONObject(i);
                    QuestionInfo question = new QuestionInfo();
                    question.setQuestion_id(questionObj.getString("question_id"));
                    question.setQuestion_title(questionObj.getString("question_title"));
                    question.setQuestion_type(questionObj.getString("question_type"));
                    question.setQuestion_pic(questionObj.getString("question_pic"));
                    List<AnserInfo> anserList = new ArrayList<AnserInfo>();
                    // Answer pictures are also gathered in a parallel list in answer order, so
                    // index k of getAnswerPic matches index k of getAnswer_list.
                    List<String> anserPic = new ArrayList<String>();
                    MyJSONArray anserArr = questionObj.getJSONArray("answer_list");
                    for (int k = 0; k < anserArr.length(); k++) {
                        MyJSONObject anserObj = anserArr.getJSONObject(k);
                        AnserInfo anser = new AnserInfo();
                        // The answer id is read from the anwserid key and the picture from
                        // anwserPic, exactly as spelled here.
                        anser.setAnwerid(anserObj.getLong("anwserid"));
                        anser.setContent(anserObj.getString("content"));
                        anser.setSign(anserObj.getString("sign"));
                        anser.setAnswerPic(anserObj.getString("anwserPic"));
                        anserPic.add(anser.getAnswerPic());
                        anserList.add(anser);
                    }
                    question.setAnswerPic(anserPic);
                    question.setAnswer_list(anserList);
                    list.add(question);
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Submits the answers as one pre-built answer_list string with the begin and end times, and
     * returns the error_num, score and pass values from the reply object; null on another code or
     * a parse exception.
     */
    public static ExamResultInfo commitExam(String examId, String answerList, String begintime, String endtime) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        param.add(new NameValuePair("exam_id", examId));
        param.add(new NameValuePair("begintime", begintime));
        param.add(new NameValuePair("endtime", endtime));
        param.add(new NameValuePair("answer_list", answerList));
        String str = HttpPostUtile.GetResult(MyConst.URI.College.COMMITEXAM, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) {
                MyJSONObject obj = jsDecode.getObject();
                ExamResultInfo examResult = new ExamResultInfo();
                examResult.setError_num(obj.getString("error_num"));
                examResult.setScore(obj.getString("score"));
                // pass is read as an int, while error_num and score stay strings.
                examResult.setPass(obj.getInt("pass"));
                return examResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 获取错题
     * 
     * @param objId
     * @param scope 1表示错题 2表示收藏
     * @return
     */
    public static List<QuestionInfo> getErrorItems(String objId, String scope) {
        // Has the same shape as genExamPapers, but question_des replaces question_pic and each
        // answer also carries selected and right.
        List<QuestionInfo> list = new ArrayList<QuestionInfo>();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        param.add(new NameValuePair("obj_id", objId));
        param.add(new NameValuePair("scope", scope));
        String str = HttpPostUtile.GetResult(MyConst.URI.College.GETERRORITEMS, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) {
                MyJSONArray array = jsDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject questionObj = array.getJSONObject(i);
                    QuestionInfo question = new QuestionInfo();
                    question.setQuestion_id(questionObj.getString("question_id"));
                    question.setQuestion_title(questionObj.getString("question_title"));
                    question.setQuestion_type(questionObj.getString("question_type"));
                    // question_pic is not read here, so returned questions leave that field unset.
                    question.setQuestion_des(questionObj.getString("question_des"));
                    List<AnserInfo> anserList = new ArrayList<AnserInfo>();
                    List<String> anserPic = new ArrayList<String>();
                    MyJSONArray anserArr = questionObj.getJSONArray("answer_list");
                    for (int k = 0; k < anserArr.length(); k++) {
                        MyJSONObject anserObj = anserArr.getJSONObject(k);
                        AnserInfo anser = new AnserInfo();
                        anser.setAnwerid(anserObj.getLong("anwserid"));
                        anser.setContent(anserObj.getString("content"));
                        anser.setSign(anserObj.getString("sign"));
                        anser.setSelected(anserObj.getString("selected"));
                        anser.setRight(anserObj.getString("right"));// 是否是正确答案
                        // The picture key here is answerPic, whereas genExamPapers reads
                        // anwserPic.
                        anser.setAnswerPic(anserObj.getString("answerPic"));
                        // As in genExamPapers, pictures are kept in a list parallel to the
                        // answers.
                        anserPic.add(anser.getAnswerPic());
                        anserList.add(anser);
                    }
                    question.setAnswerPic(anserPic);
                    question.setAnswer_list(anserList);
                    list.add(question);
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 获取宝级列表
     * 
     * @return
     */
    public static List<TreasuryInfo> getBarrierList() {
        // Flattens every book's barrier_list into one list, with a header item placed before each
        // book's barriers.
        List<TreasuryInfo> list = new ArrayList<TreasuryInfo>();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.College.GETBARRIERRIERLIST, param);
        try {
            JSonDecode jsDecode = new JSonDecode(str);
            if (jsDecode.getCode() == 102) {
                MyJSONArray array = jsDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject bookObj = array.getJSONObject(i);
                    MyJSONArray barrArray = bookObj.getJSONArray("barrier_list");
                    for (int k = 0; k < barrArray.length(); k++) {
                        MyJSONObject barrObj = barrArray.getJSONObject(k);
                        TreasuryInfo treasuy = new TreasuryInfo();
                        // Before the first barrier of a book, a header item with firstAndLast set
                        // to 1 is inserted; a book with an empty barrier_list therefore adds
                        // nothing, not even a header. With two books of 3 and 2 barriers, the list
                        // holds 1+3+1+2 = 7 items.
                        if (k == 0) {
                            TreasuryInfo treast = new TreasuryInfo();
                            treast.setFirstAndLast(1);
                            treast.setBook_id(bookObj.getString("book_id"));
                            treast.setBook_name(bookObj.getString("book_name"));
                            // The header stores the book's status through setBook_status, while
                            // barrier items store their own status through setStatus.
                            treast.setBook_status(bookObj.getString("status"));
                            list.add(treast);
                        }
                        // Each barrier item repeats the book's id, name, privilege and scope, so a
                        // single item is enough to find its book; the header carries no privilege
                        // or scope.
                        treasuy.setBook_id(bookObj.getString("book_id"));
                        treasuy.setPrivilege(bookObj.getString("privilege"));
                        treasuy.setScope(bookObj.getString("scope"));
                        treasuy.setBook_name(bookObj.getString("book_name"));
                        treasuy.setDate(barrObj.getString("date"));
                        treasuy.setExam_id(barrObj.getString("exam_id"));
                        treasuy.setName(barrObj.getString("name"));
                        treasuy.setStatus(barrObj.getString("status"));
                        treasuy.setScore(barrObj.getString("score"));
                        treasuy.setSn(barrObj.getString("sn"));
                        list.add(treasuy);
                    }
                }
                // An exception in any book discards the whole list and the method returns null.
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
}
