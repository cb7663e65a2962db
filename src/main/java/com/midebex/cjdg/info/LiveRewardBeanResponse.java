package com.midebex.cjdg.info;

import java.io.Serializable;

public class LiveRewardBeanResponse implements Serializable {
    public static class DataObjectBean implements Serializable {
        public static class ListBean implements Serializable {


        }

    }
}
