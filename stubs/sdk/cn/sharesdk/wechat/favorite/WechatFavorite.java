package cn.sharesdk.wechat.favorite;

/** Stand-in for ShareSDK's WechatFavorite platform (not served by the registry): its name. */
public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
