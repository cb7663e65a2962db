package com.midebex.cjdg.util

/**
 * result may be null. needClear tells the receiver whether to drop existing data first.
 */
abstract class HttpRequestResult<T> {
    /**
     * 请求结果回调
     *
     * @param result     数据实体
     * @param needClear  是否需要清空原有数据
     */
    abstract fun resultBack(result: T?, needClear: Boolean)
}
