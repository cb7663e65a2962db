// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// A report of page visits: its body is JSON text in UTF-8.
package com.ali.telescope.internal.plugins.pageload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

class PageReport {
    final long time;
    final byte[] body;

    PageReport(long time, List<PageRecord> items) {
        this.time = time;
        JSONObject json = new JSONObject();
        try {
            JSONArray pages = new JSONArray();
            for (PageRecord item : items) {
                pages.put(item.toJSON());
            }
            json.put("time", time);
            json.put("pages", pages);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        body = json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
