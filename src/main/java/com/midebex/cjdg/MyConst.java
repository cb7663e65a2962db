/*
 * Holds the server root addresses and endpoint URL strings, plus string keys for stored settings
 * and message actions. Root hosts are static fields. The nested URIO keeps one instance of each
 * feature group, and each group's final fields join a base with a path when that group object is
 * constructed, so every URL is a snapshot of the bases at that moment. A static URI instance is
 * built during class initialization, and reset() recomputes DOMAIN_API before replacing URI, so a
 * changed DOMAIN reaches the grouped URLs. Per-user URLs that embed the current user's ids live in
 * the static URIO.DynamicURL, which the resetDyma() methods rebuild and reset() does not.
 */
package com.midebex.cjdg;

import com.midebex.cjdg.util.utilmanager.UserManager;

/**
 * Every member is static, so the class is used without an instance. Java runs its static
 * initializers in textual order, which is why every base string that URIO reads is declared above
 * URI: a base declared below URI would still be null when URI is first built.
 */
public class MyConst {

	/**
	 * NUM_MAX_LOCATION, UPLOAD_PIC_LIMIT and PAGE_NUM_LIMIT are compile-time int constants. Their
	 * values are copied into each class that uses them, so changing one means recompiling those
	 * callers, and reading them never triggers MyConst's initialization.
	 */
	public static final int NUM_MAX_LOCATION = 99;
	public static final int UPLOAD_PIC_LIMIT = 9;
	public static final int PAGE_NUM_LIMIT = 10;//每页的数量

	/**
	 * DOMAIN_INNER through DOMAIN_6_0 are alternative roots, each ending in a slash. Being
	 * compile-time constants, they can be read without initializing MyConst. Copying one into
	 * DOMAIN does not by itself change any derived URL; reset() has to run afterwards.
	 */
	public final static String DOMAIN_INNER = "http://inner.example/";
	public final static String DOMAIN_OUTER_TEST = "http://qa.example/";
	public final static String DOMAIN_OUTER_PRE = "http://staging.example/";
	public final static String DOMAIN_OUTER = "http://portal.example/";
	public final static String DOMAIN_6_0 = "http://v6.example/";
	/**
	 * DOMAIN is the switchable root. DOMAIN_API, LIVEBASEURL, DOMAIN_CRUISE_API and UNIFY below
	 * are computed from it once, at class initialization. Afterwards only DOMAIN_API is
	 * recomputed, by reset() and resetDyma(), so after a DOMAIN switch the other three still point
	 * at the first root.
	 */
	public static String DOMAIN = DOMAIN_OUTER;
	/**
	 * DOMAIN ends in a slash and this adds "shopguide/api/" with a trailing slash, so the paths
	 * joined to DOMAIN_API start without one. reset() and resetDyma() rebuild it with this same
	 * formula, which keeps it equal to DOMAIN plus "shopguide/api/".
	 */
	public static String DOMAIN_API = DOMAIN + "shopguide/api/";
	/**
	 * LIVEBASEURL has no trailing slash, so every LiveAnout path starts with one. Because it is
	 * computed only here, the live endpoints stay on the root that DOMAIN held at class
	 * initialization.
	 */
	public static String LIVEBASEURL  = DOMAIN +"LiveBroadcast/api";

	/**
	 * DOMAIN_API_QUICK is a separate fixed host that feeds only the four QUICK entries in LOGIN.
	 * It is not derived from DOMAIN, so switching roots never moves those entries.
	 */
	public static String DOMAIN_API_QUICK = "http://203.0.113.10:8081/";

	/**巡店*/
	public static String DOMAIN_CRUISE_API = DOMAIN + "om-web";
	/**
	 * DOMAIN_CRUISE_API, just above, has no trailing slash, so the PKAbout and CruiseShop paths
	 * built on it begin with one. DOMAIN_CRUISE_REPORT_API and XTEP_UPLOAD_URL are complete fixed
	 * URLs; PKAbout.QUERYSTEPCARDDATA takes the latter whole, with no path added.
	 */
	public static String DOMAIN_CRUISE_REPORT_API = "http://portal.example/h5-mb-collections";			//手机端巡店首页
	public static String XTEP_UPLOAD_URL = "http://receipts.example:8004/pk/queryPkIndexDataByReceiptNo";	//PK的总小票和编号

	/**
	 * UNIFY ends in a slash and is read only by Main.MYUNIFY. It is fixed at class initialization,
	 * so a later DOMAIN switch does not reach it, even after reset().
	 */
	public static String UNIFY = DOMAIN+"unify-operate/";//工作台接口
	/**
	 * PLATFORMCHANGE_API ends in a slash and is the base for the first five PlatFormChange URLs.
	 * It is independent of DOMAIN.
	 */
	public static String PLATFORMCHANGE_API = "http://services.example/dbMonitor/api/";//平台兑换页面接口

	/**
	 * Lecture_API and DOUYIN_API have no trailing slash, so every path that LectureCenter, DouYin
	 * and Main join to them begins with one. Neither is tied to DOMAIN.
	 */
	public static String Lecture_API = "http://lectures.example/allstar/api";//讲师中心接口
	public static String DOUYIN_API = "http://services.example/dollyin/api";//抖音接口

	/**
	 * DOMAIN_GROUPUP ends in a slash and is the base of every Growup URL. It is independent of
	 * DOMAIN. reset() does read its current value when it builds a new URIO, so an assignment here
	 * takes effect at the next reset().
	 */
	public static  String DOMAIN_GROUPUP="http://203.0.113.20:801/om-web/growup/";
/**陈列大使图片的请求地址前缀*/
	public static  String  BASEEXHIBIT="http://services.example/display/";
	
	/**
	 * Its value at the moment a URIO is constructed becomes the prefix of the first four URLs in
	 * URIO.Message. Assigning it later changes those URLs only after reset() builds a new URIO.
	 */
	public static  String  Message="" ;//消息中心接口

	public static String url_host = "";
	public static String TIME_URL = "https://www.baidu.com/";//登录时取服务器时间
	public static String socket_url_host = "";
	/**
	 * close_socket_host_url is copied into Socket.TTERRORLOG when a URIO is constructed, with
	 * "api/ttErrorLog" joined directly and no slash inserted between them. An assignment made
	 * later affects that URL only after reset().
	 */
	public static String close_socket_host_url = "";

	/**
	 * URI is created during class initialization, after every base above has its value.
	 * Constructing it first initializes URIO, which builds the static DynamicURL; both that step
	 * and the Msg group call getAppId() on UserManager.getUser(), so that call must return a user
	 * whenever MyConst initializes. reset() swaps this reference, and any code still holding the
	 * old instance keeps the old URLs.
	 */
	public static URIO URI = new URIO();

	/**
	 * VERSION and the two host strings below are initialized after URI, because static
	 * initializers run in textual order. No URIO field reads them, so that order does not affect
	 * any URL.
	 */
	public static int VERSION = 3;
// 七牛服务器的地址用于            上传文件 到七牛服务器
	public static String QINIUREN_DOMIN = "http://files.example/";     // 七牛服务器的地址
	public static String VIDEO_PATH = "http://media.example/";               //用于播放视频
	/**
	 * VIDEO_PATH_IMG is final and a compile-time constant, unlike QINIUREN_DOMIN and VIDEO_PATH
	 * above. Callers get its value inlined, and it cannot be reassigned at runtime.
	 */
	public final static String VIDEO_PATH_IMG = "http://thumbs.example/";//看点视频首页缩略图
	/**
	 * Recomputes DOMAIN_API from the current DOMAIN and then builds a fresh URIO, in that order,
	 * because each group reads DOMAIN_API while it is constructed; reversed, the old base would be
	 * frozen into every grouped URL. A new URIO instance leaves static fields alone, so
	 * URIO.DynamicURL is not rebuilt here, and LIVEBASEURL, DOMAIN_CRUISE_API and UNIFY are not
	 * recomputed either.
	 */
	public static void reset() {
		DOMAIN_API = DOMAIN + "shopguide/api/";
		// The new instance also re-reads Message, close_socket_host_url, DOMAIN_GROUPUP and the
		// other bases as they stand now. Its Msg group embeds the user ids that
		// UserManager.getUser() returns at this moment, so a user must be present.
		URI = new URIO();
	}

	/**
	 * Refreshes the per-user URLs by recomputing DOMAIN_API first and then rebuilding
	 * URIO.DynamicURL from it and from the current user's ids. URI is left untouched, so grouped
	 * URLs such as Msg.GETHUANXINUSERID keep their old base and user until reset() runs. After a
	 * user or root change, both methods have to run for every URL to match.
	 */
	public static void resetDyma() {
		MyConst.DOMAIN_API = MyConst.DOMAIN + "shopguide/api/";
		URIO.resetDyma();
	}

	/**
	 * Each instance field creates one object of a non-static inner group class, and that group
	 * computes its final URL fields in its constructor; the groups are created in field order
	 * whenever a URIO is constructed. Being inner classes, the groups can only be created through
	 * a URIO instance, so callers reach them through MyConst.URI, as in MyConst.URI.LOGIN.LOGON.
	 */
	public static class URIO {

		/**
		 * DynamicURL is shared by every URIO instance. It is created once, when URIO is first
		 * initialized, which happens while MyConst itself builds URI, and only the resetDyma()
		 * methods replace it.
		 */
		public static DynamicURLConfig DynamicURL = new DynamicURLConfig();
		/**
		 * Several fields reuse their type's name, such as LOGIN LOGIN and Msg Msg. In an
		 * expression such as URI.LOGIN.LOGON, Java resolves the name to the field, so the field is
		 * what callers reach.
		 */
		public Socket Socket = new Socket();
		public LOGIN LOGIN = new LOGIN();
		public Fourm Fourm = new Fourm();
		public Qiniu Qiniu = new Qiniu();
		public Main Main = new Main();
		public Task Task = new Task();
		public College College = new College();
		public Log Log = new Log();
		public Activity Activity = new Activity();
		/**
		 * Building the Msg group calls UserManager.getUser() twice for GETHUANXINUSERID. Every
		 * URIO construction, including the one inside reset(), therefore depends on a current user
		 * being available.
		 */
		public Msg Msg = new Msg();
		public Setting Setting = new Setting();
		public Dynamic Dynamic = new Dynamic();
		public Exchange Exchange = new Exchange();
		public ExamModle ExamModle = new ExamModle();
		public Achievements Achievements = new Achievements();

		public Zxing Zxing = new Zxing();
		public DisplayGuide DisplayGuide = new DisplayGuide();
		public QuestionAndAsk QuestionAndAsk = new QuestionAndAsk();
		public CruiseShop CruiseShop = new CruiseShop();
		public RedPoint RedPoint = new RedPoint();
		public BankCard BankCard = new BankCard();
		public Displays Displays = new Displays();
		public Growup Growup = new Growup();
		public Professional Professional = new Professional();
		public Product Product = new Product();
		public Meeting Meeting = new Meeting();
		/**
		 * The fields from here down use names that differ from their types (PkAbout, liveanout,
		 * lectureCenter, platFormChange, exhibit, message), and callers must use the field
		 * spelling.
		 */
		public PKAbout PkAbout = new PKAbout();
		public LiveAnout liveanout = new LiveAnout();
		public LectureCenter lectureCenter = new LectureCenter();
		public DouYin DouYin = new DouYin();
		public PlatFormChange platFormChange = new PlatFormChange();
		public Exhibit exhibit = new Exhibit();
		public Message message = new Message();
		/**
		 * Replaces only the static DynamicURL, using DOMAIN_API as it stands. That is why
		 * MyConst.resetDyma() recomputes DOMAIN_API before calling this.
		 */
		public static void resetDyma() {
			DynamicURL = new DynamicURLConfig();
		}

		/**
		 * Exam endpoints, all joined to DOMAIN_API, so they follow a root switch once reset() has
		 * built a new URIO.
		 */
		public class ExamModle {//考试
			/**
			 * Example: after DOMAIN is set to DOMAIN_OUTER and reset() runs, EXAM_SUBMIT is that
			 * root, then "shopguide/api/", then "exam/submit". The value is frozen when this group
			 * object is constructed.
			 */
			public final String EXAM_USER_WAITEXAMLIST = DOMAIN_API + "exam/user/waitExamList";
			public final String EXAM_GETEXAMQUESTIONINFOBYEXAMID = DOMAIN_API + "exam/getExamQuestionInfoByExamId";
			public final String EXAM_SUBMIT = DOMAIN_API + "exam/submit";
			public final String EXAM_USER_FINISHEXAMLIST = DOMAIN_API + "exam/user/finishExamList";
			public final String USER_GETHISTORYEXAMQUESTIONINFO = DOMAIN_API + "exam/user/getHistoryExamQuestionInfo";
			public final String EXAM_USER_GETSTATISTICSOFRANK = DOMAIN_API + "exam/user/getStatisticsOfRank";
			public final String EXAM_USER_GETONEHISTORYQUESTIONINFO = DOMAIN_API + "exam/user/getOneHistoryExamQuestionInfo";
		}

