/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.miverex.awesomeradio;

public class DataBindingInfo {
}
