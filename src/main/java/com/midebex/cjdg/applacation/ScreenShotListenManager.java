package com.midebex.cjdg.applacation;

public class ScreenShotListenManager {
}