		/**
		 * The first four URLs are MyConst.Message followed by a path that begins with a slash.
		 * GETMESSAGEROUTING uses DOMAIN_API instead, so the two kinds follow different bases.
		 */
		public class Message {//消息中心接口
			/**
			 * Inside this class, the simple name Message in an expression resolves to the static
			 * String MyConst.Message and not to this class, because Java gives a variable
			 * precedence over a type of the same name.
			 */
			public final String GETSORTLIST=Message+"/api/message/getNewSortList";
			public final String GETCENTERLIST=Message+"/api/message/getCenterList";
			public final String GETTOTALNUM=Message+"/api/message/getTotalNum";
			public final String UPDATEREADSTATUS=Message+"/api/message/updateReadStatus";
			public final String GETMESSAGEROUTING=DOMAIN_API+"message/getMessageRouting";				//获取消息列表的子路由
		}
		/**
		 * Entries prefixed with BASEEXHIBIT are complete URLs. The others are bare relative paths
		 * with no host, so a caller has to join them to a base before use. BASEEXHIBIT ends with a
		 * slash, so the paths joined to it start without one.
		 */
		public class Exhibit {//陈列大使接口
			public final String displaylist = "display/task/app/list";
			public final String displayupdate = "display/task/update";
			public final String displaydetail = "display/task/app/comment/detail";
			public final String displaycomentlist = "display/task/app/comment/list";
			public final String displayshoplist = "display/task/shop/list";
			public final String commentdetail = "display/task/app/detail";
			public final String reviewcreate = "display/task/feedback/review/create";
			/**
			 * SEARCHDISPLAYTASKRESULT is BASEEXHIBIT plus the same path as displaycomentlist, and
			 * SEARCHDISPLAYSHOPRESULT likewise matches displayshoplist. They are the absolute
			 * forms of those two relative entries.
			 */
			public final String SEARCHDISPLAYTASKRESULT =BASEEXHIBIT	+"display/task/app/comment/list";//查询陈列大使图片
			public final String SEARCHDISPLAYSHOPRESULT =BASEEXHIBIT	+"display/task/shop/list";
			public final String feedbackcreate ="display/task/feedback/create";
			/**
			 * These three end with a question mark, so a query string can follow directly. Like
			 * the other bare entries they carry no host.
			 */
			public final String displayGuideSelect = "displayGuideSelect?";			//查询所有
			public final String uploadUncomment = "uploadUncomment?";						//查询未上传的
			public final String unloadComment = "uploadComment?";								//查询已上传的
			public final String UPDATE = "display/shop/update";								//根据店铺的Id店铺的详情
			public final String GetTaskById= BASEEXHIBIT+"display/task/getTaskById";			//根据任务的id查询任务的详情
			/**
			 * These two are relative again, unlike GetTaskById above and GETPREFEEDBACKANDREVIEW
			 * below, which carry BASEEXHIBIT.
			 */
			public final String DISPLAYTASKSEARCHSHOPLSIT="display/task/shop/getTaskToShopList";//任务关联的店铺的信息
			public final String DISPLAYSHOPSEARCHTASKLSIT="display/task/getShopToTaskList";	//店铺关联的任务信息
			public final String GETPREFEEDBACKANDREVIEW=BASEEXHIBIT+"display/task/feedback/getPreFeedbackAndReview";//历史展示图点评的图片的信息
		}
        /**
         * Meeting endpoints, each DOMAIN_API plus a path under meeting/. A later assignment to
         * DOMAIN_API alone leaves them unchanged until a new URIO is built.
         */
        public class Meeting{//会议系统接口
			public final String LISTUSERMEETING=DOMAIN_API +"meeting/listUserMeeting";
			public final String GETCOUNTMEM =DOMAIN_API +"meeting/getCountMemAll";
			public final String SIGNIN=DOMAIN_API +"meeting/signin";
			public final String LISTMEETING=DOMAIN_API +"meeting/listMeeting";
			public final String ADDMEETING=DOMAIN_API +"meeting/addMeeting";
			public final String STOPSIGN=DOMAIN_API +"meeting/stopsign";
			public final String LISTUSERCREATEDMEETING=DOMAIN_API +"meeting/listUserCreatedMeeting";
			public final String GETMEETINGINFO=DOMAIN_API +"meeting/getMeetingInfo";
			public final String updateGAMEMeeting=DOMAIN_API +"meeting/updateGameMeetingMemberReadFlag";//清空会议红币
        }
		/**
		 * Product endpoints on DOMAIN_API, under the app/fab/, fab/ and goods/ paths. LIST and
		 * GETENTRELEASEFILTER hold the same URL.
		 */
		public class Product{//商品
			public final String GETLISTBYFILTER=DOMAIN_API+"app/fab/getListByFilter";//获取陈列列表
			public final String GETLISTBYSCAN=DOMAIN_API+"app/fab/getListByScan";//扫描条形码
			public final String PRODUCTDETAIL=DOMAIN_API+"app/fab/displayGetById";//商品的详情
			public final String goodsFocus = DOMAIN_API +"goods/care/goodsCareOrNot";
			public final String RELATIONProduct = DOMAIN_API +"fab/getAssoGoodsByFabId";//获取靠比商品
			public final String GETENTRELEASEFILTER = DOMAIN_API +"app/fab/goods/filter/config/getEntReleaseFilter";//获取筛选条件
			public final String GETPRODCATELIST = DOMAIN_API +"app/fab/cate/getProdCateList";//获取商品类型
			public final String GETBYFILTERCONDITION = DOMAIN_API + "app/fab/getByFilterCondition";//获按照筛选条件重新获取数据（商品列表）
			public final String GETTABLABEL = DOMAIN_API +"app/fab/column/getEntEnable";// 获取销售智囊
			public final String GETINNERFORUM = DOMAIN_API +"app/fab/column/getActivityById";// 查看销售智囊论坛内容
			public final String GETPRODUCTDETAIL = DOMAIN_API +"app/fab/column/appGetById";// 获取销售智囊论坛详情
			public final String LIST = DOMAIN_API+ "app/fab/goods/filter/config/getEntReleaseFilter";//靠比商品
			public final String GETOPTIONS = DOMAIN_API +"fab/goods/attr/config/getoptions";//导购预览更多去拿属性
			//私密搭配
			public final String APPINFOLIST = DOMAIN_API + "goods/collocation/appInfoList";
			public final String APPINFO = DOMAIN_API + "goods/collocation/appInfo";
		}
		/**
		 * The one business-feedback endpoint sits under newTask/, the same path family the Task
		 * group uses.
		 */
		public class Professional{//业务反馈
			public final String GETBUSINESSFEEDBACK = DOMAIN_API + "newTask/getBusinessFeedback";//获取业务反馈列表
		}
		/**成长列表接口*/
		public class Growup{
			/**
			 * Every Growup URL is DOMAIN_GROUPUP plus a path ending in .do, so the group follows
			 * DOMAIN_GROUPUP rather than DOMAIN.
			 */
			public final String USER_BOTTOM_MENU_FIND=DOMAIN_GROUPUP+"user/bottom/menu/find.do";//获取成长列表底部标签

			public final String TASK_QUERY=DOMAIN_GROUPUP+"task/query.do";

			public final String CHECHPOINT_FIND=DOMAIN_GROUPUP+"checkpoint/user/checkpoint/list.do";//获取关卡列表
			
			/**
			 * TEACHING_LIST and TASK_TEACHING_LIST further down produce the same URL.
			 */
			public final String TEACHING_LIST=DOMAIN_GROUPUP+"task/teaching/list.do";//获取教学包
			
			public final String DETAIL_FIND=DOMAIN_GROUPUP+"user/checkpoint/detail/find.do";//关卡详情头部信息
			public final String TEACHING_DETAIL_LIST=DOMAIN_GROUPUP+"user/teaching/detail/list.do";//关卡详情内容列表
			/**
			 * CGECKPONT_TARGET_FIND and CHECKPOINT_TARGET_FIND below hold the same URL. Both the
			 * checkpont/ and checkpoint/ prefixes occur in this group, and each string is sent
			 * exactly as written, so they are distinct paths.
			 */
			public final String CGECKPONT_TARGET_FIND=DOMAIN_GROUPUP+"checkpont/target/find.do";//关卡内容点击数据
			
			
			public final String CHECKPONT_SCORE_RANKS=DOMAIN_GROUPUP+"checkpont/score/ranks.do";//职级排行
			
			public final String CHECKPONT_CREDIT_RANKS=DOMAIN_GROUPUP+"checkpont/credit/ranks.do";//学分排行
			
			public final String CHECKPONT_TIME_RANKS=DOMAIN_GROUPUP+"checkpont/time/ranks.do";//学时排行
			
			
			
			public final String CHECKPONT_USER_RESULT=DOMAIN_GROUPUP+"checkpont/user/result.do";//个人与通关排行
			
			
			public final String ASSESS_ITEM_RESULT_LIST=DOMAIN_GROUPUP+"assess/item/result/list.do";//获取评估
			public final String CHECKPOINT_CONMMENT=DOMAIN_GROUPUP+"checkpoint/comment.do";//获取导师直接点评数据
			public final String USER_TEACHING_CHOOSE=DOMAIN_GROUPUP+"user/teaching/choose.do";//选择关卡内第一条
			public final String USER_ASSESS_TEACHING_MODIFY=DOMAIN_GROUPUP+"user/assess/teaching/modify.do";//查看是否可以添加考核或有无添加考核的权限.
			public final String TASK_ASSESS_ITEM_LIST=DOMAIN_GROUPUP+"task/assess/item/list.do";
			public final String TASK_ASSESS_RESULT_SAVE=DOMAIN_GROUPUP+"task/assess/result/v1/save.do";
			public final String STUDENT_ASSESS_rESULT_SAVE=DOMAIN_GROUPUP+"student/assess/result/save.do";
			public final String TASK_ASSESS_RESULT_LIST=DOMAIN_GROUPUP+"task/assess/result/list.do";
			public final String USER_EXAM_RESULT=DOMAIN_GROUPUP+"user/exam/result.do";//获取考试列表
			public final String USER_COURSE_RECORD_SAVE=DOMAIN_GROUPUP+"user/course/record/save.do";//学习课程中任意一个的时候添加考核
			public final String USER_CHECK_PRIVILEGE=DOMAIN_GROUPUP+"user/check/privilege.do";//是否可以添加考核
			public final String CHECKPOINT_BEGIN=DOMAIN_GROUPUP+"checkpoint/begin.do";//点击关卡开始
			public final String REPORT=DOMAIN_GROUPUP+"checkpoint/report.do";//点击成绩单报告
					
					
			
			public final String CHECKPOINT_TARGET_FIND=DOMAIN_GROUPUP+"checkpont/target/find.do";
			
			public final String TASK_ASSESS_APPLY=DOMAIN_GROUPUP+"task/assess/apply.do";
			
			public final String GROUP_CHECHPONT_SHARE=DOMAIN_GROUPUP+"checkpont/share.do";//申请转关
			
			public final String USER_TASK_ASSESS_RESULT_FIND=DOMAIN_GROUPUP+"user/task/assess/result/v1/find.do";//考核评定结果详情
			
			public final String STUDENT_ASSESS_RESULT_LIST=DOMAIN_GROUPUP+"student/assess/result/list.do";//查看回复好友/同事评定的结果列表
			
			public final String USER_PATH_LIST=DOMAIN_GROUPUP+"path/user/path/list.do";//我的目标列表(顶部标签)
			
			public final String PATH_CERTIFICATE_QUERY=DOMAIN_GROUPUP+"path/certificate/query.do";//我的证书	
			
			public final String CHECKPOINT_USER_TABLIST=DOMAIN_GROUPUP+"checkpoint/user/tablist.do";//请求顶部标签
			
			public final String CHECKPOINT_USER_COURSE_FIND=DOMAIN_GROUPUP+"checkpoint/user/course/find.do";
					
			public final String CHECKPOINT_USER_COURSE_LIST=DOMAIN_GROUPUP+"checkpoint/user/course/list.do";
			
			public final String CK_EXAM_INFO_FIND=DOMAIN_GROUPUP+"ck/exam/info/find.do";//考试基本信息
			
