// Stand-in for the LikeButton library's listener (com.like): called when the user toggles a LikeButton.
package com.like;

public interface OnLikeListener {
	void liked(LikeButton likeButton);

	void unLiked(LikeButton likeButton);
}
