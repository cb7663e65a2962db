package com.midebex.cjdg;

public class BaseFragmentPagerAdapter {
}
