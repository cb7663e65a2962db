/*
 * An empty class; its instances carry no data beyond their type.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

class RefreshFocusStatus
