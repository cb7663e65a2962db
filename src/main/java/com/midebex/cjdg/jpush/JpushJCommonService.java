package com.midebex.cjdg.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光sdk所需的厂商类声明Service
 */

public class JpushJCommonService extends JCommonService {
}
