/*
 * Node in a tree of parent and child entries: each node holds a parent bean, a child bean, or
 * both, plus an optional list of child nodes, so nested lists can be built from nodes of a single
 * type.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class WrapperBean {

    private InfoJouneryParentBean parentBean;
    private InfoJouneryChildBean childBean;
    private List<WrapperBean> childWrapperBeanList;

    public WrapperBean() {

    }

    /**
     * Each single-argument constructor fills only its own bean and leaves the other bean and the
     * child list null.
     */
    public WrapperBean(InfoJouneryParentBean parentBean) {
        this.parentBean = parentBean;
    }

    public WrapperBean(InfoJouneryChildBean childBean) {
        this.childBean = childBean;
    }

    public InfoJouneryParentBean getParentBean() {
        return parentBean;
    }

    public void setParentBean(InfoJouneryParentBean parentBean) {
        this.parentBean = parentBean;
    }

    public InfoJouneryChildBean getChildBean() {
        return childBean;
    }

    public void setChildBean(InfoJouneryChildBean childBean) {
        this.childBean = childBean;
    }

    public List<WrapperBean> getChildWrapperBeanList() {
        return childWrapperBeanList;
    }

    public void setChildWrapperBeanList(List<WrapperBean> childWrapperBeanList) {
        this.childWrapperBeanList = childWrapperBeanList;
    }
}
