package com.fentalin.shanshang.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions of the generated API; GlideRequests stores its defaults as this type.
 */
public final class GlideOptions extends RequestOptions {
}
