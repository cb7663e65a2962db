package com.midebex.cjdg.main.message.rong;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;

/**
 * The photo extension of the chat input bar (the chat's "picture" button).
 */
public class PhotoCollectionsProvider extends InputProvider.ExtendProvider {

	public PhotoCollectionsProvider(RongContext context) {
		super(context);
	}
}
