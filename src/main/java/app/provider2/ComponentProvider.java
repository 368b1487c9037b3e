/*
 * A Dagger factory that builds a new object on each get() call, choosing what to build by the int
 * fixed at construction: 0 builds an AnalyticsManager, 1 a ThemeManager, and any other value an
 * UploadDocumentsDependencies. Each object gets the Context from the instance holder plus the
 * values of the two providers. The cases cast those values to different types, so the providers
 * passed in must match the chosen id.
 */
package app.provider2;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import android.content.Context;

import app.locale.LocalePreferences;
import app.upload.documents.UploadDocumentsDependencies;

import config.AppConfig;

import session.BrazeSession;

import storage.KeyValueStorage;

import theme.StringResources;
import theme.ThemeManager;

public final class ComponentProvider implements Factory {
    public final int classId;
    public final InstanceFactory contextHolder;
    public final Provider primaryProvider;
    public final Provider secondaryProvider;

    public ComponentProvider(InstanceFactory contextHolder, Provider primaryProvider, Provider secondaryProvider, int i) {
        this.classId = i;
        this.contextHolder = contextHolder;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every call constructs a fresh instance and calls all three sources
        // again.
        switch (this.classId) {
            case 0:
                return new AnalyticsManager((Context) this.contextHolder.get(), (BrazeSession) this.primaryProvider.get(), (LocalePreferences) this.secondaryProvider.get());
            case 1:
                return new ThemeManager((Context) this.contextHolder.get(), (AnalyticsManager) this.primaryProvider.get(), (KeyValueStorage) this.secondaryProvider.get());
            default:
                return new UploadDocumentsDependencies((Context) this.contextHolder.get(), (AppConfig) this.primaryProvider.get(), (StringResources) this.secondaryProvider.get());
        }
    }
}