			public final String CK_EXAM_RANK_LIST=DOMAIN_GROUPUP+"ck/exam/rank/list.do";//考试排行
			
			public final String CK_EXERCISE_INFO_FIND=DOMAIN_GROUPUP+"ck/exercise/info/find.do";//练习题基本信息查看
		
			public final String CK_EXERCISE_SAVE=DOMAIN_GROUPUP+"ck/exercise/save.do";
			
			public final String CK_EXERCISE_COURSE_LIST=DOMAIN_GROUPUP+"ck/exercise/course/list.do";//视频列表
			
			public final String CK_EXERCISE_CONTENT_SAVE=DOMAIN_GROUPUP+"ck/exercise/content/save.do";//练习题答案
			
			public final String CK_EXERCISE_DETAIL_FIND=DOMAIN_GROUPUP+"ck/exercise/detail/find.do";
			
			public final String CK_EXERCISE_CONTENT_FIND=DOMAIN_GROUPUP+"ck/exercise/content/find.do";
			
			public final String STUDENT_ASSESS_ITEM_LIST=DOMAIN_GROUPUP+"student/assess/item/list.do";
			
			public final String CK_EXERCISE_COMMENT_ADD=DOMAIN_GROUPUP+"ck/exercise/comment/add.do";
			
			public final String CHECKPOINT_USER_COURSE_ASSESS_COMMIT=DOMAIN_GROUPUP+"checkpoint/user/course/assess/commit.do";
			
			public final String ASSESS_INFO_FIND=DOMAIN_GROUPUP+"assess/info/find.do";
			
			public final String USER_CK_COURSE_TIME_SAVE=DOMAIN_GROUPUP+"user/ck/course/time/save.do";
			
			public final String TASK_TEACHING_LIST=DOMAIN_GROUPUP+"task/teaching/list.do";
			public final String CHECKPOINT_ASSESS_USER_QUERY=DOMAIN_GROUPUP+"checkpoint/assess/user/query.do";//查询该关卡的管理人员
			public final String CHECKPONT_USER_GROWUP_DETAIL=DOMAIN_GROUPUP+"checkpont/user/growup_detail.do";
			public final String CHECKPONT_USER_PASS_CHECKPOINT_DETAIL=DOMAIN_GROUPUP+"checkpont/user/pass_checkpoint_detail.do";
			public final String CHECKPONT_USER_ACHI_DETAIL=DOMAIN_GROUPUP+"checkpont/user/achi_detail.do";
			public final String TRAINING_TASK_EXERCISES=DOMAIN_GROUPUP+"training_task/exercises.do";
			public final String TRAINING_TASK_ACTION_ASSESS_LIST=DOMAIN_GROUPUP+"training_task/action_assess/list.do";
			public final String GROWUP_TEACHING_ITEM_SWITCH=DOMAIN_GROUPUP+"growup/teaching/item/switch.do";//教学项开关
			public final String GROWUP_TEACHING_TASK_COMMIT=DOMAIN_GROUPUP+"growup/teaching/task/commit.do";//教学任务提交
			
			
			public final String CHECKPOINT_USER_TRACHER_FIND=DOMAIN_GROUPUP+"checkpiont/user/teacher/find.do";
			public final String CHECKPOINT_USER_TEACHER_MODIFY=DOMAIN_GROUPUP+"checkpoint/user/teacher/modify.do";
			public final String USER_TEACHER_QUERY=DOMAIN_GROUPUP+"user/teacher/query.do";
			
			public final String PATH_TEACHER_GIFT_CHECK=DOMAIN_GROUPUP+"path/teacher/gift/check.do";
			public final String TEACHER_GIFT_SAVE=DOMAIN_GROUPUP+"path/teacher/gift/save.do";
			public final String STUDENT_ASSESS_CHECK=DOMAIN_GROUPUP+"student/assess/check.do";//是否开放考核的开关
			public final String START_EXAM_IS_CHECK_OPEN_PRECONDITION=DOMAIN_GROUPUP+"checkpoint/exam/condition/check.do";//开始考试条件
			public final String BACKGROUND_IMG_FIND=DOMAIN_GROUPUP+"background/img/find.do";//背景
			public final String REQUESTMEKNOW=DOMAIN_GROUPUP+"path/target/comfirm.do";//了解关卡
			
		}
		/**
		 * Forum endpoints, all on DOMAIN_API. Some paths carry a v2/ prefix and others sit under
		 * app/, auth/ or bms/; the path, not the field name, decides which route is called.
		 */
		public class Fourm{//论坛
			public final String GETBBSFORUMLIST = DOMAIN_API +"v2/bbs/getBbsForumListAndTag";
			public final String ADDBBSFORUM = DOMAIN_API +"v2/bbs/addBbsForumAndTag";
			public final String GETCHILDBBSFORUMLIST = DOMAIN_API +"bbs/getChildBbsForumList";
			public final String ADDORDELBBSFAVOUR = DOMAIN_API +"bbs/addOrDelBbsFavour";
			public final String ADDCHILDBBSFORUM = DOMAIN_API +"bbs/addChildBbsForum";//回复主题
			public final String ADDCHILDSONBBSFORUM = DOMAIN_API +"bbs/addChildSonBbsForum";//回复评论
			public final String DELETEBBSTOPICANDBBSREPLY = DOMAIN_API +"bbs/deleteBbsTopicAndBbsReply";
			public final String GETUSERBYACCOUNTORID = DOMAIN_API +"auth/getUserByAccountsOrId";//查询用户或者艾特
			public final String GETUSERBBSFORUMLIST = DOMAIN_API + "v2/bbs/getUserBbsForumListAndTag";
			public final String GETBSFAVOURLIST = DOMAIN_API + "bbs/getFavourList";
			public final String DELETEBBSACTIVITYBYACIDUSERID = DOMAIN_API + "bbs/bbsDeleteBbsActivityByAcIdUserId";
			public final String GETBBSTOPICINFO = DOMAIN_API +"v2/bbs/getBbsTopicInfoAndTag";
			public final String GETUSERINTERACTIONTYPE = DOMAIN_API +"bbs/getUserInteractiontype";//获取用户披露互动权限
			public final String TAGLABELADDSUBMIT = DOMAIN_API +"bbs/addBbsPicTagsLocation";//添加标签
			public final String SELFTAGLABELADDSUBMIT = DOMAIN_API +"bbs/activity/img/tag/create";//自定义标签
			public final String QUERYHOT = DOMAIN_API +"app/fab/queryHot";//热门商品
			public final String ONSELFSHOPDETAILS =DOMAIN_API + "bms/control/getShopShowField";//判断是否显示自己店铺的详情
			public final String GETTOPANDRECENTUSER = DOMAIN_API +"bbs/activity/img/tag/getHot";//获取近期交互的用户
			public final String SHOWLABEL = DOMAIN_API +"bbs/getBbsPicTagsByPicUrl";//图片显示的标签
			public final String GTEPICTAGSBYNAME = DOMAIN_API + "bbs/activity/img/tag/getByTagName";//标签查询图片
			public final String GETBBSACTIVITYIMGBYTAGID = DOMAIN_API + "bbs/activity/img/getBbsActivityImgByTagId";//标签下的所有故事
			public final String GETBBSACTIVITYBYTAGID = DOMAIN_API + "bbs/activity/getBbsActivityByTagId";//故事的详情
			public final String GETTAGANDIMGCOUNTBYID = DOMAIN_API +"bbs/activity/img/tag/getTagAndImgCountByTagId";//标签和图片数量
			
			public final String TOPICCREAETE = DOMAIN_API + "bbs/topic/create";//创建话题
			public final String TOPICGETHOT = DOMAIN_API + "bbs/topic/getHot";//话题首页热门
			public final String TOPICLIST = DOMAIN_API + "bbs/topic/list";//话题首页所有列表
			public final String GETBBSTOPICID = DOMAIN_API + "bbs/topic/getBbsActivityByTopicId";//获取话题下帖子列表
			public final String BATCHADD = DOMAIN_API + "bbs/topic/batchAdd";//话题批量连接帖子
			public final String TOPICDETAIL = DOMAIN_API + "bbs/topic/getById";
			
			
			/**
			 * The four square endpoints sit under app/bbs/, unlike the bbs/ paths above.
			 */
			public final String GETENTTOPIC = DOMAIN_API + "app/bbs/topic/square/getEntTopics"; //大家正在玩的话题
			public final String GETHOTTOSQUARE = DOMAIN_API + "app/bbs/topic/square/getHotToSquare"; //热门话题
			public final String GETIMGS = DOMAIN_API + "app/bbs/activity/img/square/getImgs";  //图片广场
			public final String GETHOTALL = DOMAIN_API + "app/bbs/topic/square/getHotAll"; //这里都是火热的
		}
		//金币兑换相关
		public class PlatFormChange{
			/**
			 * The first five entries build on PLATFORMCHANGE_API and stay fixed across root
			 * switches. The last three build on DOMAIN_API and follow reset().
			 */
			public final String GETPLATFORMCHANGESCORE = PLATFORMCHANGE_API + "acmt/user/score2take/list";
			public final String GETONESELFACHIEVEMENT = PLATFORMCHANGE_API + "acmt/user/score";//用户进入平台信息
			public final String GETPLATFORMCHANGESRANKING = PLATFORMCHANGE_API +"acmt/ranking/list";
			public final String PLATFORMRECEIVEASCORE = PLATFORMCHANGE_API + "acmt/user/score/take";
			public final String QUERYONESELFGETHISTORYSCOREHISTORY = PLATFORMCHANGE_API +"acmt/user/takenScore/list";
			public final String COUNTLYTUANISONOROFF = DOMAIN_API + "buriedpoint/getUserFlagByUser";
			public final String COUNTLYTESTADDUSER = DOMAIN_API + "buriedpoint/addUserFlag";
			public final String BURIEDPOINTEVENTLOG = DOMAIN_API + "buriedPointEventLog/saveBatch";
		}
		/**
		 * Question-and-answer endpoints on DOMAIN_API. Several initializers wrap across two lines,
		 * but each is still one concatenation evaluated at construction. ENT here points at
		 * param/config/data/ent, a different URL from Main.ENT.
		 */
		public class QuestionAndAsk {
			// 获取未回答的问题
			public final String GETNOANSWERQUESTLIST = DOMAIN_API
					+ "bbs/getNoAnswerQuestList";
			// 获取标签列表
			public final String GETTAGLIST = DOMAIN_API + "bbs/getTagList";
			// 创建问题
			public final String ADDBBSQUESTION = DOMAIN_API
					+ "bbs/addBbsQuestion";
			// 获取系统发出的问题
			public final String GETUSEROUQA = DOMAIN_API + "bbs/getUserOutQA";
            //获取用户收到的问题
			public final String GETUSERCOMEQA=DOMAIN_API+"bbs/getUserComeQA";
			// 获取问题下的答案列表
			public final String GET_ANSWER_BY_QUESTIONID = DOMAIN_API
					+ "bbs/getAnswerListByQIdNew";
			// 回答问题
			public final String ADDBBSANSWER = DOMAIN_API + "bbs/addBbsAnswer";
			// 采纳答案
			public final String ADDBBSTRUEANSWER=DOMAIN_API+"bbs/addBbsTrueAnswer";
			// 忽略 回复
			public final String ADDBBSQSTATUS = DOMAIN_API + "bbs/addBbsQStatus";
			// 搜索
			public final String SEARCH_QUESTION = DOMAIN_API
					+ "bbs/getQuestList";// 搜索的接口
			// 获取问题详情
			public final String GETBBSQUESTIONINFO = DOMAIN_API
					+ "bbs/getBbsQuestionInfo";
			// 获取问题的隐私范围
			public final String GETUSERPRIVATERANGE = DOMAIN_API
					+ "bbs/getUserPriviRange";
			// 根据标签 获取问题列表
			public final String QUERYQUESTIONLISTBYTAGS = DOMAIN_API
					+ "bbs/queryQuestionListByTagsNew";
			// 删除问题和回答
			public final String DELETEBBSQUESTION = DOMAIN_API
					+ "bbs/deleteBbsQuestion";
			public final String DELETEBBSANSWER = DOMAIN_API
					+ "bbs/deleteBbsAnswer";
			// 添加问题的关联
			public final String ADDBBSQUESTIONGOODS = DOMAIN_API
					+ "bbs/addBbsQuestionGoods";
			// 添加内部,外部问答
			public final String GETBBSDUTYUSERLIST = DOMAIN_API
					+ "bbs/getBbsDutyUserList";
			// 修改问题类型
			public final String UPDATEQUESTIONTYPE = DOMAIN_API
					+ "bbs/updateQuestionType";
			// 邀请推送
			public final String INVITATIONQUESTIONUSER = DOMAIN_API
					+ "bbs/invitationQuestionUser";
			// 有帮助无帮助
			public final String ADDORCANCELPRAISE = DOMAIN_API
					+ "bbs/addOrCancelPraise";
			// 获取企业标识复用
			public final String ENT = DOMAIN_API + "param/config/data/ent";
			
		}

