/*
 * Name and password are fixed at construction and only getters are exposed, so changing a
 * credential means building a new instance; getUserName reads the field username.
 */
package com.brivetro.muy.net.common.dto;

/**
 * User name and password, for register and login; also the stored credentials.
 */
public class RegisterBeDto {

    private String username;
    private String password;

    public RegisterBeDto(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUserName() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
