package app.registry;

import java.util.Map;

import ui.bullet.ItemFactory;

/** The span factory registered for each markdown node class (looked up by the node's exact class). */
public final class ItemFactoryRegistry {
    public final Map<Class<?>, ItemFactory> factories;

    public ItemFactoryRegistry(Map<Class<?>, ItemFactory> factories) {
        this.factories = factories;
    }
}
