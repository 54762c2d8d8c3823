/*
 * Reads the annotation from the object's runtime class only; BindLayoutRes is not @Inherited, so
 * an annotation on a superclass is not found.
 */
package com.yang.base.annotation;

/**
 * 读取 @BindLayoutRes 的布局 id，没有注解时返回 0。
 */
public class BindLayoutResUtil {

    public static int getLayoutId(Object target) {
        BindLayoutRes layoutRes = target.getClass().getAnnotation(BindLayoutRes.class);
        return layoutRes == null ? 0 : layoutRes.value();
    }
}
