package com.midebex.cjdg.main;

import com.midebex.cjdg.login.ActivityApplyActivationCode;

/**
 * A store's activation codes (asking for one and listing those given): the screen of
 * ActivityApplyActivationCode.
 */
public class ActivityMainActivation extends ActivityApplyActivationCode {
}
