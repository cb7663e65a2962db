package com.midebex.cjdg.displays;

/**
 * Shared keys for intent extras and request parameters in the display feedback screens, plus a
 * default page size. The adapters in this package pass shop id, shop name, task id, task name,
 * finish state, the search flag and the task bean under these keys, and receivers must read them
 * with the same constants.
 */
public interface DisplaysKeyData {

    String TASKID       = "taskId";                       //任务ID
    String SHOPID       = "shopId";
    String TASKNAME     = "taskName";                     //任务名称
    String SHOPNAME     = "shopname";                     //门店名称
    String R            = "r";                            //加密签名
    String P            = "p";                            //时间戳
    String FINISH       = "finish";                       //完成状态

    String CLASSNAME    = "classname";

    /**
     * PAGE and ROWS name the paging parameters, and ROWSNUM below gives the row count used when
     * none is chosen.
     */
    String PAGE         = "page";                         //页码
    String ROWS         = "rows";                         //行数
    String KEYWORD      = "keyword";                      //关键字
    String SHOPBEAN     = "shopbean";                     //门店对象

    String DISPLAYSSUBMIT="displayssubmit";               //陈列反馈上传任务列表的Action

    String ACCESSTOKEN  = "accessToken";

    String LOCALIMGPATH = "save_img";                     //保存图片的路径；
    String IMGKEY       = "img_url";                      //图片的Key值
    String PICURL       = "pic_url";                      //反馈图片的地址
    /**
     * The value string differs from the constant's name, so refer to it only through this
     * constant.
     */
    String ISEIDITIMG   = "needRplaceImg";//由于编辑文本导致的替换图片
    String SEARCHACTIVE = "isSearchActive";
    String USFLAG       = "usFlag";

    String USETASK      = "usetask";                      //使用的任务信息查询
    String USESHOP      = "useshop";                      //使用的门店信息查询
    String USEAREA      = "usearea";                      //使用的区域信息查询
    String AREALIST     = "feedbackareas";                //陈列反馈的区域的集合

    String TASKBEAN     = "DisplaysTaskBean";           //任务对象bundle。

    String INDEX        = "index";

    int ROWSNUM         = 20;                                 //默认的每页的行数
}
