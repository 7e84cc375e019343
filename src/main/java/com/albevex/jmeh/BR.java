/*
 * Integer binding-property ids; DataBinderMapperImpl's InnerBrLookup maps 0 and 1 back to these
 * names.
 */
package com.albevex.jmeh;

public class BR {
  public static final int _all = 0;

  public static final int m = 1;
}
