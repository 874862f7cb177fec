/*
 * Trims the input-bar plugins the IM kit offers in every conversation type. It takes the default
 * module's list and drops file and image plugins before returning that same list.
 */
package com.up.upcbmls.util;

import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntity;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionModule extends DefaultExtensionModule {
    /* 这里是隐藏了rongcloud 提供的默认的通讯功能，只保留了聊天功能 */
    UserTokenInfoEntity userTokenInfoEntity;
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        userTokenInfoEntity = Tool.getUser(BaseApplication.getContext());

        // Removal goes through the iterator, so the list can shrink during the walk without a
        // concurrent-modification error. Each plugin is tested against both plugin types.
        while (iterator.hasNext()) {
            IPluginModule iPluginModule = iterator.next();
            if (iPluginModule instanceof FilePlugin) {
                iterator.remove();
            }
            if (iPluginModule instanceof ImagePlugin) {
                iterator.remove();
            }
        }
        return pluginModules;
    }

}
