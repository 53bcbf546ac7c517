/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.SeldeDor.android;

public final class Placeholder {}
