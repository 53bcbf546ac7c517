/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.Braderen.android;

public final class Placeholder
{
}
