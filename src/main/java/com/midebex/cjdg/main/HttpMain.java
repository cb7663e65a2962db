/*
 * Static request helpers for the home page, tasks, search, sign-in, moods, modules and app
 * settings. Each method builds a list of name/value form fields that includes the current user's
 * access token, sends it to a constant URL from MyConst through HttpPostUtile (GetResult, or
 * GetResultForGet for some endpoints), and waits for the reply string before going on. The reply
 * goes through JSonDecode, which checks either code 102 (200 for the two gold-ranking calls) or
 * isSuccess. The data is then copied key by key through MyJSONObject, handed whole to Gson, or
 * re-read with org.json. Most methods return null when the check fails or parsing throws, so
 * callers must tell a null result (failure) apart from an empty list (success with no rows).
 * Several methods also write shared state: AdapterMainLimit's module flag, ActivitySignin's
 * sign-in module id and name, picture and feature settings on UserManager's config, and the limit
 * map on the current user.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.text.TextUtils;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.greendao.util.DynamicDbUtil;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.AllFieldDataObjResponse;
import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.info.BookInfo;
import com.midebex.cjdg.info.CollectInfo;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.DeppMainDataBean;
import com.midebex.cjdg.info.DepponMainObjBean;
import com.midebex.cjdg.info.DepponMainObjResponse;
import com.midebex.cjdg.info.ForumShareBean;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.info.HeadJson;
import com.midebex.cjdg.info.HomeThemeBean;
import com.midebex.cjdg.info.HomeThemeDataBean;
import com.midebex.cjdg.info.HomeThemeResponse;
import com.midebex.cjdg.info.HomeTouTiaoBean;
import com.midebex.cjdg.info.HomeTouTiaoResponse;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.info.InfoGlobleSerach;
import com.midebex.cjdg.info.InfoLimitMain;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.InfoSign;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.info.LoadingInfo;
import com.midebex.cjdg.info.MainInfoStore;
import com.midebex.cjdg.info.MainSignRuleBean;
import com.midebex.cjdg.info.MainSignRuleResponseBean;
import com.midebex.cjdg.info.MainTaskCountBean;
import com.midebex.cjdg.info.MainTaskNumAndActivityNum;
import com.midebex.cjdg.info.MainTaskNumAndActivityNumData;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.info.ModuleResponse;
import com.midebex.cjdg.info.MoodInfo;
import com.midebex.cjdg.info.MyMainCountData;
import com.midebex.cjdg.info.MyMainCountResponse;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.NewVideoDataBean;
import com.midebex.cjdg.info.NewVideoListObjectBean;
import com.midebex.cjdg.info.NewVideoListRequestEntity;
import com.midebex.cjdg.info.NewVideoListResponseBean;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.info.ProductPic;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.info.RedPointInfo;
import com.midebex.cjdg.info.SearchActivityInfo;
import com.midebex.cjdg.info.VersionUpdating;
import com.midebex.cjdg.info.WaterConfigBean;
import com.midebex.cjdg.info.WaterConfigResponse;
import com.midebex.cjdg.label.SingleLabelTagEntity;
import com.midebex.cjdg.main.deppon.httputil.HttpDepponUtile;
import com.midebex.cjdg.socket.EventSocketConnection;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.JsonChangeUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpMain {

    private static Void singleUnReadMessage;

    // 首页头部数据
    public static final List<HeadJson> mainInformation() {
        // Unlike most methods here, this one never returns null. The list is created before the
        // request and returned whatever happens: empty for a non-102 code, and holding only the
        // rows parsed so far if an entry throws partway, since the empty catch drops the error and
        // falls through to the return.
        List<HeadJson> list_head = new ArrayList<HeadJson>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        // The token is read outside the try, so any exception while reading the user or token
        // reaches the caller instead of producing an empty list. The same placement holds in
        // nearly every method below.
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.HEAD_PAGE, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            // Only code 102 counts as success here. Any other code skips the loop and leaves the
            // list empty.
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    HeadJson headJson = new HeadJson();
                    headJson.setMainId(object.getInt("mainId"));
                    // The mainImg key is read twice: once into the picture path here and once into
                    // the image field further down. Both fields therefore end up holding the same
                    // value.
                    headJson.setPicPath(object.getString("mainImg"));
                    headJson.setMainType(object.getInt("mainType"));
                    headJson.setMainVideo(object.getString("mainVideo"));
                    headJson.setRelId(object.getInt("relId"));
                    headJson.setContentType(object.getString("contentType"));
                    headJson.setMainTitle(object.getString("mainTitle"));
                    headJson.setActivityType(object.getString("activityType"));
                    headJson.setMaterialUrl(object.getString("materialUrl"));
                    headJson.setShareUrl(object.getString("shareUrl"));
                    headJson.setActLogo(object.getString("actLogo"));
                    headJson.setIntro(object.getString("intro"));
                    headJson.setMainName(object.getString("mainName"));
                    headJson.setMainImg(object.getString("mainImg"));
                    // orderNum is read as a long, while the id fields above are read as ints.
                    headJson.setOrderNum(object.getLong("orderNum"));
                    list_head.add(headJson);
                }
            }
        } catch (Exception e) {
        }
        return list_head;
    }

    // 获取首页栏目列表
    public static List<ModuleInfo> getMoveModules(String modFlag) {
        // The list is filled only on code 102. The method returns null for any other code and for
        // any exception, and in the exception case it drops the rows parsed so far.
        List<ModuleInfo> list_module = new ArrayList<ModuleInfo>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("flag", modFlag));
        // The number field sets how many modules are requested: 10 when modFlag is "1", and 100
        // for any other value. Calling equals on the literal means a null modFlag falls into the
        // 100 branch instead of throwing.
        if ("1".equals(modFlag)) {
            list.add(new NameValuePair("number", "10"));
        } else {
            list.add(new NameValuePair("number", "100"));
        }
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETMOVEMODULES, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                // 模块列表显示状态
                MyJSONObject obj2 = jsonDecode.getObject();

                // This side effect happens before any module is parsed. The reply's top-level flag
                // is written to the static AdapterMainLimit.moreClassification, so that flag
                // changes even if a later module entry throws and the method returns null.
                AdapterMainLimit.moreClassification = obj2.getBoolean("flag");

                // The modules sit inside the data object under "modules", not directly in the data
                // array as in mainInformation.
                MyJSONArray obj = obj2.getJSONArray("modules");
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);

                    ModuleInfo moduleInfo = new ModuleInfo();
                    moduleInfo.setAppModuleId(object.getInt("appModuleId"));
                    moduleInfo.setDispOrder(object.getInt("dispOrder"));
                    moduleInfo.setImg(object.getString("img"));
                    moduleInfo.setModuleCode(object.getString("moduleCode"));
                    moduleInfo.setModuleName(object.getString("moduleName"));
                    moduleInfo.setType(object.getInt("type"));
                    moduleInfo.setCustomPage(object.getString("customPage"));// 区域标识
                    moduleInfo.setUrl(object.getString("url"));
                    // isShowNew is optional. When the key is absent the setter is skipped, and the
                    // ModuleInfo keeps whatever default its class gives that field.
                    if (object.has("isShowNew"))
                        moduleInfo.setIsShowNew(object.getInt("isShowNew"));// 是否显示
                    moduleInfo.setModuleDesc(object.getString("moduleDesc"));
                    list_module.add(moduleInfo);
                }
                return list_module;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // 获取首页栏目列表
    public static List<ModuleInfo> getNewMoveModules(String modFlag) {
        // Same request and parsing as getMoveModules, against the same URL, including the write to
        // AdapterMainLimit.moreClassification. The only difference is that flag "1" asks for 11
        // modules instead of 10. Any other flag still asks for 100.
        List<ModuleInfo> list_module = new ArrayList<ModuleInfo>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("flag", modFlag));
        if ("1".equals(modFlag)) {
            list.add(new NameValuePair("number", "11"));
        } else {
            list.add(new NameValuePair("number", "100"));
        }
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETMOVEMODULES, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                // 模块列表显示状态
                MyJSONObject obj2 = jsonDecode.getObject();

                // As in getMoveModules, the shared flag is set before the loop, so it is updated
                // even when the method later returns null.
                AdapterMainLimit.moreClassification = obj2.getBoolean("flag");

                MyJSONArray obj = obj2.getJSONArray("modules");
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);

                    ModuleInfo moduleInfo = new ModuleInfo();
                    moduleInfo.setAppModuleId(object.getInt("appModuleId"));
                    moduleInfo.setDispOrder(object.getInt("dispOrder"));
                    moduleInfo.setImg(object.getString("img"));
                    moduleInfo.setModuleCode(object.getString("moduleCode"));
                    moduleInfo.setModuleName(object.getString("moduleName"));
                    moduleInfo.setType(object.getInt("type"));
                    moduleInfo.setCustomPage(object.getString("customPage"));// 区域标识
                    moduleInfo.setUrl(object.getString("url"));
                    if (object.has("isShowNew"))
                        moduleInfo.setIsShowNew(object.getInt("isShowNew"));// 是否显示
                    moduleInfo.setModuleDesc(object.getString("moduleDesc"));
                    list_module.add(moduleInfo);
                }
                return list_module;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // 获取所有栏目
    public static List<ModuleInfo> getALLMoveModules() {
        // Flattens a category tree into one list for a grouped view. Each category adds a header
        // entry (viewType group, name taken from cateName), followed by its modules as child
        // entries. Example: category A with two modules and category B with none give [A header, A
        // module 1, A module 2]. B contributes nothing, because a header is added only when its
        // modules array is non-null and non-empty.
        List<ModuleInfo> list_module = new ArrayList<ModuleInfo>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETALLMOVEMODULES, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    ModuleInfo moduleInfo1 = new ModuleInfo();
                    // The header entry gets only a view type and a name. Its id, type and URL stay
                    // at ModuleInfo's defaults.
                    moduleInfo1.setViewType(ModuleInfo.group);
                    moduleInfo1.setModuleName(object.getString("cateName"));
                    MyJSONArray object1 = object.getJSONArray("modules");
                    if (object1 != null && object1.length() > 0)
                        list_module.add(moduleInfo1);
                    for (int j = 0; j < object1.length(); j++) {
                        ModuleInfo moduleInfo = new ModuleInfo();
                        MyJSONObject object2 = object1.getJSONObject(j);
                        moduleInfo.setAppModuleId(object2.getInt("appModuleId"));
                        moduleInfo.setDispOrder(object2.getInt("dispOrder"));
                        moduleInfo.setImg(object2.getString("img"));
                        moduleInfo.setModuleCode(object2.getString("moduleCode"));
                        moduleInfo.setModuleName(object2.getString("moduleName"));
                        moduleInfo.setType(object2.getInt("type"));
                        moduleInfo.setCustomPage(object2.getString("customPage"));// 区域标识
                        moduleInfo.setUrl(object2.getString("url"));
                        // Every child entry starts with an unread count of -1, which sets it apart
                        // from any real count of zero or more until a later lookup fills it in.
                        moduleInfo.setUnReadMessageNum(-1);
                        if (object2.has("isShowNew"))
                            moduleInfo.setIsShowNew(object2.getInt("isShowNew"));// 是否显示
                        // Child entries are marked with ModuleInfo.child so the adapter can tell
                        // them apart from the group headers added above.
                        moduleInfo.setViewType(ModuleInfo.child);
                        list_module.add(moduleInfo);
                        // The first type-3 module found becomes the sign-in module.
                        // ActivitySignin.MODLEID and MODLEID_NAME are written only while MODLEID
                        // is zero or negative. Later type-3 modules in this list, and any later
                        // call, leave an id that has already been set in place.
                        if (moduleInfo.getType() == 3) {
                            if (ActivitySignin.MODLEID <= 0) {
                                ActivitySignin.MODLEID = moduleInfo.getAppModuleId();
                                ActivitySignin.MODLEID_NAME = moduleInfo.getModuleName();
                            }
                        }
                    }
                }
                return list_module;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // 按modFlag获取栏目列表
    public static List<ModuleInfo> getALLMoveModules(String modFlag) {
        // Parses with Gson into ModuleResponse instead of copying field by field, so ModuleInfo's
        // field names must match the reply's JSON keys. The body is decoded twice: once by
        // JSonDecode for the code check and once by Gson for the data.
        List<ModuleInfo> list_module = new ArrayList<ModuleInfo>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // The filter goes out under the field name modFlag, not flag as in getMoveModules. It goes
        // to the getModules URL.
        list.add(new NameValuePair("modFlag", modFlag));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.getModules, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                ModuleResponse response = new Gson().fromJson(str, ModuleResponse.class);
                // list_module is replaced by the response's own list before the null check. So a
                // reply with code 102 but no dataObject still returns null, not the empty list
                // created above.
                list_module = response.getDataObject();
                if (response.getDataObject() != null) {
                    for (int i = 0; i < list_module.size(); i++) {
                        ModuleInfo moduleInfo = list_module.get(i);
                        // Same first-one-wins rule for the sign-in module as in
                        // getALLMoveModules(): a positive MODLEID is never overwritten.
                        if (moduleInfo.getType() == 3) {
                            if (ActivitySignin.MODLEID <= 0) {
                                ActivitySignin.MODLEID = moduleInfo.getAppModuleId();
                                ActivitySignin.MODLEID_NAME = moduleInfo.getModuleName();
                            }
                        }
                    }
                }
                return list_module;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // 获取首页资讯列表
    public static List<InfoArticle> findShowNewArticles(String page, String rows, String moduleId) {
        // Returns one page of articles for a module, each marked as read or unread and flagged to
        // show or hide a date header. It returns null for a non-102 code or any parse error.
        List<InfoArticle> list_article = new ArrayList<InfoArticle>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        list.add(new NameValuePair("moduleId", moduleId));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.FINDNEWARTICLES, list);
        // The local read-state map is loaded before parsing. An article counts as read when the
        // map holds a non-null value under its articleId.
        Map<String, String> read_map = DynamicDbUtil.getLocalMap();
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                // lastShowTime holds the formatted date of the previous dated article, so only the
                // first article of each date shows a time header. Example: pub times on day D, day
                // D, then day D-1 give true, false, true.
                String lastShowTime = "";
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    InfoArticle article = new InfoArticle();
                    article.setArticleId(object.getString("articleId"));
                    article.setContentType(object.getInt("contentType"));
                    article.setIntro(object.getString("intro"));
                    article.setIsPraise(object.getInt("isPraise"));
                    article.setPic(object.getString("pic"));
                    article.setPubTime(object.getTime("pubTime"));
                    article.setBrowsNum(object.getInt("browsNum"));
                    article.setIsVideo(object.getString("isVideo"));
                    article.setHomeTopFlag(object.getInt("homeTopFlag"));
                    article.setCoverPic(object.getString("coverPic"));// 封面图片
                    article.setImgType(object.getInt("imgType"));// 封面图片类型
                    article.setPicList(object.getString("picList"));// 封面图片列表
                    String showTime = UtileUse.toDateString(article.getPubTime());
                    // Articles whose pubTime is zero or negative get neither setter call and do
                    // not update lastShowTime. The next dated article is then compared with the
                    // last dated one before them.
                    if (article.getPubTime() > 0) {
                        if (!lastShowTime.equals(showTime)) {
                            article.setIsshowTime(true);
                        } else {
                            article.setIsshowTime(false);
                        }
                        lastShowTime = showTime;
                    }
                    article.setTitle(object.getString("title"));
                    // The lookup uses get rather than containsKey, so a key stored with a null
                    // value still counts as unread.
                    if (read_map.get(article.getArticleId()) != null) {
                        article.setRead(true);
                    } else {
                        article.setRead(false);
                    }
                    list_article.add(article);
                }
                return list_article;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // 获取学习模块下知识仓列表
    public static List<BookInfo> getBookList(String moduleId) {
        // Fetches the knowledge-book list for a module. Entries with an empty image get a
        // placeholder, and any parse error is printed and turns the result into null.
        List<BookInfo> list_book = new ArrayList<BookInfo>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("moduleId", moduleId));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETBOOKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    BookInfo book = new BookInfo();
                    book.setBook_id(object.getString("book_id"));
                    book.setBook_name(object.getString("book_name"));
                    book.setError_num(object.getInt("error_num"));
                    book.setScore(object.getString("score"));
                    book.setPrivilege(object.getString("privilege"));
                    book.setStatus(object.getString("status"));
                    book.setImg(object.getString("img"));
                    book.setNewFlag(object.getString("newFlag"));// 最新标记:0=无，1=最新
                    // UtileUse.notEmpty decides emptiness. A book whose image is empty by that
                    // test gets a fixed placeholder image URL, so the list has a picture to load
                    // for it.
                    if (!UtileUse.notEmpty(book.getImg())) {
                        book.setImg("http://images.example/20558PICRE6.jpg");
                    }
                    // chapterNum is read after the placeholder step. A missing chapterNum
                    // therefore fails the whole call even for a book whose image was just
                    // replaced.
                    book.setChapterNum(object.getInt("chapterNum"));
                    list_book.add(book);
                }
                return list_book;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    // 获取首页任务信息列表
    public static List<InfoTask> findShowNewTaskList(String page, String rows, int endTimeFlag, int classifyFlag,
                                                     String beginTime) {
        // Requests one page of tasks with sort and category filters. endTimeFlag goes out as
        // timeSortFlag, classifyFlag as cateFilterFlag, and version is fixed at "1.0".
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        list.add(new NameValuePair("version", "1.0"));
        list.add(new NameValuePair("beginTime", beginTime));
        list.add(new NameValuePair("timeSortFlag", endTimeFlag + ""));
        list.add(new NameValuePair("cateFilterFlag", classifyFlag + ""));
        String str = HttpPostUtile.GetResult(MyConst.URI.Task.FINDNEWTASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds InfoTask objects instead of maps. The data array is turned back into
                // text with toString and parsed again, so InfoTask's field names must match the
                // reply keys.
                java.lang.reflect.Type type = new TypeToken<ArrayList<InfoTask>>() {
                }.getType();
                return gson.fromJson(jsonDecode.getArray().toString(), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public static List<InfoTask> findShowNewTaskList(String page, String rows) {
        // Uses the same task URL as the method above but sends only the token, page and rows, with
        // no sort, filter or version fields. Each row is copied key by key instead of through
        // Gson.
        List<InfoTask> list_task = new ArrayList<InfoTask>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        String str = HttpPostUtile.GetResult(MyConst.URI.Task.FINDNEWTASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    InfoTask task = new InfoTask();
                    task.setGameTaskDesc(object.getString("gameTaskDesc"));
                    task.setGold(object.getInt("gold"));
                    task.setRelElementIds(object.getString("relElementIds"));
                    task.setTaskTitle(object.getString("taskTitle"));
                    task.setTaskId(object.getString("taskId"));
                    task.setTemplateFlag(object.getString("templateFlag"));
                    task.setEnergyVal(object.getInt("energyVal"));
                    task.setFeedIsBackNum(object.getInt("feedIsBackNum"));
                    // In this list the ability experience is filled from the roleExp key. The
                    // completed and unfinished lists below read abilityExp.
                    task.setAbilityExp(object.getInt("roleExp"));
                    task.setPageUrl(object.getString("pageUrl"));

                    // endTimeLong is read only by this variant. The completed and unfinished lists
                    // leave it at InfoTask's default.
                    task.setEndTimeLong(object.getLong("endTimeLong"));
                    task.setTaskIntro(object.getString("taskIntro"));// 简介

                    list_task.add(task);
                }
                return list_task;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    // 获取已完成的任务
    public static List<InfoTask> findCompleteTaskList(String page, String rows, int endTimeFlag, int classifyFlag) {
        // Sends the same fields as findUnFinishedTaskList but to the completed-task URL. Its
        // mapping also reads taskType, shareUrl and picUrl, and it returns null for a non-102 code
        // or any parse error.
        List<InfoTask> list_task = new ArrayList<InfoTask>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        list.add(new NameValuePair("timeSortFlag", endTimeFlag + ""));
        list.add(new NameValuePair("cateFilterFlag", classifyFlag + ""));
        String str = HttpPostUtile.GetResult(MyConst.URI.Task.FINDCOMPLETETASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    InfoTask task = new InfoTask();
                    task.setGameTaskDesc(object.getString("gameTaskDesc"));
                    task.setGold(object.getInt("gold"));
                    task.setRelElementIds(object.getString("relElementIds"));
                    task.setTaskTitle(object.getString("taskTitle"));
                    task.setTaskId(object.getString("taskId"));
                    task.setTemplateFlag(object.getString("templateFlag"));
                    task.setEnergyVal(object.getInt("energyVal"));
                    task.setFeedIsBackNum(object.getInt("feedIsBackNum"));
                    // Unlike findShowNewTaskList(page, rows), the ability experience here comes
                    // from the abilityExp key.
                    task.setAbilityExp(object.getInt("abilityExp"));
                    task.setPageUrl(object.getString("pageUrl"));
                    task.setTaskType(object.getString("taskType"));
                    task.setShareUrl(object.getString("shareUrl"));
                    task.setPicUrl(object.getString("picUrl"));
                    task.setTaskIntro(object.getString("taskIntro"));// 简介
                    list_task.add(task);
                }
                return list_task;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    // 获取未完成的任务
    public static List<InfoTask> findUnFinishedTaskList(String page, String rows, int endTimeFlag, int classifyFlag) {
        // Sends the same sort and filter fields as findCompleteTaskList, against the
        // unfinished-task URL. The rows carry shareUrl but not taskType or picUrl, which keep
        // InfoTask's defaults.
        List<InfoTask> list_task = new ArrayList<InfoTask>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        list.add(new NameValuePair("timeSortFlag", endTimeFlag + ""));
        list.add(new NameValuePair("cateFilterFlag", classifyFlag + ""));
        String str = HttpPostUtile.GetResult(MyConst.URI.Task.FINISHEDTASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    InfoTask task = new InfoTask();
                    task.setGameTaskDesc(object.getString("gameTaskDesc"));
                    task.setGold(object.getInt("gold"));
                    task.setRelElementIds(object.getString("relElementIds"));
                    task.setTaskTitle(object.getString("taskTitle"));
                    task.setTaskId(object.getString("taskId"));
                    task.setTemplateFlag(object.getString("templateFlag"));
                    task.setEnergyVal(object.getInt("energyVal"));
                    task.setFeedIsBackNum(object.getInt("feedIsBackNum"));
                    task.setAbilityExp(object.getInt("abilityExp"));
                    task.setPageUrl(object.getString("pageUrl"));
                    task.setTaskIntro(object.getString("taskIntro"));
                    task.setShareUrl(object.getString("shareUrl"));
                    list_task.add(task);
                }
                return list_task;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    // 用户签到
    public static InfoSign addNewUserSignin() {
        // Sends only the token. A 102 reply's object supplies days, energy, exp, gold and
        // signinStatus. A non-102 code and a parse error both give null, so the caller cannot tell
        // a refused sign-in from a malformed reply.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.ADDNEWUSERSIGNIN, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONObject obj = jsonDecode.getObject();
                InfoSign sign = new InfoSign();
                sign.setDays(obj.getInt("days"));
                sign.setEnergy(obj.getInt("energy"));
                sign.setExp(obj.getInt("exp"));
                sign.setGold(obj.getInt("gold"));
                sign.setSigninStatus(obj.getString("signinStatus"));
                return sign;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 每天任务
    public static String everyDayTask() {
        // Sends a fixed version tag with the token and returns the data section as unparsed text.
        // The caller does its own parsing. It returns null when the code is not 102 or decoding
        // throws.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("version", "deppon20200630"));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETDAILYTaskList, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                return jsonDecode.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取我的收藏
    public static List<CollectInfo> getCollect(String page, String rows, String contentType) {
        // The whole body, including reading the token and sending the request, is inside the try.
        // So here, unlike most methods, even an exception while reading the user ends in null
        // rather than reaching the caller.
        try {
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            list.add(new NameValuePair("page", page));
            list.add(new NameValuePair("rows", rows));
            // The contentType argument is sent under the field name title.
            list.add(new NameValuePair("title", contentType));
            String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETCOLLCET, list);
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                // The result list is created only after the code check, so null always means
                // failure and an empty list means success with no favorites.
                List<CollectInfo> list_collection = new ArrayList<CollectInfo>();
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    CollectInfo collect = new CollectInfo();
                    MyJSONObject object = obj.getJSONObject(i);
                    collect.setFavoriteId(object.getString("favoriteId"));
                    collect.setFavoritePic(object.getString("favoritePic"));
                    collect.setFavoriteTitle(object.getString("favoriteTitle"));
                    collect.setTargetId(object.getString("targetId"));
                    collect.setTargetIntro(object.getString("targetIntro"));
                    collect.setTargetType(object.getString("targetType"));
                    collect.setCreateTime(object.getTime("createTime"));
                    collect.setContentType(object.getString("contentType"));
                    list_collection.add(collect);
                }
                return list_collection;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // 获取课程内容
    public static CourseInfo getCourse(String courseId) {
        // The CourseInfo is allocated before the request but returned only on code 102. Any other
        // code, or an exception (silently dropped), returns null.
        CourseInfo course = new CourseInfo();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // Concatenating with "" turns a null courseId into the text "null" instead of failing.
        list.add(new NameValuePair("courseId", courseId + ""));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETCOURS, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONObject obj = jsonDecode.getObject();
                course.setCourseImg(obj.getString("courseImg"));
                // Reward experience comes from roleExp and skill experience from abilityExp.
                course.setRewardsExp(obj.getInt("roleExp"));
                course.setRewardsSkillExp(obj.getInt("abilityExp"));
                course.setCourseId(obj.getString("courseId"));
                course.setCourseName(obj.getString("courseName"));
                course.setDownload(obj.getString("download"));
                course.setContentType(obj.getString("contentType"));
                course.setTaskId(obj.getString("taskId"));
                course.setContent(obj.getString("content"));
                return course;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // 主界面快捷按钮图片获取
    public static void findShortcutButton() {
        // Returns nothing; the results go to UserManager's config. Each row's type chooses the
        // slot for its modulesPic: "1" the center picture, "2" the all-modules picture, "3" the
        // user-default picture. Other types are ignored. If two rows share a type, the later row's
        // picture wins, since each one overwrites the setting.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("version", "1"));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.FINSHORTCUT, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    // Each branch calls getString("type") again. The type is compared as text, so
                    // a numeric 1 arriving as "1.0" would match none of them.
                    if ("1".equals(object.getString("type"))) {
                        UserManager.getConfig().setMainCenturePic(object.getString("modulesPic"));
                    } else if ("2".equals(object.getString("type"))) {
                        UserManager.getConfig().setAllModle(object.getString("modulesPic"));
                    } else if ("3".equals(object.getString("type"))) {
                        UserManager.getConfig().setUserDefault(object.getString("modulesPic"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取版本更新信息
    public static VersionUpdating getVersionInfo() {
        // The request type comes from the version_tag string resource, read through the
        // application object, so the build's resources decide which update channel is asked for.
        try {
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            list.add(new NameValuePair("type", CjdgApplacation.getApplication().getString(R.string.version_tag)));
            String str = HttpPostUtile.GetResult(MyConst.URI.Main.GET_VERSIN, list);
            JSonDecode jsonDecode = new JSonDecode(str);
            // versionUpdating stays null unless isSuccess passes, which is how a non-success reply
            // ends up returned as null without a separate branch.
            VersionUpdating versionUpdating = null;
            if (jsonDecode.isSuccess()) {
                MyJSONObject obj = jsonDecode.getObject();
                versionUpdating = new VersionUpdating();
                versionUpdating.setVersion_name(obj.getString("visionname"));
                // The numeric vision key becomes the priority code and the textual visionname
                // becomes the version name.
                versionUpdating.setPriority_code(obj.getInt("vision"));
                versionUpdating.setVersion_url(obj.getString("url"));
                versionUpdating.setContent(obj.getString("content"));
            }
            return versionUpdating;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads read/unread markers for several sections into RedPointInfo, plus a map of per-module
     * markers. It returns null on a failed check or any exception, because the catch is empty.
     */
    public static RedPointInfo bbsCheckRedPointByUserId() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.RedPoint.BBSCHECKREDPOINTBUSERID, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                // This map collects two top-level markers plus every key of modulesIsOrReadMap,
                // and is then stored whole on the result.
                Map<String, String> resultModulesByMap = new HashMap<String, String>();

                MyJSONObject object = jsonDecode.getObject();

                RedPointInfo redPoint = new RedPointInfo();
                redPoint.setQaIsOrRead(object.getString("qaIsOrRead"));
                redPoint.setReplyIsOrRead(object.getString("replyIsOrRead"));
                redPoint.setTopicIsOrRead(object.getString("topicIsOrRead"));
                redPoint.setFeedBaskIsOrRead(object.getString("feedBaskIsOrRead"));// 反馈篮子
                redPoint.setTaskIsOrRead(object.getString("taskIsOrRead")); // 任务列表
                redPoint.setActivityIsOrRead(object.getString("activityIsOrRead"));// 团队活动
                redPoint.setIsOrSigin(object.getString("isOrSigin"));// 每日签到
                redPoint.setEmbaIsOrRead(object.getString("embaIsOrRead"));// EMBA
                redPoint.setGameMeetingIsOrRead(object.getString("gameMeetingIsOrRead"));// 协同例会
                // These two top-level markers go into the map before the per-module entries. A key
                // with the same name inside modulesIsOrReadMap therefore replaces them.
                resultModulesByMap.put("gameMeetingIsOrRead", object.getString("gameMeetingIsOrRead"));
                resultModulesByMap.put("isOrSigin", object.getString("isOrSigin"));


                MyJSONObject resultModulesObj = object.getJSONObject("modulesIsOrReadMap");
                // When modulesIsOrReadMap is null, the map keeps just the two top-level markers.
                if (resultModulesObj != null) {
                    Iterator<String> iterator = resultModulesObj.keys();
                    while (iterator.hasNext()) {
                        String key = String.valueOf(iterator.next());
                        Object info = resultModulesObj.get(key);
                        // Each value is cast to String. A non-string value throws
                        // ClassCastException, which the catch turns into a null result for the
                        // whole call.
                        resultModulesByMap.put(key, (String) info);
                    }
                }
                redPoint.setArtcileIsOrRead(resultModulesByMap);
                return redPoint;

            }
        } catch (Exception e) {
        }
        return null;
    }

    public static List<ModuleInfo> getModulesButton() {
        // Uses the same per-module mapping as getMoveModules, but without isShowNew or moduleDesc.
        // It writes no shared state, and returns null for a non-102 code or any exception.
        List<ModuleInfo> list_module = new ArrayList<ModuleInfo>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETMODULESBUTTON, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    ModuleInfo moduleInfo = new ModuleInfo();
                    moduleInfo.setAppModuleId(object.getInt("appModuleId"));
                    moduleInfo.setDispOrder(object.getInt("dispOrder"));
                    moduleInfo.setImg(object.getString("img"));
                    moduleInfo.setModuleCode(object.getString("moduleCode"));
                    moduleInfo.setModuleName(object.getString("moduleName"));
                    moduleInfo.setType(object.getInt("type"));
                    moduleInfo.setCustomPage(object.getString("customPage"));// 区域标识
                    moduleInfo.setUrl(object.getString("url"));
                    list_module.add(moduleInfo);
                }
                return list_module;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    // 获取每日活动奖励
    public static boolean addOnDayTaskFinish(String gold, String type) {
        // Reports the daily reward claim as a boolean: true only when the reply passes isSuccess.
        // A failed check and a decoding exception both give false.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("gold", gold));
        list.add(new NameValuePair("type", type));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.ADDONDAYTASKFINISH, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean addOnDayTaskFinish2(String taskId) {
        // Claims a daily-task reward by task id, sent as appTaskId, through the daily-task reward
        // endpoint. The result is reported the same way as addOnDayTaskFinish.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("appTaskId", taskId));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETREWARDBYDAILYTASK, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 全局搜索
    public static List<InfoGlobleSerach> globalSearch(String type, String keyWord, String page, String rows) {
        // The same five fields, type included, are sent whichever endpoint is chosen below. All
        // three endpoints' rows are read with the same key set.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("type", type));
        list.add(new NameValuePair("keyWord", keyWord));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        String str = "";
        // type selects the endpoint: "article" and "course" each have their own URL. Any other
        // value, null included, goes to the activity search URL.
        if ("article".equals(type)) {
            str = HttpPostUtile.GetResult(MyConst.URI.Main.GLOBALSEARCHARTICLE, list);
        } else if ("course".equals(type)) {
            str = HttpPostUtile.GetResult(MyConst.URI.Main.GLOBALSECOURSE, list);
        } else {
            str = HttpPostUtile.GetResult(MyConst.URI.Main.GLOBALSEACTIVITY, list);
        }

        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONArray obj = jsonDecode.getArray();
                // The result list is created only after the success check, so null signals failure
                // and an empty list signals no matches.
                List<InfoGlobleSerach> searchs = new ArrayList<InfoGlobleSerach>();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    InfoGlobleSerach serach = new InfoGlobleSerach();
                    serach.setContentType(object.getString("contentType"));
                    serach.setIntro(object.getString("intro"));
                    serach.setObjId(object.getString("objId"));
                    serach.setPic(object.getString("pic"));
                    serach.setTitle(object.getString("title"));
                    serach.setContent(object.getString("content"));
                    serach.setExisField(object.getString("exisField"));
                    searchs.add(serach);
                }
                return searchs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 商品全局搜索
    public static List<ProductBean> globalSearchCommodity(String type, String keyWord, String page, String rows) {
        // type is sent as a field but does not select the URL; this method always uses the product
        // search endpoint.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("type", type));
        list.add(new NameValuePair("keyWord", keyWord));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        String str = "";
        str = HttpPostUtile.GetResult(MyConst.URI.Main.GLOBALSEFAB, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONArray obj = jsonDecode.getArray();
                List<ProductBean> searchs = new ArrayList<ProductBean>();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    ProductBean serach = new ProductBean();
                    serach.setGoodsCode(object.getString("goodsCode"));
                    serach.setGoodsId(object.getString("goodsId"));
                    serach.setGoodsImg(object.getString("goodsImg"));
                    serach.setGoodsName(object.getString("goodsName"));
                    serach.setFabId(object.getString("fabId"));
                    serach.setCateId(object.getString("cateId"));

                    // Each product carries a nested pics array, copied one by one into ProductPic
                    // objects and attached to the product.
                    MyJSONArray pics = object.getJSONArray("pics");
                    List<ProductPic> picsList = new ArrayList<>();
                    for (int j = 0; j < pics.length(); j++) {
                        MyJSONObject objPic = pics.getJSONObject(j);
                        ProductPic productPic = new ProductPic();
                        productPic.setAppId(objPic.getString("appId"));
                        productPic.setPicId(objPic.getString("picId"));
                        productPic.setProdId(objPic.getString("prodId"));
                        productPic.setProdPic(objPic.getString("prodPic"));
                        picsList.add(productPic);
                    }
                    serach.setPics(picsList);
                    searchs.add(serach);
                }
                return searchs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 任务搜索 bbs
    public static List<InfoQustion> taskSearchBbsQuestion(String searchContent, String page, String rows) {
        // Searches forum questions by text. Each hit is built key by key, with tags and an
        // optional product parsed from nested data. It returns null on a failed check or any
        // exception.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("searchContent", searchContent));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.SEARCHBDSQUESTION, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONArray obj = jsonDecode.getArray();
                List<InfoQustion> questions = new ArrayList<>();
                for (int i = 0; i < obj.length(); i++) {
                    InfoQustion question = new InfoQustion();
                    MyJSONObject object = obj.getJSONObject(i);
                    question.setCount(object.getInt("count"));
                    question.setCreateTime(object.getTime("createTime"));
                    question.setGoldSet(object.getInt("goldSet"));
                    question.setHeadPic(object.getString("headPic"));
                    question.setQContext(object.getString("QContext"));
                    question.setQId(object.getString("QId"));
                    question.setQRelTag(object.getString("QRelTag"));
                    question.setQStatus(object.getString("QStatus"));
                    question.setQTitle(object.getString("QTitle"));
                    question.setSysUserId(object.getString("sysUserId"));
                    question.setUname(object.getString("uname"));
                    question.setShowName(object.getString("showName"));
                    // isBest is filled from the isTrue key.
                    question.setIsBest(object.getInt("isTrue"));
                    question.setNickName(object.getString("nickName"));
                    question.setAttachmentType(object.getString("attachmentType"));
                    List<InfoTags> tags_list = new ArrayList<InfoTags>();
                    MyJSONArray array = object.getJSONArray("bbsTagTypes");

                    // fabGoodsInfo arrives as a JSON string and is parsed on its own with Gson
                    // into QaProductBean. Gson returns null for a null or empty string, which
                    // leaves the question without a product.
                    String fabInfo = object.getString("fabGoodsInfo");
                    Gson gson = new Gson();
                    QaProductBean prdouctBean = gson.fromJson(fabInfo, QaProductBean.class);
                    question.setFabGoods(prdouctBean);
                    // Tags are optional: a null bbsTagTypes array yields an empty tag list, so
                    // each question gets a non-null list.
                    if (array != null) {
                        for (int j = 0; j < array.length(); j++) {
                            MyJSONObject obj_tags = array.getJSONObject(j);
                            InfoTags tags = new InfoTags();
                            tags.setRelTypeId(obj_tags.getString("relTypeId"));
                            tags.setTypeName(obj_tags.getString("typeName"));
                            tags_list.add(tags);
                        }
                    }
                    question.setBbsTagTypes(tags_list);
                    questions.add(question);
                }
                return questions;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void globally() {
        // Fetches app-wide parameters for the current user's app id, which is appended straight to
        // the URL. The rows are stored on the user as a map keyed by cateCode. A duplicate
        // cateCode keeps the last row read.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        // This is the three-argument GetResult overload, with false as the extra argument.
        String str = HttpPostUtile.GetResult(
                MyConst.URI.Main.GLOBALLY + UserManager.getUser()
                        .getAppId(),
                list, false);

        try {
            JSonDecode json = new JSonDecode(str);
            if (json.isSuccess()) {

                MyJSONArray array1 = json.getArray();
                Map<String, InfoLimitMain> limit_map = new HashMap<>();
                for (int i = 0; i < array1.length(); i++) {
                    MyJSONObject object1 = array1.getJSONObject(i);
                    InfoLimitMain limit = new InfoLimitMain();
                    limit.setCateCode(object1.getString("cateCode"));
                    limit.setParamValue(object1.getString("paramValue"));
                    limit_map.put(limit.getCateCode(), limit);
                }
                // The user's map is replaced only on success. On failure, or if the loop throws,
                // the earlier map stays in place.
                UserManager.getUser().setLimit_map(limit_map);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    // 搜索活动列表
    public static List<SearchActivityInfo> getActivityList(String type, String keyWord, String page, String rows) {
        // Calls the same activity search URL as globalSearch's fallback branch, but checks code
        // 102 and maps activity-specific fields. Everything, including reading the token, is
        // inside the try, so any failure gives null.
        try {
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
            list.add(new NameValuePair("type", type));
            list.add(new NameValuePair("keyWord", keyWord));
            list.add(new NameValuePair("page", page));
            list.add(new NameValuePair("rows", rows));
            String str = HttpPostUtile.GetResult(MyConst.URI.Main.GLOBALSEACTIVITY, list);
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                List<SearchActivityInfo> list_collection = new ArrayList<SearchActivityInfo>();
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    SearchActivityInfo act = new SearchActivityInfo();
                    MyJSONObject object = obj.getJSONObject(i);
                    act.setActId(object.getString("actId"));
                    act.setActLogo(object.getString("actLogo"));
                    act.setActTitle(object.getString("actTitle"));
                    act.setCont(object.getString("cont"));
                    act.setEndTime(object.getLong("endTime"));
                    act.setIntro(object.getString("intro"));
                    // The liked flag, like count and reply count come from the isLiked, likeNum
                    // and replyNum keys.
                    act.setIsLike(object.getInt("isLiked"));
                    act.setIsShare(object.getInt("isShare"));
                    act.setLikeCnt(object.getInt("likeNum"));
                    act.setReplyCnt(object.getInt("replyNum"));
                    act.setPubTime(object.getLong("pubTime"));
                    act.setReadNum(object.getInt("readNum"));
                    act.setActType(object.getInt("actType"));
                    act.setMaterialUrl(object.getString("materialUrl"));
                    act.setActLogo(object.getString("actLogo"));
                    act.setShareUrl(object.getString("shareUrl"));// 分享地址
                    list_collection.add(act);
                }
                return list_collection;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询门店接口（模糊查询）
    public static List<MainInfoStore> getSysOrgNameList(String orgName, int page) {
        // Looks up stores by org name, one page at a time, with the page number sent as text.
        // JSonDecode is built here through its two-argument constructor with null as the second
        // argument, as in the two department lookups below. Errors are dropped silently and give
        // null.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("orgName", orgName));
        list.add(new NameValuePair("page", page + ""));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETMAINSHOPNAME, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, null);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                List<MainInfoStore> infoStores = new ArrayList<MainInfoStore>();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    MainInfoStore store = new MainInfoStore();
                    store.setAppId(object.getString("appId"));
                    store.setOrgName(object.getString("orgName"));
                    store.setSupOrg(object.getString("supOrg"));
                    store.setOrgType(object.getString("orgType"));
                    store.setSupType(object.getString("supType"));
                    store.setSysOrgId(object.getString("sysOrgId"));
                    infoStores.add(store);
                }
                return infoStores;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // 部门树查询（采用组织权限判断）
    public static List<MainInfoStore> getSysOrgDeptList(String orgName, int page) {
        // Same request fields, decoding and per-row mapping as getSysOrgNameList. Only the URL
        // differs, so a change to one mapping usually belongs in all three lookups.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("orgName", orgName));
        list.add(new NameValuePair("page", page + ""));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETSHOPANDDEPTLISTBYAUTH, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, null);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                List<MainInfoStore> infoStores = new ArrayList<MainInfoStore>();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    MainInfoStore store = new MainInfoStore();
                    store.setAppId(object.getString("appId"));
                    store.setOrgName(object.getString("orgName"));
                    store.setSupOrg(object.getString("supOrg"));
                    store.setOrgType(object.getString("orgType"));
                    store.setSupType(object.getString("supType"));
                    store.setSysOrgId(object.getString("sysOrgId"));

                    infoStores.add(store);
                }
                return infoStores;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // 部门树查询（全部）
    public static List<MainInfoStore> getSysOrgDeptList3(String orgName, int page) {
        // Third variant of the org lookup, using the full-list URL, with parsing identical to the
        // two above.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("orgName", orgName));
        list.add(new NameValuePair("page", page + ""));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETSHOPANDDEPTLISTALL, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, null);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                List<MainInfoStore> infoStores = new ArrayList<MainInfoStore>();
                for (int i = 0; i < obj.length(); i++) {
                    MyJSONObject object = obj.getJSONObject(i);
                    MainInfoStore store = new MainInfoStore();
                    store.setAppId(object.getString("appId"));
                    store.setOrgName(object.getString("orgName"));
                    store.setSupOrg(object.getString("supOrg"));
                    store.setOrgType(object.getString("orgType"));
                    store.setSupType(object.getString("supType"));
                    store.setSysOrgId(object.getString("sysOrgId"));
                    infoStores.add(store);
                }
                return infoStores;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // 生成cdkey
    public static ApplyInfo getMainShopActivation(String id, String post,
                                                  String type) {
        // Requests exactly one key: cdKeyNumber is fixed at 1, for the given org id, post and org
        // type.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("cdKeyNumber", 1 + ""));
        list.add(new NameValuePair("sysOrgId", id));
        list.add(new NameValuePair("userPost", post));
        list.add(new NameValuePair("orgType", type));// 部门机构类型
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.LOGIN.CREATECDKEYBYSHOP, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);

            if (jsonDecode.isSuccess()) {
                MyJSONArray array = jsonDecode.getArray();
                // A single ApplyInfo is filled from every array entry in turn, so with several
                // entries the last one wins. An empty array returns an ApplyInfo with no fields
                // set rather than null.
                ApplyInfo info = new ApplyInfo();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject object = array.getJSONObject(i);
                    info.setCdkey(object.getString("cdkey"));
                    info.setCreateTime(object.getTime("createTime"));
                    info.setCreateUser(object.getString("createUser"));
                    info.setQrUrl(object.getString("qrUrl"));
                }
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询BBS论坛动态
    public static List<FourmInfo> searchBbsForumList(String type, String keyWord, String page, String rows) {
        // Searches forum posts. Each post is built with its topics, an optional share payload, and
        // images with positioned tags. It returns null for a non-102 code or any exception.
        List<FourmInfo> list_article = new ArrayList<FourmInfo>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("type", type));
        list.add(new NameValuePair("keyWord", keyWord));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("rows", rows));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GLOBALSEBBSACTIVITY, list);

        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 102) {
                MyJSONArray obj = jsonDecode.getArray();
                for (int i = 0; i < obj.length(); i++) {
                    FourmInfo article = new FourmInfo();
                    MyJSONObject object = obj.getJSONObject(i);
                    article.setActivityDescription(object.getString("activityDescription"));
                    article.setActivityFavour(object.getInt("activityFavour"));
                    article.setActivityId(object.getString("activityId"));
                    article.setCreateDate(object.getTime("createDate"));
                    article.setCreateUser(object.getString("createUser"));
                    article.setFavourId(object.getInt("favourId"));
                    article.setHeadPic(object.getString("headPic"));
                    article.setName(object.getString("name"));
                    article.setNickName(object.getString("nickName"));
                    article.setNum(object.getInt("num"));
                    article.setVideo(object.getString("video"));
                    MyJSONArray hot_tag = object.getJSONArray("topics");
                    List<ForumTopicResponseBean> topics = new ArrayList<>();
                    for (int j = 0; j < hot_tag.length(); j++) {
                        ForumTopicResponseBean topic = new ForumTopicResponseBean();
                        MyJSONObject object2 = hot_tag.getJSONObject(j);
                        topic.setTopicId(object2.getString("topicId"));
                        // Topic names are wrapped in # on both sides for display; for example
                        // "sale" becomes "#sale#".
                        topic.setTopicName("#" + object2.getString("topicName") + "#");
                        topics.add(topic);

                    }
                    article.setTopicList(topics);
                    // share is a JSON string, parsed with Gson only when TextUtils reports it
                    // non-empty. Otherwise shareBean is never set on the post.
                    String json = object.getString("share");
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        ForumShareBean shareBean = gson.fromJson(json, ForumShareBean.class);
                        article.setShareBean(shareBean);
                    }

                    MyJSONArray array = object.getJSONArray("imgs");
                    List<LablesImgInfo> img_list = new ArrayList<LablesImgInfo>();
                    for (int j = 0; j < array.length(); j++) {
                        LablesImgInfo img = new LablesImgInfo();
                        MyJSONObject obj_img = array.getJSONObject(j);
                        img.setUrl(obj_img.getString("imgUrl"));
                        List<SingleLabelTagEntity> tags_list = new ArrayList<SingleLabelTagEntity>();
                        MyJSONArray array_tag = obj_img.getJSONArray("tags");
                        if (array_tag != null) {
                            for (int k = 0; k < array_tag.length(); k++) {
                                MyJSONObject obj_tag = array_tag.getJSONObject(k);
                                // img.getTags builds each tag entity from the seven string fields:
                                // id, x and y coordinates, type, name, product id and association
                                // code.
                                SingleLabelTagEntity tag = img.getTags(obj_tag.getString("tagId"),
                                        obj_tag.getString("coordX"), obj_tag.getString("coordY"),
                                        obj_tag.getString("tagType"), obj_tag.getString("tagName"),
                                        obj_tag.getString("prodId"), obj_tag.getString("assoCode"));
                                tags_list.add(tag);
                            }
                            // hasTags is set only when at least one tag exists. A null or empty
                            // tags array leaves it at its default, while the image still gets an
                            // empty tag list.
                            if (array_tag.length() > 0)
                                img.setHasTags(true);
                        }
                        img.setTags(tags_list);
                        img_list.add(img);
                    }

                    article.setImage_list(img_list);


                    list_article.add(article);
                }
                return list_article;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }


    public static String postTheDayMood(String moodId) {

        // Posts the chosen mood id and returns the reply object's flag string, or null when the
        // check fails or decoding throws.
        List<NameValuePair> mlist = new ArrayList<NameValuePair>();
        mlist.add(new NameValuePair("moodId", moodId));
        mlist.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));
        String result = HttpPostUtile.GetResult(
                MyConst.URI.Main.POSTCHECKMOOD, mlist);
        try {
            JSonDecode js = new JSonDecode(result);
            if (js.isSuccess()) {
                MyJSONObject object = js.getObject();
                String flag = object.getString("flag");
                return flag;
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return null;
    }


    // 查询今天的心情   心情模块
    public static Map<String, String> getTheDayMood() {
        // A fresh MoodInfo is used only as a source of map keys. The caller must read the map with
        // the same MoodInfo getters, not with literal strings.
        Map<String, String> map = new HashMap<>();
        MoodInfo mMoodInfo = new MoodInfo();
        String flag;

        List<NameValuePair> mlist = new ArrayList<NameValuePair>();
        mlist.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));
        String result = HttpPostUtile.GetResult(
                MyConst.URI.Main.GETMOODDATA, mlist);

        try {
            JSonDecode js = new JSonDecode(result);
            if (js.isSuccess()) {
                MyJSONObject object = js.getObject();
                flag = object.getString("flag");
                MyJSONObject object1 = object.getJSONObject("data");
                String excuteData;
                String happyData;
                String chuckleData;
                String angleData;
                String cryData;

                // The five values come from data keys "1" to "5", stored in order under the
                // excute, happy, chuckle, angle and cry keys. A missing key throws, and the call
                // returns null.
                excuteData = object1.getString("1");
                happyData = object1.getString("2");
                chuckleData = object1.getString("3");
                angleData = object1.getString("4");
                cryData = object1.getString("5");

                map.put(mMoodInfo.getFlag(), flag);
                map.put(mMoodInfo.getExcute(), excuteData);
                map.put(mMoodInfo.getHappy(), happyData);
                map.put(mMoodInfo.getChuckle(), chuckleData);
                map.put(mMoodInfo.getAngle(), angleData);
                map.put(mMoodInfo.getCry(), cryData);

                // The map is returned only on success. A failed check falls through to null rather
                // than returning an empty map.
                return map;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询心情描述界面 接口
    public static List<MoodInfo> getSingleMoodDescript() {
        // Fetches the mood descriptions. Each array entry becomes a MoodInfo with description,
        // picture, type and id.
        List<NameValuePair> mlist = new ArrayList<NameValuePair>();
        mlist.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));
        String result = HttpPostUtile.GetResult(
                MyConst.URI.Main.GETMOODDescript, mlist);
        try {
            JSonDecode js = new JSonDecode(result);
            // The list is created before the check but returned only on success, so null still
            // means failure.
            List<MoodInfo> moodInfo = new ArrayList<MoodInfo>();
            if (js.isSuccess()) {
                MyJSONArray array = js.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject object = array.getJSONObject(i);
                    MoodInfo massge = new MoodInfo();
                    massge.setMoodDesc(object.getString("moodDesc"));
                    massge.setMoodPic(object.getString("moodPic"));
                    massge.setMoodType(object.getString("moodType"));
                    massge.setMoodId(object.getString("moodId"));
                    moodInfo.add(massge);
                }
                return moodInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取签到规则
     */
    public static MainSignRuleBean getSignRule() {


        // Fetches the sign-in rules. The reply is decoded twice, by JSonDecode for the check and
        // by Gson into MainSignRuleResponseBean, and only its dataObject is returned.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        // resetDyma runs before the DynamicURL constant is read for the request. Keep this order
        // if the call is moved.
        MyConst.resetDyma();
        String str = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.FINDSIGNRULE,
                list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                MainSignRuleResponseBean response = gson.fromJson(str, MainSignRuleResponseBean.class);

                return response.getDataObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取开机页接口
     */
    public static LoadingInfo getSplashScreen(String proportion) {
        // os is fixed to "a", and proportion is passed through unchanged.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("proportion", proportion));
        list.add(new NameValuePair("os", "a"));
        String str = HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETSPLASHSCREEN,
                list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONArray array = jsonDecode.getArray();
                // One LoadingInfo takes every entry in turn, so the last entry's image, page and
                // time win. An empty array returns a LoadingInfo with nothing set.
                LoadingInfo imgInfo = new LoadingInfo();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject object = array.getJSONObject(i);
                    imgInfo.setImgUrl(object.getString("imgUrl"));
                    imgInfo.setPageUrl(object.getString("pageUrl"));
                    imgInfo.setTimeShow(object.getLong("timeShow"));
                }
                return imgInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Map<String, Object> getModeUnReadMessage(String modulesId) {
        // The endpoint URL gets the app id and the user id as two extra path segments, and
        // modulesId goes in the form body.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("modulesId", modulesId));
        String str = HttpPostUtile.GetResult(MyConst.URI.LOGIN.GETALLMODEUNREADNUM + "/" + UserManager.getUser().getAppId() + "/" + UserManager.getUser().getSysUserId(),
                list);

        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {

                // After the check, the raw reply is parsed again with org.json, and dataObject is
                // turned into a generic map by JsonChangeUtil.
                JSONObject json = new JSONObject(str);

                // A missing or non-object dataObject makes org.json's getJSONObject throw
                // JSONException, which the catch turns into null.
                JSONObject jsonStr = json.getJSONObject("dataObject");
                if (jsonStr == null)
                    return null;
                Map<String, Object> map = JsonChangeUtil.jsonToMap(jsonStr);
                return map;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取用单个模块的所有未读信息
    public static InfoDiscuss getSingleUnReadMessage(int pageIndex, int pageNow, String type, String targetId,
                                                     String targetParentId) {
        // pageIndex goes out as page and pageNow as rows. The type, target and parent target pick
        // which module's unread item is fetched.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", pageIndex + ""));
        list.add(new NameValuePair("rows", pageNow + ""));
        list.add(new NameValuePair("type", type));
        list.add(new NameValuePair("targetId", targetId));
        list.add(new NameValuePair("targetParentId", targetParentId));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.LOGIN.GETCOMMONUNREADDETAILS, list);

        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject object = jsonDecode.getObject();
                InfoDiscuss infoDiscuss = new InfoDiscuss();
                infoDiscuss.setCommentTime(object.getTime("commentTime"));
                infoDiscuss.setCommentUser(object.getString("commentUser"));
                // The user id comes from createUser and the app id from comUserAppId. Renaming
                // these keys on either side breaks the mapping.
                infoDiscuss.setUserId(object.getString("createUser"));
                infoDiscuss.setCommonId(object.getString("commonId"));// 评论id
                infoDiscuss.setCont(object.getString("cont"));
                infoDiscuss.setIsOrFavour(object.getInt("isOrFavour"));
                infoDiscuss.setFavourNum(object.getInt("favourNum"));
                infoDiscuss.setHeadPic(object.getString("headPic"));
                infoDiscuss.setNickName(object.getString("nickName"));
                infoDiscuss.setReplyNum(object.getInt("replyNum"));
                infoDiscuss.setAppId(object.getString("comUserAppId"));
                infoDiscuss.setShowName(object.getString("showName"));
                infoDiscuss.setName(object.getString("name"));
                infoDiscuss.setArticleId(object.getString("articleId"));
                infoDiscuss.setArticleTitle(object.getString("articleTitle"));
                return infoDiscuss;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取用单个课程评论
    public static InfoCourseComment getCourseCommontTopDetails(int pageIndex, int pageNow, String type, String targetId,
                                                               String targetParentId) {
        // Uses the same endpoint and parameters as getSingleUnReadMessage, but reads the reply as
        // a course comment with its own key set (commentContent, commentId, comNum, likeNum,
        // isCheckLike).
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", pageIndex + ""));
        list.add(new NameValuePair("rows", pageNow + ""));
        list.add(new NameValuePair("type", type));
        list.add(new NameValuePair("targetId", targetId));
        list.add(new NameValuePair("targetParentId", targetParentId));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.LOGIN.GETCOMMONUNREADDETAILS, list);

        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject object = jsonDecode.getObject();
                InfoCourseComment infoComment = new InfoCourseComment();
                infoComment.setCommentContent(object.getString("commentContent"));
                infoComment.setHeadPic(object.getString("headPic"));
                infoComment.setName(object.getString("name"));
                infoComment.setCommentTime(object.getTime("commentTime"));
                // Here the user id comes from commentUser rather than createUser.
                infoComment.setUserId(object.getString("commentUser"));
                infoComment.setNickName(object.getString("nickName"));
                infoComment.setAppId(object.getString("appId"));
                infoComment.setCommentId(object.getString("commentId"));// 评论id
                infoComment.setComNum(object.getInt("comNum"));
                infoComment.setLikeNum(object.getInt("likeNum"));
                infoComment.setIsCheckLike(object.getInt("isCheckLike"));
                return infoComment;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<GoldBillInfo> getGoldBill(int pageIndex, int pageNow, int type,
                                                 String reckon) {
        // Fetches one page of the gold ledger. The type argument is sent as beforeDateNum, and
        // reckon is passed through unchanged.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser()
                .getAccessToken()));
        list.add(new NameValuePair("page", pageIndex + ""));
        list.add(new NameValuePair("rows", pageNow + ""));
        list.add(new NameValuePair("beforeDateNum", type + ""));
        list.add(new NameValuePair("reckon", reckon));

        // As with the unread-count call, the app id and the user id are appended to the URL as
        // path segments.
        String str = HttpPostUtile.GetResult(
                MyConst.URI.LOGIN.GETGOLDBILL + "/" + UserManager.getUser().getAppId() + "/" + UserManager.getUser().getSysUserId(), list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            // The list is created before the check but returned only on success, so a failed check
            // still yields null.
            List<GoldBillInfo> list_gold = new ArrayList<GoldBillInfo>();
            if (jsonDecode.isSuccess()) {
                MyJSONArray array = jsonDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject object = array.getJSONObject(i);
                    GoldBillInfo billInfo = new GoldBillInfo();
                    billInfo.setAppId(object.getString("appId"));
                    billInfo.setCreateTimeStr(object.getString("createTimeStr"));
                    billInfo.setCreateUser(object.getInt("createUser"));
                    billInfo.setDelFlag(object.getString("delFlag"));
                    billInfo.setElementType(object.getString("elementType"));
                    billInfo.setEverydayTaskType(object.getInt("everydayTaskType"));
                    billInfo.setExchangeProductDesc(object.getString("exchangeProductDesc"));
                    billInfo.setGetNum(object.getInt("getNum"));
                    billInfo.setGetNumerical(object.getInt("getNumerical"));
                    billInfo.setImgPath(object.getString("imgPath"));
                    billInfo.setLoginName(object.getString("loginName"));
                    billInfo.setLogsContent(object.getString("logsContent"));
                    billInfo.setUserId(object.getInt("userId"));
                    billInfo.setLogsType(object.getString("logsType"));
                    list_gold.add(billInfo);
                }
                return list_gold;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取视频列表
    public static List<NewVideoDataBean> getVideoList(NewVideoListRequestEntity entity) {
        // Page size is fixed at 10 whatever the entity holds. Only the page number and the
        // ordertype are taken from it.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", entity.getPage() + ""));
        list.add(new NameValuePair("rows", "10"));
        list.add(new NameValuePair("ordertype", entity.getOrdertype()));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.LOGIN.GETVIDEOLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                // Returns the rows of the response's dataObject. The result is null when Gson
                // yields no response or the response has no dataObject.
                NewVideoListResponseBean response = gson.fromJson(str, NewVideoListResponseBean.class);
                if (response != null) {
                    NewVideoListObjectBean objectBean = response.getDataObject();
                    if (objectBean != null) {
                        List<NewVideoDataBean> itemList = objectBean.getRows();
                        return itemList;
                    }

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //点赞
    public static boolean videoLike(NewVideoListRequestEntity entity) {
        // Sends the like value and the item id from the entity, and reports success as a boolean.
        // Any failure, or a decoding exception, gives false.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("like", entity.getLike()));
        list.add(new NameValuePair("hotid", entity.getHotid()));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.LOGIN.USERLIKE, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //点击
    public static boolean videoClike(NewVideoListRequestEntity entity) {
        // Records a click on the item given by the entity's hotid. Same boolean reporting as
        // videoLike.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("hotid", entity.getHotid()));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.LOGIN.USERCLICK, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 任务分类
    public static List<TaskAllSortInfo> category(int type) {
        // Fetches the task categories. The int argument goes out as flag, and each entry yields a
        // count, an id and a name.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));
        list.add(new NameValuePair("flag", type + ""));
        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.GETCATEGORYLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                // Only JSONException is caught, so an unchecked exception while building the list
                // reaches the caller.
                List<TaskAllSortInfo> list_task = new ArrayList<>();
                MyJSONArray array = jsonDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject object = array.getJSONObject(i);
                    TaskAllSortInfo taskSort = new TaskAllSortInfo();
                    taskSort.setCount(object.getInt("count"));
                    taskSort.setTaskTypeId(object.getString("taskTypeId"));
                    taskSort.setTaskTypeName(object
                            .getString("taskTypeName"));
                    list_task.add(taskSort);
                }
                return list_task;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询任务版块的分享标题和概要
    public static InfoArticle getShareTitle(String taskId) {
        // Fetches the share title and summary for a task.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));
        list.add(new NameValuePair("taskId", taskId));
        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.GETSHARETITLE, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                InfoArticle article = new InfoArticle();
                MyJSONArray array = jsonDecode.getArray();
                // Only the first array entry is used. Any further entries are ignored.
                MyJSONObject object = array.getJSONObject(0);
                article.setIntro(object.getString("intro"));
                article.setTitle(object.getString("title"));
                return article;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 根据模块id创建聊天组
    public static CreateGroupInfo requestCreateNewChatGroup(int modleId) {
        // Creates a chat group for a module and returns its details. The module id is sent as
        // text, and the result is null when the check fails or decoding throws.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));
        list.add(new NameValuePair("moduleId", modleId + ""));
        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.REQUESTCREATENEWCHATGROUP, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject object = jsonDecode.getObject();
                CreateGroupInfo group = new CreateGroupInfo();
                group.setAppId(object.getString("appId"));
                group.setChatId(object.getInt("chatId"));
                group.setChatName(object.getString("chatName"));
                // createTime is a nested object; its time field provides the long timestamp stored
                // on the group.
                MyJSONObject time = object.getJSONObject("createTime");
                group.setTime(time.getLong("time"));
                group.setCreateUser(object.getInt("createUser"));
                group.setDelFlag(object.getInt("delFlag"));
                group.setHxGroupId(object.getString("hxGroupId"));
                group.setManagerHXLoginName(object
                        .getString("managerHXLoginName"));
                group.setOwner(object.getInt("owner"));
                group.setType(object.getInt("type"));
                return group;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 是否有权限查看每日记录
    public static NewDynicInfo requestisHavePremission() {
        // Checks the rights to the daily record. type is fixed at "0", and the reply yields a
        // name, an id stored as the code, and a roleModule list.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));
        list.add(new NameValuePair("type", "0"));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.REQUESTDAILYHAOPREMISSION, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {

                NewDynicInfo dynicNewInfo = new NewDynicInfo();
                MyJSONObject obj = jsonDecode.getObject();
                dynicNewInfo.setName(obj.getString("name"));
                // The reply's id is stored through setCode.
                dynicNewInfo.setCode(obj.getInt("id"));
                MyJSONArray array = obj.getJSONArray("roleModule");
                List<CheckNewDynicInfo> newDynicInfos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {

                    CheckNewDynicInfo info = new CheckNewDynicInfo();
                    MyJSONObject object = array.getJSONObject(i);
                    info.setId(object.getInt("id"));
                    info.setName(object.getString("name"));
                    newDynicInfos.add(info);
                }
                dynicNewInfo.setRoleModule(newDynicInfos);
                return dynicNewInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询过去七天的签到及补签信息
    public static CheckInInfo getCheckInPassSeven() {
        // Fetches the recent sign-in history and the remaining make-up allowance in one call,
        // returned together in one CheckInInfo.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.GETCHECKINPASSSEVEN, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject object = jsonDecode.getObject();

                // Part one: data holds one entry per past day, with sign-in and make-up flags, the
                // date text and a day number, kept in reply order.
                MyJSONArray array = object.getJSONArray("data");
                CheckInInfo signs = new CheckInInfo();
                List<CheckInInfo.BaseCheckInfo> sign = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject object1 = array.getJSONObject(i);
                    CheckInInfo.BaseCheckInfo signInfo = new CheckInInfo.BaseCheckInfo();
                    signInfo.setIsSigin(object1.getInt("isSigin"));
                    signInfo.setIsSuppleSigin(object1.getInt("isSuppleSigin"));
                    signInfo.setPastDay(object1.getString("pastDay"));
                    signInfo.setPastDayNumber(object1.getInt("pastDayNumber"));
                    sign.add(signInfo);
                }
                signs.setData(sign);
                // Part two: goldAndTime holds the remaining make-up count (time) and gold, the
                // same pair that getRemainCheckNum fetches on its own.
                MyJSONObject goldTime = object.getJSONObject("goldAndTime");
                CheckNumAndGoldInfo checkNumAndGoldInfo = new CheckNumAndGoldInfo();
                checkNumAndGoldInfo.setTime(goldTime.getInt("time"));
                checkNumAndGoldInfo.setGold(goldTime.getInt("gold"));
                signs.setCheckNumAndGoldInfo(checkNumAndGoldInfo);
                return signs;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 剩余补签次数和金币接口
    public static CheckNumAndGoldInfo getRemainCheckNum() {
        // Fetches just the remaining make-up count and gold, without the day list.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager
                .getUser().getAccessToken()));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.GETCHECKREMAINNUMANDGOLD, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject object = jsonDecode.getObject();
                CheckNumAndGoldInfo checkNumAndGoldInfo = new CheckNumAndGoldInfo();
                checkNumAndGoldInfo.setGold(object.getInt("gold"));
                checkNumAndGoldInfo.setTime(object.getInt("time"));
                return checkNumAndGoldInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 补签 接口
    public static String supplementCheckIn(BaseActivity mActivity, String pastDay) {
        // On success this returns a localized success message read from the given activity, not
        // data from the reply. Null means the make-up sign-in failed or decoding threw.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("pastDay", pastDay));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.SUPPLEMENTCHECKIN, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                return TextUtil.getContent(mActivity, R.string.successful_signing);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询补签开关（type 12 的配置值）
    public static Integer isDisableSupplement() {
        // Asks for the type "12" configuration and returns the value of the first field of the
        // first matching entry. Example: entries with types "5" and "12", where the second has
        // fields [{value: 1}], return 1.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("type", "12"));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.ISORDISABLESUPPLEMENTCHECKIN, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONArray array = jsonDecode.getArray();
                for (int i = 0; i < array.length(); i++) {
                    MyJSONObject object = array.getJSONObject(i);
                    if ("12".equals(object.getString("type"))) {
                        return object.getJSONArray("fields").getJSONObject(0).getInt("value");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When no entry matches, the check fails or decoding throws, the result is 0, never null,
        // although the return type is Integer.
        return 0;
    }

    /**
     * Reads the screenshot policy: whether screenshots are allowed, the lock state, and a number
     * from the screenShotUnmber key. The result is null on failure.
     */
    public static ScreenShotInfo screenShotListern() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        String str = HttpPostUtile.GetResult(
                MyConst.URI.Task.SCREENSHOPLOACK, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject object = jsonDecode.getObject();
                ScreenShotInfo info = new ScreenShotInfo();
                int allow = object.getInt("allowScreenShot");
                int isLock = object.getInt("isLocked");
                int shotNum = object.getInt("screenShotUnmber");
                info.setIsLocked(isLock);
                info.setAllowScreenShot(allow);
                info.setScreenShotUnmber(shotNum);
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Fetches all field-control settings through Gson. Only JSONException is caught, so a Gson
     * syntax error, which is unchecked, reaches the caller.
     */
    public static List<AllFieldDataObjBean> getAppConfigInfo() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETFIELDCONTROLS, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {

                Gson gson = new Gson();
                AllFieldDataObjResponse response = gson.fromJson(str, AllFieldDataObjResponse.class);
                if (response != null) {
                    return response.getDataObject();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the no-argument version, with a type field added to filter the settings returned.
     */
    public static List<AllFieldDataObjBean> getAppConfigInfo(String type) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("type", type));

        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETFIELDCONTROLS, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {


                Gson gson = new Gson();
                AllFieldDataObjResponse response = gson.fromJson(str, AllFieldDataObjResponse.class);
                if (response != null) {
                    return response.getDataObject();
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取水印配置信息
    public static WaterConfigBean getWaterConfigInfo() {
        // Fetches the watermark settings through Gson. Unlike the config calls above, there is no
        // null check on the response before getDataObject.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        String str = HttpPostUtile.GetResult(MyConst.URI.Main.GETWATERMARKCONFIG, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {

                Gson gson = new Gson();
                WaterConfigResponse response = gson.fromJson(str, WaterConfigResponse.class);
                return response.getDataObject();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The return type is Void, so the result is always null. The work is copying optional keys
     * from the reply into UserManager's config.
     */
    public static Void queryIsHavePremiss(Context activity) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.ISHAVEPREMISS, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject object = jsonDecode.getObject();
                // Each key is copied only when present, so an absent key keeps whatever value the
                // config already held.
                if (object.has("domain_name")) {
                    UserManager.getConfig().setDomain_name(object.getString("domain_name"));
                }
                if (object.has("app_key")) {
                    UserManager.getConfig().setApp_key(object.getString("app_key"));
                }
                if (object.has("buried_point_android_flag")) {
                    UserManager.getConfig().setBuried_point_flag(object.getBoolean("buried_point_android_flag"));
                }
                if (object.has("command_android_flag")) {
                    UserManager.getConfig().setCommand_android_flag(object.getBoolean("command_android_flag"));
                    // When command_android_flag is true, an EventSocketConnection event is posted
                    // through EventUtil with this class's name as sender, after the flag has been
                    // stored.
                    if (object.getBoolean("command_android_flag")) {
                        // 启动推送服务
                        EventUtil.sendMessage(new EventSocketConnection(), HttpMain.class.getName());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<NewTaskInfo> findShowNewTaskList1(String page, String key, int flag, int type, int tongbuIs, String timeType, String beginTime, String endTime) {
        // Builds a list of task groups from an object keyed by task type. It returns null on
        // failure, or when Gson or the loop throws.
        List<NewTaskInfo> list_task = new ArrayList<NewTaskInfo>();
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("key", key));
        list.add(new NameValuePair("templateFlag", flag + ""));
        // classify is sent only for a positive type, so zero or a negative value means no category
        // filter.
        if (type > 0) {
            list.add(new NameValuePair("classify", type + ""));
        }
        list.add(new NameValuePair("pageFlag", tongbuIs + ""));
        list.add(new NameValuePair("status", timeType));
        list.add(new NameValuePair("version", "1.0"));
        // Concatenating with "" turns a null beginTime or endTime into the text "null".
        list.add(new NameValuePair("beginTime", beginTime + ""));
        list.add(new NameValuePair("endTime", endTime + ""));
        list.add(new NameValuePair("rows", "10"));
        String str = HttpPostUtile.GetResult(MyConst.URI.Task.FINDNEWTASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject objectObj = jsonDecode.getObject();
                MyJSONObject obj = objectObj.getJSONObject("data");
                // data is an object keyed by task type, and keyList gives the order. Example:
                // keyList ["a", "b"] yields two NewTaskInfo objects in that order, each tagged
                // with its key through setTaskType.
                MyJSONArray keyList = objectObj.getJSONArray("keyList");
                for (int i = 0; i < keyList.length(); i++) {
                    String keyType = keyList.getString(i);
                    MyJSONObject object = obj.getJSONObject(keyType);
                    // A key listed in keyList but missing from data makes getJSONObject fail. A
                    // Gson syntax error is unchecked and not caught by this catch.
                    Gson gson = new Gson();
                    NewTaskInfo orderInfoBean = gson.fromJson(object.toString(), NewTaskInfo.class);
                    orderInfoBean.setTaskType(keyType);
                    list_task.add(orderInfoBean);
                }
                return list_task;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 我的任务信息列表
    public static ArrayList<InfoTask> findShowNewTaskList1(String page, int timeType, String key, String str1, String endTime) {
        // Another overload of the task-list call: timeType goes out as templateFlag, the sort flag
        // is fixed at "1", version at "1.0", and the page size at 10.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("status", str1));
        list.add(new NameValuePair("beginTime", endTime));
        list.add(new NameValuePair("key", key));

        list.add(new NameValuePair("templateFlag", timeType + ""));
        list.add(new NameValuePair("timeSortFlag", "1"));
        list.add(new NameValuePair("version", "1.0"));
        list.add(new NameValuePair("rows", "10"));
        String str = HttpPostUtile.GetResult(MyConst.URI.Task.FINDNEWTASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<InfoTask>>() {
                }.getType();
                return gson.fromJson(jsonDecode.getArray().toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询已完成的任务
    public static ArrayList<InfoTask> findCompleteTaskList(int page, String str1) {
        // Completed tasks: str1 is sent as the search key, the sort flag is fixed at "3", and the
        // page size at 10. Rows are parsed by Gson with a TypeToken, as in findShowNewTaskList.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page + ""));
        list.add(new NameValuePair("key", str1));
        list.add(new NameValuePair("timeSortFlag", "3"));
        list.add(new NameValuePair("rows", "10"));
        String str = HttpPostUtile.GetResult(MyConst.URI.Task.FINDNEWFINISHTASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<InfoTask>>() {
                }.getType();
                return gson.fromJson(jsonDecode.getArray().toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询未完成的任务
    public static ArrayList<InfoTask> findUnFinishedTaskList(int page, String str) {
        // Unfinished-task counterpart of findCompleteTaskList(int, String), with the same fixed
        // sort flag and page size and a different URL.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page + ""));
        list.add(new NameValuePair("key", str));
        list.add(new NameValuePair("timeSortFlag", "3"));
        list.add(new NameValuePair("rows", "10"));
        String str2 = HttpPostUtile.GetResult(MyConst.URI.Task.FINDNEWUNFINISHTASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str2);
            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<InfoTask>>() {
                }.getType();
                return gson.fromJson(jsonDecode.getArray().toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 根据条件精确搜索历史任务列表
    public static ArrayList<InfoTask> searchHistoryData(String page, String key, String str, String endTime) {
        // Searches the task list by key and status, with the sort flag "1", version "1.0" and page
        // size 10.
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("status", str));
        list.add(new NameValuePair("key", key));
        list.add(new NameValuePair("timeSortFlag", "1"));
        list.add(new NameValuePair("version", "1.0"));
        list.add(new NameValuePair("rows", "10"));
        String str2 = HttpPostUtile.GetResult(MyConst.URI.Task.FINDNEWTASKLIST, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str2);
            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<InfoTask>>() {
                }.getType();
                return gson.fromJson(jsonDecode.getArray().toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds exactly three entries with codes "1", "2" and "3" and fixed display names, whatever
     * the reply holds.
     */
    public static List<MainTaskCountBean> getMainHomeTaskCount() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.TASKCount, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                List<MainTaskCountBean> beanList = new ArrayList<>();

                JSONObject jsonObjectObj = new JSONObject(str);
                JSONObject jsonObject = jsonObjectObj.getJSONObject("dataObject");
                String[] names = {"现场协同", "学习赋能", "运营活动"};
                for (int i = 0; i < 3; i++) {
                    MainTaskCountBean bean = new MainTaskCountBean();
                    bean.setName(names[i]);
                    bean.setCode("" + (i + 1));
                    // A count is set only when dataObject has that code as a key, otherwise it is
                    // left unset. Example: {"1": 4, "3": 0} gives counts "4", unset and "0".
                    if (jsonObject.has("" + (i + 1))) {
                        bean.setTaskCount("" + jsonObject.getInt("" + (i + 1)));
                    }

                    beanList.add(bean);
                }
                return beanList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the headline list. The reply is decoded by JSonDecode with false as its second
     * argument, then by Gson into HomeTouTiaoResponse.
     */
    public static List<HomeTouTiaoBean> getTouTiaoList() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.APPHEADLINES, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, false);
            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                HomeTouTiaoResponse response = gson.fromJson(str, HomeTouTiaoResponse.class);
                if (response != null) {
                    return response.getDataObject();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取主题列表
    public static List<HomeThemeBean> getThemeList(int nowPage, int pageSize) {
        // Fetches a page of themes with a GET request; the paging fields are nowPage and pageSize.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("nowPage", nowPage + ""));
        list.add(new NameValuePair("pageSize", pageSize + ""));

        String str = HttpPostUtile.GetResultForGet(MyConst.URI.Main.MYUNIFY, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, false);

            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                HomeThemeResponse response = gson.fromJson(str, HomeThemeResponse.class);


                if (response != null && response.getData() != null) {
                    HomeThemeDataBean dataBean = response.getData();
                    int totalCount = dataBean.getTotalCount();
                    // totalCount from the data block is stored on the first bean only, so callers
                    // read it from index 0. An empty or missing list returns null.
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        dataBean.getList().get(0).setTotalCount(totalCount);
                        return dataBean.getList();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取历史主题列表
    public static List<HomeThemeBean> getHistoryThemeList(int nowPage, int pageSize) {
        // Same GET endpoint as getThemeList, with stStatus fixed to "ended". Here the list is read
        // key by key with org.json instead of through Gson.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("nowPage", nowPage + ""));
        list.add(new NameValuePair("pageSize", pageSize + ""));
        list.add(new NameValuePair("stStatus", "ended"));

        String str = HttpPostUtile.GetResultForGet(MyConst.URI.Main.MYUNIFY, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, false);

            if (jsonDecode.isSuccess()) {
                JSONObject jsonObject = new JSONObject(str);
                // org.json's getJSONObject and getJSONArray throw when a key is missing. A missing
                // data or list therefore ends in the catch and returns null, not an empty list.
                JSONObject dataJson = jsonObject.getJSONObject("data");
                List<HomeThemeBean> list_task = new ArrayList<>();
                if (dataJson != null && dataJson.getJSONArray("list") != null) {

                    JSONArray array = dataJson.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        HomeThemeBean bean = new HomeThemeBean();
                        JSONObject object = array.getJSONObject(i);
                        // The cover image URL, description, H5 page URL, name, browse count and
                        // the two long timestamps are copied for each theme.
                        bean.setStCover(object.getString("stCover"));// 头部封面图片
                        bean.setStDesc(object.getString("stDesc"));// 主题描述
                        bean.setHtmlUrl(object.getString("htmlUrl"));// 主题描述H5
                        bean.setStName(object.getString("stName"));// 主题名称
                        bean.setEndTimeLong(object.getLong("endTimeLong"));// 结束时间
                        bean.setBrowseNum(object.getInt("browseNum"));// 浏览数量
                        bean.setCreateTimeLong(object.getLong("createTimeLong"));// 开始时间
                        list_task.add(bean);
                    }
                    return list_task;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the user's statistics with a GET request, sending v as "1". Only the response's
     * dataObject is returned.
     */
    public static MyMainCountData getMyCount() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("v", "1"));
        String str = HttpPostUtile.GetResultForGet(MyConst.URI.LOGIN.GETUSERSTATISTIC, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, false);

            if (jsonDecode.isSuccess()) {
                JSONObject jsonObject = new JSONObject(str);
                Gson gson = new Gson();
                MyMainCountResponse response = gson.fromJson(str, MyMainCountResponse.class);
                return response.getDataObject();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 活动和任务信息
    public static MainTaskNumAndActivityNumData getUserActivityInfo() {
        // Fetches the user's activity and task numbers with a GET request, returning the
        // dataObject or null when Gson yields no response.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        String str = HttpPostUtile.GetResultForGet(MyConst.URI.Main.ACTIVEINFO, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, false);

            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                MainTaskNumAndActivityNum response = gson.fromJson(str, MainTaskNumAndActivityNum.class);


                if (response != null) {
                    MainTaskNumAndActivityNumData taskNumAndActivityNumData = response.getDataObject();
                    return taskNumAndActivityNumData;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MainTaskNumAndActivityNumData getUserTaskInfo() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        String str = HttpPostUtile.GetResultForGet(MyConst.URI.Main.TASKINFO, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, false);
            jsonDecode.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parsing as getUserActivityInfo, against the user-task endpoint.
     */
    public static MainTaskNumAndActivityNumData getUserTask() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        String str = HttpPostUtile.GetResultForGet(MyConst.URI.Main.USERTASK, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str, false);

            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                MainTaskNumAndActivityNum response = gson.fromJson(str, MainTaskNumAndActivityNum.class);


                if (response != null) {
                    MainTaskNumAndActivityNumData taskNumAndActivityNumData = response.getDataObject();
                    return taskNumAndActivityNumData;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 查询首页顶部数据（当前任务数和历史任务数）
    public static TaskHomeDataInfo getHomeTaskData() {
        // Fetches the current and historical task counts with a GET request. It returns null on a
        // failed check or a decoding exception.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

        String str = HttpPostUtile.GetResultForGet(MyConst.URI.LOGIN.GETHOMETASKDATA, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                TaskHomeDataInfo info = new TaskHomeDataInfo();
                MyJSONObject object = jsonDecode.getObject();
                info.setHisTaskNum(object.getInt("hisTaskNum"));
                info.setTaskNum(object.getInt("taskNum"));
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 判断是否有任务、活动、赋能手册
    public static Map<String, List<ModuleInfo>> hasModel() {
        // Asks for types 3, 4 and 106 in one request. The map gets a list only for each type whose
        // array is present and non-empty. On a failed check or a decoding exception the map is
        // returned empty, never null.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("type", "3,4,106"));

        String str = HttpPostUtile.GetResult(MyConst.URI.Task.WITHINAUTH, list);
        Map<String, List<ModuleInfo>> listMap = new HashMap<>();
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONObject object = jsonDecode.getObject();
                // The three blocks are identical except for the key. If one block throws, the map
                // keeps what earlier blocks added. Example: key 3 parses, then key 4 throws, so
                // only "3" is returned.
                if (object.has("3")) {
                    MyJSONArray array = object.getJSONArray("3");
                    if (array != null && array.length() > 0) {
                        List<ModuleInfo> module3List = new ArrayList<ModuleInfo>();
                        for (int i = 0; i < array.length(); i++) {
                            MyJSONObject myObject = array.getJSONObject(i);
                            ModuleInfo groupInfo = new ModuleInfo();
                            groupInfo.setModuleName(myObject.getString("name"));
                            groupInfo.setAppModuleId(myObject.getInt("id"));
                            module3List.add(groupInfo);
                        }
                        listMap.put("3", module3List);
                    }
                }
                if (object.has("4")) {
                    MyJSONArray array = object.getJSONArray("4");
                    if (array != null && array.length() > 0) {
                        List<ModuleInfo> module4List = new ArrayList<ModuleInfo>();
                        for (int i = 0; i < array.length(); i++) {
                            ModuleInfo groupInfo = new ModuleInfo();
                            MyJSONObject myObject = array.getJSONObject(i);
                            groupInfo.setAppModuleId(myObject.getInt("id"));
                            groupInfo.setModuleName(myObject.getString("name"));
                            module4List.add(groupInfo);
                        }
                        listMap.put("4", module4List);
                    }
                }
                if (object.has("106")) {
                    MyJSONArray array = object.getJSONArray("106");
                    if (array != null && array.length() > 0) {
                        List<ModuleInfo> module106List = new ArrayList<ModuleInfo>();
                        for (int i = 0; i < array.length(); i++) {
                            ModuleInfo groupInfo = new ModuleInfo();
                            MyJSONObject myObject = array.getJSONObject(i);
                            groupInfo.setAppModuleId(myObject.getInt("id"));
                            groupInfo.setModuleName(myObject.getString("name"));
                            module106List.add(groupInfo);
                        }
                        listMap.put("106", module106List);
                    }
                }

                return listMap;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listMap;
    }

    /**
     * Finds the first entry whose cateCode is mainTopic and whose params is a List, and parses its
     * first parameter into the returned list.
     */
    public static List<DeppMainDataBean> getArticles() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResult(MyConst.URI.Main.ENT, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                Gson gson = new Gson();
                DepponMainObjResponse response = gson.fromJson(str, DepponMainObjResponse.class);
                if (response != null) {
                    List<DepponMainObjBean> objList = response.getDataObject();
                    if (objList != null) {
                        for (int i = 0; i < objList.size(); i++) {
                            DepponMainObjBean objBean = objList.get(i);
                            if (TextUtils.equals("mainTopic", objBean.getCateCode())) {
                                // Gson maps an untyped field holding a JSON array to a List whose
                                // objects are LinkedTreeMap instances, which is why the first
                                // element is cast to LinkedTreeMap.
                                Object params = objBean.getParams();
                                if (params instanceof List) {
                                    LinkedTreeMap paramMap = (LinkedTreeMap) ((List) params).get(0);
                                    // paramValue is itself a JSON string, so it is parsed a second
                                    // time into the target list type. An empty params list makes
                                    // get(0) throw, and the call returns null.
                                    String paramValue = (String) paramMap.get("paramValue");
                                    return gson.fromJson(paramValue, new TypeToken<List<DeppMainDataBean>>() {
                                    }.getType());
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the hot article list with a GET request, sending dataformat as "0", and marks each
     * article read or unread from the local map.
     */
    public static List<InfoArticle> getArticleListForFire() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("dataformat", "0"));
        String str = HttpPostUtile.GetResultForGet(MyConst.URI.Main.DEBANGZUOTUHAOARTICLEFIRE, list);
        Map<String, String> read_map = DynamicDbUtil.getLocalMap();
        List<InfoArticle> list_article = new ArrayList<>();
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.isSuccess()) {
                MyJSONArray jsonArray = jsonDecode.getArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    MyJSONObject object = jsonArray.getJSONObject(i);
                    InfoArticle infoArticle = new InfoArticle();
                    infoArticle.setArticleId(object.getString("articleId"));// 资讯id
                    infoArticle.setAuthor(object.getString("author")); // 作者
                    infoArticle.setCont(object.getString("cont"));// h5路径
                    infoArticle.setIntro(object.getString("intro")); // 简介
                    infoArticle.setPic(object.getString("pic"));// 封面图片
                    infoArticle.setTitle(object.getString("title"));// 名称
                    infoArticle.setPraiseNum(object.getInt("praiseNum"));// 点赞数量
                    infoArticle.setComments(object.getInt("plnums"));// 评论数量
                    infoArticle.setAvgStren(object.getDouble("avgStren"));// 力度
                    infoArticle.setIsPraise(object.getInt("isPraise"));// 是否已点赞 0=否
                    // 1=是
                    infoArticle.setContentType(object.getInt("contentType"));// 1=图文
                    infoArticle.setPubTime(object.getTime("pubTime"));// 文章发布时间
                    infoArticle.setTopNum(object.getString("topNum"));// 1 置顶
                    // 0 未置顶
                    infoArticle.setMaterialId(object.getString("materialId"));
                    infoArticle.setBrowsNum(object.getInt("browsNum"));// 阅读量
                    infoArticle.setIsVideo(object.getString("isVideo"));// 视频地址
                    infoArticle.setImgType(object.getInt("imgType"));// 封面图片类型
                    infoArticle.setPicList(object.getString("picList"));// 封面图片列表
                    // An article is read when the local map holds a non-null value under its id,
                    // the same rule findShowNewArticles uses.
                    if (read_map.get(infoArticle.getArticleId()) != null) {
                        infoArticle.setRead(true);
                    } else {
                        infoArticle.setRead(false);
                    }
                    list_article.add(infoArticle);
                }
                // list_article is returned only on success. A failed check returns null, even
                // though the list was created earlier.
                return list_article;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This overload records a share by posting type, content id and share type to the share
     * endpoint. The reply is decoded but its outcome is not reported, and Void means the result is
     * always null.
     */
    public static Void getArticleListForFire(String type, String contentId, String shareType) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        list.add(new NameValuePair("type", type));
        list.add(new NameValuePair("contentId", contentId));
        list.add(new NameValuePair("shareType", shareType));
        String str = HttpPostUtile.GetResultForGet(MyConst.URI.Main.SHAREADD, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            jsonDecode.isSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This endpoint counts 200, not 102, as success. The ranking text is read from goldsRank
     * inside the result object.
     */
    public static String getGoldRankingData() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResultForGet(HttpDepponUtile.urio.SIGINGETGOLDRANKING, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 200) {
                MyJSONObject jsonObject = jsonDecode.getCustomObject("result");
                return jsonObject.getString("goldsRank");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @NotNull
    public static Boolean isGoldRankingReaded() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
        String str = HttpPostUtile.GetResultForGet(HttpDepponUtile.urio.SINGINGOLDRANKING, list);
        try {
            JSonDecode jsonDecode = new JSonDecode(str);
            if (jsonDecode.getCode() == 200) {
                Object status = jsonDecode.getCustomFiled("status");
                if (status != null) {
                    if (status instanceof Integer) {
                        int status2 = ((Integer) status).intValue();
                        if (status2 == 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
