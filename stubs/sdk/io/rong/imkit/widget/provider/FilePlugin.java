package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

/** Stand-in for RongCloud's FilePlugin (not served by the registry): the "send a file" entry. */
public class FilePlugin implements IPluginModule {
}
