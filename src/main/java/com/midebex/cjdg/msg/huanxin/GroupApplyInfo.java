/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.midebex.cjdg.msg.huanxin;

class GroupApplyInfo {
}