		/**
		 * Feedback-briefing endpoints on DOMAIN_API. The older ones append a single segment
		 * directly after DOMAIN_API, such as getAdviceFeedDetail, while the newer ones sit under
		 * feedBack/ or bms/auth/.
		 */
		public class DisplayGuide {
			// 单：店简报 feed back 所有
			public final String GETADVICEFEEDDETAIL = DOMAIN_API
					+ "getAdviceFeedDetail";
			// 用户任务列表
			public final String GET_TASK_LIST_URI = DOMAIN_API
					+ "getUserMissionList";
			// 导购 任务准备提交反馈单总数和个数
			public final String GETFEEDDETAILCOUNT = DOMAIN_API
					+ "getFeedDetailCount";
			// 单：店简报 feed back 待回复
			public final String GETADVICEFEEDDETAILSHOP = DOMAIN_API
					+ "getAdviceFeedDetailShop";
			// 单：店简报 feed back 店铺数据列表展示
			public final String GETADVICEFEEDDETAILSHOPDETAIL = DOMAIN_API
					+ "getAdviceFeedDetailShopDetail";
			// 单：店简报 feed back 更新
			public final String UPDATA_FEEDBACK_DETAIL = DOMAIN_API
					+ "feedbackGuide";

			// 单：店简报 feed back 更新 未回复的列表
			public final String GET_UNFEEDBACK_USERLIST_BY_TASK_ID = DOMAIN_API
					+ "getUserNotTaskFeedDetail";
			// 第二代店简报区域和店铺接口
			// 获取店铺列表
			public final String GETFEEDBACKSHOWSHOPLIST = DOMAIN_API
					+ "feedBack/getFeedBackShowShopList";
			// 获取区域列表
			public final String GETFEEDBACKSHOWAREALIST = DOMAIN_API
					+ "feedBack/getFeedBackShowAreaList";
			//获取任务所有店铺
			public final String GETADIVICEFEEDETAILNEW = DOMAIN_API
					+ "getAdviceFeedDetailNew";
			//第二代用户组织机构
			public final String USERORGS = DOMAIN_API + "bms/auth/userOrgsNew";
			//根据路径获取组织机构
			public final  String QUERYORGBYPATH = DOMAIN_API + "bms/auth/queryOrgByPathNew";
		}

		/**
		 * Scan endpoints on DOMAIN_API. GETPRODUCT uses product/getProduct, a different route from
		 * Product.GETLISTBYSCAN, even though both comments mention barcode scanning.
		 */
		public class Zxing {//扫一扫
			public final String GETSCANMANAGERINFO = DOMAIN_API + "scan/getScanManageInfo";//扫一扫入口
			public final String GETPRODUCT = DOMAIN_API + "product/getProduct";//扫描条形码
			public final String GETPRODBRODELIST = DOMAIN_API + "product/getProdBrodeList";//商品广场列表
            public final String GETGOODSLIST = DOMAIN_API + "fab/getGoodsList";//相关货品
			public final String GETBBSACTIVITYBYGOODSID = DOMAIN_API + "fab/getBbsActivityByGoodsId";//相关回复
		}

		/**
		 * Performance queries, all under performance/ on DOMAIN_API, split into personal, per-shop
		 * and per-guide views.
		 */
		public class Achievements {
			public final String PERONALPERFORMANCE = DOMAIN_API + "performance/queryPersonalPerformance";//个人绩效
			public final String PERFORMANCEGUIDEFROMPERSONAL = DOMAIN_API + "performance/queryPerformanceGuideFromPersonal";
			public final String PERFORMANCEGUIDEFORMSHOP = DOMAIN_API + "performance/queryPerformanceShopFromShop";
			public final String SHOPPERFORMANCE = DOMAIN_API + "performance/queryShopPerformance";
			public final String PERFORMANCEGUIDEBYSHOPID = DOMAIN_API + "performance/queryPerformanceGuideByShopId";
		}

		/**
		 * Exchange and delivery-address endpoints on DOMAIN_API. The userAddress/ entries cover
		 * insert, list, update and delete for the same resource.
		 */
		public class Exchange {
			public final String EXCHANGEPRODUCTLIST = DOMAIN_API + "game/exchangeProductList";//商品列表信息
			public final String GETLOGSPRODICT = DOMAIN_API + "game/getLogsProduct";//获取新闻相关商品
			public final String GETBUYGOODSNUMBER = DOMAIN_API + "game/getBuyGoodsNumber";
			public final String DUIHUANSHANGPIN = DOMAIN_API + "game/exchangeProduct";//直接兑换商品
			public final String GETEXCHANGEPRODUCTINFO = DOMAIN_API + "game/getExchangeProductInfo";//获取兑换商品详情
			public final String GETEXCHANGADDADDRESS = DOMAIN_API + "userAddress/insert";//增加地址
			public final String GETEXCHANGGETADDADDRESS = DOMAIN_API + "userAddress/list";//地址列表
			public final String UPDATAEXCHANGGETADDADDRESS = DOMAIN_API + "userAddress/update";//修改地址
			public final String DELETEEXCHANGGETADDADDRESS = DOMAIN_API + "userAddress/delete";//删除地址
		}

		/**
		 * Article, comment and favourite endpoints. Most use contmgn/ on DOMAIN_API, while the
		 * favourite entries use game/.
		 */
		public class Dynamic {
			public final String GETNEWCOLUMNLIST = DOMAIN_API + "contmgn/getNewColumnList";
			public final String GETARTICLELIST = DOMAIN_API + "contmgn/getNewArticleListByColumnId";//列表信息
			public final String GETARTICLEBYID = DOMAIN_API + "contmgn/getArticleById";//获取文章详情
			public final String GETCOMMENTLISTBYID = DOMAIN_API + "contmgn/getCommentListByArticleId";//评论列表
			public final String GETCOMMENTLISTBYCOMMONID = DOMAIN_API + "contmgn/getReplyCommentListByCommentId";//评论的回复列表
			/**
			 * ADDFAVORITE and DELFAVORITEBYID hold the same URLs as College.COLLCET and
			 * College.DELFAVORITEBYID.
			 */
			public final String ADDFAVORITE = DOMAIN_API + "game/addFavorite";//加入收藏夹
			public final String DELFAVORITEBYID = DOMAIN_API + "game/delFavoriteById";//删除收藏夹
			public final String ADDCOMMENT = DOMAIN_API + "contmgn/addComment";//发表评论
			public final String ADDPRAISNUM = DOMAIN_API + "contmgn/addPraiseNum";//点赞
			public final String ADDCOMMONPRAISNUM = DOMAIN_API + "contmgn/addReplyPraise";//评论点赞
			public final String CHECKISFAVORITE = DOMAIN_API + "game/checkIsFavorite";//是否收藏该文章
			public final String FINDBROWSRECORDANDRSAVE = DOMAIN_API + "contmgn/findBrowsRecordAndSave";//潜水圈
			/**
			 * ARITICLEBROWSINGHISTORY is only a path starting with a slash and has no base, so a
			 * caller has to prepend one before use.
			 */
			public final String ARITICLEBROWSINGHISTORY = "/log/addArticleReadLog";
			public final String ARITICLDETELECOMMON = DOMAIN_API + "contmgn/deleteArticleReply";//删除评论
			public final String GETARTICLESHAREURL = DOMAIN_API + "contmgn/getArticleShareUrl";//获取论坛文章分享Url
			public final String BACKFLOWADD = DOMAIN_API +"share/backflow/add";//回流站文章分享Url
		}

		/**
		 * Account setting endpoints on DOMAIN_API; they follow reset() like the other DOMAIN_API
		 * groups.
		 */
		public class Setting {
			public final String SENDMSM = DOMAIN_API + "game/sendSMS";
			public final String UPDATERUSERPASSWORD = DOMAIN_API + "auth/updateUserPassword";
			public final String  ORG_GETCONTACTBYAPPID=DOMAIN_API+"org/getContactByAppId";//联系客服

		}

		/**
		 * Unlike the other groups, most fields here are not final. An assignment through
		 * MyConst.URI.Msg changes the URL for every holder of this URIO until reset() replaces it.
		 */
		public class Msg {// 当前登录用户的消息与群聊
			public final String GETUSERFRIENDS = DOMAIN_API + "friends/getUserFriends";
			public final String GETUSERNAMEHEADPIC = DOMAIN_API + "auth/getUserNameHeadPic";
			public final String GET_GROUP=DOMAIN_API + "msg/getRoomsByUser";//固定群列表
			/**
			 * GETHUANXINBASEDATA is DOMAIN_API itself, with no path added.
			 */
			public String GETHUANXINBASEDATA= DOMAIN_API;
			/**
			 * Embeds the current user's ids between DOMAIN_API and the path: with appId 7 and
			 * sysUserId 42 it becomes DOMAIN_API + "7/42/hxim/getUserIdByHxLoginName". It is
			 * computed when the Msg group is built, so after a user change it keeps the old ids
			 * until reset().
			 */
			public String GETHUANXINUSERID = DOMAIN_API + UserManager.getUser().getAppId() + "/" + UserManager.getUser().getSysUserId()
					+ "/hxim/getUserIdByHxLoginName";
			/**
			 * GETHUANXINCHATLIST is a bare path beginning with a slash, with no base attached.
			 */
			public String GETHUANXINCHATLIST ="/chatGroup/getChatGroupUserList";
			public String GETUSERISORNOCREATEGROUPS = DOMAIN_API + "chatgroupowner/createGroupPowerVerify";//是否可以创建群聊
			public String HUANXINCREATEGROUP = DOMAIN_API + "chatgroupowner/appOwnerCreateGroup";//创建群聊
			public String GETHUANXINGROUPDETAILS = DOMAIN_API + "chatgroupowner/getGroupMessag";//群组详情
			public String USERLISTCANADDTOGROUP = DOMAIN_API + "chatgroupowner/findUserToGroup";//获取可加入群组的成员列表
			public String USERADDMEMBERINTOGROUP = DOMAIN_API + "chatgroupowner/ownerAddUserToGroup";//添加群组成员
			public String GETHUNAXINGROUPLIST = DOMAIN_API + "chatgroupowner/getChatGroupsOfUser";//获取群列表
			public String GETHUANXINGROUPMEMBERLIST = DOMAIN_API + "chatgroupowner/getChatGroupUserList";//获取群成员列表
			public String GETHUNAXINGROUPAPPLYLIST = DOMAIN_API + "chatgroupowner/getGroupApplyList";//获取群申列表
			public String HUANXINDELETEMEMBERGROUP = DOMAIN_API + "chatgroupowner/deleteChatGroupSelUserGroup";//删除群成员
			public String HUANXINDELETEGROUP = DOMAIN_API + "chatgroupowner/deleteChatGroupOfApp";//删除群
			public String SERARCHGROUPNUMINTOGROUP = DOMAIN_API + "chatgroupowner/getChatGroupByCode";  //搜索群号
			public String NOHUANXINGROUPMEMBERAPPLYINTOGROUP = DOMAIN_API + "chatgroupowner/userApplyForChatGroup";//成员加入群聊
			public String GROUPOWNEROPRTIONAPPLY=DOMAIN_API +"chatgroupowner/ownerAgreeUserToGroup";
			public String REQUESTGROUPQACODE = DOMAIN_API +"chatgroupowner/groupQRCode";//群二维码
			public String REQUESTGROUPNUMBERNUM=DOMAIN_API+"chatgroupowner/checkHxChatGroupUserNum";//群内成员数量

		}

