/*
 * Holds an int qoq, a qoqDesc text, a curNum String and a series of Float values.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class MainTaskNumAndActivityNumData implements Serializable {
    private int qoq;
    /**
     * qoq and qoqDesc are set independently, so nothing keeps the text consistent with the number.
     */
    private String qoqDesc;
    private String curNum;
    /**
     * The list holds boxed Float, so an element can be null; unboxing such an element to float
     * throws NullPointerException.
     */
    private List<Float> series;

    public int getQoq() {
        return qoq;
    }

    public void setQoq(int qoq) {
        this.qoq = qoq;
    }

    public String getQoqDesc() {
        return qoqDesc;
    }

    public void setQoqDesc(String qoqDesc) {
        this.qoqDesc = qoqDesc;
    }

    public String getCurNum() {
        return curNum;
    }

    public List<Float> getSeries() {
        return series;
    }

    public void setSeries(List<Float> series) {
        this.series = series;
    }
}
