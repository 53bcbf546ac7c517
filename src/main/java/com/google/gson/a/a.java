package com.google.gson.a;

/**
 * Annotation with one string element; its meaning comes from whatever code reads it.
 */
public @interface a {
  String a();
}