		/**
		 * Marketing-activity endpoints on DOMAIN_API. Most are under activity/, but
		 * GETACTIVITYLAYEREDINFO and GETISSHOWNAME use org/ and control/.
		 */
		public class Activity {
			public final String GETACTIVITYLIST = DOMAIN_API + "activity/getActivityList";//活动列表
			public final String GETACTIVITYINFO = DOMAIN_API + "activity/getActivityInfo";//活动信息
			public final String GETACTIVITYLAYEREDINFO = DOMAIN_API + "org/hasOrgOfEnterprise";//活动信息分层次
			public final String GETTOPPICLIST = DOMAIN_API + "activity/getTopicList";//帖子列表
			public final String ADDTOPIC = DOMAIN_API + "activity/addTopic";//发表帖子
			public final String ADDREPLY = DOMAIN_API + "activity/addReply";//发表回复
			public final String GETRREPLYLIST = DOMAIN_API + "activity/getSubReplyList";//获取回复列表
			public final String ACTIVITYLIKE = DOMAIN_API + "activity/activityLikeOper";//活动回复点赞
			public final String GETACTIVITYLISTOVERDUE = DOMAIN_API + "activity/getActivityListOverdue";//获取过期活动列表
			public final String GETMYSELFREPLYLIST = DOMAIN_API + "activity/getMySelfReplyList";//获取自己的回复列表
			public final String GETISSHOWNAME = DOMAIN_API + "control/getIsShowName";//首页显示名字
			public final String FINDBYPREVIEW =DOMAIN_API + "activity/findByPreview";//设置预约
			public final String BOOKING =DOMAIN_API + "activity/booking";//报名预约
			public final String UNBOOKING =DOMAIN_API + "activity/unbooking";//取消预约
			public final String ACTIVEREMOVECOMMENT=DOMAIN_API+"activity/removeByActIdReplyId";//删除活动评论

		}
        /**店铺陈列模块*/
		public class Displays {
			public final String GETFEEDBACKTASKLIST = DOMAIN_API
					+ "feedback/getFeedbackTaskList";//获取待回复的 Aduice Feed back 列表
			public final String GETTAKSANDSHOPLIST = DOMAIN_API
					+ "feedback/searchFeedbackTaskAndShop";//获取用户的所有Aduice feed back
			public final String FEEDBACKTASKLIST = DOMAIN_API
					+ "feedback/searchFeedbackTaskByShop";//根据筛选，获取用户的所有Aduice feed back 列表
			public final String GETSHOPFEEDBACKBYTASK = DOMAIN_API
					+ "feedback/getShopFeedbackByTask";//根据任务查询所有店铺的反馈
			public final String FEEDBACKGUIDECOMMITALL = DOMAIN_API
					+ "feedbackGuideCommitAll";//导购提交反馈

			public final String GETFEEDBACKBYSHOPID = DOMAIN_API
					+ "feedBack/getFeedBackByShopId";//单个店铺的查询
			public final String GETFEEDBACKSHOPANDAREABYTASKID = DOMAIN_API
					+ "feedback/getFeedbackShopAndAreaByTaskId";//新版本获取Adice Feed back 的列表，去除掉个人信息
			public final String GETFEEDBACKSHOPOFTASK=DOMAIN_API+"feedBack/getFeedBackShopOfTask";//第二代获取导购
					
		}

		/**
		 * Every entry is DOUYIN_API plus a path starting with a slash, so none of them follows
		 * DOMAIN or reset()'s root switch.
		 */
		public class DouYin{//看点抖音视频
			public final String ADDTAGS = DOUYIN_API + "/lecture/addTags";
			public final String GETTAGS = DOUYIN_API + "/lecture/getTags";
			/** 废弃 */
			@Deprecated
			public final String GETFANS = DOUYIN_API + "/lecture/getFans";
			public final String INFOLIST = DOUYIN_API + "/info/list";//暂时作为全部用户接口替换他人专栏
			public final String REWARD = DOUYIN_API + "/lecture/reward";//打赏红包
			public final String CONTENT_TYPE = DOUYIN_API + "/content/type";//获取抖音潜水圈类型
			public final String GETLECTURE = DOUYIN_API + "/lecture/getLecturer";//获取专栏信息
			public final String GETDOUYINLIKESVIDEO = DOUYIN_API + "/lecturer/userLikeList";//抖音视频点赞列表
			public final String GETFOCUSLISTORSEARRESULT = DOUYIN_API + "/info/focus";//获取关注列表
			public final String GETFANSLISTORSEARRESULT = DOUYIN_API + "/info/fans";//获取粉丝列表
			public final String GETCONTENTLIST = DOUYIN_API + "/lecture/getContentList";//专栏列表
			public final String ADDCONTENT = DOUYIN_API + "/lecture/addContent";//添加抖音视频
			public final String GETOWNINFO = DOUYIN_API + "/lecture/getOwnInfo";//获得自己头像名字
			public final String GETVIDEOS = DOUYIN_API + "/lecture/getVideos";//单个视频列表
			public final String ADDLECTURECOMMENT = DOUYIN_API + "/lecture/addComment";//抖音视频添加评论
			public final String ADDUSERFOCUS = DOUYIN_API + "/lecture/addLecturerFans";//添加粉丝
			public final String SHARECONTENT = DOUYIN_API + "/lecture/shareContent";//获取抖音视频分享链接
			public final String DELECTUREFAN = DOUYIN_API + "/lecture/delLecturerFans";//删除粉丝
			public final String ADDUSERLIKE = DOUYIN_API + "/lecture/addUserLike";//抖音视频添加点赞
			public final String DELUSERLIKE = DOUYIN_API + "/lecture/delUserLike";//删除点赞
			public final String GETCOMMENTLIST = DOUYIN_API + "/lecture/getCommentList";//抖音视频评论列表
			public final String NEWGETCOMMENTLIST = DOUYIN_API + "/lecture/getCommentListNew";//新版评论列表
			public final String CONFIGGETCONFIG = DOUYIN_API + "/config/getConfig";//获取配置表

			public final String BATCHUPDATECONTENTCLICK = DOUYIN_API + "/lecture/batchUpdateContentClick";//批量更新视频点击量
			public final String COLUMN_GETWATERMARKAUTH = DOUYIN_API + "/column/getWatermarkAuth";//是否开启水印
			public final String COLUMN_GETWATERMARK = DOUYIN_API + "/column/getWatermark";//获取水印模版
			public final String COLUMN_GETCOLUMN = DOUYIN_API + "/column/getColumn";//获取专栏数据
			public final String COLUMN_GETCOLUMN_NEW = DOUYIN_API + "/column/column";//获取新版专栏数据
			public final String DELCONTENT = DOUYIN_API + "/lecture/delContent";//删除抖音发布内容
			/**
			 * GOLDREWARE and GOLDREWARDLIST use the lecturer/ segment while most entries use
			 * lecture/. LectureCenter has fields with the same names and paths on Lecture_API
			 * instead.
			 */
			public final String GOLDREWARE = DOUYIN_API +"/lecturer/goldReward";//抖币打赏
			public final String GOLDREWARDLIST = DOUYIN_API +"/lecturer/goldRewardList";//抖币打赏排行榜
			public final String TOPICTAGLIST = DOUYIN_API+"/topictag/list";//获取抖嗨话题
			public final String GETCOMMENTLISTFORDOUYIN = DOUYIN_API +"/redpoint/reply";//获取抖嗨评论列表
			public final String GETREWARDLIST = DOUYIN_API + "/redpoint/reward";//获取抖嗨打赏列表
 			public final String GETATLIST = DOUYIN_API+"/lecture/atList";//获取`@`的当前登录
			public final String GETATMELIST = DOUYIN_API+"/redpoint/at";//获取抖嗨消息`@`的列表
			public final String QUERYCONTENTRANKING = DOUYIN_API + "/redpoint/contentRank";//抖嗨排行榜视频
			public final String QEUERYSTATRANKING = DOUYIN_API + "/redpoint/lecturerRank";//抖嗨排行榜状元
			public final String FOCUSRECOMMENT = DOUYIN_API + "/redpoint/focus/recommend";//抖嗨关注推荐列表
			public final String REDPOINTSUMMARY = DOUYIN_API +"/redpoint/summary";
			public final String DOUYINLIKE = DOUYIN_API + "/redpoint/like";
			public final String DOUYINFAN =  DOUYIN_API + "/redpoint/fans";
			public final String DOUYINMYVIDEO =  DOUYIN_API + "/lecture/getVideoById";
			
		}
		
		/**
		 * Mixes three bases. The four hotvideo entries use DOMAIN_API, most entries use
		 * Lecture_API, and UPDATELECTURERDouyin and GETREWARDUSERDouyin use DOUYIN_API. Only those
		 * first four follow a root switch.
		 */
		public class LectureCenter {//讲师中心
			public final String GETCOMMENT = DOMAIN_API +"hotvideo/getcomment";//获取评论列表
			public final String GETVIDEO = DOMAIN_API + "hotvideo/getvideo";
			public final String ADDCOMMENT = DOMAIN_API + "hotvideo/addcomment";//添加评论
			public final String GETLIKEUSERS = DOMAIN_API + "hotvideo/getlikeusers";//获取热视频点赞列表
			public final String GETLECTURERLIST = Lecture_API +"/lecture/getLecturerList";//专栏列表接口
			public final String GETCONTENTLIST = Lecture_API +"/lecture/getContentList";
			public final String ADDUSERLIKE = Lecture_API + "/lecture/addUserLike";
			public final String ADDUSERFOCUS = Lecture_API + "/lecture/addLecturerFans";
			public final String UPDATECONTENTCLICK =Lecture_API + "/lecture/updateContentClick";
			public final String GETOWNINFO = Lecture_API + "/lecture/getOwnInfo";
			public final String GETLECTURE = Lecture_API + "/lecture/getLecturer";
			public final String UPDATELECTURER =Lecture_API + "/lecture/updateLecturer";
			/**
			 * Same path as UPDATELECTURER, but joined to DOUYIN_API.
			 */
			public final String UPDATELECTURERDouyin =DOUYIN_API + "/lecture/updateLecturer";
			public final String GETCOMMENTLIST = Lecture_API + "/lecture/getCommentList";
			public final String ADDLECTURECOMMENT = Lecture_API + "/lecture/addComment";
			public final String ADDCONTENT = Lecture_API + "/lecture/addContent";
			public final String GETSKILLS = Lecture_API + "/lecture/getSkills";
			public final String ADDAPPLICATION = Lecture_API + "/lecture/addApplication";
			public final String UPDATEUSERREAD = Lecture_API + "/lecture/updateUserRead";
			public final String GETAPPLICATIONLIST = Lecture_API + "/lecture/getApplicationList";
			public final String GETAPPLICATIONOFUSER = Lecture_API + "/lecture/getApplicationOfUser";
			public final String ADDTAGS = Lecture_API + "/lecture/addTags";
			public final String GETTAGS = Lecture_API + "/lecture/getTags";
			public final String GETFANS = Lecture_API + "/lecture/getFans";
 			public final String DELECTUREFAN = Lecture_API + "/lecture/delLecturerFans";
			public final String DELUSERFAVORITE = Lecture_API + "/lecture/delUserFavorite";
			public final String ADDFAVOURITE = Lecture_API + "/lecture/addUserFavorite";
			public final String GETNEWCOMMENTCOUNTOFLECTURE = Lecture_API + "/lecture/getNewCommentCountOfLecturer";
			public final String GETREPLYLISTBYLECTURE = Lecture_API + "/lecture/getReplyListByLecturer";
			public final String GETFAVOURITELISTBYLECTURE = Lecture_API + "/lecture/getFavoriteListByLecturer";
			public final String GETLECTURERANK = Lecture_API + "/lecture/getLecturerRank";
			public final String REWARD = Lecture_API + "/lecture/reward";
			public final String GETREWARDUSER = Lecture_API + "/lecture/getRewardUser";
 			public final String GETREWARDUSERDouyin = DOUYIN_API + "/lecture/getRewardUser";
			/**
			 * DELCONTENT here uses content/delContent, whereas DouYin.DELCONTENT uses
			 * lecture/delContent.
			 */
			public final String DELCONTENT= Lecture_API +"/content/delContent";
			public final String CONFIGGETCONFIG=Lecture_API +"/config/getConfig";
			public final String LECTUREDELCOMMENT=Lecture_API +"/lecture/delComment";//评论删除
			public final String GOLDREWARE = Lecture_API +"/lecturer/goldReward";
			public final String GOLDREWARDLIST = Lecture_API +"/lecturer/goldRewardList";
		}

