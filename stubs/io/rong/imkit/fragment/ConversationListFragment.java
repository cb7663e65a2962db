// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// The conversation list page: it keeps the URI naming the conversation types it lists and, with no
// connection, shows an empty list.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class ConversationListFragment extends Fragment {
    private Uri mUri;

    public void setUri(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ListView(inflater.getContext());
    }
}
