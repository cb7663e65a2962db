/*
 * Marks a successful upload reply, adding nothing to BaseAppMode beyond serializability.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.network.BaseAppMode;

import java.io.Serializable;

public class ExhibitUploadSuccess extends BaseAppMode implements Serializable{
}
