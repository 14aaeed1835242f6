/*
 * Glide request builder that adds a chainable placeholder option on top of RequestBuilder;
 * SampleCoverVideo reaches it through GlideApp.with(...).load(url).
 */
package com.fentalin.shanshang.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * RequestBuilder of the generated API: adds the option methods ImageLoader chains after load.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Passes every argument straight to RequestBuilder and adds no state of its own.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Writes the placeholder into this request's own options and returns the same builder, so
        // the next call chains.
        getMutableOptions().placeholder(resourceId);
        return this;
    }
}
