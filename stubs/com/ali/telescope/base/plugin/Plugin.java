// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// Base of a monitor plugin: the monitor creates it, sends it the broadcasts it registered for and
// its pause and resume.
package com.ali.telescope.base.plugin;

import android.app.Application;

import com.ali.telescope.base.event.Event;

import org.json.JSONObject;

public abstract class Plugin {
    public String pluginID = getClass().getName();
    protected boolean paused;

    public void onCreate(Application application, ITelescopeContext context, JSONObject config) {
    }

    public void onEvent(int type, Event data) {
    }

    public void onPause(int type, int cpuRate) {
        paused = true;
    }

    public void onResume(int type, int cpuRate) {
        paused = false;
    }

    public void onDestroy() {
    }
}
