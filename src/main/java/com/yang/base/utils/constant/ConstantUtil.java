package com.yang.base.utils.constant;

/**
 * 常量
 */
public class ConstantUtil {

    /** 上传图片时随机取用的文件名前缀 */
    public static String[] bottomName = {"img_a", "img_b", "img_c", "img_d", "img_e", "img_f", "img_g", "img_h"};
}
