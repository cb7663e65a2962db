// Stand-in for the LikeButton library's view (com.like): a checkable image view (no animation); a tap toggles
// it and calls the OnLikeListener. Its liked state shows as the view's activated/selected state.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {

	private boolean liked;
	private OnLikeListener onLikeListener;

	public LikeButton(Context context) {
		this(context, null);
	}

	public LikeButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClickable(true);
		super.setOnClickListener(v -> {
			if (!isEnabled()) {
				return;
			}
			setLiked(!liked);
			if (onLikeListener != null) {
				if (liked) {
					onLikeListener.liked(this);
				} else {
					onLikeListener.unLiked(this);
				}
			}
		});
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
		setActivated(liked);
		setSelected(liked);
	}

	public boolean isLiked() {
		return liked;
	}

	public void setOnLikeListener(OnLikeListener listener) {
		onLikeListener = listener;
	}
}
