package io.rong.imkit.plugin;

/** Stand-in for RongCloud's IPluginModule (not served by the registry): an entry of the chat input's "+" panel. */
public interface IPluginModule {
}
