/*
 * Models a nested response of three levels: the outer object holds a DataObjectBean, which holds a
 * list of ListBean reward entries. A reader walks getDataObject, then getList, then each entry's
 * getters, and each step can return null if that part was never set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LiveRewardBeanResponse implements Serializable {
    private DataObjectBean dataObject;

    public DataObjectBean getDataObject() {
        return dataObject;
    }

    public void setDataObject(DataObjectBean dataObject) {
        this.dataObject = dataObject;
    }

    /**
     * Static nested class, so it carries no reference to an enclosing response and can be built or
     * serialized on its own.
     */
    public static class DataObjectBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry exposes a picture, a totalNum String and a creator name through getters only;
         * totalNum needs parsing before any arithmetic.
         */
        public static class ListBean implements Serializable {
            private String headPic;
            private String totalNum;
            private String createUserName;

            public String getHeadPic() {
                return headPic;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public String getCreateUserName() {
                return createUserName;
            }
        }
    }
}
