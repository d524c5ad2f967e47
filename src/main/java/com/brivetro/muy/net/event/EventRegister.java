/*
 * Public mutable fields carry the name and password that were just registered.
 */
package com.brivetro.muy.net.event;

/**
 * A registration went through; listeners log the new user in.
 */
public class EventRegister {

    public String name;
    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
