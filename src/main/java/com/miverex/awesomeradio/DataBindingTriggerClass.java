/*
 * Declares an empty public class with no fields or methods.
 */
package com.miverex.awesomeradio;

public class DataBindingTriggerClass {
}
