package com.midebex.cjdg;

public class ScreenStatusReceiver {
}
