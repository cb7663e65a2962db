/*
 * Shows the chat conversations as a list built in code. onCreateView makes a ConversationList,
 * onViewCreated then calls the setUpView hook, and every onResume reloads the rows from the chat
 * client. A row's text is the contact's nick from DemoHelper, or the conversation id when no
 * contact or nick is kept, with the unread count added. While not logged in to the chat server,
 * the list is emptied rather than filled.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chat conversations (the chat server's), each with its name and unread count.
 * Subclasses set the taps up in setUpView.
 */
public class ConversationListFragment extends Fragment {

	/** The list of conversations: getItem gives the conversation of a row, refresh reloads them. */
	public static class ConversationList extends ListView {
		/**
		 * Backing list shared with the adapter; refresh changes it in place, so the adapter always
		 * reads this same object.
		 */
		private final List<EMConversation> conversations = new ArrayList<>();
		private final ArrayAdapter<EMConversation> adapter;

		public ConversationList(Context context) {
			super(context);
			adapter = new ArrayAdapter<EMConversation>(context, android.R.layout.simple_list_item_1, conversations) {
				@NonNull
				@Override
				public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
					TextView view = (TextView) super.getView(position, convertView, parent);
					EMConversation conversation = conversations.get(position);
					EaseUser contact = DemoHelper.getInstance().getContact(conversation.conversationId());
					// Example: with no saved contact the id is shown; with 3 unread messages the
					// row reads "id (3)", and with 0 just "id".
					String name = contact != null && contact.getNick() != null ? contact.getNick() : conversation.conversationId();
					int unread = conversation.getUnreadMsgCount();
					view.setText(unread > 0 ? name + " (" + unread + ")" : name);
					return view;
				}
			};
			setAdapter(adapter);
		}

		/**
		 * Reads straight from the backing list, so the position must be within the loaded rows.
		 */
		public EMConversation getItem(int position) {
			return conversations.get(position);
		}

		public void refresh() {
			conversations.clear();
			if (DemoHelper.getInstance().isLoggedIn()) {
				conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
			}
			// Needed because the list was changed behind the adapter; without it the rows would
			// keep showing the old conversations.
			adapter.notifyDataSetChanged();
		}
	}

	protected ConversationList conversationListView;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		conversationListView = new ConversationList(inflater.getContext());
		return conversationListView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setUpView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreateView in the fragment lifecycle, so the field is set; each return to
		// the screen picks up new messages and read counts.
		conversationListView.refresh();
	}

	/**
	 * Empty hook called once the view exists; subclasses attach their tap handlers here.
	 */
	protected void setUpView() {
	}
}
