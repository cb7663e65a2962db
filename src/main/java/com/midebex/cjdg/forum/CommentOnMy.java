package com.midebex.cjdg.forum;

/** A comment on one of the user's posts (the list type of HttpForum.getNewMessage). */
public class CommentOnMy {
}
