/*
 * Holds the app's shared constants: local database names and version, integer codes, share image
 * links, preference names and every server endpoint URL. Endpoints all grow from one mutable base:
 * URIO.DOMAIN feeds the static URIO.DOMAIN_API, and each inner group class joins DOMAIN_API with a
 * path into final instance fields when that group object is constructed. MyConst.URI is the URIO
 * instance the rest of the program reads, and its group objects are built together with it, so
 * every endpoint string is fixed at the moment that instance was created. To point the app at
 * another server, assign URIO.DOMAIN and then call reset(), which rebuilds DOMAIN_API first and
 * URI second.
 */
package com.midebex.cjdg.common;

public class MyConst {

	public static final String MESSAGE_DB = "message.db";
	public static final String MESSAGE_CACHE_DB = "messageCacheDb.db";
	public static final int DATABASE_VERSION = 1;

	/**
	 * The int codes in this block and the two login codes below all hold different values, so a
	 * switch or comparison over them keeps each case apart; a new code needs a value not already
	 * used here.
	 */
	public static final int TAKEPHOTO_CODE = 10002;
	public static final int CHOOSEPHOTO_CODE = 10003;
	public static final int TAKEPHOTO_CROP = 10004;
	public static final int REQUESTCODE = 100;
	public static final int RECORD_VKE = 1001;
	public static final int PLAY_VKE = 1002;
	public static final int VIDEO_DESCRIBE = 2001;
	public static final int NET_LOST = 1003;

	/**
	 * These sit in their own 3000 range, clear of the 100, 1000 and 10000 ranges used by the codes
	 * above.
	 */
	public static final int LOGIN_SUCCESS = 3001;
	public static final int LOGIN_FAILD = 3002;
	public static final String QQ_APPID = "YOUR_QQ_APPID";
	//出师门徒应用分享图标
	public static final String CJDG_LOGO = "http://cdn-a.example/logo_cjdg.png";
	//出师管家应用分享图标
	public static final String CJGJ_LOGO = "http://cdn-b.example/logo_brand_180.png";
	/**
	 * Ends with a slash, so a relative video name can be appended directly.
	 */
	public static final String VIDEO_PATH = "http://cdn-c.example/";
	/**
	 * Unlike VIDEO_PATH and QINIUREN_DOMIN, this is a full image address, not a base to append to.
	 */
	public static final String IMG_PATH = "http://cdn-d.example/QR-code.png";
	//七牛云图片路径
	public static final String QINIUREN_DOMIN = "http://cdn-d.example/";
	//文件缓存名称
	public static final String DB_FORM_CATCH = "dbFormCatch";
	public static final String DB_CATCH = "dbCatch";
	public static final String DB_USERINFO_CATCH = "userInfoCatch";
	// 文件反馈类型
	public static final int FEEDBACK_TYPE_VOICE = 2;// 语音
	/**
	 * The values start at 2; nothing in this class defines type 1.
	 */
	public static final int FEEDBACK_TYPE_STRING = 3;// 文字
	public static final int FEEDBACK_TYPE_PIC = 4;// 图片
	//最多上传图片数
	public static final int PIC_NUM_LIMIT = 5;

	/**
	 * A static nested class, so callers can read MyConst.SharePreferenceName.LOGIN without an
	 * instance, unlike the URIO groups below.
	 */
	public static class SharePreferenceName {
		public static final String SYSTEM = "system";
		public static final String LOGIN = "login";
		public static final String PINFOOK = "pInfoOk";// 填写基本信息完成
		public static final String ISFIRST = "isfirst";// 是否为第一次安装
		public static final String ISCOMPLETE = "isComplete";// 学习任务是否完成
	}

	// 应用下载页面相对路径
	public static final String DONWLOAD_URL = "shopguide/app_download.jhtml";
	/**
	 * These relative paths are joined to DOMAIN_OUTER in APP_PATH and its two siblings at the end
	 * of the class, not to the switchable DOMAIN.
	 */
	public static final String DONWLOAD_URL_YH = "shopguide/app_downloadYh.jhtml";
	public static final String DONWLOAD_URL_LALA = "shopguide/app_downloadLala.jhtml";

