/*
 * Gson TypeToken describing ArrayList<T>, for reading JSON arrays into lists.
 */
package com.midebex.cjdg.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GsonFormatList<T> extends TypeToken<ArrayList<T>> {

}
