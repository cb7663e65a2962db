/*
 * Holds one config entry as an int id, a string code and an int value; finding an entry by code
 * and reading meaning into the value are left to callers.
 */
package com.midebex.cjdg.info;

/**
 * 微课配置
 */
public class InfoLectureConfig {

    private int configId;
    //配置项
    private String configCode;
    //配置值
    private int configValue;

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getConfigValue() {
        return configValue;
    }

    public void setConfigValue(int configValue) {
        this.configValue = configValue;
    }
}
