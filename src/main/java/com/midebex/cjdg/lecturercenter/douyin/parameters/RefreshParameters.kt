/*
 * Request parameters carrying a single mutable flag, needRefresh, which defaults to false.
 */
package com.midebex.cjdg.lecturercenter.douyin.parameters

import com.midebex.cjdg.httpnew.BaseParameters

class RefreshParameters constructor(var needRefresh: Boolean = false): BaseParameters
