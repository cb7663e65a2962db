package com.midebex.cjdg.info;

import java.io.Serializable;

public class ShopInfoBean2 implements Serializable {
    public static class ChildBean implements Serializable {


    }
}
