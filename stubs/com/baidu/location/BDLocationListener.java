// Stand-in for the Baidu location SDK (com.baidu.location): the positioning device is not rebuilt.
// Receives each fix (or the no-fix answer) of a LocationClient.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