	/**
	 * Keeps the base addresses as static fields and the endpoint groups as non-static inner
	 * classes. A group can only be reached through a URIO instance, in practice MyConst.URI, for
	 * example MyConst.URI.Login.LOGIN_URI.
	 */
	public static class URIO {
		/**
		 * The default base: DOMAIN starts with this value.
		 */
		public static final String DOMAIN_OUTER = "https://api.example/";
		//测试地址
		public static final String DOMAIN_OUTER_TEST = "http://203.0.113.10:8089/";
		/**
		 * Neither alternative base is used unless code assigns it to DOMAIN and then calls
		 * MyConst.reset(); assigning it alone changes no URL.
		 */
		public static final String DOMAIN_INNER = "http://192.168.0.200:8080/";
		/**
		 * Not final, so it can be switched at runtime, but DOMAIN_API and every endpoint were
		 * built from its old value and stay stale until reset() rebuilds them.
		 */
		public static String DOMAIN = DOMAIN_OUTER;
		/**
		 * Computed once when URIO is initialized, right after DOMAIN. With the default base it is
		 * DOMAIN_OUTER followed by shopguide/api/, so Login.LOGIN_URI becomes that base followed
		 * by shopguide/api/auth/logon.
		 */
		public static String DOMAIN_API = URIO.DOMAIN + "shopguide/api/";

		/**
		 * Each URIO construction creates a fresh object for every group, in declaration order, and
		 * each reads DOMAIN_API at that moment; this is how reset() gets new URLs, by constructing
		 * a new URIO.
		 */
		public Login Login = new Login();
		public Sign Sign = new Sign();
		public ThridParty ThridParty = new ThridParty();
		public OpenFire OpenFire = new OpenFire();
		public Util Util = new Util();
		/**
		 * The only group field in lowercase, so callers write URI.register rather than
		 * URI.Register.
		 */
		public Register register = new Register();
		public Dimission Dimission = new Dimission();
		public Getdata Getdata = new Getdata();
		public GetTask GetTask = new GetTask();
		public QuestionAndAsk QuestionAndAsk = new QuestionAndAsk();
		public Activitties Activitties = new Activitties();
		public RongYun RongYun = new RongYun();
		public Display_Guide Display_Guide = new Display_Guide();
		public Shopercenter Shopercenter = new Shopercenter();
		public LogAll LogAll = new LogAll();
		public ManHead ManHead = new ManHead();
		public Modules Modules = new Modules();
		public Setting Setting = new Setting();
		public Message Message = new Message();
		//小红点
		public RedPoint RedPoint = new RedPoint();
		//教材课程接口
		public CourseBook CourseBook = new CourseBook();

		/**
		 * Every path in this group is under activity/.
		 */
		public class Activitties {
			//获取活动列表
			public final String GETACTIVITYLIST = DOMAIN_API + "activity/getActivityList";
			//获取活动详情
			public final String GETACTIVITYINFO = DOMAIN_API + "activity/getActivityInfo";
			//获取话题列表
			public final String GETTOPPICLIST = DOMAIN_API + "activity/getTopicList";
			//获取回复列表
			public final String GETRREPLYLIST = DOMAIN_API + "activity/getSubReplyList";
			//发表话题
			public final String ADDTOPIC = DOMAIN_API + "activity/addTopic";
			//发表回复
			public final String ADDREPLY = DOMAIN_API + "activity/addReply";
			//话题点赞
			public final String ACTIVITYLIKE = DOMAIN_API + "activity/activityLikeOper";
		}

		/* 教材课程接口 */
		public class CourseBook {
			//获取教材名称列表
			public final String GETBOOKLIST = DOMAIN_API + "emba/getBookList";
			//获取教材目录
			public final String GETBOOKDIR = DOMAIN_API + "emba/getBookDir";
			/**
			 * The course and barrier lists, error items and keyword search share the emba/ prefix
			 * with the rest of this group.
			 */
			public final String GETCOURSELIST = DOMAIN_API + "emba/getCourseList";
			public final String GETBARRIERRIERLIST = DOMAIN_API + "emba/getBarrierList";
			//生成试卷
			public final String GETEXAMPAPERS = DOMAIN_API + "emba/genExamPapers";
			//更新课程学习状态
			public final String UPDATECOURSELEARNINGSTATUS = DOMAIN_API + "emba/updateCourseLearningStatus";
			//提交试卷
			public final String COMMITEXAM = DOMAIN_API + "emba/commitExam";
			public final String GETERRORITEMS = DOMAIN_API + "emba/getErrorItems";
			public final String SEARCHCOURSEBYKEYWORD = DOMAIN_API + "emba/searchCourseByKeyword";

		}

