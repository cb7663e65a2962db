package com.midebex.cjdg.base;

public class BaseFragmentActivity {
}
