package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

/**
 * A cached Deppon home page (HttpDeppon.getAllIndexHtml).
 */
public class WebCatchBean implements Serializable {
}