		/**
		 * Mixes three prefixes: game/ for account activation, newTask/ for leave and questionnaire
		 * listing, and research/ for questionnaire submit and detail.
		 */
		public class Dimission {// 离职相关接口

			public final String SHURUYAJIHUOMA = DOMAIN_API + "game/activateEnterpriseAcc";
			public final String USERLEAVEAPPLY = DOMAIN_API + "newTask/userLeaveApply"; // 提交离职申请
			public final String MANAGERAUDITUSERLEAVE = DOMAIN_API + "newTask/managerAuditUserLeave"; // 管理员决策员工离职
			/**
			 * Differs from TAKEGREENNEWUSERJOINGROUP below by one letter and by prefix (newTask/
			 * here, game/ there), so the two fields reach different endpoints; pick by prefix.
			 */
			public final String TASKGREENNEWUSERJOINGROUP = DOMAIN_API + "newTask/takeGreenNewUserJoinGroup"; // 员工离职时领取离职任务包裹
			/* 离职详情和接口 */
			public final String USERLEAVERETAIN = DOMAIN_API + "newTask/userLeaveRetain";
			public final String SHOWNEWUSERJOIN = DOMAIN_API + "newTask/showNewUserJoin";
			/* 纳新任务和接口 */
			public final String TAKEGREENNEWUSERJOINGROUP = DOMAIN_API + "game/takeGreenNewUserJoinGroup";
			/* 调查问卷接口 */
			public final String FINDRESEARCHALL = DOMAIN_API + "newTask/findResearchAll";// 问卷列表
			/**
			 * Submit and detail go to research/, while the list on the line above goes to
			 * newTask/.
			 */
			public final String ADDRESARCHSTATISIC = DOMAIN_API + "research/addResearchStatistic";// 问卷提交
			public final String FINDRESEARCHSTATISTIC = DOMAIN_API + "research/findResearchStatistic";// 问卷详情和我的建议列表
		}

		/**
		 * All of these paths sit directly under DOMAIN_API with no module segment such as newTask/
		 * or game/.
		 */
		public class Display_Guide {
			/* 展示导购和接口 */

			public final String GET_TASK_LIST_URI = DOMAIN_API + "getUserMissionList"; // 作业列表
			public final String UPDATA_FEEDBACK_DETAIL = DOMAIN_API + "feedbackGuide"; //更新用户作业完成状态和提交反馈数据
			public final String GET_UNFEEDBACK_USERLIST_BY_TASK_ID = DOMAIN_API + "getUserNotTaskFeedDetail"; // 提醒未提交的用户列表
			public final String GET_FEEDBACK_STATISTICS_BY_TASK_ID = DOMAIN_API + "getFeedDetailCount"; // 根据任务ID获取反馈统计
			public final String GET_FEEDBACK_LIST = DOMAIN_API + "getAdviceFeedDetail";//获取反馈列表
			public final String FINDUSERFEEDBACK = DOMAIN_API + "findUserFeedBackDetailByfeedbackTaskId";  //查看任务执行情况
			public final String GETADVICEFEEDDETAILSHOP = DOMAIN_API + "getAdviceFeedDetailShop"; //获取需要反馈的导购
			public final String GETADVICEFEEDDETAILSHOPDETAIL = DOMAIN_API + "getAdviceFeedDetailShopDetail"; // 获取导购排名

		}

		/**
		 * Holds int settings next to the URLs. The ints do not depend on DOMAIN, so reset() leaves
		 * their values unchanged, but as instance fields they are still reached through an
		 * instance, for example MyConst.URI.GetTask.PageSize.
		 */
		public class GetTask {
			// 每页条数
			public final int PageSize = 20;
			//  获取用户任务列表
			public final String GETNEWTASKLIST = DOMAIN_API + "newTask/getNewTaskList";

			//  获取课程评价数和评分数
			public final String GETCOURSECOMMENTNUMS = DOMAIN_API + "newTask/getCourseCommentNumsScorenNums";

			//  获取用户已完成任务数量
			public final String GETUSERCOMPLATETASKNUM = DOMAIN_API + "newTask/getUserComplateTaskNum";

