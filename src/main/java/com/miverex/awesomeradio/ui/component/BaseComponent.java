/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.miverex.awesomeradio.ui.component;

public abstract class BaseComponent
{
}
