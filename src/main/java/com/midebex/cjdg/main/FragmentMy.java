package com.midebex.cjdg.main;

/**
 * The "my" page under its older name: the page of FragmentNewMy.
 */
public class FragmentMy extends FragmentNewMy {
}
