/*
 * Holds the chat line model and a BaseAdapter that renders those lines. The adapter reads the
 * caller's own list, so lines the caller adds appear only after the caller notifies the adapter.
 */
package com.midebex.cjdg.live.liveroom.roomutil.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.util.TextUtil;

import java.util.List;

/** The chat of a live room: its lines and the list adapter that shows them. */
public class RoomListViewAdapter {

	/** One chat line: who sent it, when (HH:mm), the text, its side and its command (gift, like...). */
	public static class TextChatMsg {

		public enum Aligment {
			LEFT, RIGHT, CENTER
		}

		private String name;
		private String time;
		private String msg;
		/**
		 * Lines built with the no-argument constructor default to LEFT.
		 */
		private Aligment aligment = Aligment.LEFT;
		/**
		 * Only set through setCmd; both constructors leave it null.
		 */
		private String cmd;

		public TextChatMsg() {
		}

		/**
		 * cmd stays null here; set it separately for command lines.
		 */
		public TextChatMsg(String name, String time, String msg, Aligment aligment) {
			this.name = name;
			this.time = time;
			this.msg = msg;
			this.aligment = aligment;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public Aligment getAligment() {
			return aligment;
		}

		public void setAligment(Aligment aligment) {
			this.aligment = aligment;
		}

		public String getCmd() {
			return cmd;
		}

		public void setCmd(String cmd) {
			this.cmd = cmd;
		}
	}

	/** Shows each line as "name：message", the name in colour. */
	public static class ChatMessageAdapter extends BaseAdapter {

		private final Context context;
		/**
		 * The caller's list, kept by reference; the adapter never modifies it.
		 */
		private final List<TextChatMsg> list;

		public ChatMessageAdapter(Context context, List<TextChatMsg> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// Follows the shared list, so the caller must call notifyDataSetChanged after changing
			// it.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, so a line's id changes when lines are inserted before it.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused only if it is a TextView; otherwise a fresh TextView is
			// made in code, with no layout resource.
			TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
			// The shown text comes from TextUtil.liveTextDelete applied to the whole message
			// object.
			text.setText(TextUtil.liveTextDelete(list.get(position)));
			return text;
		}
	}
}
