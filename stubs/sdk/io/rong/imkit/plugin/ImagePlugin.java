package io.rong.imkit.plugin;

/** Stand-in for RongCloud's ImagePlugin (not served by the registry): the "send a picture" entry. */
public class ImagePlugin implements IPluginModule {
}
