// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// Turns page names into the names reports use.
package com.ali.telescope.base.plugin;

public interface INameConverter {
}
