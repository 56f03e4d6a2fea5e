/*
 * Declares an empty public class that has no fields or methods.
 */
package com.tormerix.safe;

public class ApiSafeUse{
}
