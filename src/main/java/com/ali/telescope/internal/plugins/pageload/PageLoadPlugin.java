/*
 * Plugin that, on creation, reads the report interval, subscribes to broadcast types 1 and 2,
 * builds a PageLoadRecorder bound to itself, and schedules a repeating report task. App events of
 * type 2 switch PageLoadState.disabled on or off; PageLoadLifecycle reads this flag to restart its
 * whitelist. The report task drains pendingEvents under the list's lock into a PageReport stamped
 * with the current time. It reschedules itself each run until onDestroy removes it.
 */
package com.ali.telescope.internal.plugins.pageload;

import android.app.Application;

import com.ali.telescope.base.event.ActivityEvent;
import com.ali.telescope.base.event.AppEvent;
import com.ali.telescope.base.event.Event;
import com.ali.telescope.base.plugin.INameConverter;
import com.ali.telescope.base.plugin.ITelescopeContext;
import com.ali.telescope.base.plugin.Plugin;
import com.ali.telescope.internal.handler.HandlerProvider;
import com.ali.telescope.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PageLoadPlugin extends Plugin {

    Application mApplication;
    ITelescopeContext telescopeContext;
    /**
     * Records wait here between reports. The task swaps them out under this list's own lock.
     */
    List<PageRecord> pendingEvents = Collections.synchronizedList(new ArrayList<PageRecord>());

    INameConverter nameConverter;

    /**
     * In milliseconds; the config key report_interval overrides the default of 30,000.
     */
    int reportInterval = 30 * 1000; //默认30秒上报一次

    @Override
    public void onCreate(Application application, ITelescopeContext context, JSONObject config) {
        super.onCreate(application, context, config);

        mApplication = application;
        telescopeContext = context;
        nameConverter = telescopeContext.getNameConverter();

        if (config != null) {
            reportInterval = config.optInt("report_interval", 30 * 1000);
        }

        telescopeContext.registerBroadcast(1, pluginID);
        telescopeContext.registerBroadcast(2, pluginID);

        // The recorder is not kept here; it gets this plugin as its link back.
        new PageLoadRecorder(mApplication, this);

        // The first report runs one interval after creation.
        HandlerProvider.getHandler().postDelayed(reportTask, reportInterval);
    }

    @Override
    public void onEvent(int type, Event data) {
        super.onEvent(type, data);
        if (type == 1) {
            ActivityEvent activityEvent = (ActivityEvent) data;
            int event = activityEvent.subEvent;
        } else if (type == 2) {
            AppEvent appEvent = (AppEvent) data;

            // subEvent 1 disables tracking and 2 enables it; any other value leaves the flag
            // unchanged.
            if (appEvent.subEvent == 1) {
                PageLoadState.disabled = true;
            } else if (appEvent.subEvent == 2) {
                PageLoadState.disabled = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HandlerProvider.getHandler().removeCallbacks(reportTask);
    }

    @Override
    public void onPause(int type, int cpuRate) {
        super.onPause(type, cpuRate);
    }

    @Override
    public void onResume(int type, int cpuRate) {
        super.onResume(type, cpuRate);
    }

    private Runnable reportTask = new Runnable() {

        @Override
        public void run() {
            // Each tick posts the drain as its own message, then schedules the next tick, so ticks
            // continue even when nothing is pending.
            HandlerProvider.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (pendingEvents == null || pendingEvents.isEmpty()) {
                        return;
                    }

                    ArrayList<PageRecord> items;
                    // Copy and clear happen under the list's monitor, so a record added
                    // concurrently goes either into this batch or into the next one. The empty
                    // check above is only a shortcut taken without the lock.
                    synchronized (pendingEvents) {
                        items = new ArrayList<>(pendingEvents);
                        pendingEvents.clear();
                    }
                    long time = TimeUtils.getTime();

                    // The report is built from the drained records and the time read just before.
                    PageReport request = new PageReport(time, items);
                    byte[] bytes = request.body;
                }
            });

            HandlerProvider.getHandler().postDelayed(reportTask, reportInterval);
        }
    };
}
