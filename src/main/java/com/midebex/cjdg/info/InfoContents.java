package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * 布置作业返回内容
 */
public class InfoContents implements Serializable {

}