		/**
		 * Most entries are DOMAIN_CRUISE_API plus a /storemanagement/pk/pk/ path. Since
		 * DOMAIN_CRUISE_API is fixed at class initialization, those do not follow a later DOMAIN
		 * switch, even after reset(). QUERYORGBYNAMEORCODE, GETALLAREASHOP and
		 * QUERYOWNTERMMEMBERLIST use DOMAIN_API instead.
		 */
		public class PKAbout{//pk对抗
			public final String QUERYORGBYNAMEORCODE = DOMAIN_API +"bms/auth/queryOrgByNameOrCode";//获取所有店铺
			public final String CREATERANKING = DOMAIN_CRUISE_API+ "/storemanagement/pk/pk/query.do";//创建pk对抗
			public final String SAVERANKING = DOMAIN_CRUISE_API +"/storemanagement/pk/pk/save.do" ;//保存pk排行
			public final String PUBLISHRANKING = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/publish.do";//发布pk排行
			public final String LISTSOFCHARTS = DOMAIN_CRUISE_API +"/storemanagement/pk/pk/querydetail.do";//查询pk排行
			public final String LISTSOFINTERACTIVE = DOMAIN_CRUISE_API +"/storemanagement/pk/pk/querysubmitdetail.do";//获取移动端的查询的排行
			public final String SUMBMTRANKINGINTERACTIVE = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/submitDetail.do";//提交排行
			public final String  SUBMITCHAT= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/submitchat.do";//提交评论
			public final String CHATDETAILS= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/QueryDetailChatInfo.do";//评论详情
			public final String SUBMITPKINTERACCLIKEDATA=DOMAIN_CRUISE_API +"/storemanagement/pk/pk/likedetail.do";//提交pk点赞
			public final String SUBMITPKTERMIKEDATA= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/likeplayer.do";//提交pk 小店排名点赞
			public final String DELETEPKRANKING = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/delete.do";//删除pk
			public final String DELETEOWNSELFUPLOAD = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/deletedetail.do";//删除pk小票或者货品
			public final String GETALLTERMLIST = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/querydefaultplayer.do";//获取所有的PK
			public final String GETTERMDETAIL = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/querydefaultplayerdetail.do.do";//获取PK的详情
			public final String DELETEDEFAULTTERM = DOMAIN_CRUISE_API +"/storemanagement/pk/pk/deletedefaultplayer.do";//删除终极pk小队周榜
			public final String SAVEDEFAULTTERM = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/savedefaultplayer.do";//保存小队周榜
			public final String GETALLAREASHOP = DOMAIN_API + "web/org/getAuthArea";//pk中获取区域
			public final String GETPKBASEINFO=DOMAIN_CRUISE_API +"/storemanagement/pk/pk/getPKInfo.do";
			/**
			 * SUMBMTRANKINGINTERACTIVE1 points at submitDetailOnly.do, a different route from the
			 * submitDetail.do of SUMBMTRANKINGINTERACTIVE.
			 */
			public final String SUMBMTRANKINGINTERACTIVE1 = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/submitDetailOnly.do";
			public final String SUBMITSTEPAMOUNTDATA = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/submitPkAssignGoodsAmount.do";
			public final String GETHISTORYDELETEMEUPALOD = DOMAIN_CRUISE_API +"/storemanagement/pk/pk/findDeleteRecord.do";//获取被删除的数据
			public final String GETREMINDOFMEUPLOADDELETE = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/findNoReadRecordNum.do";//获取被删除数据未读个数
			public final String GETHISTORYMEUPLOADISTOZERO = DOMAIN_CRUISE_API +"/storemanagement/pk/pk/updateReadStatus.do";//历史记录中重置为0
			public final String NEWGETPLAYERINFO = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/getPKPlayersMembers.do";//获取的pk的unionId的调用接口
			public final String REQUEST1V1MANYGOALSDATA=DOMAIN_CRUISE_API	+"/storemanagement/pk/pk/queryPkIndexDetail.do";//请求一对一PK双方的数据
			public final String QUERYRANKINGMANYGOALS=DOMAIN_CRUISE_API + "/storemanagement/pk/pk/rankList.do";//查询多目标打榜
			public final String QUERYPKONESELFCHALLENGETASK=DOMAIN_CRUISE_API + "/storemanagement/pk/pk/queryUserTask.do";//查询pk中的自己的挑战任务
			public final String RECEIVEONESELFCHALLENGEREWARD =DOMAIN_CRUISE_API + "/storemanagement/pk/pk/coinsGold.do";//领取自己的升职金
			public final String SAVEOWNCHALLENGETASK =DOMAIN_CRUISE_API+"/storemanagement/pk/pk/savepkTask.do";

			public final String QUERTOWNSHOPPERFORMANCE=DOMAIN_CRUISE_API + "/storemanagement/pk/pk/QueryDetailByOrg.do";//获取自己的店铺积分mapData中
			public final String QUERYOWNTERMLIST =DOMAIN_CRUISE_API+"/storemanagement/pk/pk/queryDefaultPlayerByCaptain.do";//获取团队的数据
			public final String QUERYOWNTERMJOINPKLIST =DOMAIN_CRUISE_API + "/storemanagement/pk/pk/queryPKByDefaultPlayer.do";//获取参与的PK
			public final String GETMYTERMTERMPERFORMACEDETAILS=DOMAIN_CRUISE_API+"/storemanagement/pk/pk/queryDefaultPlayerRankDetail.do";//获取团队详情页的信息
			public final String QUERYOWNTERMSHOPMEMBER = DOMAIN_CRUISE_API +"/storemanagement/pk/pk/queryPKShopByDefaultPlayer.do";//获取小队中的所有店铺
			public final String QUERYOWNTERMMEMBERLIST =DOMAIN_API+"bms/auth/user/getUserByShop";//获取店铺中人员
			public final String QUERYMYTERMREPORTDATA= DOMAIN_CRUISE_API+"/storemanagement/pk/pk/queryReportDetailByPlayerId.do";//获取小队的PK详情
			//新版的PK对抗
			public final String GETOWNCHALLENGETAASKLIST=DOMAIN_CRUISE_API+"/storemanagement/pk/pk/getPkTaskList.do";//获取自己的挑战任务

			//pk的荣誉
			public final String GETUSERHONORANDGOLD = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/selectPrizeTitleByUser.do";//pk对抗中的奖杯集合
			public final String GETTERMHONNOR = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/selectPlayerHonor.do";//pk对抗中的荣誉
			public final String GETPKHORONLIST= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/selectPrizeByUser.do";//pk中用户收货的奖励
			public final String GETHORONREWARD = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/drawPrize.do";//领取金币
			//pk挑战
			public final String QUERYCHALLENGELIST =DOMAIN_CRUISE_API + "/storemanagement/pk/pk/queryChallengePKByUser.do";//获取我的挑战列表
			public final String CHALLENGEPRIZEDETAIL= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/queryChallengePrizeDetail.do";//领取金币详情
			public final String CONFIRMPKINFO= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/confirmPKInfo.do";//确认pk接口
			public final String DRAWCHALLENGEPRIZE= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/drawChallengePrize.do";//领取金币
			//非巡店相关pk接口
			public final String GETOTHERTARGETDATA= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/queryChallengePKAmount.do";
			public final String QUERYASSIGNSHOPINFO = DOMAIN_CRUISE_API + "/storemanagement/pk/pk/queryAssignGoodsByPkId.do";
			public final String QUERYMYUPLOADDATA= DOMAIN_CRUISE_API + "/storemanagement/pk/pk/querySubmitReceiptDada.do";
			//第二版的小票上传
			public final String QUERYSTEPCARDDATA = XTEP_UPLOAD_URL;//新版的扫码的接口
			public final String QUERYUSERISHAVEPREMISSION= DOMAIN_CRUISE_API +"/storemanagement/pk/pk/getSpecialAuthorityFlag.do";//判断是否有权限
		}
		/**
		 * Bank-card create, list, update and delete, all under developagain/ on DOMAIN_API.
		 */
		public class BankCard {
			public final String ADDUSERBANKINFO = DOMAIN_API + "developagain/addUserBankInfo";
			public final String GETUSERBANKLIST = DOMAIN_API + "developagain/getUserBankList";
			public final String UPDATEUSERBANKINFO = DOMAIN_API + "developagain/updateUserBankInfo";
			public final String DELUSERBANKINFO = DOMAIN_API + "developagain/delUserBankInfo";
		}

		/**
		 * The two badge checks sit in different modules, bbs/ and newTask/, on the same DOMAIN_API
		 * base.
		 */
		public class RedPoint {
			public final String BBSCHECKREDPOINTBUSERID = DOMAIN_API + "bbs/bbsCheckRedPointByUserId";
			public final String GETTASKREDPOINTSTATUS = DOMAIN_API + "newTask/getTaskRedPointStatus";
		}
		
		/**
		 * Scene-task and questionnaire entries use DOMAIN_API. The storeinspect entries from
		 * CRUISEELEMENTQUERY to CRUISEREPORTDELETE use DOMAIN_CRUISE_API and therefore stay on the
		 * first root.
		 */
		public class CruiseShop {
			public final String GETSHOPGROUPBYCOUNT = DOMAIN_API + "cruiseshop/scenetask/getShopGroupAndTop3ByCount";
			public final String GETBYSHOPID = DOMAIN_API + "cruiseshop/scenetask/getByShopId";
			public final String CREATE = DOMAIN_API + "cruiseshop/scenetask/create";
			public final String GETSTOREUSERLIST = DOMAIN_API + "getstoreuserlist";
			public final String GETCATEGORYLIST = DOMAIN_API + "cruiseshop/config/getCategoryList";
			public final String GETSYSORGLBSLIST = DOMAIN_API + "org/getSysOrgLBSList";
			public final String GETHISTORYASSIGNSHOP = DOMAIN_API + "cruiseshop/scenetask/getHistoryAssignShop";
			public final String GETBYID = DOMAIN_API + "cruiseshop/scenetask/getById";
			public final String SUPPLEMENT = DOMAIN_API + "cruiseshop/scenetask/supplement";
			public final String GETQUESTIONOPTIONLIST = DOMAIN_API + "cruiseshop/config/getQuestionOptionList";
			public final String COMPLATE = DOMAIN_API + "cruiseshop/scenetask/complate";
			public final String CLOSE = DOMAIN_API + "cruiseshop/scenetask/close";
			public final String FEEDBACK = DOMAIN_API + "cruiseshop/scenetask/feedback";
			/**
			 * GETBYNOTSHOPNUMBER and GETBYNOTPREMISSSHOPNUMBER differ only in the New suffix of
			 * the path.
			 */
			public final String GETBYNOTSHOPNUMBER=DOMAIN_API +"user/getByNotShopMemberNew";
			public final String GETBYNOTPREMISSSHOPNUMBER = DOMAIN_API + "user/getByNotShopMember";//获取店铺中所有的
			public final String ADDINVITERS = DOMAIN_API + "cruiseshop/scenetask/addInviters";
			public final String GETINVITATIONHISTORY = DOMAIN_API + "cruiseshop/scenetask/invitation/getInvitationHistory";
			public final String INVITATIONBYTID = DOMAIN_API + "cruiseshop/scenetask/invitation/getByTaskId";
			public final String CRUISEELEMENTQUERY =DOMAIN_CRUISE_API+"/storemanagement/inspection/storeinspect/inspectionquery.do";
			public final String GETINSPRELATIVESHOP = DOMAIN_CRUISE_API +"/storemanagement/inspection/storeinspect/getinsprelativeshop.do";
			public final String GETSHOPINFO = DOMAIN_CRUISE_API + "/storemanagement/inspection/storeinspect/getshopinfo.do";
			public final String GETSHOPMEMBER = DOMAIN_CRUISE_API + "/storemanagement/inspection/storeinspect/getinspshopmemeber.do";
			public final String isCruiseStart =DOMAIN_CRUISE_API +"/storemanagement/inspection/storeinspect/gethasinspaddauth.do";
			public final String CHECKCANDELETE = DOMAIN_CRUISE_API +"/storemanagement/inspection/storeinspect/inspectiondeletecheck.do";
			public final String CRUISEREPORTDELETE = DOMAIN_CRUISE_API+"/storemanagement/inspection/storeinspect/inspectiondelete.do";
			public final String GETQUESTIONBEENINVOID= DOMAIN_API + "questionnaire/user/finish/list";
			public final String GETQUESTIONBEINVOID=DOMAIN_API +"questionnaire/user/wait/list";
			public final  String GETOUTSIDERHISTORY=DOMAIN_API +"cruiseshop/scenetask/outsider/getOutsiderHistory";//外勤记录
			public final  String GETPATROLSHOPPLANURL = DOMAIN_API +"cruiseshop/scenetask/getpatrolShopPlanUrl";//查询督查计划
		}

		/**
		 * Account, login and profile endpoints. Most use DOMAIN_API, but the four QUICK entries
		 * use DOMAIN_API_QUICK with uc-login/LoginYD/ paths and do not follow DOMAIN.
		 */
		public class LOGIN {
			public final String GETUSER = DOMAIN_API + "game/getUser";
			//过期接口
			@Deprecated
			public final String SYSPARAMSEARCH = DOMAIN_API + "sysparam/search";

