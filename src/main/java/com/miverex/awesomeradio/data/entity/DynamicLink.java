/*
 * Plain data pair: a site string and a regex string, both public.
 */
package com.miverex.awesomeradio.data.entity;

public class DynamicLink {
    public String site;
    public String regex;
}
