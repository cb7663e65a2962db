package com.midebex.cjdg.jpush;

import java.io.Serializable;

/**
 * 分装jpush推送信息的基类
 */
public interface BeanJpush extends Serializable {
}
