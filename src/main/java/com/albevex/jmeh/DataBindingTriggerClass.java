/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.albevex.jmeh;

public class DataBindingTriggerClass {
}
