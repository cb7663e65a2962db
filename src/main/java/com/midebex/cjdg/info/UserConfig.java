/*
 * Holds the app-wide user configuration: a set of string keys, domain and key values, home-page
 * layout and password flags, config groups, jump targets and course menu data. Most members are
 * plain accessors, and two carry logic. setDepponCourseUrl also forwards the menus into
 * depponDepponNewInfo when that object is already present, so setDepponDepponNewInfo must come
 * first for the menus to reach it. isWhether reports whether a field in a typed config group is
 * switched on, reading the group list through UserManager.getConfig() at each step.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.jpush.JumpInfo;
import com.midebex.cjdg.main.deppon.bean.InfoMainUrl;
import com.midebex.cjdg.main.deppon.bean.InfoMainUrlNew;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;
import java.util.Map;

public class UserConfig {
    /**
     * The public constants are key strings, and in most of them the value equals the field name;
     * the exceptions are url_report_detail, which maps to "url_om_bms_page", deppon_task, whose
     * value uses a hyphen, and url_shopguide_command, whose value has a hyphen where the name has
     * an underscore.
     */
    public static final String url_host = "url_host";
    public static final String url_db_monitor = "url_db_monitor";
    public static final String url_report_detail = "url_om_bms_page";
    public static final String url_video_profix = "url_video_profix";
    public static final String url_img_profix = "url_img_profix";
    public static final String url_storeinsp = "url_storeinsp";

    public static final String url_growup = "url_growup";
    public static final String url_pk = "url_pk";
    public static final String url_message = "url_message";
    public static final String url_allstar = "url_allstar";
    public static final String url_deppon_main = "url_deppon_main";
    public static final String deppon_task = "deppon-task";
    public static final String url_command_socket = "url_command_socket";
    public static final String jump_json_string = "jump_json_string";
    public static final String url_dollyin = "url_dollyin";
    public static final String isShowCourseGlobal = "isShowCourseGlobal";
    public static final String isShowActivityGlobal = "isShowActivityGlobal";
    public static final String isShowGoodsGlobal = "isShowGoodsGlobal"; //商品管理（提报商品、申请免单）
    public static final String isShowModuleGlobal = "isShowModuleGlobal"; //首页模块（顶部轮播图）
    public static final String isShowArticleGlobal = "isShowArticleGlobal"; //提报案例
    public static final String isShowBbsActivityGlobal = "isShowBbsActivityGlobal"; //活动
    public static final String isShowBbsQuestionGlobal = "isShowBbsQuestionGlobal"; //疑难问答
    public static final String url_live = "url_live";
    public static final String url_shopguide_command = "url_shopguide-command";
    public static final String url_unify_operate = "url_unify_operate";
    public  static final String url_display = "url_display";

    private String allModle;
    private String mainCenturePic;
    private String userDefault;
    /**
     * Config groups of the shape isWhether scans: each has a type and a list of fields with string
     * values.
     */
    private List<AllFieldDataObjBean> appConfigList;
    private Map<String, String> domains;
    private boolean buried_point_flag;
    private String domainString;
    private String domain_name;
    private String app_key;
    /**
     * Not range-checked here; any int is stored as given.
     */
    private int homePageConfig; //首页排版布局,0:dpindex(默认),1:dphead,2:dpcontent,3:kjdgindex
    private int forceChangePassword; //0不需要强制修改密码,1需要强制修改密码
    private boolean command_android_flag; //专属于联席群的 进群时打开超级命令,改局部变量,不要写到接口
    private Map<String, Boolean> globalSearch;
    private InfoMainUrl DepponCourseUrl;
    /**
     * Starts with six preset entries, two of which begin with "url=" and four of which do not, so
     * a caller matching against them has to allow for both forms. The setter replaces the whole
     * array, and the getter returns this same array, so edits made through it change this object.
     */
    private String[] depponUrlCatch = new String[] {"url=http://portal.example/portal/index/mqms",
            "http://portal.example/portal/index/ecc", "http://portal.example/portal/index/kqzz",
            "http://portal.example/portal/index/punch", "http://portal.example/portal/index/rdvs",
            "url=http://portal.example/portal/index/wages"};
    /**
     * Null until setJumpInfoMap is called; the key format is not checked here.
     */
    private Map<String, JumpInfo> jumpInfoMap;
    private InfoMainUrlNew depponDepponNewInfo;
    private String online;
    private String hotline;


    public boolean isCommand_android_flag() {
        return command_android_flag;
    }

    public void setCommand_android_flag(boolean command_android_flag) {
        this.command_android_flag = command_android_flag;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public InfoMainUrlNew getDepponDepponNewInfo() {
        return depponDepponNewInfo;
    }

    public void setDepponDepponNewInfo(InfoMainUrlNew depponDepponNewInfo) {
        this.depponDepponNewInfo = depponDepponNewInfo;
    }

    public Map<String, JumpInfo> getJumpInfoMap() {
        return jumpInfoMap;
    }

    public void setJumpInfoMap(Map<String, JumpInfo> jumpInfoMap) {
        this.jumpInfoMap = jumpInfoMap;
    }

    public String[] getDepponUrlCatch() {
        return depponUrlCatch;
    }

    public void setDepponUrlCatch(String[] depponUrlCatch) {
        this.depponUrlCatch = depponUrlCatch;
    }

    public InfoMainUrl getDepponCourseUrl() {
        return DepponCourseUrl;
    }

    public void setDepponCourseUrl(InfoMainUrl depponCourseUrl) {
        // The forward happens only if depponDepponNewInfo is non-null at this moment, while the
        // field below is set either way; with the calls in the other order, DepponCourseUrl is
        // kept but the new-info object never receives the menus.
        if(depponDepponNewInfo != null){
            depponDepponNewInfo.setMenus(depponCourseUrl);
        }
        DepponCourseUrl = depponCourseUrl;
    }

    public Map<String, Boolean> getGlobalSearch() {
        return globalSearch;
    }

    public void setGlobalSearch(Map<String, Boolean> globalSearch) {
        this.globalSearch = globalSearch;
    }

    public int getForceChangePassword() {
        return forceChangePassword;
    }

    public void setForceChangePassword(int forceChangePassword) {
        this.forceChangePassword = forceChangePassword;
    }

    public int getHomePageConfig() {
        return homePageConfig;
    }

    public void setHomePageConfig(int homePageConfig) {
        this.homePageConfig = homePageConfig;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getDomain_name() {
        return domain_name;
    }

    public void setDomain_name(String domain_name) {
        this.domain_name = domain_name;
    }

    public String getDomainString() {
        return domainString;
    }

    public void setDomainString(String domainString) {
        this.domainString = domainString;
    }

    public boolean isBuried_point_flag() {
        return buried_point_flag;
    }

    public void setBuried_point_flag(boolean buried_point_flag) {
        this.buried_point_flag = buried_point_flag;
    }

    public List<AllFieldDataObjBean> getAppConfigList() {
        return appConfigList;
    }

    public void setAppConfigList(List<AllFieldDataObjBean> appConfigList) {
        this.appConfigList = appConfigList;
    }

    public String getMainCenturePic() {
        return mainCenturePic;
    }

    public void setMainCenturePic(String mainCenturePic) {
        this.mainCenturePic = mainCenturePic;
    }

    public String getAllModle() {
        return allModle;
    }

    public void setAllModle(String allModle) {
        this.allModle = allModle;
    }

    public String getUserDefault() {
        return userDefault;
    }

    public void setUserDefault(String userDefault) {
        this.userDefault = userDefault;
    }

    public Map<String, String> getDomains() {
        return domains;
    }

    public void setDomains(Map<String, String> domains) {
        this.domains = domains;
    }


    // True if the global config group of the given type has the field switched on ("1")
    @SuppressWarnings("unchecked")
    public boolean isWhether(int type, String field) {
        // Reads the group list through UserManager.getConfig() at each step, so the result depends
        // on that shared config whatever instance this is called on. Group types are compared as
        // text: for type 3, a group matches when getType()+"" is "3". Inside a matching group it
        // looks for a field whose name equals field and whose value is exactly "1"; the first such
        // hit returns true. Any other value, such as "0" or "true", counts as off, and no match at
        // all gives false.
        for (int i = 0; i < UserManager.getConfig().getAppConfigList().size(); i++) {
            if (String.valueOf(type).equals(UserManager.getConfig().getAppConfigList().get(i).getType() + "")) {
                for (int j = 0; j < UserManager.getConfig().getAppConfigList().get(i).getFields().size(); j++) {
                    // equals is called on the argument, so field must not be null.
                    if (field.equals(UserManager.getConfig().getAppConfigList().get(i).getFields().get(j).getField())) {
                        if ("1".equals(UserManager.getConfig().getAppConfigList().get(i).getFields().get(j).getValue())) {
                            return true;
                        }
                    }
                }

            }
        }
        return false;
    }

    /**
     * Returns, through a static method, the same text as the url_shopguide_command constant.
     */
    public static String getUrl_shopguide_command() {
        return "url_shopguide-command";
    }
}
