/*
 * Registers the app-level Glide module and turns off scanning the manifest for GlideModule
 * declarations.
 */
package com.yang.base.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 让 Glide 的注解处理器生成 GlideApp。
 */
@GlideModule
public final class BaseGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
