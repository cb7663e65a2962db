package com.midebex.cjdg.pkactivity;

/**供retrofit使用的统一请求数据
 *
 */
public class BaseRetrofitRequestData {

}