			//通过课程Id查询课程
			public final String GETCOURS = DOMAIN_API + "game/getCourseById";
			//获取作业反馈列表
			public final String GETFEEDBACKLIST = DOMAIN_API + "newTask/getFeedbackList";
			//提交作业
			public final String ADDGAMETASKFEEDETAIL = DOMAIN_API + "newTask/addGameTaskFeedDetail";
			// 获取我的任务和课程
			public final String GETENEWTASKMYTASKANDCOURSE = DOMAIN_API + "newTask/getNewTaskMyTaskAndCourse";
			/**
			 * Like most task calls here it uses newTask/, while GETCOURS above uses game/ and the
			 * article and product lookups below use contmgn/, product/ and scan/.
			 */
			public final String ACCOUNTINGTASK = DOMAIN_API + "newTask/accountingTask";
			//  提交作业反馈意见;
			public final String ADDGAMETASKFEEDBACK = DOMAIN_API + "newTask/addGameTaskFeedback";
			//  获取文章列表
			public final String GETARTICLELIST = DOMAIN_API + "newTask/getArticleList";
			//获取提交的作业任务列表
			public final String GETCURUSERGAMETASKLISTSUBMIT = DOMAIN_API + "newTask/getCurUserGameTaskListSubmit";

			public final int TASTK_NUM = 10;
			public final int TASTK_NUM_FRIENDS = 12;

			//通过任务Id查询课程
			public final String FINDREADABLECOURSELISTBYUSERIDNEWTASK = DOMAIN_API + "newTask/getNewTaskCourseList";
			//根据ID获取文章
			public final String GETARTICLEBYID = DOMAIN_API + "contmgn/getArticleById";
			//获取产品列表
			public final String GETPRODLIST = DOMAIN_API + "product/getProdList";
			//根据获取单个产品
			public final String GETPRODUCT = DOMAIN_API + "product/getProduct";
			//根据条码查询支持的产品
			public final String GETSCANMANAGERINFO = DOMAIN_API + "scan/getScanManageInfo";
			//查询语音游戏任务
			public final String GETVOICEGAMETASK = DOMAIN_API + "newTask/getVoiceGameTask";
			//根据品牌获取产品
			public final String GETPRODBRODELIST = DOMAIN_API + "product/getProdBrodeList";
			/* 添加表单形式接口 */
			public final String ADDNEWMAINDETAIL = DOMAIN_API + "formTask/addNewMainDetail";
			/**
			 * Each form task type has its own formTask/ submit endpoint; GETNEWFORMTASK at the end
			 * of the block is the read call for the same prefix.
			 */
			public final String ADDNEWSHAREDEATIL = DOMAIN_API + "formTask/addNewShareDeatil";
			public final String ADDNEWACTIVITYDEATIL = DOMAIN_API + "formTask/addNewactivityDeatil"; // 卖场活动接口
			public final String ADDFORMACTIVITYTWO = DOMAIN_API + "formTask/addFormActivitytwoTaskDetail"; // 引流活动
			public final String ADDFORMARTICLETASKDETAIL = DOMAIN_API + "formTask/addFormArticleTaskDetail"; // 资讯播报
			public final String ADDFORMCOMPETTASKDETAIL = DOMAIN_API + "formTask/addFormCompetTaskDetail"; // 本地竞争对手
			public final String ADDFORMVIPRESEARCHTASKDETAIL = DOMAIN_API + "formTask/addFormVipresearchTaskDetail"; // VIP客户
			public final String ADDFORMROOMTASKDETAIL = DOMAIN_API + "formTask/addFormRoomTaskDetail"; // 展厅美化
			public final String ADDFORMMUTICASTTASKDETAIL = DOMAIN_API + "formTask/addFormMulticastTaskDetail"; // 广播活动
			public final String ADDFORMCOLLOCATION = DOMAIN_API + "formTask/addFormCollocationTaskDetail"; // 搭配
			public final String ADDFRMQUALYTASKDETAIL = DOMAIN_API + "formTask/addFormQualityTaskDetail"; // 售后服务
			public final String ADDFORMINVITATIONTASKDETAIL = DOMAIN_API + "formTask/addFormInvitationTaskDetail"; // 邀约客户
			public final String ADDFORVIOACTIVITYTASKDETAIL = DOMAIN_API + "formTask/addFormVipactivityTaskDetail"; // 会员活动
			public final String ADDFORMNEWRESEARCHTASKDETAIL = DOMAIN_API + "formTask/addFormNewresearchTaskDetail"; // 新品调研
			public final String ADDONETHREETASKDEATIL = DOMAIN_API + "formTask/addOnethreeTaskDeatil"; // 13随访
			public final String GETNEWFORMTASK = DOMAIN_API + "formTask/getNewFormTask"; // 获取表单任务
		}

