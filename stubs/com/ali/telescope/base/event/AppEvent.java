// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// An application broadcast (type 2): sub-event 1 switches page-load tracking off, 2 back on.
package com.ali.telescope.base.event;

public class AppEvent extends Event {
    public int subEvent;
}
