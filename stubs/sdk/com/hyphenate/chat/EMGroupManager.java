package com.hyphenate.chat;

/** Stand-in for Easemob's EMGroupManager (see EMClient): the local client has no group directory. */
public class EMGroupManager {
    /** Nothing to load: no groups are kept locally. */
    public void loadAllGroups() {
    }
}
