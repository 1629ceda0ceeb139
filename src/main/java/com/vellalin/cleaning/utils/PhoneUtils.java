/*
 * Declares an empty utility class with no fields or methods.
 */
package com.vellalin.cleaning.utils;

public class PhoneUtils {
}
