package com.up.upcbmls.util;

/**
 * State shared between the chat screen and the shop screens.
 */
public class TagMsg {
    /**
     * The chat partner's id, set when a conversation opens.
     */
    public static String trageId = "";
    /**
     * "1" while a shop card is being picked to send into a chat; then a tap on a shop sends it to
     * trageId instead of opening it.
     */
    public static String voidtag = "0";
}
