/*
 * Single-method callback with no arguments and no result, so an implementer must read whatever
 * state it needs by itself when checkActive is called.
 */
package com.midebex.cjdg.exhibit;

/**
 *  检查展示详情提交按钮是否点亮的接口
 */
public interface ICheckExhibitDetailSubmit {

    void checkActive();
}
