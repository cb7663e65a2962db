package com.midebex.cjdg.main.deppon.httputil;

/**
 * 异步任务参数
 */
public class DepponParameter {
}
