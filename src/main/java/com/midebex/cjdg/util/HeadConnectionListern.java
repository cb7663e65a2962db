/*
 * Connection callbacks: connection and dissConnection are required, and the blue variants default
 * to doing nothing.
 */
package com.midebex.cjdg.util;

public abstract class HeadConnectionListern {
    public abstract void connection();
    public abstract void dissConnection();
    public  void blueConnection(){}
    public void blueDissConnection(){}
}
