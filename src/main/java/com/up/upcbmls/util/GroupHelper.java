package com.up.upcbmls.util;

/** Names of IM groups for the chat title. */
public class GroupHelper {
    /**
     * The group's name. The local IM client keeps no group directory, so a group is named by its
     * id.
     */
    public static String getGroupName(String groupId) {
        return groupId;
    }
}
