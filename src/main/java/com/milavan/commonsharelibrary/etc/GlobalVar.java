/*
 * Declares an empty class that holds no state or behaviour.
 */
package com.milavan.commonsharelibrary.etc;

public class GlobalVar
{
}
