/*
 * Response type for the address lookup and add requests; it declares no fields.
 */
package com.pelronix.kuangjia.ui.address.bean;

public class EditAddressBean {
}
