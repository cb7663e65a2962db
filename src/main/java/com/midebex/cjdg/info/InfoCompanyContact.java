/*
 * Holds a company's contact details, an email address and a telephone number, both plain strings
 * that stay null until their setters run.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoCompanyContact implements Serializable {
    private String email;
    private String tel;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
