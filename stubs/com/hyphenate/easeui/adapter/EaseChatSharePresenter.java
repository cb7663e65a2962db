// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// The fork's row for a shared link card.
package com.hyphenate.easeui.adapter;

import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseChatSharePresenter extends EaseChatRowPresenter {
}
