package com.midebex.cjdg;

/**
 * Empty class with no fields or methods, so its instances carry no data.
 */
public class DataBindingInfo {
}