		/**
		 * The largest group; despite its name it spans contmgn/, game/, auth/, newTask/, org/,
		 * sales/, log/ and bbs/ paths.
		 */
		public class Getdata {
			/* 根据栏目ID获取文章列表 */
			public final String GUSHI = DOMAIN_API + "contmgn/getNewArticleListByColumnId";
			// 用户数据接口
			public final String GET_DATA = DOMAIN_API + "game/getUser";
			// 获取用户岗位
			public final String GETUSERPOST = DOMAIN_API + "auth/getUserPost";
			public final String UPDATE_DATA = DOMAIN_API + "game/updateUser";
			/* 游戏任务完成接口 */
			public final String DONGZUO = DOMAIN_API + "newTask/newTaskGameOver";
			/* 添加游戏任务文章阅读记录 */
			public final String ADDGAMETASKATRICLE = DOMAIN_API + "newTask/addGameTaskAtricle";
			// 考试列表
			public final String KAOSHI_DATA = DOMAIN_API + "newTask/getExamList";
			// 获取考试后的题目列表
			public final String GETEXAMAFTERLIST = DOMAIN_API + "newTask/getExamAfterList";
			/* 手机注册和用户密码找回二 */
			public final String CHECKPHONE = DOMAIN_API + "auth/checkPhone"; // 验证手机验证码
			/**
			 * Password recovery is split across groups: the code is sent through Register.PAW_CODE
			 * and the check and reset go through CHECKPHONE and this field.
			 */
			public final String RETRIECEPASSWORD = DOMAIN_API + "auth/findAuthPassword"; // 提交密码找回
			// 课程阅读和学习课程接口
			public final String ADDGAMETASKSTATISTICS = DOMAIN_API + "newTask/addGameTaskStatistics";
			// 商品列表
			public final String SHANGPIN_DATA = DOMAIN_API + "game/exchangeProductList";
			// 获取购买商品数量接口
			public final String GETBUYGOODSNUMBER = DOMAIN_API + "game/getBuyGoodsNumber";
			public final String GETLOGSPRODICT = DOMAIN_API + "game/getLogsProduct";
			// 兑换商品
			public final String DUIHUANSHANGPIN = DOMAIN_API + "game/exchangeProduct";
			// 分店列表
			public final String GETSYSORGNAMELIST = DOMAIN_API + "org/getSysOrgNameList";
			// 添加收藏
			public final String COLLCET = DOMAIN_API + "game/addFavorite";
			//根据id删除收藏
			public final String DELFAVORITEBYID = DOMAIN_API + "game/delFavoriteById";
			//判断文章收藏状态
			public final String CHECKISFAVORITE = DOMAIN_API + "game/checkIsFavorite";
			//根据用户id获取收藏列表
			public final String GETCOLLCET = DOMAIN_API + "game/getFavoriteList";
			//获取竞品详情属性
			public final String GETMOBAN = DOMAIN_API + "sales/getAttributeList";
			//竞品列表查询
			public final String GETCOMPETINFOLIST = DOMAIN_API + "sales/getCompetInfoList";
			//增加竞品,修改竞品
			public final String ADDCPMPETINFO = DOMAIN_API + "sales/addMoreCompetInfo";
			/* 文章评论获取+添加评论接口 */
			public final String QUIRY_ARTICLE_DISCUSS_URI = DOMAIN_API + "contmgn/getCommentListByArticleId"; // 根据文章查询评论
			/**
			 * Reading and adding comments share the contmgn/ prefix with the article praise call
			 * below.
			 */
			public final String QUIRY_ARTICLE_ADD_DISCUSS_URI = DOMAIN_API + "contmgn/addComment"; // 根据文章添加评论
			public final String ADDFEEDBACKDETAIL = DOMAIN_API + "sales/addFeedbackDetail";
			public final String ADDPRAISNUM = DOMAIN_API + "contmgn/addPraiseNum"; // 内训点赞
			/**
			 * This and GETNEWCOLUMNLIST on the next line build the exact same URL, so either field
			 * reaches the column list.
			 */
			public final String QUIRY_ARTICLE_COLUMN_URI = DOMAIN_API + "contmgn/getNewColumnList"; // 查询文章栏目列表
			public final String GETNEWCOLUMNLIST = DOMAIN_API + "contmgn/getNewColumnList";
			/* 添加课程评论 */
			public final String ADDCOURSECOMMENT = DOMAIN_API + "game/addCourseComment";
			/* 根据课程ID获取课程评论列表 */
			public final String GETCOURSECOMMENTBYCOURSEID = DOMAIN_API + "game/getCourseCommentByCourseId";
			/* 课程题目查询 */
			public final String GETQUESTIONBYCPIRESID = DOMAIN_API + "game/getQuestionByCourseId"; // 根据课程ID获取课程题目
			/* 课程分数查询 */
			public final String GETSCOREBYCOURSEID = DOMAIN_API + "game/getScoreByCourseId";
			/* 添加试答错误日志 */
			public final String ADDWRONGLOG = DOMAIN_API + "log/addWrongLog";
			/* 添加文章日志 */
			public final String ADDARTICLELOG = DOMAIN_API + "contmgn/addArticleLog";
			// 交流区页面
			public final String ADDBBSFORUM = DOMAIN_API + "bbs/addBbsForum";
			// 二级频道
			public final String ADDCHILDBBSFORUM = DOMAIN_API + "bbs/addChildBbsForum";
			// 二级频道列表
			public final String GETADDCHILDBBSFORUM = DOMAIN_API + "bbs/getBbsForumList";
			// 用户当前互动状态
			public final String GETUSERINTERACTIONTYPE = DOMAIN_API + "bbs/getUserInteractiontype";
			//删除帖子接口
			public final String DELETEBBSACTIVITYBYACIDUSERID = DOMAIN_API + "bbs/bbsDeleteBbsActivityByAcIdUserId";

