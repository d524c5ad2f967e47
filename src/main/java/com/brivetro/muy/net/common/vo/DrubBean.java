/*
 * Mutable bean of public fields, most of them paired: a plain one and one with a Nianzhu suffix.
 * Counts start at BigDecimal.ZERO and both intervals at 10, so a fresh instance is usable without
 * loading anything.
 */
package com.brivetro.muy.net.common.vo;

import java.math.BigDecimal;

/**
 * Settings and counters of the wooden fish and the prayer beads, also one entry of a sound list.
 */
public class DrubBean {

    // display texts
    public String text;
    public String textNianzhu;
    // today's and all-time counts
    public BigDecimal number = BigDecimal.ZERO;
    public BigDecimal numberAll = BigDecimal.ZERO;
    public BigDecimal numberNianZhu = BigDecimal.ZERO;
    public BigDecimal numberAllNianZhu = BigDecimal.ZERO;
    // sound raw resource ids, 0 when unset
    public int fileName;
    public int fileNameNianzhu;
    public int volumeTab2FileName;
    // skins
    public int fuse;
    public int fuseNianzhu;
    // 0 manual, 1 auto
    public int mode;
    public int modeNianzhu;
    // auto counting interval in tenths of a second
    public int timeInterval = 10;
    public int timeIntervalNianzhu = 10;
    public int isVip;
    public int position;
}
