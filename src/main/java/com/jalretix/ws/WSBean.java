/*
 * Names a web method and converts its string result into a bean.
 */
package com.jalretix.ws;

public interface WSBean {

    public String getWebMethodName();
    
    public WSBean convertToBean(String value);
    
}
