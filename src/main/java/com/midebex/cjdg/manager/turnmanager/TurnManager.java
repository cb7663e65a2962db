/*
 * Turns a URI's query parameters into a ModuleInfo and hands it to ViewUtile to open that module.
 * Callers reach one shared instance through getInstance.
 */
package com.midebex.cjdg.manager.turnmanager;

import android.content.Context;
import android.net.Uri;

import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;

public class TurnManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static TurnManager managers = new TurnManager();

    public static TurnManager getInstance() {
        return managers;
    }

    public void turnMode(Context activity, Uri uri) {
        if (uri == null) {
            return;
        }
        String moduleId = uri.getQueryParameter("moduleId");
        uri.getQueryParameter("examId");
        String moduleName = uri.getQueryParameter("moduleName");
        String moduleType = uri.getQueryParameter("moduleType");
        ModuleInfo moduleInfo = new ModuleInfo();
        // Integer.parseInt throws on null, so a URI that lacks moduleId or moduleType also ends in
        // the catch and opens nothing.
        try {
            moduleInfo.setAppModuleId(Integer.parseInt(moduleId));
            moduleInfo.setModuleName(moduleName);
            moduleInfo.setType(Integer.parseInt(moduleType));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Opens the module only when moduleType is present. If moduleId or moduleType is not a
        // number, nothing is opened.
        if (UtileUse.notEmpty(moduleType)) {
            ViewUtile.getModleView(activity, moduleInfo);
        }

    }

    public void turnExactlyPage(Context activity, Uri uri) {

    }


}
