// Stand-in of the old Qiniu 6.x upload source (com.qiniu.utils.InputStreamAt): the app only wraps compressed image
// bytes in it (task/feedback/TaskCompressImage).
package com.qiniu.utils;

public class InputStreamAt {

    private final byte[] data;

    public InputStreamAt(byte[] data) {
        this.data = data;
    }
}
