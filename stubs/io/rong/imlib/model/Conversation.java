/*
 * Stand-in for RongCloud's Conversation model: only the conversation types.
 */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }
}
