package com.midebex.cjdg;

/**
 * Empty abstract activity base that adds nothing to BaseActivity.
 */
public abstract class BaseUpdateActivity extends BaseActivity {
}