			//获取三级频道数据
			public final String GETCHILDBBSFORUMLIST = DOMAIN_API + "bbs/getChildBbsForumList";
			//获取用户信息
			public final String GETUSERID = DOMAIN_API + "auth/getUserByAccountsOrId";
			//获取用户登录的频道权限列表
			public final String GETUSERCHILDBBSFROUMLIST = DOMAIN_API + "bbs/getUserChildBbsForumList";
			//获取用户发的帖子
			public final String GETUSERTOPIC = DOMAIN_API + "bbs/getUserTopic";
			//我的互动 :
			public final String GETUSERBBSFORUMLIST = DOMAIN_API + "bbs/getUserBbsForumList";
			//添加三级频道
			public final String ADDCHILDSONBBSFORUM = DOMAIN_API + "bbs/addChildSonBbsForum";
			//点赞接口
			public final String ADDTOPICFAVOUR = DOMAIN_API + "bbs/addTopicFavour";
			//拉黑用户
			public final String ADDACTIVITYSHIELD = DOMAIN_API + "bbs/addActivityShield";
			//帖子举报
			public final String ADDBBSREPOT = DOMAIN_API + "bbs/addBbsReport";
			//取消或加关注
			public final String ADDORDELBBSFAVOUR = DOMAIN_API + "bbs/addOrDelBbsFavour";
		}

		/**
		 * Every path here is under log/; Getdata.ADDWRONGLOG also uses log/ but lives in that
		 * group instead.
		 */
		public class LogAll {
			public final String ADDLOGVIDEO = DOMAIN_API + "log/addLogVideo";
			public final String ADDLOGUSERACTION = DOMAIN_API + "log/addLogUserAction";
			public final String ADDLOGARTICLE = DOMAIN_API + "log/addLogArticle";
			public final String ADDOPERATIONLOG = DOMAIN_API + "log/addOperationLog";
		}

		/**
		 * GETTOKEN uses msg/ while the login and app info calls use auth/.
		 */
		public class Login {
			public final String LOGIN_URI = DOMAIN_API + "auth/logon";
			public final String GETTOKEN = DOMAIN_API + "msg/getToken";
			//获取应用版本信息
			public final String GET_VERSIN = DOMAIN_API + "auth/getAppInfo";
		}

