// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// A conversation and its types; a type's name is its key in the conversation-list URI.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), CHATROOM("chatroom"),
        CUSTOMER_SERVICE("customer_service"), SYSTEM("system"), APP_PUBLIC_SERVICE("app_public_service"),
        PUBLIC_SERVICE("public_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
