// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// What the monitor offers its plugins.
package com.ali.telescope.base.plugin;

public interface ITelescopeContext {
    INameConverter getNameConverter();

    void registerBroadcast(int type, String pluginID);
}
