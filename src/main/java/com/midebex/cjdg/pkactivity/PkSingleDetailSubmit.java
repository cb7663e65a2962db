/*
 * Describes one indicator that can be submitted: its type code, display name and the int lower and
 * upper bounds for a submitted amount. It is a plain Serializable bean; nothing here checks the
 * bounds against each other.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

public class PkSingleDetailSubmit implements Serializable {
    /**
     * An int here, while SubIndicatorInfo keeps its indexType as a String.
     */
    private int indexType;
    private String name;// 名字
    private int minSubmitAmount;//最小值
    private int maxSubmitAmount;//最大值

    public int getIndexType() {
        return indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMinSubmitAmount() {
        return minSubmitAmount;
    }

    public void setMinSubmitAmount(int minSubmitAmount) {
        this.minSubmitAmount = minSubmitAmount;
    }

    public int getMaxSubmitAmount() {
        return maxSubmitAmount;
    }

    public void setMaxSubmitAmount(int maxSubmitAmount) {
        this.maxSubmitAmount = maxSubmitAmount;
    }
}
