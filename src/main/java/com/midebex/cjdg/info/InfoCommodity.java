package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoCommodity implements Serializable {
    public static class GoodsAttrs implements Serializable {


    }
}
