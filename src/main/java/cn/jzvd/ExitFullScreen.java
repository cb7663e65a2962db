/*
 * An empty class that declares a type with no fields or methods.
 */
package cn.jzvd;

public class ExitFullScreen {

}
