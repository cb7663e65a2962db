/*
 * Wires the inherited conversation list so that tapping a row opens ChatActivity for that
 * conversation. The tap records the conversation id on the host MyActivity and refuses a chat with
 * the signed-in user. It then picks a chat type for groups and chat rooms, marks the conversation
 * read and refreshes the list.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;

public class ConversationHuanxinListFragment extends ConversationListFragment {

	public static ConversationHuanxinListFragment newInstance() {
		return new ConversationHuanxinListFragment();
	}

	@Override
	protected void setUpView() {
		super.setUpView();
		// 设置item点击事件
		conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				EMConversation emConversation = conversationListView.getItem(position);

				String userId = emConversation.conversationId();
				((MyActivity)getActivity()).setBusinessId(userId);

				Intent intent =  new Intent(getActivity(), ChatActivity.class);
				if(userId.equals(EMClient.getInstance().getCurrentUser())) {
					Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
				}else{
					// Only group conversations get a chatType extra, so a one-to-one chat sends
					// userId alone.
					if(emConversation.isGroup()){
						if(emConversation.getType() == EMConversation.EMConversationType.ChatRoom){
							// chat room
							intent.putExtra("chatType", EaseConstant.CHATTYPE_CHATROOM);
						}else{
							// group chat
							intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
						}
					}
					intent.putExtra("userId", userId);
					startActivity(intent);
					// Runs after startActivity, and the refresh then redraws the list with the
					// cleared unread state.
					emConversation.markAllMessagesAsRead();
					conversationListView.refresh();
				}
			}
		});
	}


}