			/**
			 * PARAM_CONFIG_ENT gives the same URL as Main.ENT as long as DOMAIN_API equals DOMAIN
			 * plus "shopguide/api/", which reset() and resetDyma() keep true.
			 */
			public final String PARAM_CONFIG_ENT =DOMAIN_API + "param/config/ent";
			public final String GETSPLASHSCREEN = DOMAIN_API + "getSplashScreen";
			public final String LOGON = DOMAIN_API + "auth/logon";// 登录的接口
			public final String LOGOUT = DOMAIN_API + "game/logout";
			public final String UPDATAUSER = DOMAIN_API + "game/updateUser";
			public final String FIELDLIST = DOMAIN_API + "bms/control/modify/fieldlist";

			public final String GETMEMBERGETOKEN = DOMAIN_API + "game/getMemberGetToken";// 获取七牛token的接口
			public final String ACTIVATEENTERPRISEACC = DOMAIN_API + "game/activateEnterpriseAcc";// 激活码
			public final String GETUSERPOST = DOMAIN_API + "auth/getUserPost";// 用户岗位
			public final String QUERYUSERPOST = DOMAIN_API + "position/getpositions";// 岗位
			public final String GETSYSORGNAMELIST = DOMAIN_API + "org/getSysOrgNameList";// 查询所在公司
			// 获取验证码
			public final String GETAUTHCODE = DOMAIN_API + "auth/getAuthCode";
			// 找回密码的接口
			public final String RETRIECEPASSWORD = DOMAIN_API + "auth/findAuthPassword";
			public final String SENDAUTHCODE = DOMAIN_API + "game/sendAuthCode";// 获取验证码的 接口
			public final String QUICKGETCODE = DOMAIN_API_QUICK + "uc-login/LoginYD/SendMessage"; // 快速登录
			public final String QUICKCHANGECOMPANY = DOMAIN_API_QUICK + "uc-login/LoginYD/SwitchCom";// 来切换公司
			public final String QUICKCHANGECOMPANYGETNAME = DOMAIN_API_QUICK + "uc-login/LoginYD/SwitchToken";// 根据手机验证码来获取
			public final String QUICKLOGIN = DOMAIN_API_QUICK + "uc-login/LoginYD/Login";// 快速登录 手机登录
			public final String ACCOUNTSREG = DOMAIN_API + "game/accountsReg";// 注册接口
			public final String GETUSERSTATISTIC = DOMAIN_API + "game/getUserStatistic";// 个人信息的具体报表
			public final String GETHOMETASKDATA = DOMAIN_API + "user/taskInfo";//收到任务
			public final String CREATECDKEYBYSHOP = DOMAIN_API + "developagain/createCdkeyByShop";// 生成的激活码
			public final String GETCDKEYBYSHOPUNUSED = DOMAIN_API + "developagain/getCdkeyByShopUnUsed";// 获得生成的激活码 没被使用的
			public final String GETCDKEYSHOPFAIL = DOMAIN_API + "developagain/getCdkeyByShopFail";// 获取激活码失败相关的信息
			public final String UPDATELATITUDEANDLONGITUDE = DOMAIN_API + "auth/updateLoginLatitudeAndLongitude"; // 登陆上传地理位置
			public final String GETALLMODEUNREADNUM = DOMAIN_API + "msg/modulesUnReadCount";//获取用户的模块未读数
			public final String GETCOMMONUNREADDETAILS=DOMAIN_API +"contmgn/findArticleTopicOrActivityTopicList";//获取未读详情

			public final String GETGOLDBILL = DOMAIN_API + "user/getUserGoldDetail";//金币账单
			public final String GETVIDEOLIST = DOMAIN_API +"hotvideo/getvideolist";//获取视频列表
			public final String USERLIKE = DOMAIN_API +"hotvideo/userlike";//喜欢或者取消喜欢
			public final String USERCLICK = DOMAIN_API +"hotvideo/userclick";//加点击量
			public final String FINDMODIFRECORDUSERID = DOMAIN_API +"user/findModifRecordByUserIdNew";//改版工信息
			public final String UPDATEMODIFRERODSMASHGOLD = DOMAIN_API +"user/updateModifRerodSmashGoldEgg";//砸金蛋
			public final String GETREMINDLIST = DOMAIN_API +"remind/getEnableRemindSetList";//获取审批列表
			public final String REMINDFINDUSERREMINDS = DOMAIN_API + "remind/findUserReminds";//审批奖励
			public final String DORECEIVEGOLDOPTION = DOMAIN_API  + "remind/addRemindUserRecord";//领取金币
			public final String USER_SEARCH = DOMAIN_API + "user/search";
			/**
			 * GETFIELDCONTROLS here points at getFieldControl, whereas Main.GETFIELDCONTROLS and
			 * Task.ISORDISABLESUPPLEMENTCHECKIN point at getFieldControls.
			 */
			public final String GETFIELDCONTROLS = DOMAIN_API + "bms/control/getFieldControl";//获得单项权限的接口
			public final String GETUSERUNUSUALINFO = DOMAIN_API +"auth/getUserUnusualInfo";//账户安全
			public final String ISTURNINFOFLAG=DOMAIN_API +"user/isTurnInfoFlag";
			public final String GETUSERINFOBYTOKEN = DOMAIN_API +"auth/getUserInfoByToken";//判断是否在其他地方登录
			
		}

		/**
		 * WATCHVIDEO follows DOMAIN_API, while TTERRORLOG depends only on close_socket_host_url as
		 * it was when this URIO was built.
		 */
		public class Socket {// socket相关的网址
			public final String WATCHVIDEO = DOMAIN_API + "course/watchVideo";
			public final String TTERRORLOG = close_socket_host_url + "api/ttErrorLog";
		}

		/**
		 * Every entry is LIVEBASEURL plus a path that starts with a slash. LIVEBASEURL is fixed at
		 * class initialization, so these keep the first root after any DOMAIN switch.
		 */
		public class LiveAnout {//直播
			public final String LIVEHOMEPAECATEINFO = LIVEBASEURL + "/live/cate/list";
			public final String GETLIVEROOMLIST = LIVEBASEURL + "/live/room/basic/list";
			public final String GETLIVEROOMDETAILS = LIVEBASEURL + "/live/room/broadcast";
			public final String LIVEROOMSTOPPLAY = LIVEBASEURL + "/live/room/stopbroadcast";
			public final String POSTRECORDLIVESEELOG = LIVEBASEURL + "/live/log/entrylog";
			public final String LEAVELOG = LIVEBASEURL + "/live/log/leavelog";
			public final String ReWARD = LIVEBASEURL + "/live/room/fans/reward";
			public final String LIKE = LIVEBASEURL + "/live/room/like";
			public final String PAGE = LIVEBASEURL + "/live/room/reward/page";
			public final String LIVEIMLOGININFO = LIVEBASEURL + "/im/user";
			public final String GETLIVEIMLOGINUSERSIGN = LIVEBASEURL + "/im/usersig";
			public final String ANCHORPLAYANDGETPUSHSTREAM = LIVEBASEURL + "/live/room/startbroadcast";
			public final String PLAYERSEERECORDVIDEO = LIVEBASEURL + "/live/room/vod";
			public final String UPDATAROOMINFO = LIVEBASEURL + "/live/updateRoom";
		}

		/**
		 * Most entries use DOMAIN_API. HOMESTARRTDATLIST uses Lecture_API and MYUNIFY uses UNIFY,
		 * while ACTIVEINFO, USERTASK, TASKINFO, GETWATERMARKCONFIG and ENT spell out DOMAIN plus
		 * shopguide/api/ directly.
		 */
		public class Main {// 返回不同的信息
			public final  String  Info=DOMAIN_API + "poppush/info";//首页信息
			public final String  ADDNEWUSERSIGNIN=DOMAIN_API +"game/addNewUserSignin";//添加学习积分
			public final String HEAD_PAGE = DOMAIN_API + "appqueryAppMainInformation";
			public final String GETMOVEMODULES = DOMAIN_API + "auth/22/getMoveModules";
			public final String GETALLMOVEMODULES = DOMAIN_API + "auth/getALLMoveModules";
			public final String getModules = DOMAIN_API + "auth/unifyOperate/getModules";
			public final String GETSHOPANDDEPTLISTBYAUTH = DOMAIN_API + "developagain/getShopAndDeptListByAuth";//选择上传任务数据的店铺
			public final String FINDNEWARTICLES = DOMAIN_API + "contmgn/findShowNewArticles";//获取最新热点
			public final String GETBOOKLIST = DOMAIN_API + "emba/getBookList";//获取书籍列表
			public final String GETCOLLCET = DOMAIN_API + "game/getFavoriteList";//获取收藏列表
			public final String GETCOURS = DOMAIN_API + "game/getCourseById";//获取课程
			
			public final String GET_VERSIN = DOMAIN_API + "auth/getAppInfo";
			public final String FINSHORTCUT = DOMAIN_API + "auth/findShortcutButton";// 常用功能
			public final String GETMODULESBUTTON = DOMAIN_API + "auth/getModulesButton";
			public final String ADDONDAYTASKFINISH = DOMAIN_API + "game/addOnDayTaskFinish";//红币的奖励
			public final String GETREWARDBYDAILYTASK = DOMAIN_API + "game/getRewardByDailyTask";//红币的签到
			public final String GLOBALSEARCH = DOMAIN_API + "globalSearch";//全局搜索
			//单条信息的搜索接口
			public final String GLOBALSEARCHARTICLE = DOMAIN_API + "globalSearchArticle";
			public final String GLOBALSECOURSE = DOMAIN_API + "globalSearchCourse";// 搜索课程
			public final String GLOBALSEACTIVITY = DOMAIN_API + "globalSearchActivity";// 搜索营销活动
			public final String GLOBALSEBBSACTIVITY = DOMAIN_API + "globalSearchBbsActivity";// 搜索智囊活动
		
			public final String GLOBALSEFAB = DOMAIN_API + "globalSearchFab";// 搜索商品
			public final String ISHANEQA = DOMAIN_API + "queryUserIsOrShowBbsQuestionModules";// 判断是否有权限给出引用
			public final String SEARCHBDSQUESTION = DOMAIN_API + "searchBbsQuestion";// 搜索智囊问题
			public final String GETDAILYTaskList = DOMAIN_API + "game/getDailyTaskList";//签到
			
			public final String MyLiveApply = DOMAIN_API + "direct/apply";//直播申请
			/**
			 * GLOBALLY stops at param/ with a trailing slash and no further segment.
			 */
			public final String GLOBALLY = DOMAIN_API + "param/";//配置文档

			/**
			 * HOMESTARRTDATLIST is the same URL as LectureCenter.GETCONTENTLIST.
			 */
			public final String HOMESTARRTDATLIST = Lecture_API +"/lecture/getContentList";//首页展示看点直播内容


			public final String GETMAINSHOPNAME = DOMAIN_API +"developagain/getShopListByAuth";//在APP首页中上传数据时获取店铺
			public final String GETMAINSHOPACTIVATION = DOMAIN_API+"developagain/getActivationCode";//获取用户的激活码
			public final String POSTCHECKMOOD = DOMAIN_API+"sign_in/mood/signIn";//打卡日志
			public final String GETMOODDATA = DOMAIN_API+"sign_in/mood/todayInfo";//账单上的日志
			public final String GETMOODDescript =DOMAIN_API+"app/sign_in/mood/getSignMoods";//标签连接
			public final String GETSHOPANDDEPTLISTALL = DOMAIN_API + "developagain/getShopAndDeptListAll";//上传数据通关率的显示
			public final String GETFIELDCONTROLS =DOMAIN_API + "bms/control/getFieldControls";//店简报的补签
			public final String ISHAVEPREMISS=DOMAIN_API +"dataControl/list";
			public final String TASKCount = DOMAIN_API + "task/taskCount";//任务个数
			public final String APPHEADLINES = DOMAIN_API+"appHeadlines";//登录测试工号
			/**
			 * MYUNIFY joins UNIFY and "api/special/top/appList". UNIFY is fixed at class
			 * initialization, so this entry does not follow reset().
			 */
			public final String MYUNIFY = UNIFY +"api/special/top/appList";//工作台
			/**
			 * These five read DOMAIN directly instead of DOMAIN_API, which gives the same result
			 * while the two stay in step. For example, TASKINFO then equals LOGIN.GETHOMETASKDATA,
			 * since both end in user/taskInfo.
			 */
			public final String ACTIVEINFO = DOMAIN+"shopguide/api/user/activeInfo";//工作台改朝换代
			public final String USERTASK = DOMAIN+"shopguide/api/user/userTask";//工作台改朝换代
			public final String TASKINFO = DOMAIN+"shopguide/api/user/taskInfo";//工作台改朝换代
			public final String GETWATERMARKCONFIG = DOMAIN+"shopguide/api/watermark/getWatermarkConfig";//水印设置
			/**
			 * ENT here points at param/config/ent, while QuestionAndAsk.ENT points at
			 * param/config/data/ent, so the two are different URLs.
			 */
			public final String ENT = DOMAIN+"shopguide/api/param/config/ent";//水印设置判断权限
			public final String DEBANGZUOTUHAOARTICLEFIRE=DOMAIN_API + "mosthot/articles";//风口上的独孤求败列表
			public final String SHAREADD=DOMAIN_API +"share/add";


		}

