/*
 * Delegates every Glide configuration hook to a single ImageLoader instance, so the options,
 * registered components and manifest-parsing choice all come from that module. No module classes
 * are excluded, and request managers are built by the GlideRequests constructor.
 */
package com.bumptech.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fentalin.shanshang.utils.GlideRequests;
import com.fentalin.shanshang.utils.ImageLoader;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes for the app's {@code @GlideModule ImageLoader}: Glide
 * loads it by name, and its factory makes every RequestManager a {@link GlideRequests}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One module instance is made with this object and reused by each delegating call below.
     */
    private final ImageLoader appGlideModule = new ImageLoader();

    @Override
    public void applyOptions(@NonNull android.content.Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull android.content.Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference stands in for the factory's one method: each call passes its
        // arguments straight to the GlideRequests constructor.
        return GlideRequests::new;
    }
}
