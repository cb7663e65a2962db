/*
 * Keeps a single process-wide instance that holds a login name, a password, an access token and a
 * user name. Values set by one caller are therefore seen by every other caller that uses getBean.
 * Each field is null until set.
 */
package com.midebex.cjdg.info;

public class NRSubmitBean { //单例

    private static NRSubmitBean bean;

    private String loginName;
    private String pwd;
    private String nrAccessToken;
    private String nrUserName;

    public String getNrAccessToken() {
        return nrAccessToken;
    }

    public void setNrAccessToken(String nrAccessToken) {
        this.nrAccessToken = nrAccessToken;
    }

    public String getNrUserName() {
        return nrUserName;
    }

    public void setNrUserName(String nrUserName) {
        this.nrUserName = nrUserName;
    }

    private NRSubmitBean(){

    }

    public static NRSubmitBean getBean(){
        // The instance is created on the first call, and each later call returns that same object.
        // The private constructor prevents any other instance from being made.
        if(bean==null)
            bean = new NRSubmitBean();
        return bean;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
