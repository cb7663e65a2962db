// Stand-in of the old Qiniu 6.x upload options (com.qiniu.io.PutExtra): the app only creates it and hands it on to
// IO.putFile, so it carries nothing.
package com.qiniu.io;

public class PutExtra {
}
