/*
 * Plain holder of a name, a long base and a BigDecimal number, all set by the constructor and left
 * publicly mutable.
 */
package com.brivetro.muy.net.common.vo;

import java.math.BigDecimal;

/**
 * One province of the ranking.
 */
public class CityVo {

    public String name;
    public long base;
    public BigDecimal number;

    public CityVo(String name, long base, BigDecimal number) {
        this.name = name;
        this.base = base;
        this.number = number;
    }
}
