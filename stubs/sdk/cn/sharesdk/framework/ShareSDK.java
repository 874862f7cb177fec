package cn.sharesdk.framework;

/** Stand-in for ShareSDK's ShareSDK (not served by the registry): hands out a platform by name. */
public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
