package com.midebex.cjdg.info;

import java.io.Serializable;

public class HeadJson implements Serializable {
    public static class Time implements Serializable {


    }
}
