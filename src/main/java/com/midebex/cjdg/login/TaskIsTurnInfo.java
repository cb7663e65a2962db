/*
 * Returns the string from HTTPLogin.ISTurnInfo as this BaseAppTask's result.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.BaseAppTask;

public class TaskIsTurnInfo extends BaseAppTask<Void, Void, String> {
  
  @Override
  public String getResult() {
    return HTTPLogin.ISTurnInfo();
  }
  
}
