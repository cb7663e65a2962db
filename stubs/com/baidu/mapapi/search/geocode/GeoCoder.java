// Stand-in for the Baidu map SDK's geocoding search (an online service that can't be had here).
// Address lookups go to Baidu's servers; with no such server a lookup is refused (returns false) and
// the listener gets no result.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return false;
    }

    public void destroy() {
        mListener = null;
    }
}
