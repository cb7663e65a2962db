package com.midebex.cjdg.baidumap;

public class BaiduMapUtil {
}
