package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoCompanyContact implements Serializable {
    private String email;
    private String tel;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
