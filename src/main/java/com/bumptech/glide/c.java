/*
 * Wraps one public raw HashMap field, a, with no other behavior.
 */
package com.bumptech.glide;

import java.util.HashMap;

public final class c {
  public final HashMap a = new HashMap<>();
}
