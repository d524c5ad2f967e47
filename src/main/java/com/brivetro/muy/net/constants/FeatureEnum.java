/*
 * Feature kinds named in the user's features; MUYU is the only one.
 */
package com.brivetro.muy.net.constants;

public enum FeatureEnum {
    MUYU
}
