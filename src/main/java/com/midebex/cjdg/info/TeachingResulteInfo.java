package com.midebex.cjdg.info;

import java.io.Serializable;

public class TeachingResulteInfo implements Serializable {
    public static class Assess implements Serializable {


    }
}
