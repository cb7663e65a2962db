/*
 * Marker type for request parameters that BaseAsycTaskNew attaches to results.
 */
package com.midebex.cjdg.httpnew;

public interface BaseParameters {

}
