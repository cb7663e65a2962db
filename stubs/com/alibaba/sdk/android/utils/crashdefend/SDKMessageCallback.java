// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android): the tree holds the app's copy of
// its report manager; these are the SDK's missing parts, written from it. The Alibaba Cloud
// services themselves can't be had: nothing is sent.
// Told when the crash guard stops an SDK that keeps crashing.
package com.alibaba.sdk.android.utils.crashdefend;

public interface SDKMessageCallback {
}
