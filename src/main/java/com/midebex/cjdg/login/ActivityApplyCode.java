package com.midebex.cjdg.login;

/**
 * The activation-code screen under the name the older code tasks answer to.
 */
public class ActivityApplyCode extends ActivityApplyActivationCode {
}
