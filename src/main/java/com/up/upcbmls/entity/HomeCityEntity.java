/*
 * Declares an empty public class that has no fields, methods or behaviour.
 */
package com.up.upcbmls.entity;

public class HomeCityEntity {

}
