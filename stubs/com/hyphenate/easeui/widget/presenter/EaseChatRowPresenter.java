// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// Binds one message row of the chat list.
package com.hyphenate.easeui.widget.presenter;

public class EaseChatRowPresenter {
}
