package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

/**
 * The advice part of a Deppon message.
 */
public class MessageAdvise implements Serializable {
}
