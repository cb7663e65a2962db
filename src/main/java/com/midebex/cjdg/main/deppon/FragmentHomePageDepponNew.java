package com.midebex.cjdg.main.deppon;

/**
 * The Deppon home page under its newer name: the home page of FragmentHomePageDeppon61.
 */
public class FragmentHomePageDepponNew extends FragmentHomePageDeppon61 {
}
