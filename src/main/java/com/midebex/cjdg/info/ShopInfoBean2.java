/*
 * Holds shop details: a shop name, phone text, a child string and a list of ChildBean
 * name-value-field entries. The three-argument getChild builds entries of that type but does not
 * add them, so putting them into ksyList is up to the caller.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ShopInfoBean2 implements Serializable {
    private String shopName;
    private String tel;
    private List<ChildBean> ksyList;
    private String child;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<ChildBean> getKsyList() {
        return ksyList;
    }

    public void setKsyList(List<ChildBean> ksyList) {
        this.ksyList = ksyList;
    }

    public String getChild() {
        return child;
    }

    /**
     * Overloads the string getter. Each call returns a new ChildBean with all three fields set,
     * and it changes neither the child field nor ksyList.
     */
    public ChildBean getChild(String name, String value, String fieldName) {
        ChildBean child = new ChildBean();
        child.setName(name);
        child.setValue(value);
        child.setFieldName(fieldName);
        return child;
    }

    /**
     * Static nested, so it can be created without a ShopInfoBean2 instance, and Serializable in
     * its own right, which Java serialization of ksyList needs.
     */
    public static class ChildBean implements Serializable {
        private String name;
        private String value;
        private String fieldName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }
    }
}
