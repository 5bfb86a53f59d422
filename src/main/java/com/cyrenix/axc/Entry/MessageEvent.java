/*
 * Event object that carries a single public name string, which its only constructor sets.
 */
package com.cyrenix.axc.Entry;

public class MessageEvent {

    public MessageEvent(String name) {
        this.name = name;
    }
    public String name;

}