		public class ManHead {
			//首页头部接口
			public final String HEAD_PAGE = DOMAIN_API + "appqueryAppMainInformation";
		}

		/**
		 * Friend calls use friends/, while account lookup uses auth/.
		 */
		public class Message {
			//获取好友列表
			public final String GETUSERFRIENDS = DOMAIN_API + "friends/getUserFriends";
			//添加好友
			public final String ADDFRIENDS = DOMAIN_API + "friends/addfriends";
			//同意添加好友,不同意添加
			public final String ADDFRIENDOPERATE = DOMAIN_API + "friends/addfriendsOperate";
			//通过账号获取用户信息
			public final String GETUSERINFOACCOUNTS = DOMAIN_API + "auth/getUserInfoByAccounts";
		}

		public class Modules {
			//获取用户当前版本的权限
			public final String GETMODULES = DOMAIN_API + "auth/getModules";
		}

		/**
		 * All question and answer calls are under bbs/, the same prefix as the forum calls in
		 * Getdata.
		 */
		public class QuestionAndAsk {
			//查询问题列表
			public final String SEARCH_QUESTION = DOMAIN_API + "bbs/getQuestList";
			//获取用户频道未被回答的问题
			public final String GETNOANSWERQUESTLIST = DOMAIN_API + "bbs/getNoAnswerQuestList";
			//获取问题详情回复列表
			public final String GET_ANSWER_BY_QUESTIONID = DOMAIN_API + "bbs/getAnswerListByQId";
			//添加问题
			public final String ADDBBSQUESTION = DOMAIN_API + "bbs/addBbsQuestion";
			//用户求助
			public final String GETUSEROUQA = DOMAIN_API + "bbs/getUserOutQA";
			//用户回复
			public final String GETUSERCOMEQA = DOMAIN_API + "bbs/getUserComeQA";
			//回复问题
			public final String ADD_ANSWER_BY_QUESTIONID = DOMAIN_API + "bbs/addBbsAnswer";
			//选择问题的最佳答案
			public final String SELECT_TO_BEST_ANSWER = DOMAIN_API + "bbs/addBbsTrueAnswer";
			//得到三级频道
			public final String GETTAGLIST = DOMAIN_API + "bbs/getTagList";
			//关于我的提问
			public final String GETCURPERQUERLIST = DOMAIN_API + "bbs/getCurPerQuestList";
			//结帖
			public final String END_BEST_QUESTION = DOMAIN_API + "bbs/addBbsQStatus";
		}

		/**
		 * Combines calls from two modules, bbs/ and newTask/, that both report red point state.
		 */
		public class RedPoint {
			//检查帖子小红点
			public final String BBSCHECKREDPOINTBUSERID = DOMAIN_API + "bbs/bbsCheckRedPointByUserId";
			//获取作业小红点状态
			public final String GETTASKREDPOINTSTATUS = DOMAIN_API + "newTask/getTaskRedPointStatus";
		}

		/**
		 * Two send code endpoints exist: YANZHENGMA under game/ and PAW_CODE under auth/; they are
		 * separate services, so swapping them changes which server handler runs.
		 */
		public class Register {
			/* 手机注册和用户密码找回一接口 */
			public final String REGISTER = DOMAIN_API + "game/accountsReg"; // 手机注册
			public final String AUTHCODE = DOMAIN_API + "game/authCode";
			public final String YANZHENGMA = DOMAIN_API + "game/sendAuthCode"; // 发送验证码
			public final String PAW_CODE = DOMAIN_API + "auth/getAuthCode"; // 发送验证码

		}

		/**
		 * Group lookup uses msg/ and the name and head picture lookup uses auth/.
		 */
		public class RongYun {
			public final String GET_GROUP = DOMAIN_API + "msg/getRoomsByUser";
			public final String GETUSERNAMEHEADPIC = DOMAIN_API + "auth/getUserNameHeadPic";
		}

		/**
		 * Changing the account and the password go through auth/, while the verification SMS goes
		 * through game/.
		 */
		public class Setting {
			//修改用户手机
			public final String MODIFYACCOUNT = DOMAIN_API + "auth/modifyUserAccounts";
			//修改密码验证码
			public final String SENDMSM = DOMAIN_API + "game/sendSMS"; // 修改密码发送验证码
			//修改密码
			public final String UPDATERUSERPASSWORD = DOMAIN_API + "auth/updateUserPassword";
		}

