/*
 * Class-level annotation kept at runtime that holds one layout resource id, read through
 * reflection by BindLayoutResUtil.
 */
package com.yang.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 给 Activity / Fragment 绑定布局，如 @BindLayoutRes(R.layout.activity_main)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindLayoutRes {
    int value();
}
