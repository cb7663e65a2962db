/*
 * Declares route-prefix strings as constants in the companion of an otherwise empty interface, so
 * callers read them as MessageRoute.activity_list and the like. Every constant except
 * businessRoute ends in a slash, so a caller appends path segments directly after it.
 */
package com.midebex.cjdg.msg

interface MessageRoute{

    companion object {
        const val activity_list="activity_list/"//活动列表
        const val activity_detail="activity_detail/"//活动详情
        const val article_detail="article_detail/"//新闻资讯详情
        const val pk_detail="pk_detail/"//产品包详情
        const val question_answerCenter="question_answerCenter/"//答题中心
        const val question_answerDetails="question_answerDetails/"//答题详情
        const val learnPath_detail="learnPath_detail/"//学习路径详情
        const val learnPath_job="learnPath_job/"//在做作业
        const val learnPath_assess="learnPath_assess/"//在做考核
        const val learnPath_needJob="learnPath_needJob/"//没做作业
        const val learnPath_needAssess="learnPath_needAssess/"//没有考核
        /**
         * Following the pattern beside it, a full route appends three codes, e.g.
         * task_study/A1/P2/T3.
         */
        const val task_study="task_study/"// task_study/{activityCoding}/{productCoding}/{trainCoding}
        const val task_onlineExam="task_onlineExam/"//task_onlineExam/{activityCoding}/{productCoding}/{trainCoding}
        const val task_survey="task_survey/"//task_survey/{activityCoding}/{productCoding}/{trainCoding}
        const val specialTopic="specialTopic/"// specialTopic/{specialTopicId}
        //业务路由
        const val businessRoute="businessRoute"//1、特殊话题：specialTopic=3 2、产品：productId=123 3、活动：activityId=123
    }
}
