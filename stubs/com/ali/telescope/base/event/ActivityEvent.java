// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// An activity lifecycle broadcast (type 1).
package com.ali.telescope.base.event;

public class ActivityEvent extends Event {
    public int subEvent;
}
