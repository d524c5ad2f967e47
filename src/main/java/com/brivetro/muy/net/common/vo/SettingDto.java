package com.brivetro.muy.net.common.vo;

/**
 * Posted when the settings bean has been saved.
 */
public class SettingDto {
}
