/*
 * Empty public class with no fields or methods.
 */
package com.midebex.cjdg.pkactivity;

public class RequestOrgainType {
}
