/*
 * Checks StringUtil's input rules through plain assertions: which strings count as a mobile
 * number, which count as empty, and how a price is formatted.
 */
package com.pelronix.kuangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelronix.kuangjia.BannerImage.StringUtil;

import org.junit.Test;

/** The input rules that login, register and the cart rest on. */
public class StringUtilTest {

    @Test
    public void mobileNumberMustBeElevenDigitsStartingWithOne() {
        assertFalse(StringUtil.isNotMobileNo("13800138000"));
        assertTrue(StringUtil.isNotMobileNo(""));
        assertTrue(StringUtil.isNotMobileNo(null));
        // The refused cases in order: a wrong first digit, ten digits, twelve digits and a letter
        // in the last place.
        assertTrue(StringUtil.isNotMobileNo("23800138000"));
        assertTrue(StringUtil.isNotMobileNo("1380013800"));
        assertTrue(StringUtil.isNotMobileNo("138001380001"));
        assertTrue(StringUtil.isNotMobileNo("1380013800a"));
    }

    @Test
    public void emptyTextIncludesTheWordNull() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty("null"));
        assertTrue(StringUtil.isEmpty("NULL"));
        assertTrue(StringUtil.isEmpty(""));
        // A lone space is not empty for isEmpty but is for isEmptys, so the two methods differ on
        // blank text.
        assertFalse(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.isEmptys(" "));
    }

    @Test
    public void pricesShowTwoDecimals() {
        // 12.5 gains a trailing zero and 0 gains two, so both come back with exactly two decimals.
        assertEquals("12.50", StringUtil.getDTwoDouble(12.5));
        assertEquals("0.00", StringUtil.getDTwoDouble(0));
    }
}
