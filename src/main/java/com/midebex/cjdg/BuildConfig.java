package com.midebex.cjdg;

public class BuildConfig {
}
