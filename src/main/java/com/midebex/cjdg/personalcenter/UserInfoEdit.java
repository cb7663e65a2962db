package com.midebex.cjdg.personalcenter;

/**
 * The profile-edit form of com.midebex.cjdg.info.UserInfoEdit under the name this package's screens use.
 */
public class UserInfoEdit extends com.midebex.cjdg.info.UserInfoEdit {
}
