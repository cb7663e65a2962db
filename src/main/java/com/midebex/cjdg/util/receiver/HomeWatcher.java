package com.midebex.cjdg.util.receiver;

public class HomeWatcher {
}
