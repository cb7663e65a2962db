/*
 * Serializable record of a bank card and the matching identity card: numbers, holder name, picture
 * addresses, a description and an id. All values are Strings stored as given, with no validation.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class BankCardInfo implements Serializable {
    private String bankCard;
    private String bankCardFirstPic;
    private String idCardName;
    private String idCard;
    private String idCardFirstPic;
    private String desc;
    private String id;

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCardFirstPic() {
        return bankCardFirstPic;
    }

    public void setBankCardFirstPic(String bankCardFirstPic) {
        this.bankCardFirstPic = bankCardFirstPic;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * idCardFirstPic has a getter but no setter, unlike bankCardFirstPic.
     */
    public String getIdCardFirstPic() {
        return idCardFirstPic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