		/**
		 * Task, exam, survey and sign-in endpoints on DOMAIN_API. Several share a URL with another
		 * field in this or another group.
		 */
		public class Task {
			public final String FINDNEWTASKLIST = DOMAIN_API + "newTask/findShowNewTaskList";//未完成的任务
			public final String FINDNEWFINISHTASKLIST = DOMAIN_API + "newTask/findCompleteTaskList";//完成的任务
			public final String FINDNEWUNFINISHTASKLIST = DOMAIN_API + "newTask/findUnFinishedTaskList";//逾期的任务
			public final String GETCATEGORYLIST = DOMAIN_API + "newTask/category";//二级分类的选择
			public final String GETFEEDBACKLIST = DOMAIN_API + "newTask/getFeedbackList";//反馈列表
			public final String ADDGAMETASKFEEDETAIL = DOMAIN_API + "newTask/addGameTaskFeedDetail";//回复任务
			public final String GETEXAMLIST = DOMAIN_API + "newTask/getExamList";//考试列表试题
			public final String EXAM_QUESTIONS = DOMAIN_API + "bms/exam/questions";
			public final String BMS_EXAM_RESULT_GROUP_SAVE = DOMAIN_API + "bms/exam/result/growup/save";
			public final String ADDGAMETASKSTATISTICS = DOMAIN_API + "newTask/addGameTaskStatistics";//考试完成列表
			public final String NEWTASKGAMEOVER = DOMAIN_API + "newTask/newTaskGameOver";//更新任务状态
			public final String GETARTICLELIST = DOMAIN_API + "newTask/getArticleList";//指定文章列表
			public final String ADDGAMETASKATRICLE = DOMAIN_API + "newTask/addGameTaskAtricle";//完成指定阅读
			/**
			 * FINDCOMPLETETASKLIST equals FINDNEWFINISHTASKLIST, and FINISHEDTASKLIST equals
			 * FINDNEWUNFINISHTASKLIST: the field names differ but the strings are identical.
			 */
			public final String FINDCOMPLETETASKLIST = DOMAIN_API + "newTask/findCompleteTaskList";//获取任务详情
			public final String FINISHEDTASKLIST = DOMAIN_API + "newTask/findUnFinishedTaskList";//逾期未完成的列表
			public final String FINDRESEARCHALL = DOMAIN_API + "newTask/findResearchAll";//获取所有调研
			public final String ADDRESARCHSTATISIC = DOMAIN_API + "research/addResearchStatistic";//提交答案
			public final String FINDRESEARCHSTATISTIC = DOMAIN_API + "research/findResearchStatistic";//调研统计
			/**
			 * GETQUESTIONBYCPIRESID is the same URL as College.GETQUESTIONBYCPIRESID.
			 */
			public final String GETQUESTIONBYCPIRESID = DOMAIN_API + "game/getQuestionByCourseId";//获取课程考试完成列表
			public final String FINDUSERFEEDBACK = DOMAIN_API + "findUserFeedBackDetailByfeedbackTaskId";//反馈结果详情
			public final String COURSELIKEOPER = DOMAIN_API + "bbs/courseLikeOper";//课程点赞
			public final String GETATTRIBUTELIST = DOMAIN_API + "sales/getAttributeList";//属性榜单列表
			public final String GETEXAMAFTERLIST = DOMAIN_API + "newTask/getExamAfterList";//考试完成列表
			public final String UPDATEEXAMTASK = DOMAIN_API + "newTask/updateExamTask";//提交考试完状态
			public final String GETSHARETITLE = DOMAIN_API + "newTask/findTaskArticlesTitle";//获取分享的title
			public final String REQUESTCREATENEWCHATGROUP = DOMAIN_API + "groupmod/getcustomerservice";//创建特殊申请群的权限
			public final String REQUESTDAILYHAOPREMISSION = DOMAIN_API + "game/dailytask/find";//每日签到
			public final String WITHINAUTH= DOMAIN_API + "module/withinAuth";//获取下载菜单栏
			public final String GETCHECKINPASSSEVEN = DOMAIN_API + "sign/findPastSeven";//获取签到信息
			public final String GETCHECKREMAINNUMANDGOLD = DOMAIN_API + "sign/getNowSupplement";//获取补签
			public final String SUPPLEMENTCHECKIN = DOMAIN_API + "sign/signSupplement";//补签
			/**
			 * ISORDISABLESUPPLEMENTCHECKIN is the same URL as Main.GETFIELDCONTROLS.
			 */
			public final String ISORDISABLESUPPLEMENTCHECKIN =DOMAIN_API + "bms/control/getFieldControls";//是否补签
			public final String SCREENSHOPLOACK= DOMAIN_API +"web/device/lockInfo/screenShot";//锁屏截屏
			public final String INFO= DOMAIN_API +"task/info";//工作台的详情
			public final String TASKMEATERIALPEOPLE = DOMAIN_API + "sharedTask/preview/userList";
			public final String FINDBYID = DOMAIN_API + "newTask/fingById";

		}

		/**
		 * College endpoints on DOMAIN_API, mostly under emba/. COLLCET and DELFAVORITEBYID reuse
		 * the game/ favourite routes that Dynamic also lists.
		 */
		public class College {
			public final String GETBOOKDIR = DOMAIN_API + "emba/getBookDir";//书籍书籍目录
			public final String GETCOURSELIST = DOMAIN_API + "emba/getCourseList";//课程列表
			public final String GETCOURSECOMMENTNUMS = DOMAIN_API + "newTask/getCourseCommentNumsScorenNums";//获取课程赞和评论
			public final String GETDOCTYPE = DOMAIN_API + "document/get";//新加文档
			public final String COLLCET = DOMAIN_API + "game/addFavorite";//加入收藏
			public final String DELFAVORITEBYID = DOMAIN_API + "game/delFavoriteById";//删除收藏
			public final String GETCOURSECOMMENTBYCOURSEID = DOMAIN_API + "game/getCourseCommentByCourseId";//课程评论列表
			public final String ADDCOURSECOMMENT = DOMAIN_API + "game/addCourseComment";//添加课程评论
			public final String GETQUESTIONBYCPIRESID = DOMAIN_API + "game/getQuestionByCourseId";//课程考试列表
			public final String UPDATECOURSELEARNINGSTATUS = DOMAIN_API + "emba/updateCourseLearningStatus";//更新任务状态
			public final String ADDEMBALEARNINGLOG = DOMAIN_API + "emba/addEmbaLearningLog";//添加学习记录
			public final String GETEXAMPAPERS = DOMAIN_API + "emba/genExamPapers";//考试列表试题
			public final String COMMITEXAM = DOMAIN_API + "emba/commitExam";//提交考试完
			public final String GETERRORITEMS = DOMAIN_API + "emba/getErrorItems";//错误选项试题
			public final String GETBARRIERRIERLIST = DOMAIN_API + "emba/getBarrierList";//闯关列表
		}

		/**
		 * Log uploads, all under log/ on DOMAIN_API. Dynamic.ARITICLEBROWSINGHISTORY also names a
		 * log/ path, but without any base.
		 */
		public class Log {//上传操作日志
			public final String ADDLOGVIDEO = DOMAIN_API + "log/addLogVideo";
			public final String ADDLOGARTICLE = DOMAIN_API + "log/addLogArticle";
			public final String ADDOPERATIONLOG = DOMAIN_API + "log/addOperationLog";
			public final String RECORDUSERLOGINLOG = DOMAIN_API +"log/recordUserLoginLog";
		}

		/**
		 * A single upload-token endpoint on DOMAIN_API; it follows reset() like the other
		 * DOMAIN_API groups.
		 */
		public class Qiniu {
			/** 七牛上传图片 的 token 的获取通道 */
			public final String QINIUREN_TOKEN = DOMAIN_API + "game/getUploadToken";//七牛token
		}
	}

	/**
	 * The keys are compile-time constants, copied into each caller at compile time. Reading them
	 * does not initialize MyConst or this class, so it never reaches the UserManager calls that
	 * URI's construction makes.
	 */
	public static class SharePreferenceName { // SharePreference 的 name称呼都放到这里
		public final static String LOGIN = "login";
		public final static String LOADING_TIME_APPID = "loadingTimeAppId";
		public final static String LOADING_TIME = "loadingTime";
		public final static String LOGINNAME = "loginname";
		public final static String USERPWD = "userPwd";
		public final static String ISFIRST = "isfirst";
	}

	/**
	 * Plain string tags, each with a value distinct from the others here, so equality on the
	 * string tells them apart. Like the keys above, they are inlined into callers.
	 */
	public static class ACTION {// 线程 发送 和接受 消息 所带的属性 信息
		public final static String TIME_OUT = "timeout";
		public final static String NEW_ACCOUNT = "newAccount";
		public final static String LOGIN_AGAIN = "loginAgain";
		public final static String ERROR = "error";
		public final static String UPDATE = "update";
		public final static String SIGH = "sigh";
	}

	/**
	 * Per-user URLs. Each field embeds the current user's app id, and the first five also embed
	 * the system user id, read from UserManager.getUser() when the object is constructed. The
	 * instance held in URIO.DynamicURL is replaced only by the resetDyma() methods, so after a
	 * user change it keeps the old ids until one of them runs.
	 */
	public static class DynamicURLConfig {
		/**
		 * Example: with appId 7 and sysUserId 42, GETMESSAGECOUNT is DOMAIN_API +
		 * "7/42/msg/0/unRead/count".
		 */
		public final String GETMESSAGECOUNT=DOMAIN_API + UserManager.getUser().getAppId() + "/" + UserManager.getUser().getSysUserId()
				+ "/msg/0/unRead/count";//专门获取小秘书列表未读消息
		/**
		 * GETMESSAGECOUNTToQ differs from GETMESSAGECOUNT only in the segment after msg/.
		 */
		public final String GETMESSAGECOUNTToQ=DOMAIN_API+UserManager.getUser().getAppId()+"/"+UserManager.getUser().getSysUserId()+"/msg/5/unRead/count";
		/**
		 * The two msgList URLs end with a trailing slash, unlike the count URLs above, and again
		 * differ only in the segment after msg/.
		 */
		public final String UNREADMessageList=DOMAIN_API + UserManager.getUser().getAppId() + "/" + UserManager.getUser().getSysUserId()
				+ "/msg/0/msgList/";
		public final String UNREADMessageListtoQa=DOMAIN_API+UserManager.getUser().getAppId()+"/"+UserManager.getUser().getSysUserId()
				+"/msg/5/msgList/";
		/**
		 * Here the ids come after msg/modulesMsgList/ rather than right after DOMAIN_API, and the
		 * URL ends in a slash.
		 */
		public final String UNREADMessageListtoOTHRE = DOMAIN_API+"msg/modulesMsgList/"+UserManager.getUser().getAppId()+"/"+UserManager.getUser().getSysUserId()+"/";
		/**
		 * From here on only the app id is embedded, followed directly by the resource path: with
		 * appId 7, USERLIST is DOMAIN_API + "7/user/userList".
		 */
		public final String USERLIST = DOMAIN_API +UserManager.getUser().getAppId()+"/user/userList";
		public final String SHOPLIST = DOMAIN_API +UserManager.getUser().getAppId()+"/org/shopList";
		public final String CHECKUSERPWD = DOMAIN_API+UserManager.getUser().getAppId()+"/check/checkUserPwd";
		public final String LEAVEUSER = DOMAIN_API+UserManager.getUser().getAppId()+"/user/leaveUser";
		public final String FINDLEAVEOKUSERLIST=DOMAIN_API+UserManager.getUser().getAppId()+"/user/findLeaveOkUserList";
		public final String FINDUSER = DOMAIN_API+UserManager.getUser().getAppId()+"/user/findUserByOrgId";
		public final String FINDSIGNRULE = DOMAIN_API+UserManager.getUser().getAppId()+"/sign/findSignRule";//找到可补签的日期
	}
}