		/**
		 * GETGROWUPLIST and GETJOBGRADE use guidecenter/, the handover list uses newTask/, and the
		 * four performance queries use performance/.
		 */
		public class Shopercenter {
			public final String GETGROWUPLIST = DOMAIN_API + "guidecenter/getGrowUpList";
			//获取岗位职级接口
			public final String GETJOBGRADE = DOMAIN_API + "guidecenter/getJobGrade";
			//获取老员工和新员工交接登记表
			public final String GETOLDMANLEAVEANDRNEWMANJOIN = DOMAIN_API + "newTask/getOldManLeaveAndNewManJoin";
			//根据UserLoginId获取个人绩效
			public final String PERONALPERFORMANCE = DOMAIN_API + "performance/queryPersonalPerformance";
			//获取分店绩效总（头部数据）
			public final String SHOPPERFORMANCE = DOMAIN_API + "performance/queryShopPerformance";
			//获取分店绩效导购列表
			public final String PERFORMANCEGUIDEBYSHOPID = DOMAIN_API + "performance/queryPerformanceGuideByShopId";
			//根据UserLoginId获取个人绩效导购总列表
			public final String PERFORMANCEGUIDEFROMPERSONAL = DOMAIN_API + "performance/queryPerformanceGuideFromPersonal";
			//根据UserLoginId获取分店绩效列表
			public final String PERFORMANCEGUIDEFORMSHOP = DOMAIN_API + "performance/queryPerformanceShopFromShop";
		}

		/**
		 * All three sign-in calls use game/.
		 */
		public class Sign {
			//签到
			public final String DAYLY_SIGN = DOMAIN_API + "game/addUserSignin"; // 每日签到
			public final String SIGN_DATAS = DOMAIN_API + "game/singinList"; //签到列表
			public final String SIGN_ISSIGN = DOMAIN_API + "game/getSingin"; //是否签到
		}

		/**
		 * Binding and logging in with another account both use game/.
		 */
		public class ThridParty {
			public final String REGISTER_FOR_THRIDPARTY = DOMAIN_API + "game/bindTheOtherAccount"; // 绑定第三方账号
			public final String LOGIN_FOR_THRIDPARTY = DOMAIN_API + "game/loginByTheOtherAccount"; // 第三方账号登录
		}

		/**
		 * The chat room list is the only path under openfire/.
		 */
		public class OpenFire {
			public final String GET_ROOM = DOMAIN_API + "openfire/getRoom"; // 获取聊天室列表
		}

		/**
		 * The upload token and video download both use game/.
		 */
		public class Util {
			public final String QINIUREN_TOKEN = DOMAIN_API + "game/getUploadToken";
			public final String DOWNLOAD_VIDEO = DOMAIN_API + "game/downloadVideo"; // CDN视频
		}

	}

	/**
	 * Created during MyConst initialization, after URIO has built DOMAIN_API from the default
	 * DOMAIN. It is static but not final because reset() replaces it, so code that keeps its own
	 * reference to this object or to one of its groups keeps the old URLs; reading MyConst.URI
	 * each time picks up the rebuilt instance.
	 */
	public static URIO URI = new URIO();

	/**
	 * Joins the download paths to DOMAIN_OUTER, not DOMAIN, so these links keep the default base
	 * even after DOMAIN is switched and reset() is called.
	 */
	public static final String APP_PATH = URIO.DOMAIN_OUTER + DONWLOAD_URL;
	public static final String APP_PATH_YH = URIO.DOMAIN_OUTER + DONWLOAD_URL_YH;
	public static final String APP_PATH_LALA = URIO.DOMAIN_OUTER + DONWLOAD_URL_LALA;

	public static final int BASE_VALUE = 1000;

	/**
	 * Rebuilds every endpoint from the current URIO.DOMAIN; call it after assigning DOMAIN, or the
	 * change has no effect on any URL.
	 */
	public static void reset() {
		// Must run before the new URIO is constructed: the group objects read DOMAIN_API while
		// they are built, so reversing these two lines would rebuild URI from the previous base.
		URIO.DOMAIN_API = URIO.DOMAIN + "shopguide/api/";
		// Only the static reference is replaced; group objects handed out earlier still hold
		// strings built from the base in use at that time.
		URI = new URIO();
	}

}
