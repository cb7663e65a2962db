// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// A broadcast event; its type says which subclass it is.
package com.ali.telescope.base.event;

public class Event {
    public int eventType;
    public long time = System.currentTimeMillis();
}
